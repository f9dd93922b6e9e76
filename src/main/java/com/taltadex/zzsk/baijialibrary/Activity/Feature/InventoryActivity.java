/*
 * Shows a fixed menu of four stock-count entries, each with an icon and a title, in a vertical
 * RecyclerView with dividers. initViews sets the layout and finds the list. initDates needs that
 * list, so initViews must run before it. initDates adds the divider and fills typeItems, which the
 * inner adapter reads directly for both its item count and its binding.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.RecycleViewDivider;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseActivity {
    RecyclerView recyclerView;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_inventory);
        TextVisivle("库存盘点");
        findViewById(R.id.relatitle).setBackgroundColor(getResources().getColor(R.color.blue_btn_bg_color));
        recyclerView = (RecyclerView) findViewById(R.id.recycleViewKCPD);
    }

    @Override
    public void initDates() {
        super.initDates();
        recyclerView.addItemDecoration(new RecycleViewDivider(InventoryActivity.this, LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.theredwhite)));
        initRecycle();
    }

    /**
     * 盘点 recycleView
     */
    List<TypeBean> typeItems = new ArrayList<>(4);

    /**
     * Items are appended, so every call adds the four entries again. title and image are paired by
     * index and must keep the same length, because a shorter image array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initRecycle() {
        String[] title = {"全部盘点汇总", "区域盘点汇总", "近期盘点汇总", "扫码盘点"};
        int[] image = {R.drawable.quanbu_pandian, R.drawable.quyu_pandian, R.drawable.shijian_pandian, R.drawable.saoma_pandian};
        for (int i = 0; i < title.length; i++) {
            TypeBean typeItem = new TypeBean();
            typeItem.setName(title[i]);
            typeItem.setiMage(image[i]);
            typeItems.add(typeItem);
        }
        // The layout manager and adapter are attached only when typeItems has entries.
        if (typeItems.size() > 0) {
            PandianAdapter pandianAdapter = new PandianAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(pandianAdapter);
        }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Holds no data of its own and reads the activity's typeItems, so changes to that list appear
     * only after a notify.
     */
    private class PandianAdapter extends RecyclerView.Adapter<PandianAdapter.PandianViewHolder> {
        @Override
        public PandianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_pandian, parent, false);
            return new PandianViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PandianViewHolder holder, int position) {
            //设置数据
            holder.image.setBackgroundResource(typeItems.get(position).getiMage());
            holder.text.setText(typeItems.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return typeItems.size();
        }

        /**
         * Keeps the icon and title views found in item_bj_pandian so that binding does no view
         * lookups.
         */
        public class PandianViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            ImageView image;

            public PandianViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.itemPandianImage);
                text = (TextView) itemView.findViewById(R.id.itemPandianText);
            }
        }
    }
}
