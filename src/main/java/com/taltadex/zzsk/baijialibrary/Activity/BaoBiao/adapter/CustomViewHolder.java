/*
 * Holds the views of one row for a RecyclerView whose binding is entirely delegated to an
 * OnBindView callback. The callback fills whichever public view fields it needs, and forwards
 * every click on the row.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.taltadex.zzsk.baijialibrary.interfaces.OnBindView;

public class CustomViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextView textView2;
    public LinearLayout linearlayout;
    public EditText editText;
    public ImageView imageView;
    public PieChart pieChart;
    public BarChart barChart;
    public LineChart lineChart;
    public RecyclerView recyclerView;
    public RelativeLayout relativeLayout;
    public CustomViewHolder(final View view, final OnBindView bindView) {
        super(view);
        // The callback runs inside the constructor, so any public field it leaves unassigned stays
        // null for the life of this holder.
        bindView.CustomViewHolder(this, view);
       view.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Position is read when the tap happens, not at construction, because a recycled
               // holder moves between positions.
               bindView.OnItemClicklistener(v,getPosition());
           }
       });
    }

}
