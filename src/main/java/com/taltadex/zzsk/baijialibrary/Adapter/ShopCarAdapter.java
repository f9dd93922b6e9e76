/*
 * Displays shopping cart lines (Shopping beans) in a RecyclerView with price, code, name, total, a
 * tag label and a quantity line. Row taps and the "more" control are forwarded to the ClickListen
 * passed to the constructor. Each line's gift flag and package type decide the tag text and the
 * quantity unit. The giftFlag and packageType fields are scratch state overwritten on every bind,
 * so they only ever hold the row bound last.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 购物车
 */

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.CarViewHolder> {

    private List<Shopping> mList;
    private Context mContext;

    /**
     * Set from the current row in onBindViewHolder and read immediately after; outside a bind they
     * hold the last bound row's values.
     */
    String  giftFlag;
    String  packageType;
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public ShopCarAdapter(List<Shopping> list, Context context, ClickListen listen) {
        this.mList = list;
        this.mContext = context;
        // Both click handlers call this listener without a null check, so it must be supplied
        // here.
        this.clickListen = listen;
    }

    //获取本地区域logoImage
    public String getQY(){

        String logoImage = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE)
                .getString("logoImage", "");
        return logoImage;
    }



    @Override
    public void onBindViewHolder(final CarViewHolder holder, final int position) {

        // Field names do not match the layout ids: priceText is looked up by carCode and codeText
        // by carNum in CarViewHolder.
        holder.priceText.setText(mList.get(position).getCarPRICE());
        holder.codeText.setText(mList.get(position).getCXBH());
        holder.nameText.setText(mList.get(position).getCarName());
        holder.totalText.setText(mList.get(position).getCarAMOUNT());

        giftFlag = mList.get(position).getZP();
        packageType = mList.get(position).getTc();
        //标签差别

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time.
                    clickListen.ItemClick(position);
                }
            });
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListen.clickMore(v, position);
                }
            });
            //赠品
            if (giftFlag.equals("Y")) {
                // The gift flag "Y" takes priority over the package type, so a gift line shows "赠"
                // even when its type is "套餐". Both getZP and getTc must be non-null for these
                // equals calls.
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("赠");
            } else if(!packageType.equals("套餐")){
               //不是套餐时，隐藏标签
                holder.tagText.setVisibility(View.GONE);
            } else {
                // Reached only when the type is "套餐", so the tag shows that word.
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(packageType);
            }
            //套餐
            if (packageType.equals("套餐")) {//套餐
                // Package lines are counted in 份. Other lines append the bean's own unit, so
                // getCarNUM "2" with unit "kg" gives 数量:2kg.
                holder.quantityText.setText("数量:" + mList.get(position).getCarNUM() + "份");

            } else {
                holder.quantityText.setText("数量:" + mList.get(position).getCarNUM() + mList.get(position).getUNIT());

            }


    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_shopcar, parent, false);
        return new CarViewHolder(view);
    }


    public class CarViewHolder extends RecyclerView.ViewHolder {

        TextView priceText, quantityText, nameText, codeText, totalText, tagText,moreButton;
        LinearLayout itemLayout;

        public CarViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.carCode);
            nameText = (TextView) itemView.findViewById(R.id.carName);
            codeText = (TextView) itemView.findViewById(R.id.carNum);
            totalText = (TextView) itemView.findViewById(R.id.carZongjia);
            tagText = (TextView) itemView.findViewById(R.id.teOrderXB);
            quantityText = (TextView) itemView.findViewById(R.id.teShopingCarNum);
            // The "more" control is a TextView looked up by the imageMoreVert id; the adapter only
            // uses it as a click target.
            moreButton = (TextView) itemView.findViewById(R.id.imageMoreVert);


            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemShoppingcar);
        }
    }


    //条目点击接口
    private ClickListen clickListen;

    /**
     * ItemClick receives the row position, and clickMore receives both the tapped view and the
     * position.
     */
    public interface ClickListen {

        void ItemClick(int position);

        void clickMore(View view, int position);
    }


}
