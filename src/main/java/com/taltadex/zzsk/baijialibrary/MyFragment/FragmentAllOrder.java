/*
 * Shows a paged, pull-to-refresh list of orders. loadData creates the list and view, installs the
 * refresh and load-more listeners, and posts a request for page 1 with State "2". Each reply goes
 * to rexArray, which parses the first inner array of Msg_info into DingDanAcces items in the
 * shared list. The status field tells rexArray whether the reply replaces the list (1) or extends
 * it (2). page, together with the fixed page size of 20, decides whether more pages are fetched.
 * Tapping a row opens DingdanXiangqingActivity with that row's bill number and delivery state.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.DingdanXiangqingActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.OrderRecycleAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAllOrder extends LazyLoadFragment {
    private PullLoadMoreRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    private OrderRecycleAdapter adapter;
    /**
     * Delays refresh requests; clear() removes its pending runnables when the fragment is
     * destroyed.
     */
    private Handler refreshHandler = new Handler();
    /**
     * The page index sent in the request starts at 1. A refresh resets it to 1, and only
     * onLoadMore advances it.
     */
    int page = 1;
    /**
     * 1 means the next reply replaces the list, and 2 means it is appended; it is set before each
     * request is posted.
     */
    private int status = 1;
    String shopZb = "";
    public static FragmentAllOrder instance(){
        return new FragmentAllOrder();
    }
    /**
     * Drops pending work on the inherited handler and on refreshHandler, then empties the list;
     * onDestroy calls it.
     */
    private void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        refreshHandler.removeCallbacksAndMessages(null);
        if(list!=null){list.clear();}
        System.gc();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }
    private void init() {
        list = new ArrayList<DingDanAcces>();
        puviewHeadSale = (PullLoadMoreRecyclerView) findView(R.id.puviewHeadSale);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder_bj;
    }
    @Override
    protected void loadData() {
        // init must come first, because initDate and rexArray use the list and the view it
        // creates.
        init();
        initDate();
        postDate("2");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    private void initDate() {
        puviewHeadSale.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh waits 1500 ms, then resets page and status so the reply replaces the
                // whole list.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 1;
                        page = 1;
                        postDate("2");
                    }
                }, 1500);
            }
            @Override
            public void onLoadMore() {
                status = 2;
                // Another page is asked for only if every page loaded so far was full. With page 1
                // and 20 items, 20 <= 20, so page 2 is requested. With 15 items, 20 <= 15 fails
                // and the spinner just stops.
                if (page * 20 <= list.size()) {
                    page++;
                    postDate("2");
                } else {

                    puviewHeadSale.setPullLoadMoreCompleted();
                }
            }
        });
    }

    private void postDate(String state) {

        String url = "/orderlist/GetOrderHandler.ashx";
        // The JSON body is built by joining strings; PageNum is fixed at 20, the same size
        // onLoadMore checks against.
        String parmenters = "{\"Entid\":\""+getMyInfo("entid")+"\",\"Page\":\""+page+"\",\"PageNum\":\"20" +
                "\",\"UserId\":\""+myuserId()+
                "\",\"OrgId\":\"\",\"State\":\""+state+"\"}";
        new GetUrlValue(AppManager.context).DoPost(url,parmenters, new LoadJson() {
            @Override
            public void loadJson(JSONObject response) {
                // rexArray runs when the reply arrives, so it reads status as it stands at that
                // moment.
                rexArray(response);
            }
        });

    }


    public void rexArray(JSONObject response) {
        shopZb = getMyInfo("shopzb");
        try {
            // On a refresh the old rows are dropped before parsing; on load more the new rows are
            // added to the same list.
            if (status == 1) {
                list.clear();
            }
            JSONArray newArray = response.getJSONArray("Msg_info");
            // A missing Msg_info key or first inner array throws JSONException, which is handled
            // by the catch below.
            JSONArray newArraySec = newArray.getJSONArray(0);
            for (int i = 0; i < newArraySec.length(); i++) {
                JSONObject jsonObject = newArraySec.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(jsonObject.getString("ORGADDRESS"));//门店地址
                dingDanAcces.setEnd(jsonObject.getString("CLIENTADDRESS"));//送货地址
                dingDanAcces.setTime(jsonObject.getString("DATES"));
                dingDanAcces.setZhuangtai(jsonObject.getString("STATE"));
                dingDanAcces.setContact(jsonObject.getString("CONTACT"));
                dingDanAcces.setPhone(jsonObject.getString("MOBILE"));
                dingDanAcces.setNum(jsonObject.getString("NUM"));
                dingDanAcces.setOrderno(jsonObject.getString("BILLNO"));
                dingDanAcces.setOrderId(jsonObject.getString("RN"));
                dingDanAcces.setPrice(jsonObject.getString("PAIDINAMT"));
                dingDanAcces.setCoordinate(jsonObject.getString("COORDINATE"));
                dingDanAcces.setPeisongState(jsonObject.getString("DISTRIBUTIONCLERKSTATE"));

                String onPoint = jsonObject.getString("CLIENTZB");
                dingDanAcces.setSdDate(jsonObject.getString("YPSRQ"));//送达日期
                dingDanAcces.setOnPoint(onPoint);//收货地址坐标

                // A distance is computed only when a shop coordinate is stored; otherwise Juli is
                // left unset.
                if (!shopZb.equals("")) {
                    dingDanAcces.setJuli(getJuLi(shopZb, onPoint) + "");//收货地址和门店地址距离
                }
                list.add(dingDanAcces);
            }

            // This reads as (status == 1 && list not empty) || adapter == null. A refresh with
            // rows, or the first reply, builds a new adapter over the same list object, while an
            // empty refresh keeps the old adapter.
            if (status == 1 && list.size() > 0 || adapter == null) {
                adapter = new OrderRecycleAdapter(list, getActivity(),true);
            }
            if (status == 1) {
                if (list.size() > 0) {
                    puviewHeadSale.setLinearLayout();
                    puviewHeadSale.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int position) {
                            // The bill number comes from the row's text_orderNo view, while the
                            // delivery state comes from list at the clicked position.
                            TextView textView = (TextView) view.findViewById(R.id.text_orderNo);
                            String billno = textView.getText().toString();
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class)
                                    .putExtra("orderstate", list.get(position).getPeisongState())
                                    .putExtra("billno", billno));
                        }
                    });

                } else {
                    myBToast("检索到" + list.size() + "条数据");

                }
                puviewHeadSale.setPullLoadMoreCompleted();
            } else {
                puviewHeadSale.setPullLoadMoreCompleted();
                // Load-more replies pass the grown list to the existing adapter instead of
                // building a new one.
                adapter.notifySetListDataChanged(list);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            // Even when parsing fails, the spinner is stopped, and a refresh reports the current
            // row count.
            puviewHeadSale.setPullLoadMoreCompleted();
            if (status == 1) {
                myBToast("检索到" + list.size() + "条数据");
            }

        }

    }

    /**
     * Sends the same two extras as a row click; nothing in this class calls it.
     */
    public void toActivity(String orderState, String billno) {
        Intent intent = new Intent(getActivity(), DingdanXiangqingActivity.class);
        intent.putExtra("billno", billno);
        intent.putExtra("orderstate", orderState);
        startActivity(intent);
    }
}
