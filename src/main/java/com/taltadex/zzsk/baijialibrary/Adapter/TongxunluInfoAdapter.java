/*
 * Lists contacts (General beans) in a ListView, each row showing a name, a phone number and the
 * same phone-message icon, loaded through Picasso with a rounded-corner transform. Rows are reused
 * through a Holder stored as the view tag.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.RoundCornerTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TongxunluInfoAdapter extends BaseAdapter {

    private List<General> lsInfo;
    private Context context;

    public TongxunluInfoAdapter(Context context, List<General> lsInfo){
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
        // An IndexOutOfBoundsException from the list is caught and logged, and the view is still
        // returned, possibly without this row's text. The icon is loaded with the context held by
        // AppManager, not the adapter's own context, and it is reloaded on every call.
        try{
            //设置转换图
            if(convertView != null){
                holder = (Holder)convertView.getTag();
            }else{
                holder = new Holder();
                // A freshly inflated row caches its two TextViews and its ImageView in a Holder
                // tag, so recycled rows skip the lookups.
                convertView = View.inflate(context, R.layout.tongxunlu_bj_layout,null);
                holder.nameText = (TextView) convertView.findViewById(R.id.uname);
                holder.phoneText = (TextView)convertView.findViewById(R.id.utel);
                holder.avatar = (ImageView) convertView.findViewById(R.id.circleIndicator);
                convertView.setTag(holder);
            }
            //设置头像

            Picasso.with(AppManager.context).load(R.drawable.ic_perm_phone_msg_black_24dp).transform(new RoundCornerTransformation()).into(holder.avatar);
            holder.nameText.setText(lsInfo.get(position).getName());
            holder.phoneText.setText(lsInfo.get(position).getTel());

        }catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return convertView;
    }
    //内部类
    class Holder {
        /**
         * One row's views, looked up once when the row is inflated.
         */
        TextView nameText,phoneText;
        ImageView avatar;
    }
}
