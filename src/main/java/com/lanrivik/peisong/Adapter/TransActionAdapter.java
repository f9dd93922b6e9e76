/*
 * Backs a ListView of order rows from DingDanAcces beans, showing order number, time, price,
 * delivery method, payment style, contact and phone. Rows reuse a MyHolder stored as the view's
 * tag, and the pay view is hidden on every bind.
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

public class TransActionAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;
    private String dfk;

    /**
     * The two constructors differ only in dfk, which the three-argument one stores.
     */
    public TransActionAdapter(List<DingDanAcces> list ,Context context){
        mList = list;
        mContext = context;
    }

    public TransActionAdapter(List<DingDanAcces> list ,Context context,String dfk){
        mList = list;
        mContext = context;
        this.dfk = dfk;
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

    /**
     * Holds the nine TextViews looked up once per inflated row so later binds avoid findViewById.
     */
    class MyHolder{
        TextView billNoView,billTimeView,billPriceView,dispatchingView,payStyleView,contactView,phoneView,carCodeView,payView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // A null convertView means a new row: item_trransaction is inflated and its views found;
        // otherwise the holder from the tag already points at that row's views.
        if(convertView == null){
            holder = new MyHolder();
            convertView = View.inflate(mContext, R.layout.item_trransaction, null);
            holder.billNoView = (TextView) convertView.findViewById(R.id.teBillNo);
            holder.billTimeView = (TextView) convertView.findViewById(R.id.teBillTime);
            holder.billPriceView = (TextView) convertView.findViewById(R.id.teBillPrice);
            holder.dispatchingView = (TextView) convertView.findViewById(R.id.teShouHuoStyle);//配送方式
            holder.payStyleView = (TextView) convertView.findViewById(R.id.tePayStyle);
            holder.contactView = (TextView) convertView.findViewById(R.id.teBillContact);
            holder.phoneView = (TextView) convertView.findViewById(R.id.teBillPhone);
            holder.carCodeView = (TextView) convertView.findViewById(R.id.teCarCode);
            holder.payView = (TextView) convertView.findViewById(R.id.tePay);
            convertView.setTag(holder);
        } else{
            holder = (MyHolder) convertView.getTag();
        }
        // Each value goes straight from the bean's getter into setText with no labels or
        // formatting, so the text shown is exactly what the getter returns.
        holder.billNoView.setText(mList.get(position).getOrderno());
        holder.billTimeView.setText(mList.get(position).getTime());
        holder.billPriceView.setText(mList.get(position).getPrice());
        //配送方式设置
        holder.dispatchingView.setText(mList.get(position).getDISPATCHING());
        holder.payStyleView.setText(mList.get(position).getPayStyle());
        holder.contactView.setText(mList.get(position).getContact());
        holder.phoneView.setText(mList.get(position).getPhone());
        // Hidden on every bind, including for recycled rows, so the pay view does not show from
        // this adapter.
        holder.payView.setVisibility(View.GONE);
        return convertView;
    }
}
