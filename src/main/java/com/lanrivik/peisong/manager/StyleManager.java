/*
 * Maps a position index to a style resource or a styleable attribute array. Each getter rebuilds
 * its list on every call and indexes it with the position fixed at construction.
 */
package com.lanrivik.peisong.manager;

import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

public class StyleManager
{
	private int position;
	public StyleManager(int position)
	{
		super();
		this.position = position;
	}
	public static StyleManager init(int position)
	{
		return new StyleManager(position);
	}

	private List<Integer> mStyle()
	{
		List<Integer> list = new ArrayList<Integer>();
		list.add(R.style.Animation);//动画

		list.add(R.style.edit_AlertDialog_style);
		return list;
	}



	private List<int[]> mStyles()
	{
		List<int[]> list = new ArrayList<int[]>();
		list.add(R.styleable.SegmentedButtonGroup);
		return list;
	}

	public int getStyle()
	{
		// Only positions 0 and 1 exist in this list; any other index makes get throw
		// IndexOutOfBoundsException.
		return mStyle().get(position);
	}
	public int [] getStyles()
	{
		// This list holds a single entry, so only position 0 works here, even though getStyle also
		// accepts 1.
		return mStyles().get(position);
	}
}
