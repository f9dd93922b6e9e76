/*
 * Shows announcements in a ListView, filling a row of the new_announce layout with the name, time
 * and content from each new_announce. Rows are reused through a Holder kept in the view's tag. On
 * each bind the texts are rewritten and the delete icon is hidden, and when flag is false the
 * three texts are turned white.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.new_announce;
import com.lanrivik.peisong.R;

import java.util.List;

public class new_annAdapt extends BaseAdapter {

    private Context context;
    private List<new_announce> list;
    private boolean flag;

    /**
     * flag is set only here and stays fixed for the adapter's life, so every row gets the same
     * text colors and a recycled row never needs its colors reset.
     */
    public new_annAdapt(Context context, List<new_announce> list, boolean flag,DeleClick click) {
        this.context = context;
        this.list = list;
        this.flag = flag;
        this.deleClick = click;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.new_announce, null);
            holder.nameText = (TextView) view.findViewById(R.id.new_name);
            holder.timeText = (TextView) view.findViewById(R.id.new_time);
            holder.contentText = (TextView) view.findViewById(R.id.new_content);
            holder.deleteImage = (ImageView) view.findViewById(R.id.deleteImage);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.nameText.setText(list.get(i).getAnn_name());
        holder.timeText.setText(list.get(i).getAnn_time());
        holder.contentText.setText(list.get(i).getContent());

        SharedPreferences sp = context.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String power = sp.getString("mypower", "");
        // The icon is hidden on every bind, so a recycled row never carries over a visible icon
        // from an earlier bind.
        holder.deleteImage.setVisibility(View.GONE);
        if(!flag){
            holder.nameText.setTextColor(Color.parseColor("#ffffff"));
            holder.timeText.setTextColor(Color.parseColor("#ffffff"));
            holder.contentText.setTextColor(Color.parseColor("#ffffff"));
        }
        return view;
    }
    class Holder {
        TextView nameText;
        TextView timeText;
        TextView contentText;
        ImageView deleteImage;
    }
    /**
     * Callback that receives a pid string; an instance is passed in through the constructor.
     */
    public interface DeleClick {
        void OnClick(String pid);
    }

    private DeleClick deleClick;
}
