/*
 * Binds a list of PanDian batch rows into a list row layout. Each row shows the batch code,
 * placenum, producedate and valdate, plus an editable actual count and a submit button. A row
 * whose state is neither "完" nor "盘" stays editable. Each keystroke is copied into that row's
 * PanDian by the holder's TextWatcher. The submit button passes the position, the typed text and
 * the placenum to the OnMyClick callback. The boo flag is fixed at construction and decides
 * whether the book-quantity block is shown.
 */
package com.lanrivik.peisong.Activity.PanDian.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.R;

import java.util.List;

public class PDByPiHaoAdapter extends BaseAdapter {
    private Context context;
    private List<PanDian> list;
    private OnMyClick lisener;
    /**
     * Unboxed in getView, so it must not be null when rows are bound.
     */
    private Boolean boo;


    public PDByPiHaoAdapter(Context context, List<PanDian> list, OnMyClick lisener,Boolean boo) {
        this.context = context;
        this.list = list;
        this.lisener = lisener;
        this.boo = boo;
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

    /**
     * Receives the row position, the EditText text at click time (possibly empty), and the row's
     * placenum unchanged.
     */
    public interface OnMyClick {
        void OnMyClicked(int position,String spsl,String placenum);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // View.inflate is static, so calling it through the null parameter is legal; a row is
            // inflated only when no recycled view is supplied, otherwise the old view and its
            // tagged holder are reused.
            view = view.inflate(context, R.layout.pd_pihao_adapter, null);
        }
        final ViewHolder holder = ViewHolder.getViewHolder(view);
        holder.tvPiHao.setText(list.get(position).getBatchcode());
        holder.tvZmsl.setText(list.get(position).getPlacenum());
        holder.tvScrq.setText(list.get(position).getProducedate());
        holder.tvYxq.setText(list.get(position).getValdate());
        //boo为false时不展示账面数量
        if (!boo){
            // Only GONE is ever set; because boo is the same for every row, recycled views never
            // need it restored.
            holder.llZmsl.setVisibility(View.GONE);
        }


        //实际数量
        holder.item = null;
        // Clearing item before any setText matters: the holder may still point at the bean of the
        // row this view showed before, and setText fires the TextWatcher, which would copy this
        // row's count into that other bean. getStates must be non-null because equals is called on
        // it.
        if (list.get(position).getStates().equals("完") || list.get(position).getStates().equals("盘")) {
            holder.etSpsl.setText(list.get(position).getActualnum());
            // Rows in state "完" or "盘" show the stored count, drop any click listener left from a
            // recycled view, and with item null their edits are not saved.
            holder.btnSubmit.setOnClickListener(null);
        } else {
            // A count typed and not yet sent is kept in the row's item, so a rebind shows it again.
            holder.etSpsl.setText(list.get(position).getActualnum());
            // item is set only after the setText above, so that call does not echo back; from here
            // on typing updates this bean's actualnum.
            holder.item = list.get(position);
            holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String spsl = holder.etSpsl.getText().toString();
                    // The list is read again at click time, so placenum comes from whichever bean
                    // sits at this position when the button is pressed.
                    lisener.OnMyClicked(position, spsl,list.get(position).getPlacenum());

                }
            });
        }

        return view;
    }

    static class ViewHolder {
        TextView tvPiHao;
        TextView tvZmsl;
        EditText etSpsl;
        TextView tvScrq;
        TextView tvYxq;
        Button btnSubmit;
        LinearLayout llZmsl;
        PanDian item;

        public ViewHolder(View v) {
            tvPiHao = (TextView) v.findViewById(R.id.pd_pihaoadapter_pihao);
            tvZmsl = (TextView) v.findViewById(R.id.pd_pihaoadapter_zmsl);
            etSpsl = (EditText) v.findViewById(R.id.pd_pihaoadapter_spsl);
            tvScrq = (TextView) v.findViewById(R.id.pd_pihaoadapter_scrq);
            tvYxq = (TextView) v.findViewById(R.id.pd_pihaoadapter_yxq);
            btnSubmit = (Button) v.findViewById(R.id.pd_pihaoadapter_submit);
            llZmsl = (LinearLayout) v.findViewById(R.id.zmsl);
            // Added once, when the holder is created; reusing the tagged holder keeps watchers
            // from piling up on recycled EditTexts.
            etSpsl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setActualnum(s.toString());
                    }
                }
            });
        }
        /**
         * Returns the holder cached in the view's tag, creating and tagging one on first use.
         */
        public static ViewHolder getViewHolder(View v){
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null){
                holder = new ViewHolder(v);
                v.setTag(holder);
            }
            return holder;
        }
    }
}
