/*
 * Builds a bottom popup tied to an Activity, with a title, a content text, a button that closes it
 * and an optional list of TypeBean rows. setValue with items stores the list in a field that the
 * inner PopuAdapter reads directly for both its count and its row text. Each row shows
 * getKcShoopname, getKGKC and getKXKC. The popup spans the full width, wraps its height and sits
 * on a semi-transparent black background.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class BottomPopuWindowUtils extends PopupWindow {

    private static final String TAG = "FinishProjectPopupWindows";

    private View mView;

    /**
     * Kept so setValue can build a LinearLayoutManager with the same Activity.
     */
    Context context;

    private TextView textView,textView2;
    private Button btn;
    private RecyclerView recyclerView;

    public BottomPopuWindowUtils(Activity context) {
        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.item_bj_bottom_popu, null);
        textView = (TextView) mView.findViewById(R.id.itemTeBottomPopuTitle);
        textView2 = (TextView) mView.findViewById(R.id.itemTeBottomPopuContent);
        btn = (Button) mView.findViewById(R.id.itemBtnBottomPopu);
        recyclerView= (RecyclerView) mView.findViewById(R.id.itemRvBottomPopu);
        // The button's only action is closing this popup.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);

        // The colour is ARGB with alpha 0xB0, which is 176 of 255, about 69 % opaque black.
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }

    /**
     * Changes only the title; content and rows stay as they are.
     */
    public void setValue(String title) {
        textView.setText(title);
    }

    /**
     * Shared with PopuAdapter, which reads it on every getItemCount and bind, so it must be set
     * before the adapter is attached.
     */
    List<TypeBean> items;
    PopuAdapter adapter;

    /**
     * items must not be null. A new adapter is created and attached on every call, so an empty
     * list shows no rows.
     */
    public void setValue(String title, String content, List<TypeBean> items) {
        this.items=items;
        textView.setText(title);
        textView2.setText(content);
        adapter = new PopuAdapter();
        // An empty list leaves the RecyclerView's visibility unchanged.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager is attached only when there are rows; a new one replaces the
            // previous one on each non-empty call.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Holds no copy of the data and reads the outer items field each time.
     */
    private class PopuAdapter extends RecyclerView.Adapter<PopuAdapter.PopuViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(PopuViewHolder holder, final int position) {
            holder.titleView.setText(items.get(position).getKcShoopname());
            holder.kgkcView.setText(items.get(position).getKGKC());
            holder.kxkcView.setText(items.get(position).getKXKC());
        }

        @Override
        public PopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied and
            // RecyclerView's default layout parameters are used.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_allkc, null);
            PopuViewHolder viewHolder = new PopuViewHolder(itemView);
            return viewHolder;
        }

        /**
         * Caches the three row TextViews so binding only sets their text.
         */
        public class PopuViewHolder extends RecyclerView.ViewHolder {
            TextView titleView,kgkcView,kxkcView;
            public PopuViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.child_title);
                kgkcView = (TextView) itemView.findViewById(R.id.child_kgkc);
                kxkcView = (TextView) itemView.findViewById(R.id.child_kxkc);
            }
        }
    }

}
