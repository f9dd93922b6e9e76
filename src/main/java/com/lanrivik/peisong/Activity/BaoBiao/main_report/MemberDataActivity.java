/*
 * Looks up member cards matching a search value and lists them. Tapping a card either opens its
 * details or, in selection mode, returns it to order placement. initViews binds the list and
 * creates mList and the swipe wrapper. initDates then reads the Intent and runs the search through
 * Postselect, whose response replaces mList's contents and installs a new adapter over that list.
 * The click listener reads the same mList, so it sees the latest results.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.DaikeXiadan.PlaceOrderActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.CarinfoDetailsActivity2;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Adapter.CardInfoAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberDataActivity extends BaseActivity {
    @BindView(R.id.puviewHeadSale)
    XRecyclerView recyclerView;
    private boolean select=false;
    private List<Shopping> mList=null;
    private CardInfoAdapter cardAdapter=null;
    private String cardCode=null;
    String searchValue;
    InitMySwipRecycle swipRecycle;
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_member_data);
        setTitleTextView("会员查询");
        ButterKnife.bind(this);
        mList=new ArrayList<>();
        swipRecycle=new InitMySwipRecycle(this, recyclerView, false, false);
    }

    @Override
    public void initDates() {
        super.initDates();
        // Selection mode is on whenever a "cardInfo" extra is present, whatever its value; the
        // search text comes from "value".
        select=getIntent().getStringExtra("cardInfo")!=null?true:false;
        searchValue=getIntent().getStringExtra("value");
        Postselect(searchValue);
    }

    /**
     * Posts the user id and search text as URL-encoded JSON. Each response clears mList, maps
     * every Msg_info row to a Shopping with code, contact, phone and id, and toasts the count.
     * With no rows the list is hidden, and the click listener is attached in both cases.
     */
    public void Postselect(String cardInfo) {
        GetUrlValue.DoPost("/card/GetCardInfoHandler.ashx", URLEncoder.encode("{\"UserId\":\""+myuserId()+"\",\"CardInfo\":\""+cardInfo+"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    mList.clear();
                    JSONArray array = jsonObject.getJSONArray("Msg_info");
                    ShowUtils.myBToast("检索到" + array.length() + "条信息");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temperJObject = array.getJSONObject(i);
                        Shopping shopping = new Shopping();
                        shopping.setCardCode(temperJObject.getString("CARDCODE"));
                        shopping.setCardContact(temperJObject.getString("CONTACT"));
                        shopping.setCardPhone(temperJObject.getString("TELEPHONE"));
                        shopping.setCardID(temperJObject.getString("CARDID"));
                        mList.add(shopping);
                    }
                    cardAdapter = new CardInfoAdapter(mList, MemberDataActivity.this, false);
                    if (mList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        swipRecycle.setAdapter(cardAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        cardAdapter.notifyDataSetChanged();
                    }
                    cardAdapter.setOnItemClicklistener(itemClickListener);
                } catch (JSONException e) {
                    if (cardAdapter != null) cardAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Click positions run one ahead of mList indices, so position 1 is the first card. Position 0
     * gives index -1; the resulting IndexOutOfBoundsException is caught and the tap ignored.
     */
    InterfaceUtils.OnItemClicklistener itemClickListener=new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View view, int position) {
            try {
                if (select) {
                    cardCode = mList.get(position - 1).getCardCode();
                    // A null card code does nothing. Otherwise the "PlaceOrder" message is sent,
                    // the order screen opens with the code and Update set, and this screen
                    // finishes.
                    if (cardCode != null) {
                        sendMsg("PlaceOrder");
                        startActivity(new Intent(MemberDataActivity.this, PlaceOrderActivity.class).putExtra("cardCode", cardCode).putExtra("Update", true));
                        ActivityAnima(0);
                        finish();
                    }
                } else {
                    cardCode = mList.get(position - 1).getCardCode();
                    startActivity(new Intent(MemberDataActivity.this, CarinfoDetailsActivity2.class).putExtra("CardCode", cardCode));
                    ActivityAnima(0);
                }
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    };
}
