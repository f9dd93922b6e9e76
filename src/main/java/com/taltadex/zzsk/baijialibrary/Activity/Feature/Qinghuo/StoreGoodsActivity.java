/*
 * Shows the store's request-goods cart as a paged list and lets the user change quantities, delete
 * rows, or clear or submit the whole cart. Every server call posts a hand-built JSON string to
 * /Goods/app_mdqh.ashx, holding an in_type action and the current shop, staff and entity ids, and
 * reads the answer from the Msg_info arrays. SmartRefreshLayout drives loadWebValue, and the
 * shared isRefresh and page fields decide whether a response replaces the list or extends it. A
 * BoomMenuButton toggles edit mode, which the adapter reads on every bind. Clear, submit and
 * delete end with autoRefresh, while a quantity edit redraws only its own row.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.View.button.AnimShopButton;
import com.taltadex.zzsk.baijialibrary.View.button.IOnAddDelListener;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreGoodsActivity extends BaseActivity {

    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    private PerfectAdapter adapter;
    private List<Shopping> list = new ArrayList<>();
    /**
     * Read by the adapter on each bind to show or hide the quantity stepper and delete icon, so a
     * change only reaches visible rows after a full notifyDataSetChanged.
     */
    private boolean isEditmode = false;
    /**
     * Set by the refresh listener before each load and read when the response arrives, to choose
     * between replace and append and to pick which finish call stops the spinner.
     */
    private boolean isRefresh = true;
    /**
     * Next page number to request; a refresh resets it to 1, and a successful page-1 response
     * moves it to 2.
     */
    private int page = 1;
    private int pageNum = 20;
    /**
     * Total page count from the last response's PAGECOUNT, compared with page to decide when
     * load-more is switched off.
     */
    private int maxPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_goods);
        ButterKnife.bind(this);

        setTitleTextView("请货单");

        // Binds one cart line for each Shopping in list; the click and stepper listeners are
        // created anew on each bind and capture that row's Shopping and holder.
        adapter = new PerfectAdapter<Shopping>(this, R.layout.item_qt_mdqh, list) {
            @Override
            public void setData(final PerfectViewholder holder,final Shopping shopping) {
                AnimShopButton animShopButton = (AnimShopButton) holder.getView(R.id.btnAdd);
                ImageView ivClear = (ImageView) holder.getView(R.id.ivClear);
                TextView tv_lookmore = (TextView) holder.getView(R.id.tvLookmore);
                int x = isEditmode ? View.VISIBLE : View.GONE;
                animShopButton.setVisibility(x);
                ivClear.setVisibility(x);

                holder.setText(R.id.tvGoodsname, shopping.getGoodsName());
                holder.setText(R.id.tvGoodsspace, "规格：" + shopping.getGoodsSpace() + shopping.getUNIT());
                holder.setText(R.id.tvGoodsnum, "数量：" + shopping.getBuynum());
                // Starts the stepper at the stored quantity, so its add and delete callbacks
                // report counts relative to the server's value.
                animShopButton.setCount(shopping.getBuynum());

                tv_lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode the detail dialog has a quantity input whose confirm button
                        // sends the typed amount; otherwise it is a read-only dialog with a close
                        // button. Both paths then share the title, message and show call below.
                        if (isEditmode) {
                            messageDialog = ShowMessageDialog.init(AppManager.activity,R.layout.dialog_showbuy);
                            messageDialog.setBtnStr("修改数量");
                            messageDialog.showInput(true)
                                    .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            // holder.getPosition() is read when the user confirms,
                                            // not when the row was bound, so the index reflects
                                            // where the holder sits at that moment.
                                            editCar(shopping, holder.getPosition(), messageDialog.BUY_NUM, shopping.getBuynum());
                                        }
                                    });
                        }else {
                            messageDialog = ShowMessageDialog.init(AppManager.activity);
                            messageDialog.setBtnStr("关闭");
                        }
                        messageDialog.setTitle(shopping.getGoodsName())
                                .setMessage("规格：" + shopping.getGoodsSpace() + "\n" +
                                        "单位：" + shopping.getUNIT() + "\n" +
                                        "数量：" + shopping.getBuynum() + "\n" +
                                        "条码：" + shopping.getTJ() + "\n" +
                                        "产地：" + shopping.getPLACE())
                                .show();
                    }
                });

                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by goods id rather than by position; the list is rebuilt by the
                        // refresh that follows the server's answer.
                        removerCar(shopping.getGoodsId());
                    }
                });

                animShopButton.setOnAddDelListener(new IOnAddDelListener() {
                    @Override
                    public void onAddSuccess(int currentCount) {
                        // The stepper has already counted up, so the former count is one less; for
                        // example, 4 shown after a tap means 3 before.
                        editCar(shopping, holder.getPosition(), currentCount, currentCount - 1);
                    }

                    @Override
                    public void onAddFailed(int fCurrentCount, FailType failType) {

                    }

                    @Override
                    public void onDelSuccess(int currentCount) {
                        // After a decrement the former count is one more; for example, 2 shown
                        // means 3 before.
                        editCar(shopping, holder.getPosition(), currentCount, currentCount + 1);
                    }

                    @Override
                    public void onDelFaild(int fCurrentCount, FailType failType) {

                    }
                });
            }
        };
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        recycleviewMy.setAdapter(adapter);
        recycleviewMy.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load more leaves page as the next page to fetch, and the response is appended to
                // list.
                isRefresh = false;
                loadWebValue();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Re-enables load-more, since reaching the last page on an earlier pass switches
                // it off.
                refreshlayout.setEnableLoadMore(true);
                isRefresh = true;
                page = 1;
                loadWebValue();
            }

        });
        // Starts the first load through the refresh path, which runs onRefresh and so fetches page
        // 1.
        refreshLayout.autoRefresh();

        // Adds one builder for each piece the menu layout defines. nextButtonText and
        // nextButtonImageRes hand out labels and icons in order, so piece 0 is edit, 1 is clear
        // and 2 is submit, matching the switch below; any other index does nothing.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            TextOutsideCircleButton.Builder builder = new TextOutsideCircleButton.Builder()
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            switch (index) {
                                case 0:
                                    String btnStr = "编辑";
                                    // Flips edit mode and relabels the first button to show what
                                    // the next tap will do.
                                    if (isEditmode) {
                                        isEditmode = false;
                                        ShowUtils.showToast( "退出编辑模式");
                                    } else {
                                        isEditmode = true;
                                        btnStr = "退出编辑";
                                        ShowUtils.showToast( "编辑模式");
                                    }
                                    ((TextOutsideCircleButton.Builder) bmb.getBuilder(0)).normalText(btnStr);
                                    // Rebinds every row so each one picks up the new visibility of
                                    // its edit controls.
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    clearCar();
                                    break;
                                case 2:
                                    submitCar();
                                    break;
                            }
                        }
                    })
                    .normalImageRes(nextButtonImageRes())
                    .normalText(nextButtonText());
            bmb.addBuilder(builder);
        }
        refreshLayout.autoRefresh();
    }

    private ShowMessageDialog messageDialog;
    private String[] text = new String[]{"编辑", "清空", "提交"};
    private int[] imageResources = new int[]{
            R.drawable.ic_edit_white_48dp,
            R.drawable.ic_remove_shopping_cart_white_48dp,
            R.drawable.ic_cloud_upload_white_48dp
    };
    private int index = 0;
    private int imageResourceIndex = 0;

    /**
     * Returns labels in a cycle, wrapping to the first after the last; four calls give 编辑, 清空, 提交,
     * 编辑. The counter is instance state, so every call advances it.
     */
    String nextButtonText() {
        if (index >= text.length) index = 0;
        return text[index++];
    }

    /**
     * Cycles through the icons in the same way, with its own counter; labels and icons stay paired
     * only while each builder calls both exactly once.
     */
    int nextButtonImageRes() {
        if (imageResourceIndex >= imageResources.length) imageResourceIndex = 0;
        return imageResources[imageResourceIndex++];
    }

    /**
     * Asks the server to empty the cart, shows the TS text from the response's second Msg_info
     * array, and reloads. A request error does nothing, and a response of the wrong shape is only
     * logged.
     */
    private void clearCar() {
        String sendValue = "{\"in_type\":\"清空购物车\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"" +
                ",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"" +
                ",\"in_entid\":\"" + MyUserManager.myentid() + "\"}";

        GetUrlValue.init("/Goods/app_mdqh.ashx", sendValue)
                .setShowLoad(true)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void Error(String str) {

                    }

                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject json = jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                            String o = json.getString("TS");
                            ShowUtils.showToast( o);
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.toString();
                            ShowUtils.showLog( "清空购物车失败，原因：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Submits the cart and shows the MESSAGE text in a dialog, with the order number appended when
     * the response carries BILLNO; the list then reloads because the cart has changed on the
     * server.
     */
    private void submitCar() {
        String sendValue = "{\"in_type\":\"提交购物车\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"" +
                ",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"" +
                ",\"in_entid\":\"" + MyUserManager.myentid() + "\"}";

        GetUrlValue.init("/Goods/app_mdqh.ashx", sendValue)
                .setShowLoad(true)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void Error(String str) {

                    }

                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject json = jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                            String o = json.getString("MESSAGE");
                            // has is checked first because getString throws on a missing key,
                            // which would skip the dialog and the reload.
                            String s = json.has("BILLNO") ? "，订单号：" + json.getString("BILLNO") : "";
                            ShowMessageDialog.init(AppManager.activity)
                                    .setSubTitle("提示")
                                    .setMessage(o + s)
                                    .show();
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.toString();
                            ShowUtils.showLog( "提交购物车失败，原因：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Removes one goods id from the cart, shows TS, and reloads the whole list whatever TS says.
     */
    private void removerCar(final String GoosId) {
        String sendValue = "{\"in_type\":\"删除购物车\",\"in_goodsid\":\"" + GoosId + "\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"" +
                ",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"" +
                ",\"in_entid\":\"" + MyUserManager.myentid() + "\"}";

        GetUrlValue.init("/Goods/app_mdqh.ashx", sendValue)
                .setShowLoad(true)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void Error(String str) {

                    }

                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject json = jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                            String o = json.getString("TS");
                            ShowUtils.showToast( o);
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.toString();
                            ShowUtils.showLog( "清空购物车失败，原因：" + e.toString());
                        }
                    }
                });

    }

    /**
     * Sends the new quantity buynum for one item. The quantity is stored in the Shopping and in
     * list only when the TS text contains 成功. The finally block and the Error callback both rebind
     * the row, so after a refused or failed change the stepper is redrawn from the old stored
     * quantity, undoing the count it showed.
     */
    private void editCar(final Shopping shopping, final int position, final int buynum, final int formernum) {
        String sendValue = "{\"in_type\":\"修改购物车\",\"in_goodsid\":\"" + shopping.getGoodsId() + "\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"" +
                ",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"" +
                ",\"in_entid\":\"" + MyUserManager.myentid() + "\"" +
                ",\"in_num\":\"" + buynum + "\"}";

        GetUrlValue.init("/Goods/app_mdqh.ashx", sendValue)
                .setShowLoad(true)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject json = jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                            String o = json.getString("TS");
                            ShowUtils.showToast( o);
                            if (o.indexOf("成功") != -1) {
                                shopping.setBuynum(buynum);
                                list.set(position, shopping);
                            }
                        } catch (Exception e) {
                            e.toString();
                            ShowUtils.showLog( "修改购物车失败，原因：" + e.toString());
                        } finally {
                            adapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void Error(String str) {
                        adapter.notifyItemChanged(position);
                    }
                });

    }

    /**
     * Opens the goods picker; onRestart reloads this list when the user comes back.
     */
    @OnClick(R.id.rlayoutGoods)
    public void onViewClicked() {
        startActivity(new Intent(this,StoreSelectGoodsActivity.class));
    }

    /**
     * Fetches page number page with pageNum rows. Msg_info[0] holds the items and
     * Msg_info[1][0].PAGECOUNT holds the page count. With PAGECOUNT 3: a refresh loads page 1 and
     * sets page to 2; load more fetches 2 and, since 2 < 3, moves to 3; the next fetches 3, and
     * since 3 >= 3 load-more is switched off. With PAGECOUNT 1, the refresh leaves page at 2,
     * which is above 1, so load-more is switched off at once.
     */
    private void loadWebValue() {
        String sendValue = "{\"in_type\":\"查看购物车\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"" +
                ",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"" +
                ",\"in_entid\":\"" + MyUserManager.myentid() + "\"" +
                ",\"page\":\"" + page + "\"" +
                ",\"pagenum\":\"" + pageNum + "\"}";
        GetUrlValue.init("/Goods/app_mdqh.ashx", sendValue)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {

                        try {
                            // A missing or non-numeric PAGECOUNT throws here before the list is
                            // touched, and the catch only logs it.
                            maxPage = Integer.parseInt(jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0).getString("PAGECOUNT"));
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                            // A refresh replaces the list, and page becomes 2 because page 1 has
                            // just been loaded.
                            if (isRefresh) {
                                list.clear();
                                page = 2;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                Shopping shopping = new Shopping();
                                shopping.setGoodsId(json.getString("GOODSID"));
                                shopping.setGoodsName(json.getString("GOODSNAME"));
                                shopping.setGoodsSpace(json.getString("GOODSSPEC"));

                                shopping.setPLACE(json.getString("PLACE"));
                                shopping.setUNIT(json.getString("UNIT"));
                                shopping.setTJ(json.getString("BARCODE"));

                                shopping.setBuynum(json.getInt("NUM"));
                                list.add(shopping);
                            }
                            // The empty state is judged on the whole list after the append, so an
                            // empty later page keeps the rows already shown.
                            if (list.size() == 0) {
                                mulState.setImageAndButton(R.drawable.novalue, "请货单内无商品");
                                mulState.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            } else {

                                mulState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            if (!isRefresh) {
                                if (page >= maxPage) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    page = page + 1;
                                }
                            } else if (page > maxPage) {
                                // the whole result fits on page 1 or is empty
                                refreshLayout.setEnableLoadMore(false);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            ShowUtils.showLog( e.toString());
                        } finally {
                            // Runs after success and after a caught parse failure alike, so the
                            // matching spinner is stopped in both cases.
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void Error(String str) {
                        // On a request error the matching spinner stops in a failed state; list
                        // and page stay as they were, so a retry asks for the same page.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 whenever the activity comes back to the foreground, such as after
        // StoreSelectGoodsActivity closes, so changes made there show up here.
        refreshLayout.autoRefresh();
    }
}
