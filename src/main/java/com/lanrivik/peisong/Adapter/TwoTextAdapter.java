/*
 * Lists the goods of a delivery detail as two-text rows, the goods name as title and the quantity
 * as content, from DingDanAcces beans with row reuse through a holder kept in the view's tag.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;

import java.util.List;

/****
 *       配送详情商品列表的Adapter
 */
public class TwoTextAdapter extends BaseAdapter {

	private Context context;
	private List<DingDanAcces> mList;

	public TwoTextAdapter(List<DingDanAcces> ls, Context context) {
		mList = ls;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Myholder holder;

		if (convertView == null) {
			holder = new Myholder();
			convertView = View.inflate(context, R.layout.peisong_content_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.psxq_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.psxq_content);
			convertView.setTag(holder);
		} else {
			holder = (Myholder) convertView.getTag();
		}

		holder.titleView.setText(mList.get(position).getGoodsname());
		// Quantity is prefixed with x, so num 2 shows as x2; a null num becomes xnull by string
		// concatenation.
		holder.contentView.setText("x" + mList.get(position).getNum());
		return convertView;

	}

	/**
	 * Caches both TextViews so reused rows only need setText.
	 */
	class Myholder {
		TextView titleView, contentView;
	}
}
