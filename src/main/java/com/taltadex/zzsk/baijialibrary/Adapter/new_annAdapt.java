/*
 * Binds new_announce items to rows showing name, time and content, with a delete icon that can
 * appear on each row. getView inflates new_announce for new rows and caches its views in a Holder
 * on the view tag. On each bind it reads the "MyUser" preferences to decide whether the delete
 * icon shows. A tap on the icon passes that item's ID to the DeleClick callback supplied by the
 * owner, which decides what happens next. The flag given to the constructor switches the text
 * color to white when it is false.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.new_announce;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class new_annAdapt extends BaseAdapter {
    private Context context;
    private List<new_announce> list;
    /**
     * When false, getView sets the name, time and content text to white.
     */
    private boolean flag;
    private  DeleClick deleClick;
    /**
     * Receives the ID of the announcement whose delete icon was tapped.
     */
    public  interface DeleClick{
        void OnClick(String id);
    }


    public new_annAdapt(Context context, List<new_announce> list,boolean flag,DeleClick deleClick) {
        this.context = context;
        this.list = list;
        this.flag = flag;
        this.deleClick = deleClick ;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;

        if(convertView == null){
            holder = new Holder();

            convertView = View.inflate(context,R.layout.new_announce,null);
            holder.name = (TextView)convertView.findViewById(R.id.new_name);
            holder.time = (TextView)convertView.findViewById(R.id.new_time);
            holder.content = (TextView)convertView.findViewById(R.id.new_content);
            holder.deleteButton = (ImageView)convertView.findViewById(R.id.deleteImage);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        holder.name.setText(list.get(position).getAnn_name());
        holder.time.setText(list.get(position).getAnn_time());
        holder.content.setText(list.get(position).getContent());
        // The preference is read on every bind, so a change to the stored value shows up the next
        // time rows are rebound.
        SharedPreferences pre = context.getSharedPreferences("MyUser",Context.MODE_PRIVATE);
        // A missing key yields "", which fails the check below and hides the icon.
        String pwer = pre.getString("mypower","");
        // Only the exact string "1" shows the delete icon.
        if (pwer.equals("1")){
            holder.deleteButton.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures the current position, so it replaces
            // the listener a recycled row kept for its previous item.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleClick.OnClick(list.get(position).getID());
                }
            });
        }else {
            // Hiding the icon is enough here, since a GONE view cannot be clicked even if it still
            // holds an old listener.
            holder.deleteButton.setVisibility(View.GONE);
        }
        // When flag is true, no color is set here.
        if(!flag){
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.time.setTextColor(Color.parseColor("#ffffff"));
            holder.content.setTextColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

    class Holder{
        TextView name,time,content;
        ImageView deleteButton;
    }
}
