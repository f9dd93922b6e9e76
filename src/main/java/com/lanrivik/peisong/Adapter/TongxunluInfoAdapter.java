/*
 * Lists contacts from General beans in a ListView, one row with a name and a phone number each,
 * reusing rows through a Holder kept in the view's tag.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.List;

public class TongxunluInfoAdapter extends BaseAdapter {
	private Context context;
	private List<General> lsInfo;

	public TongxunluInfoAdapter(Context context, List<General> lsInfo) {
		this.context = context;
		this.lsInfo = lsInfo;
	}

	@Override
	public int getCount() {
		return lsInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return lsInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// An IndexOutOfBoundsException while filling the row is caught and logged and the view is
		// still returned, so a position past the list end yields a row with its earlier text or
		// the layout's default.
		try {
			if (convertView != null) {
				holder = (Holder) convertView.getTag();
			} else {
				holder = new Holder();
				convertView = View.inflate(context, R.layout.tongxunlu_layout, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.uname);
				holder.telView = (TextView) convertView.findViewById(R.id.utel);
				convertView.setTag(holder);
			}
			holder.nameView.setText(lsInfo.get(position).getName());
			holder.telView.setText(lsInfo.get(position).getTel());
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class Holder {
		TextView nameView;
		TextView telView;
	}
}
