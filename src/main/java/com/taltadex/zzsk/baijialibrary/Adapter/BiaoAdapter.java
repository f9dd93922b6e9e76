/*
 * Binds BaoBiao rows into item_bj_report rows, each with a shop name, two numbers (Mlnum and
 * Ssnum) and two bar images whose widths are those numbers divided by a scale divisor picked from
 * abMax. Whether the Ml bar and its text are hidden depends on two SharedPreferences strings:
 * "logoImage" from the "IP" file, and a key in the "MyUser" file chosen by that value. The adapter
 * is also the click listener for every row. onBindViewHolder stores the row position as the view
 * tag, and onClick reads it back and passes it to the optional OnItemClickListener.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class BiaoAdapter extends RecyclerView.Adapter<BiaoAdapter.ViewHolder> implements View.OnClickListener {
    private List<BaoBiao> datas;
    private Context mContext;
    /**
     * Set once in the constructor and used as the key in getDele: values 0 to 16 pick a divisor,
     * and any other value leaves scaleBase as it was.
     */
    private int abMax;

    // Scale divisor chosen by abMax; an unknown abMax keeps the current value
    private int getDele(int current){
        int b = current;
        // abMax never changes, so each bind returns the same divisor. For example, abMax 2 gives
        // 180, so an Mlnum of 900 draws a bar 5 dp wide.
        switch (abMax){
            case 0:
                b = 30;
                break;
            case 1:
                b = 60;
                break;
            case 2:
                b = 60*3;
                break;
            case 3:
                b = 60*6;
                break;
            case 4:
                b = 60*9;
                break;
            case 5:
                b = 60*12;
                break;
            case 6:
                b = 60*20;
                break;
            case 7:
                b = 60*40;
                break;
            case 8:
                b = 60*80;
                break;
            case 9:
                b = 60*120;
                break;
            case 10:
                b = 60*180;
                break;
            case 11:
                b = 60*260;
                break;
            case 12:
                b = 60*500;
                break;
            case 13:
                b = 60*1000;
                break;
            case 14:
                b = 60*2000;
                break;
            case 15:
                b = 60*6000;
                break;
            case 16:
                // This is the only case that is a flat number rather than a multiple of 60.
                b = 500000;
                break;
        }
        return b;
    }

    /**
     * The list is stored by reference, so callers who change it must notify the adapter.
     */
    public BiaoAdapter(List<BaoBiao> datas, Context context,int max) {
        this.datas = datas;
        this.mContext = context;
        this.abMax = max;
    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only the width is changed, converted from dp to pixels by DensityUtil.dip2px. The cast means
     * the image must sit inside a RelativeLayout, or a ClassCastException is thrown.
     */
    public void getLayout(ImageView image,float f){
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        linearParams.width = DensityUtil.dip2px(mContext,f);
        image.setLayoutParams(linearParams);
    }

    /**
     * Returns an empty string when the key is absent. The result acts as the switch between the
     * "jinhui" and "jiukelai" branches in getzw and onBindViewHolder.
     */
    public String getQY(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE);
        return sharedPreferences.getString("logoImage","");
    }
    public String getzw(){
        String a = "";
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        // The key read depends on getQY: "jinhui" reads ZBRY and "jiukelai" reads positions. Any
        // other value returns the empty string.
        switch (getQY()){
            case "jinhui":
                a = sharedPreferences.getString("ZBRY","");
                break;
            case "jiukelai":
                a = sharedPreferences.getString("positions","");
                break;
        }
        return a;
    }


    /**
     * Shared by all binds and starts at 0. Each bind passes it to getDele, which returns either
     * the abMax divisor or the same value back.
     */
    int scaleBase;
    @Override
    public void onBindViewHolder(final BiaoAdapter.ViewHolder holder, int position) {
        holder.mTextView.setText(datas.get(position).getShopname());
        scaleBase = getDele(scaleBase);

        // Only MlLv is checked, but its presence decides the format of both texts: plain numbers
        // when it is null, and each number followed by a ratio line otherwise.
        if (datas.get(position).getMlLv() == null){
            holder.teMl.setText(String.valueOf(datas.get(position).getMlnum()));
            holder.teSS.setText(String.valueOf(datas.get(position).getSsnum()));
        }else{
            holder.teMl.setText(String.valueOf(datas.get(position).getMlnum())+"\n占比："+datas.get(position).getMlLv());
            holder.teSS.setText(String.valueOf(datas.get(position).getSsnum())+"\n占比："+datas.get(position).getSsLv());
        }

        // Views are only ever hidden here, never made visible again. That still works because the
        // preference values are the same for every row, so each bind takes the same branch.
        switch (getQY()){
            case "jinhui":
                if (getzw().equals("0")){
                    holder.image_ml.setVisibility(View.GONE);
                    holder.teMl.setVisibility(View.GONE);
                }
                break;
            case "jiukelai":
                // getzw reads SharedPreferences again on every call, so this line can read it up
                // to three times per bind.
                if (getzw().equals("店员") || getzw().equals("店长") || getzw().equals("督导")){
                    holder.image_ml.setVisibility(View.GONE);
                    holder.teMl.setVisibility(View.GONE);
                }
                break;
        }


        // Negative values get zero-width bars. For example, Mlnum -5 and Ssnum 20 give a 0 width
        // for image_ml, then fall through so image_ss gets 20 / scaleBase dp.
        if (datas.get(position).getMlnum() < 0.0){
            getLayout(holder.image_ml,0f);
            if (datas.get(position).getSsnum() < 0.0){
                getLayout(holder.image_ss,0f);
                // Each early return sets the tag first, because onClick unboxes getTag into an
                // int.
                holder.itemView.setTag(position);
                return;
            }
        }else{
            getLayout(holder.image_ml,(float) (datas.get(position).getMlnum() / scaleBase));
            if (datas.get(position).getSsnum() < 0.0){
                getLayout(holder.image_ss,0f);
                holder.itemView.setTag(position);
                return;
            }
        }

        getLayout(holder.image_ss,(float) (datas.get(position).getSsnum() / scaleBase));
        holder.itemView.setTag(position);
    }


    /**
     * Looks up the five child views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;
        public ImageView image_ml,image_ss;
        public TextView teMl,teSS;
        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.report_y);
            image_ml = (ImageView) v.findViewById(R.id.image_ml);
            image_ss = (ImageView) v.findViewById(R.id.image_ss);
            teMl = (TextView) v.findViewById(R.id.teReportMl);
            teSS = (TextView) v.findViewById(R.id.teReportSS);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder. With no listener set, clicks are
        // ignored.
        if(mOnItemClickListener != null){
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public BiaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_report,parent,false);
        ViewHolder vh = new ViewHolder(view);
        // The same adapter instance handles clicks for every row.
        view.setOnClickListener(this);
        return vh;
    }
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int postion);
    }

    /**
     * The listener can be replaced or cleared at any time, because onClick reads this field on
     * each click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
