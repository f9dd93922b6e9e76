/*
 * Renders shopping-cart rows from Shopping beans in a ListView, each with price, code, name with
 * quantity, line amount and edit, delete and add-security-code buttons. Button presses go back to
 * the ClickListen callback with the row position, so the host performs the edit or removal. Each
 * time a row is bound its amount is parsed and passed to the allPrice callback. A corner
 * TriangleLabelView marks gift or combo lines.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.R;

import java.util.List;

import jp.shts.android.library.TriangleLabelView;

public class ShopCarAdapter extends BaseAdapter {
    private List<Shopping> mList;
    private Context mContext;
    /**
     * giftFlag, comboFlag and carAmount are fields, but they only carry values for the row
     * currently being bound in getView.
     */
    String giftFlag;
    String comboFlag;
    float carAmount;
    private allPrice price;
    private ClickListen clickListen;
    public interface allPrice{
        void sendMesage(Float allPrice);
    }

    public class holde {
        TextView priceView, nameView,amountView, codeView,addFwmButton,deleteButton,editButton;

        TriangleLabelView labelView;
    }

    public ShopCarAdapter(List<Shopping> list, Context context, allPrice price, ClickListen clickListen) {
        mList = list;
        mContext = context;
        this.price = price;
        this.clickListen = clickListen;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getQY() {
        return mContext.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", "");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holde holder;
        if (convertView == null) {
            holder = new holde();
            convertView = View.inflate(mContext, R.layout.item_shopcar, null);
            holder.priceView = (TextView) convertView.findViewById(R.id.carCode);
            //商品名称
            holder.nameView = (TextView) convertView.findViewById(R.id.carName);
            //商品数量
            holder.codeView = (TextView) convertView.findViewById(R.id.carNum);
            //商品总价
            holder.amountView = (TextView) convertView.findViewById(R.id.carZongjia);
            //编辑和删除
            holder.editButton = (TextView) convertView.findViewById(R.id.tvEdit);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.delete);
            holder.addFwmButton = (TextView) convertView.findViewById(R.id.teAddFWM);
            //三角形标志
            holder.labelView = (TriangleLabelView) convertView.findViewById(R.id.teOrderXB);
            convertView.setTag(holder);
        } else {
            holder = (holde) convertView.getTag();
        }

        holder.priceView.setText(mList.get(position).getCarPRICE());
        holder.codeView.setText(mList.get(position).getCarCode());
        holder.nameView.setText(mList.get(position).getCarName() + "*　" + Html.fromHtml("<font color= '#f35252'>" + mList.get(position).getCarNUM() + "</font> "));
        holder.amountView.setText(mList.get(position).getCarAMOUNT());
        giftFlag = mList.get(position).getZP();
        comboFlag = mList.get(position).getTc();
        // 单项总价
        carAmount = Float.parseFloat(mList.get(position).getCarAMOUNT());
        // sendMesage runs on every bind, including rebinding after scrolling or
        // notifyDataSetChanged, so the same row's amount can be delivered more than once.
        price.sendMesage(carAmount);

        // Listeners are set again on each bind so that a recycled row reports the position it now
        // shows, not the one it was created for.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListen.setUpClick(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除当前选中项
                clickListen.setDeteteClick(position);
            }
        });
        holder.addFwmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListen.setAddFWMClick(position);
            }
        });
        // Gift takes precedence: a row with both flags Y shows 赠; with neither, the label is
        // hidden so a recycled view does not keep an earlier label. A null gift flag throws here.
        if (giftFlag.equals("Y")) {
            // 赠品
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setPrimaryText("赠");
        } else if (comboFlag.equals("Y")) {
            //套餐
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setPrimaryText("套餐");
        }else {
            holder.labelView.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Implemented by the host; each method receives the adapter position of the row whose button
     * was pressed.
     */
    public interface ClickListen{
        //删除当前选项
        void setDeteteClick(int position);
        //编辑
        void setUpClick(int position);
        //防伪码
        void setAddFWMClick(int position);
    }
}
