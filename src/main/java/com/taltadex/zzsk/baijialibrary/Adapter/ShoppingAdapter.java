/*
 * Binds goods (Shopping beans) into RecyclerView rows showing batch, stock, code, name, spec,
 * manufacturer, a discount label and price lines. Whether getGoodsPrice is null decides the price
 * area. A null price gives a normal listing with optional special and retail prices and a visible
 * select button. A non-null price gives a single ￥ price and hides the button. The select button
 * reports the goods id and name through SelectOnClick. Whole-row taps go through an
 * OnItemClickListener captured when each holder is created, so setOnItemCLick has to be called
 * before rows are created.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 商品
 */

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.Myholder> {

    private List<Shopping> mList;
    private Context mContext;
    private boolean isShowMore;//是否显示更多

    public ShoppingAdapter(List<Shopping> list, Context context, boolean isShowMs) {
        this.mList = list;
        this.mContext = context;
        this.isShowMore = isShowMs;
    }

    /**
     * Only this constructor sets the SelectOnClick. With the three-argument constructor the
     * onClick field stays null.
     */
    public ShoppingAdapter(List<Shopping> list, Context context, boolean isShowMs, SelectOnClick onClick) {
        this.mList = list;
        this.mContext = context;
        this.isShowMore = isShowMs;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //获取本地区域logoImage
    public String getQY(){
        String mURL;
        SharedPreferences mIP = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE);
        mURL = mIP.getString("logoImage", "");
        return mURL;
    }


    @Override
    public void onBindViewHolder(final Myholder myholder, final int position) {
        if (isShowMore == true) {
            myholder.selectButton.setVisibility(VISIBLE);
        } else {
            myholder.selectButton.setVisibility(GONE);
        }

        myholder.batchText.setText("批号：" + mList.get(position).getPici());

        myholder.cardPriceText.setVisibility(GONE);
        myholder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the button is tapped, not when the row is bound. If the
                // list has shrunk since binding, the resulting IndexOutOfBoundsException is caught
                // and only logged.
                try {
                    onClick.Onclick(mList.get(position).getGoodsId(),mList.get(position).getGoodsName());
                }catch(IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        });
        myholder.stockText.setText("库存：" + mList.get(position).getGoodsNum());
        myholder.codeText.setText("商品号：" + mList.get(position).getGoodsCode());
        myholder.nameText.setText(mList.get(position).getGoodsName());
        myholder.specText.setText("规格：" + mList.get(position).getGoodsSpace());
        myholder.manufacturerText.setText("厂家：" + mList.get(position).getMANUFACTURER());



        //是特价
        if (mList.get(position).getTYPE().isEmpty()) {
            // getTYPE must be non-null. An empty value hides the discount label; any other value
            // is shown as given.
            myholder.discountText.setVisibility(GONE);
        } else {
            myholder.discountText.setVisibility(VISIBLE);
            myholder.discountText.setText(mList.get(position).getTYPE());
        }
        // Example: a null price with TJ "9.9" and Lshj "12" shows 特价：9.9 and 零售价：12 plus the
        // select button, while an empty Lshj hides both lines. A price of "15" instead shows ￥15
        // and hides the button. In both cases the button's visibility here replaces the one set at
        // the top of this method.
        if (mList.get(position).getGoodsPrice() == null) {//普通状态 价格隐藏
            myholder.cardPriceText.setVisibility(GONE);
            if (mList.get(position).getLshj().isEmpty()) {//零售没有价格隐藏特价
                myholder.promoText.setVisibility(GONE);
                myholder.priceText.setVisibility(GONE);
            } else {
                //显示特价和零售
                myholder.promoText.setVisibility(VISIBLE);
                myholder.priceText.setVisibility(VISIBLE);
                myholder.promoText.setText("特价：" + mList.get(position).getTJ());
                myholder.priceText.setText("零售价：" + mList.get(position).getLshj());
            }

            myholder.selectButton.setVisibility(VISIBLE);
        } else {
            myholder.selectButton.setVisibility(GONE);
            myholder.priceText.setVisibility(VISIBLE);
            myholder.priceText.setText("￥" + mList.get(position).getGoodsPrice());
        }

        //执行动画
        ListViewAnima.startAnim(myholder.itemView);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_goodsinfo, parent, false);
        // Hands over the listener field as it is right now, so a listener set later reaches only
        // holders created after that.
        return new Myholder(view,onItemClickListener);
    }

    public class Myholder extends RecyclerView.ViewHolder {


        TextView discountText, codeText, nameText, specText, batchText, manufacturerText,
                priceText, stockText, selectButton, promoText, cardPriceText;

        public Myholder(View view, final OnItemClickListener listener) {
            super(view);
            discountText = (TextView) view.findViewById(R.id.tv_zk);
            codeText = (TextView) view.findViewById(R.id.tv_code);
            nameText = (TextView) view.findViewById(R.id.textGoodsName);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            stockText = (TextView) view.findViewById(R.id.tv_kc);
            cardPriceText = (TextView) view.findViewById(R.id.tv_card_price);
            selectButton = (TextView) view.findViewById(R.id.btnSelectKC);
            promoText = (TextView) view.findViewById(R.id.itemTeTJ);
            batchText = (TextView) view.findViewById(R.id.teGoodsInfo_PC);
            specText = (TextView) view.findViewById(R.id.teGoodsInfo_GuiGe);
            manufacturerText = (TextView) view.findViewById(R.id.teGoodsInfo_ChangJia);

            //给itemView设置监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder position minus one, so the row at position 2 gives 1 and
                    // the row at position 0 gives -1.
                    listener.onClick(v, getPosition() - 1);
                }
            });
        }
    }

    /**
     * 定义接口。以便设置显示仓库选择弹标
     */
    public interface SelectOnClick {
        /**
         * Called with the goods id and name of the row whose select button was tapped.
         */
        void Onclick(String selectGoodsId,String selectGoodsName);
    }

    private SelectOnClick onClick;

    private OnItemClickListener onItemClickListener;


    //提供setter方法
    public void setOnItemCLick(OnItemClickListener onItemClickListener) {
        // Affects only holders created after this call, because each Myholder keeps the listener
        // it received in its constructor.
        this.onItemClickListener = onItemClickListener;
    }

}
