/*
 * Binds a list of GytxEntity records to rows inflated from item_gytx, one record per row. It shows
 * contact, phone, card, payment, product and medication-day fields. A tap on the phone number
 * passes that number to a listener registered through setPhoneClickListener.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.GytxEntity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class GytxAdapter extends RecyclerView.Adapter<GytxAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so changes to it show up only after the caller
     * notifies the adapter.
     */
    public List<GytxEntity> mList;
    private OnPhoneClickListener onPhoneClickListener;

    public GytxAdapter(List<GytxEntity> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is printed and binding stops. Views set before the failure
        // show the new record, and the rest keep text from the recycled row.
        try {
            final GytxEntity entity = mList.get(position);
            holder.lxrView.setText(entity.getLxr());
            holder.phoneView.setText(entity.getPhone());
            // Card, medication days, warning days and date get a fixed label in front; card "123"
            // shows as "会员卡号:123".
            holder.cardView.setText("会员卡号:" + entity.getCard());
            holder.payView.setText(entity.getPay());
            holder.cjView.setText(entity.getCj());
            holder.ggView.setText(entity.getGg());
            holder.numView.setText(entity.getNum());
            holder.goodsView.setText(entity.getName());
            holder.yytsView.setText("用药天数:" + entity.getYyts());
            holder.yjtsView.setText("预警天数:" + entity.getYjts());
            holder.dateView.setText("最后用药日期:" + entity.getDate());

            // A new listener is attached on each bind so that it captures this position's entity
            // rather than a recycled one.
            holder.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This runs outside the try block. setPhoneClickListener must have been called
                    // before the user taps, or this throws on a null listener.
                    onPhoneClickListener.phoneClick(entity.getPhone());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root's layout parameters and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gytx, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lxrView;
        TextView phoneView;
        TextView cardView;
        TextView payView;
        TextView goodsView;
        TextView ggView;
        TextView cjView;
        TextView numView;
        TextView yytsView;
        TextView yjtsView;
        TextView dateView;

        public ViewHolder(View view) {
            super(view);
            lxrView = view.findViewById(R.id.tv_lxr);
            phoneView = view.findViewById(R.id.tv_phone);
            cardView = view.findViewById(R.id.tv_card);
            payView = view.findViewById(R.id.tv_pay);
            goodsView = view.findViewById(R.id.tv_goods);
            ggView = view.findViewById(R.id.tv_gg);
            cjView = view.findViewById(R.id.tv_cj);
            numView = view.findViewById(R.id.tv_num);
            yytsView = view.findViewById(R.id.tv_yyts);
            yjtsView = view.findViewById(R.id.tv_yjts);
            dateView = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Applies to rows bound earlier as well, since each click reads this field when it fires.
     */
    public void setPhoneClickListener(OnPhoneClickListener listener){
        onPhoneClickListener = listener;
    }

    public interface OnPhoneClickListener {
        void phoneClick(String phone);
    }

}
