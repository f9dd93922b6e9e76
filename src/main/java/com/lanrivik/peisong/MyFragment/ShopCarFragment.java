/*
 * Shows the user's shopping cards in a RecyclerView, with a search field for a card number and an
 * empty-state layout when nothing is found. loadData finds the views, and then initDate wires the
 * search icon and loads with an empty code; onResume also reloads with an empty code. Every load
 * goes through doPost, whose reply refills list, creates a new CardInfoAdapter and switches
 * between the list and the empty layout. Tapping a row opens ShopCarDetailActivity for that card.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrivik.peisong.Activity.DaikeXiadan.ShopCarDetailActivity;
import com.lanrivik.peisong.Adapter.CardInfoAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShopCarFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click handler; each reply clears it before refilling, so the
     * position from a tap indexes the rows of the latest reply.
     */
    private List<Shopping> list = new ArrayList<>();
    private LinearLayout layout = null;
    private CardInfoAdapter cardAdapter = null;
    private EditText edTextSelect = null;
    private ImageView btnTongxunlu = null;

    private void clear() {
        if (list != null) {
            list.clear();
        }
        if (layout != null) {
            layout.setBackground(null);
        }
        cardAdapter = null;
        edTextSelect = null;
        System.gc();
    }

    private void initDate() {
        // The empty-state drawable is set up front; the layout itself is made visible only when a
        // reply has no rows or fails the RESULT check.
        layout.setBackground(getResources().getDrawable(R.drawable.nocontent));
        btnTongxunlu.setOnClickListener(searchClickListener);
        doPost("");

    }

    private void initView() {
        // A view of the wrong type only prints the ClassCastException, and the fields assigned
        // after it stay null.
        try {
            edTextSelect = (EditText) findView(R.id.selectEdtext);
            edTextSelect.setHint("会员卡号");
            btnTongxunlu = (ImageView) findView(R.id.tongxunlu_sousuo);
            recyclerView = (RecyclerView) findView(R.id.listViewSHopcar);
            layout = (LinearLayout) findView(R.id.linearShopcar);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public ShopCarFragment() {
    }

    public static ShopCarFragment instance() {
        return new ShopCarFragment();
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    public void doPost(String code) {
        // the card code comes from user input, so it is escaped as a JSON string
        DoPost("/shoppingcar/SelectShoppingCarHandler.ashx",
                "{\"UserId\":\"" + myuserId() + "\",\"CarCode\":" + JSONObject.quote(code) + "}", new BaseActivity.LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            // The list is cleared before parsing, so a reply that fails the RESULT
                            // check or throws leaves it empty.
                            list.clear();
                            JSONObject object = jsonObject;
                            // Msg_info starts with a status array: Msg_info[0][0].RESULT must be
                            // "1" for rows to be read from Msg_info[1], and any other value shows
                            // the empty layout.
                            if (object.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("RESULT").equals("1")) {
                                JSONArray ja = object.getJSONArray("Msg_info").getJSONArray(1);
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject obj = ja.getJSONObject(i);
                                    Shopping shopping = new Shopping();
                                    // Keys go into setters with other names: CARNO into
                                    // cardContact, DATES into cardCode, AMOUNT into cardPhone and
                                    // CARDCODE into name, and the click handler reads cardContact
                                    // and name back as the carNo and cardCode extras.
                                    shopping.setCardContact(obj.getString("CARNO"));
                                    shopping.setCardCode(obj.getString("DATES"));
                                    shopping.setCardPhone(obj.getString("AMOUNT"));
                                    shopping.setName(obj.getString("CARDCODE"));
                                    list.add(shopping);
                                }
                                // A new adapter is built on every reply that passes the RESULT
                                // check, but it is attached only when there are rows.
                                cardAdapter = new CardInfoAdapter(list, getActivity(), true);
                                // The layout is looked up again on each reply instead of relying
                                // on the field set in initView.
                                layout = (LinearLayout) findView(R.id.linearShopcar);
                                layout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                                // With RESULT "1" but no rows, the attached adapter is refreshed
                                // and the empty-state layout is shown.
                                if (list.size() > 0) {
                                    layout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setAdapter(cardAdapter);
                                    recyclerView.setHorizontalScrollBarEnabled(false);
                                    cardAdapter.notifyDataSetChanged();
                                    cardAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                                        @Override
                                        public void OnClickListener(View view, int postion) {
                                            startActivity(new Intent(getActivity(), ShopCarDetailActivity.class).putExtra("carNo", list.get(postion).getCardContact())
                                                    .putExtra("cardCode", list.get(postion).getName()));

                                        }
                                    });
                                } else {
                                    if (recyclerView.getAdapter() != null) {
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    layout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            } else {
                                layout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 搜索
     */
    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeJianPan(edTextSelect);
            // An empty search field sends the user id as the card code; otherwise the typed text
            // is sent, and doPost escapes it.
            doPost(getEdtext(edTextSelect).equals("") ? myuserId() : getEdtext(edTextSelect));
        }
    };

    public String getEdtext(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with an empty code, which replaces any search result shown before.
        doPost("");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
        initView();
        initDate();
    }

}
