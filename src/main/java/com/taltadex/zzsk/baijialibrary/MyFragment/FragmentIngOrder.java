/*
 * Shows a paged, pull-to-refresh list of orders requested with State "0". The data is loaded both
 * when the base class calls loadData and again in every onResume. Refresh and load-more both wait
 * 1500 ms on delayHandler and then post a request, with status telling rexArray whether to replace
 * the list (1) or add to it (2). rexArray parses the first inner array of Msg_info into
 * DingDanAcces items and binds them through OrderRecycleAdapter. A row tap opens
 * DingdanXiangqingActivity with the bill number and a fixed order state of "0".
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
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

public class FragmentIngOrder extends LazyLoadFragment {
    private PullLoadMoreRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    private int page = 1;
    private int status = 1;
    OrderRecycleAdapter adapter;
    /**
     * Holds both the refresh and the load-more delays, so clear() cancels either kind of pending
     * request.
     */
    private final Handler delayHandler = new Handler();
    String shopZb = "";
    public static FragmentIngOrder instance(){
        return new FragmentIngOrder();
    }
    /**
     * Drops pending work on the inherited handler and on delayHandler, then empties the list;
     * onDestroy calls it.
     */
    private void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        delayHandler.removeCallbacksAndMessages(null);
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
        return R.layout.fragment_bj_ingorder;
    }
    @Override
    protected void loadData() {
        init();
        initDate();
        postDate("0");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    /**
     * Each resume calls init again, which replaces list with a new ArrayList and finds the view
     * again. It also reinstalls the listener and posts a fresh page-1 request as a refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
        initDate();
        page = 1;
        status = 1;
        postDate("0");
    }

    private void initDate() {
        puviewHeadSale.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh waits 1500 ms, then resets page and status so the reply replaces the
                // list.
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 1;
                        page = 1;
                        postDate("0");
                    }
                }, 1500);
            }
            @Override
            public void onLoadMore() {
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // status is set inside the delayed runnable, so it changes only when the
                        // load-more request is actually made.
                        status = 2;
                        // A new page is fetched only if every loaded page was full. With page 2
                        // and 40 items, 40 <= 40 requests page 3. With 35 items the test fails and
                        // the spinner stops.
                        if (page * 20 <= list.size()) {
                            page++;
                            postDate("0");
                        } else {
                            puviewHeadSale.setPullLoadMoreCompleted();
                        }

                    }
                }, 1500);

            }
        });
    }

    private void postDate(String state) {
        String url = "/orderlist/GetOrderHandler.ashx";
        // The JSON body is joined by hand; PageNum 20 matches the page size used in onLoadMore.
        String parmenters = "{\"Entid\":\""+getMyInfo("entid")+"\",\"Page\":\""+page+"\",\"PageNum\":\"20" +
                "\",\"UserId\":\""+myuserId()+
                "\",\"OrgId\":\"\",\"State\":\""+state+"\"}";
        new GetUrlValue(AppManager.context).DoPost(url,parmenters, new LoadJson() {
            @Override
            public void loadJson(JSONObject response) {
                rexArray(response);
            }
        });
    }



    public void rexArray(JSONObject response) {
        shopZb = getMyInfo("shopzb");
        // The list is cleared before the try, so a refresh empties it even if the reply then fails
        // to parse.
        if (status == 1) {
            list.clear();
        }
        try {
            JSONArray newArray = response.getJSONArray("Msg_info");
            // An absent Msg_info or an empty outer array throws JSONException, which the catch
            // below handles.
            JSONArray newArraySec = newArray.getJSONArray(0);
            for (int i = 0; i < newArraySec.length(); i++) {
                JSONObject jsonObject = newArraySec.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(jsonObject.getString("ORGADDRESS"));//门店地址
                dingDanAcces.setEnd(jsonObject.getString("CLIENTADDRESS"));//送货地址

                dingDanAcces.setTime(jsonObject.getString("DATES"));
                dingDanAcces.setContact(jsonObject.getString("CONTACT"));
                dingDanAcces.setPhone(jsonObject.getString("MOBILE"));
                dingDanAcces.setNum(jsonObject.getString("NUM"));
                dingDanAcces.setOrderno(jsonObject.getString("BILLNO"));
                dingDanAcces.setOrderId(jsonObject.getString("RN"));
                dingDanAcces.setCoordinate(jsonObject.getString("COORDINATE"));
                dingDanAcces.setPrice(jsonObject.getString("PAIDINAMT"));
                dingDanAcces.setPeisongState(jsonObject.getString("DISTRIBUTIONCLERKSTATE"));
                String onPoint = jsonObject.getString("CLIENTZB");//收货地址坐标
                dingDanAcces.setSdDate(jsonObject.getString("YPSRQ"));//送达日期
                dingDanAcces.setOnPoint(onPoint);//收货地址坐标

                // A distance is stored only when a shop coordinate is available; otherwise Juli
                // stays unset.
                if (!shopZb.equals("")) {
                    dingDanAcces.setJuli(getJuLi(shopZb, onPoint) + "");//收货地址和门店地址距离
                }
                list.add(dingDanAcces);
            }
            // A refresh, or the first reply, creates a new adapter over the current list and
            // attaches it right away, so the view stays bound to the list object that init last
            // created.
            if (status == 1 || adapter == null) {
                adapter = new OrderRecycleAdapter(list, getActivity(),true);
                puviewHeadSale.setAdapter(adapter);
            }
            if (status == 1) {
                if (list.size() > 0) {
                    puviewHeadSale.setLinearLayout();

                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int position) {
                            TextView textView = (TextView) view.findViewById(R.id.text_orderNo);
                            String billno = textView.getText().toString();
                            // Every row sends orderstate "0", whatever its own
                            // DISTRIBUTIONCLERKSTATE is; the bill number is read from the row's
                            // text_orderNo view.
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class)
                                    .putExtra("orderstate", "0")
                                    .putExtra("billno",billno )
                            );
                        }
                    });
                } else {
                    // An empty refresh only shows the count toast, but the adapter was still
                    // rebuilt above over the empty list.
                    myBToast("检索到" + list.size() + "条数据");
                }
            }
            // After any successful parse the adapter is notified and the spinner stopped, for
            // refresh and load more alike.
            adapter.notifyDataSetChanged();
            puviewHeadSale.setPullLoadMoreCompleted();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("yang",e.toString());
            // adapter is still null if the very first reply fails to parse, so it is checked
            // before use.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            puviewHeadSale.setPullLoadMoreCompleted();
        }
    }
}
