/*
 * Shows a bottom popup that lists offer text entries. The constructor inflates
 * popu_bj_youhui_details, keeps references to its title, empty-state text, list and bottom image,
 * and sets full width, wrapped height, focus and a semi-transparent dark background. setValue then
 * fills the popup, either binding the entries to the RecyclerView through the inner Adapter or
 * showing a placeholder when the list is empty. The class never shows itself, so callers display
 * it with PopupWindow's show methods after calling setValue.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 只做文字的弹出
 */

public class YouHuiPopuWindowUtils extends PopupWindow {
    Activity activity;
    RecyclerView recyclerView;

    private TextView textView,textView_f;
    ImageView bottomImageView;
    private View mView;
    public YouHuiPopuWindowUtils(final Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popu_bj_youhui_details, null);
        textView=(TextView) mView.findViewById(R.id.itemTeBottomPopuTitle);
        textView_f=(TextView) mView.findViewById(R.id.itemTeBottomPopuContent_false);
        recyclerView=(RecyclerView) mView.findViewById(R.id.recycleview_my);
        bottomImageView=(ImageView)  mView.findViewById(R.id.imageBottomPOpu);

        this.setContentView(mView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with the background drawable, lets a touch outside the popup
        // or the back key dismiss it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);


    }


    /**
     * content must not be null, since its size is read first. colorNumber 0 to 3 picks the colour
     * of the bottom image, and any other value leaves the current image unchanged.
     */
    public void setValue(String title,  int colorNumber, boolean HasIMage,final List<TextAcces> content ) {
        textView.setText(title);
        textView.setText(title);

        // An empty list swaps the list for the "暂无数据" placeholder text. A non-empty one gets a new
        // layout manager and adapter on each call.
        if(content.size()>0){
            textView_f.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);

            Adapter adapter = new Adapter(content);
            recyclerView.setAdapter(adapter);

        }else{

            textView_f.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textView_f.setText("暂无数据");

        }

        switch (colorNumber){
            case 0:
                bottomImageView.setImageResource(R.color.colorTianlan);
                break;

            case 1:

                bottomImageView.setImageResource(R.color.green);
                break;

            case 2:
                bottomImageView.setImageResource(R.color.danhuangse);
                break;
            case 3:
                bottomImageView.setImageResource(R.color.nullcolor);
                break;
        }

    }

    /**
     * Binds each TextAcces to one item_bj_youhuixinxi row, reading the list passed in by
     * reference.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        List<TextAcces> items;
        public Adapter(List<TextAcces> items) {
            this.items = items;

        }
        @Override
        public int getItemCount() {
            return items.size();
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String title=items.get(position).getTitle();
            // Visibility is set in both branches because a recycled holder may arrive hidden from
            // an earlier row that had no title.
            if(title==null||title.equals("")){
                holder.titleView.setVisibility(View.GONE);
            }else {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(title);
            }

            // The content is always bound, even when it is null or empty.
            holder.contentView.setText(items.get(position).getContent());

        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_youhuixinxi,parent,false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView titleView,contentView;
            public ViewHolder(View itemView) {
                super(itemView);

                titleView=(TextView) itemView.findViewById(R.id.itemYHXXTitle);
                contentView=(TextView) itemView.findViewById(R.id.itemYHXXcontent);

            }
        }
    }



}
