/*
 * Feeds a RecyclerView a fixed run of ten rows, each inflated from item_bj_refreshtrain and
 * showing the same bundled logo loaded through Picasso. No data set is held, so every position
 * binds the same way.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;
import com.squareup.picasso.Picasso;

public class TrainAdapter extends RecyclerView.Adapter<TrainAdapter.ViewHolder> {

    /**
     * Looks up the trainImage view once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public ViewHolder(View view){
            super(view);
            imageView=view.findViewById(R.id.trainImage);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching it to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_refreshtrain,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //显示图片
        Picasso.with(AppManager.context).load(R.mipmap.zzsklogo).into(holder.imageView);
        //动画效果
        ListViewAnima.startAnim(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Constant count: the list always shows exactly ten identical rows.
        return 10;
    }
}
