/*
 * Full-width popup listing TypeBean rows, each with a check box and a plus/minus counter, plus a
 * confirm button. setValue supplies two lists read in parallel by position: items gives each row's
 * text, and selections decides whether its check box is ticked and its counter shown. A single
 * count field serves every row and stays between 1 and maxCount, and callers read it through
 * getNum. setSure wires the confirm button to run the callback and then dismiss.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class ListDialog extends PopupWindow {
    List<TypeBean> selections,items;
    Context context;
    private View mView;
    private RecyclerView recyclerView;
    private TextView tePopusure;
    PopuAdapter adapter;
    /**
     * Upper limit for count, set through setValue.
     */
    double maxCount;
    /**
     * A single counter shared by all rows, starting at 1; setValue does not reset it.
     */
    int count=1;
    InterfaceUtils.OnItemClicklistener itemListener;

    public ListDialog(Context activity) {
        this.context=activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popu_bj_cx, null);
        recyclerView = (RecyclerView) mView.findViewById(R.id.popuCxRecycle);
        tePopusure = (TextView) mView.findViewById(R.id.tePopusure);
        adapter = new PopuAdapter();
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
    public int getNum(){
        return count;
    }
    //刷新
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
    public interface OnCLick {
        void sureclick();
    }
    private OnCLick cLick;
    //点击确定
    public void setSure(OnCLick callback) {
        cLick = callback;
        tePopusure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it can still read getNum and the lists
                // while the popup is showing.
                callback.sureclick();
                dismiss();
            }
        });
    }
    public void setValue(List<TypeBean> selections,List<TypeBean> items,double MaxCount, InterfaceUtils.OnItemClicklistener itemListener){
        this.selections=selections;
        this.items=items;
        this.itemListener=itemListener;
        this.maxCount=MaxCount;

        // An empty selections list leaves the RecyclerView without a layout manager or adapter, so
        // no rows appear.
        if (selections.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener is set after setAdapter but before the first layout, which is when
            // holders are created and copy it.
            adapter.setOnItemClicklistener(itemListener);
        }
    }



    private class PopuAdapter extends RecyclerView.Adapter<PopuAdapter.PopuViewHolder> {
        InterfaceUtils.OnItemClicklistener itemListener;

        @Override
        public int getItemCount() {
            // The row count comes from items, while binding also indexes selections, so selections
            // must hold at least as many entries as items.
            return items.size();
        }

        @Override
        public void onBindViewHolder(PopuViewHolder holder, final int position) {
            holder.nameView.setText(items.get(position).getPROMCON());
            // The check state always follows the selection list, not user taps
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    holder.checkBox.setChecked(selections.get(position).isSelect());
                }
            });

            // The checked-change listener is replaced before these setChecked calls, so on a
            // recycled holder it fires with the new position and agrees with the value set here.
            if (selections.get(position).isSelect() == false) {
                holder.counterLayout.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
                holder.counterLayout.setVisibility(View.VISIBLE);
            }
            // Every visible row shows the same shared count.
            holder.countView.setText(""+count);

            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus raises count only while it is below maxCount, e.g. with maxCount 3,
                    // taps go 1, 2, 3 and further taps do nothing. Only the tapped row's text is
                    // updated here; other rows catch up on their next bind.
                    if(count<maxCount){
                        count++;
                        holder.countView.setText(""+count);
                    }
                }
            });
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus never takes count below 1.
                    if(count>1){
                        count--;
                        holder.countView.setText(""+count);
                    }
                }
            });
        }

        @Override
        public PopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_popu_cx, parent, false);
            // The holder copies the adapter's current listener, so it must be set before holders
            // are created.
            PopuViewHolder holder = new PopuViewHolder(view,itemListener);
            return holder;
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            this.itemListener = listener;
        }

        public class PopuViewHolder extends RecyclerView.ViewHolder{
            InterfaceUtils.OnItemClicklistener itemListener;
            TextView nameView;
            CheckBox checkBox;
            RelativeLayout counterLayout;
            TextView addButton,minusButton,countView;
            public PopuViewHolder(View itemView,InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemListener=listener;
                nameView=(TextView)itemView.findViewById(R.id.itemPopuCXname);
                checkBox=(CheckBox)itemView.findViewById(R.id.itemPopuCXcheck);
                counterLayout=(RelativeLayout)itemView.findViewById(R.id.relapopucx);
                addButton=(TextView)itemView.findViewById(R.id.itemPopuJia);
                minusButton=(TextView)itemView.findViewById(R.id.itemPopuJian);
                countView=(TextView)itemView.findViewById(R.id.itemPopuNum);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the listener passed to the constructor, calling OnClickListener
                        // with the whole row view and its adapter position.
                        listener.OnClickListener(itemView,getPosition());
                    }
                });
            }
        }
    }
}
