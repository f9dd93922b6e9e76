/*
 * Shows a fixed menu of four stock-check entries, each an icon with a label, in a vertical
 * RecyclerView with divider lines. initViews sets the layout and finds the list, then initDates
 * adds the divider and fills typeBeans, which the inner adapter reads directly by position. The
 * rows have no click handling.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.RecycleViewDivider;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. Its initial capacity of 4 matches the four entries added in
     * initRecycle.
     */
    List<TypeBean>typeBeans=new ArrayList<>(4);

    @Override
    public void initViews() {
        super.initViews();

        setContentView(R.layout.activity_inventory);
        TextVisivle("库存盘点");
        findViewById(R.id.relatitle).setBackgroundColor(getResources().getColor(R.color.blue_btn_bg_color));
        recyclerView = (RecyclerView) findViewById(R.id.recycleViewKCPD);

    }

    /**
     * Uses recyclerView, so it needs initViews to have run first.
     */
    @Override
    public void initDates() {
        super.initDates();

        recyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,5,getResources().getColor(R.color.theredwhite)));

        initRecycle();
    }

    private void initRecycle() {

        // labels and iMages are parallel arrays. Index i pairs a label with its icon, so both must
        // keep the same length and order.
        String []labels={"全部盘点汇总","区域盘点汇总","近期盘点汇总","扫码盘点"};
        int [] iMages={R.drawable.quanbu_pandian,R.drawable.quyu_pandian,R.drawable.shijian_pandian,R.drawable.saoma_pandian};

        for(int i=0;i<labels.length;i++){
            TypeBean bean=new TypeBean();
            bean.setName(labels[i]);
            bean.setiMage(iMages[i]);
            typeBeans.add(bean);
        }

        // The list always holds the four entries just added, so the adapter is always attached.
        if(typeBeans.size()>0){

            RecyclerView.Adapter adapter=new PandianAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void main_back(View v) {
        finish();
    }

    private class PandianAdapter extends RecyclerView.Adapter<PandianAdapter.PandianViewHolder> {

        @Override
        public PandianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PandianViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pandian,parent,false));
        }

        @Override
        public void onBindViewHolder(PandianViewHolder holder, int position) {
            // The icon is set as the view's background, not its image source.
            holder.iconView.setBackgroundResource(typeBeans.get(position).getiMage());
            holder.labelView.setText(typeBeans.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return typeBeans.size();
        }

        public class PandianViewHolder extends RecyclerView.ViewHolder{

            ImageView iconView;
            TextView labelView;

            public PandianViewHolder(View itemView) {
                super(itemView);
                iconView= (ImageView) itemView.findViewById(R.id.itemPandianImage);
                labelView= (TextView) itemView.findViewById(R.id.itemPandianText);
            }
        }
    }
}
