/*
 * Shows the shopping carts for the current user and store and searches them by card code. The
 * search button and each visible-page event call doPost, which sends Entid, UserId, OrgId and
 * CarCode and rebuilds list from the response. Rows go to a CardInfoAdapter in the recycler. No
 * rows or a RESULT other than "1" swaps the recycler for the layout_2 image. Tapping a row opens
 * ShopCarDetailActivity with that cart's values.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.ShopCarDetailActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.CardInfoAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarFragment extends LazyLoadFragment {

    @BindView(com.taltadex.zzsk.baijialibrary.R.layout.viewstub_banner_m_index_bottom)
    RecyclerView recyclerView;
    @BindView(R.id.selectEdtext)
    EditText edTextSelect;
    @BindView(R.layout.toast_layout)
    ImageView layout_2;
    @BindView(R.id.tongxunlu_sousuo)
    ImageButton btnTongxunlu;

    /**
     * Shared by the response callback and the row click handler, which reads it by adapter
     * position.
     */
    private List<Shopping> list = new ArrayList<>();
    private CardInfoAdapter cardAdapter = null;

    /**
     * Runs only from onDestroy, since releaseResources here just calls super.
     */
    private void clear() {
        if (list != null)
            list.clear();
        if (layout_2 != null)
            layout_2.setBackgroundResource(0);
        cardAdapter = null;
        edTextSelect = null;
        System.gc();
    }

    public static ShopCarFragment instance() {
        return new ShopCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return com.taltadex.zzsk.baijialibrary.R.layout.fragment_bj_shopcar;
    }

    /*判断购物车是否有商品*/
    public void doPost(String info) {

        // For info A12 the body is {"Entid":"...","UserId":"...","OrgId":"...","CarCode":"A12"}.
        // Only CarCode goes through JSONObject.quote, and the string is sent without URL encoding.
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/SelectShoppingCarHandler.ashx",
                "{\"Entid\":\"" + getMyInfo("entid") + "\",\"UserId\":\"" + myuserId() + "\",\"OrgId\":\"" + getMyInfo("myshopid") + "\",\"CarCode\":" + JSONObject.quote(info) + "}",
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject result) {
                        try {

                            // Cleared before the RESULT check, so a non-success answer or a parse
                            // error also leaves list empty.
                            list.clear();
                            // Msg_info holds a status array first and the rows second: RESULT "1"
                            // in Msg_info[0][0] means Msg_info[1] carries the carts.
                            if (result.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("RESULT").equals("1")) {

                                JSONArray jarr = result.getJSONArray("Msg_info").getJSONArray(1);
                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject object = jarr.getJSONObject(i);
                                    Shopping shopping = new Shopping();
                                    // Columns map as CARNM to cardContact, CREATETIME to cardCode,
                                    // TAXAMOUNT to cardPhone and CARDCODE to name. The row click
                                    // later sends cardContact as carNo and name as cardCode.
                                    shopping.setCardContact(object.getString("CARNM"));
                                    shopping.setCardCode(object.getString("CREATETIME"));
                                    shopping.setCardPhone(object.getString("TAXAMOUNT"));
                                    shopping.setName(object.getString("CARDCODE"));
                                    list.add(shopping);
                                }

                                // A new adapter is made per response but attached only when rows
                                // exist. With RESULT "1" and zero rows, the attached adapter is
                                // refreshed and the empty image is shown.
                                cardAdapter = new CardInfoAdapter(list, getActivity(), true);
                                if (list.size() > 0) {
                                    layout_2.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // The layout manager and adapter are set again on every
                                    // non-empty answer, replacing the previous adapter.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setAdapter(cardAdapter);
                                    recyclerView.setHorizontalScrollBarEnabled(false);
                                    cardAdapter.notifyDataSetChanged();

                                    cardAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                                        @Override
                                        public void OnClickListener(View view, int position) {

                                            // Reads list at tap time, so the extras come from the
                                            // most recent response.
                                            startActivity(new Intent(getActivity(), ShopCarDetailActivity.class)
                                                    .putExtra("carNo", list.get(position).getCardContact())
                                                    .putExtra("cardCode", list.get(position).getName()));
                                        }
                                    });
                                } else {
                                    if (recyclerView.getAdapter() != null) {
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    layout_2.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            } else {
                                // Any RESULT other than "1" hides the recycler and shows the
                                // image, with list already empty.
                                layout_2.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ShowUtils.showLog(Log.getStackTraceString(e));
                        }
                    }
                });


    }

    /**
     * Hides the keyboard for the search field, then searches with its text. An empty field sends
     * CarCode as an empty JSON string.
     */
    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            closeJianPan(edTextSelect);
            doPost(getEdtext(edTextSelect).equals("") ? "" : getEdtext(edTextSelect));
        }
    };

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }

    public String getEdtext(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the carts are reloaded with an empty CarCode, so
        // results are no longer filtered by typed text.
        if (isVisibleToUser) {

            doPost("");
        }
    }

    @Override
    protected void loadData() {

        edTextSelect.setHint("会员卡号");
        Picasso.with(AppManager.context).load(com.taltadex.zzsk.baijialibrary.R.drawable.nocontent).into(layout_2);
        // The search button uses searchClickListener, so both typed searches and visible-page
        // loads go through doPost.
        btnTongxunlu.setOnClickListener(searchClickListener);
        layout_2  = findView(com.taltadex.zzsk.baijialibrary.R.id.linearShopcar);
    }

}
