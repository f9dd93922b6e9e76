/*
 * Fills a ListView with one row per batch of a PanDian list, showing batch code, book quantity,
 * production date, expiry date and counted quantity. Rows are reused: getView inflates the layout
 * only when no recycled view is passed in. ViewHolder caches the row's child views in the row's
 * tag. Each row's submit button sends its position, the text typed into its count field and the
 * row's book quantity to the OnMyClick callback. The boo flag decides whether each row's container
 * layout is hidden.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class PDByPiHaoAdapter extends BaseAdapter {
    private Context context;
    private List<PanDian> list;
    private OnMyClick lisener;
    /**
     * When false, getView hides every row's container layout, and nothing in this adapter makes it
     * visible again. The flag is fixed at construction, so all rows get the same treatment.
     */
    private Boolean boo;

    public PDByPiHaoAdapter(Context context, List<PanDian> list, OnMyClick lisener, Boolean boo) {
        this.context = context;
        this.list = list;
        this.lisener =lisener;
        this.boo = boo;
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
        if(convertView ==null){
            convertView = View.inflate(context,R.layout.pd_bj_pihao_adapter,null);
        }
        final ViewHolder holder =ViewHolder.getViewHolder(convertView);
        holder.batchcodeText.setText(list.get(position).getBatchcode());    //批号
        holder.placenumText.setText(list.get(position).getPlacenum());      //账面数量
        holder.producedateText.setText(list.get(position).getProducedate()); //生产日期
        holder.valdateText.setText(list.get(position).getValdate());
        if(!boo){
            holder.containerLayout.setVisibility(View.GONE);
        }
        String actualnum = list.get(position).getActualnum();
        // An empty actual count is shown as zero: "" gives 已盘数量：0 and "12" gives 已盘数量：12. The
        // value must not be null, because equals is called on it.
        if (actualnum.equals("")){
            holder.actualnumText.setText("已盘数量：0");
        }else {
            holder.actualnumText.setText("已盘数量："+actualnum);
        }

        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so a click reports the position the row currently shows.
        holder.submitButton.setOnClickListener(new View.OnClickListener() {  //提交按钮
             @Override
             public void onClick(View v) {
                 // The count is read at click time rather than bind time, so it holds whatever the
                 // user has typed. It is passed on as raw text and may be empty.
                 String count = holder.countInput.getText().toString();
                 lisener.OnMyClicked(position,count,list.get(position).getPlacenum());
             }
        });
        return convertView;
    }

    static class ViewHolder{
        TextView batchcodeText,placenumText,producedateText,valdateText,actualnumText;
        EditText countInput;
        Button submitButton;
        LinearLayout containerLayout;
        public ViewHolder(View view){
            actualnumText = view.findViewById(R.id.teItemPD_yp);
            batchcodeText = view.findViewById(R.id.pd_pihaoadapter_pihao);
            placenumText = view.findViewById(R.id.pd_pihaoadapter_zmsl);
            countInput = view.findViewById(R.id.pd_pihaoadapter_spsl);
            producedateText = view.findViewById(R.id.pd_pihaoadapter_scrq);
            valdateText = view.findViewById(R.id.pd_pihaoadapter_yxq);
            submitButton =  view.findViewById(R.id.pd_pihaoadapter_submit);
            containerLayout =view.findViewById(R.id.zmsl);
        }
        /**
         * The first call on a row view builds the holder and stores it as the view's tag. Later
         * calls on the same reused view return that cached holder without new findViewById
         * lookups.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }


    }

    public interface OnMyClick{
        void OnMyClicked(int position, String str,String placenum);
    }
}
