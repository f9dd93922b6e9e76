/*
 * Shows product rows from Shopping beans in a ListView, choosing which fields appear from a
 * logoImage value kept in the IP shared preferences and from a boolean given to the constructor.
 * getView caches the row's views in a Myholder, then applies the preference-specific layout, then
 * the boolean's mode, then the common text, and finally decides from getGoodsPrice whether to show
 * prices or a stock-select button. When the boolean is false, that button hands the product id and
 * name to the SelectOnClick callback, which only the four-argument constructor sets.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.R;

import java.util.List;

public class ShoppingAdapter extends BaseAdapter {
    private List<Shopping> mList;
    private Context mContext;
    /**
     * When true the row shows the goods space with a ￥ prefix and strikes through the price; when
     * false the space and member price are hidden and the stock-select button is wired up.
     */
    private boolean aBoolean;
    private SelectOnClick onClick;

    /**
     * Implemented by the host to open a selection for one product; it receives that product's id
     * and name.
     */
    public interface SelectOnClick{
        //开窗选择
        void Onclick(String GoodsId, String GoodsName);
    }

    public class Myholder {
        // 货号
        TextView goodsCodeView;
        // 商品名称
        TextView goodsNameView;
        // 商品规格
        TextView goodsSpaceView;
        // 商品原价
        TextView goodsPriceView;
        //商品会员价
        TextView memberPriceView;
        //商品库存
        TextView stockView;
        //商品原价
        TextView originalPriceView;
        //选择库存
        TextView selectStockButton;
        //就近点
        TextView jjdView, xxView;
        //就近点Layout
        LinearLayout jjdLayout;
        //特殊商品特价
        TextView specialPriceView;
        //商品批次
        TextView batchView;
    }

    /**
     * With this constructor onClick stays null, so it fits a true boo, since the false branch of
     * getView calls onClick from the button.
     */
    public ShoppingAdapter(List<Shopping> list, Context context, boolean boo) {
        this.mList = list;
        this.mContext = context;
        this.aBoolean = boo;
    }

    public ShoppingAdapter(List<Shopping> list, Context context, boolean boo, SelectOnClick onClick) {
        this.mList = list;
        this.mContext = context;
        this.aBoolean = boo;
        this.onClick = onClick;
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

    /**
     * Reads the preference on each call, so getView queries SharedPreferences several times per
     * row; a missing key gives an empty string, which matches none of the branches in getView.
     */
    public String getQY() {
        return mContext.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", "");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Myholder holder;
        if (convertView == null) {
            holder = new Myholder();
            convertView = View.inflate(mContext, R.layout.item_goodsinfo, null);
            // 商品的货号的范围
            holder.goodsCodeView = (TextView) convertView.findViewById(R.id.textGoodsCode);
            // 商品名称的范围
            holder.goodsNameView = (TextView) convertView.findViewById(R.id.textGoodsName);
            // 商品规格的范围
            holder.goodsSpaceView = (TextView) convertView.findViewById(R.id.textGoodsSpace);
            // 商品原价的范围
            holder.goodsPriceView = (TextView) convertView.findViewById(R.id.textGoodsPrice);
            //会员价
            holder.memberPriceView = (TextView) convertView.findViewById(R.id.huiyuanjia);
            //库存
            holder.stockView = (TextView) convertView.findViewById(R.id.textKucun);
            //原价
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.textYuanjia);
            //选择库存
            holder.selectStockButton = (TextView) convertView.findViewById(R.id.btnSelectKC);
            //就近点
            holder.jjdView = (TextView) convertView.findViewById(R.id.teJJD);
            holder.xxView = (TextView) convertView.findViewById(R.id.teXX);
            //特殊商品特价
            holder.specialPriceView = (TextView) convertView.findViewById(R.id.itemTeTJ);
            //就近点Layout
            holder.jjdLayout = (LinearLayout) convertView.findViewById(R.id.lineaJJD);
            //商品批次
            holder.batchView = (TextView) convertView.findViewById(R.id.teGoodsInfo_PC);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }
        // Only three stored values change the layout here; any other value leaves the near-point
        // layout and special price as the inflated layout or an earlier bind left them.
        if (getQY().equals("jinhui")) {
            holder.jjdLayout.setVisibility(View.GONE);
        } else if (getQY().equals("jiukelai")) {
            holder.specialPriceView.setVisibility(View.VISIBLE);
            holder.jjdView.setText(mList.get(position).getJjd());
            holder.xxView.setText(mList.get(position).getXx());
            holder.specialPriceView.setText("特　　价：　" + mList.get(position).getTJ());
        }else if (getQY().equals("bct")) {
            //展示批次
            holder.jjdLayout.setVisibility(View.GONE);
            holder.batchView.setVisibility(View.VISIBLE);
            holder.batchView.setText("批号：" + mList.get(position).getPici());
        }
        // The handler uses the position bound last; an IndexOutOfBoundsException, as when the list
        // has shrunk since binding, is caught and logged instead of ending the click.
        if (!aBoolean) {
            holder.goodsSpaceView.setVisibility(View.GONE);
            holder.memberPriceView.setVisibility(View.GONE);
            holder.selectStockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onClick.Onclick(mList.get(position).getGoodsId(),mList.get(position).getGoodsName());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            holder.goodsSpaceView.setText("￥" + mList.get(position).getGoodsSpace());
            // OR-ing keeps the paint's existing flags and adds strike-through to the price text.
            holder.goodsPriceView.getPaint().setFlags(holder.goodsPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.stockView.setText(mList.get(position).getGoodsNum());
        holder.goodsCodeView.setText(mList.get(position).getGoodsCode());
        holder.goodsNameView.setText(mList.get(position).getGoodsName());
        // A null price switches the row to select mode: all price and near-point views are hidden
        // and the stock-select button appears instead.
        if (mList.get(position).getGoodsPrice() == null) {
            holder.jjdLayout.setVisibility(View.GONE);
            holder.specialPriceView.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.goodsPriceView.setVisibility(View.GONE);
            holder.selectStockButton.setVisibility(View.VISIBLE);
        } else {
            holder.selectStockButton.setVisibility(View.GONE);
            holder.goodsPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setVisibility(View.VISIBLE);
            // With a price present, the near-point layout and special price are shown again for
            // the same preference values that showed them above, undoing a hide left by a
            // null-price bind of a recycled row.
            String qy = getQY();
            if (!qy.equals("jinhui") && !qy.equals("bct")) {
                holder.jjdLayout.setVisibility(View.VISIBLE);
            }
            if (qy.equals("jiukelai")) {
                holder.specialPriceView.setVisibility(View.VISIBLE);
            }
            holder.goodsPriceView.setText("￥" + mList.get(position).getGoodsPrice());
        }
        return convertView;
    }
}
