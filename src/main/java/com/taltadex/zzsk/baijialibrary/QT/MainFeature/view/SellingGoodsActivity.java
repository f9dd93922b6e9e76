/*
 * Shows a per-goods sales summary for a date range the user picks. initView inflates the layout,
 * reads the title extra and wraps the recycler in InitMySwipRecycle; initDate then uses those
 * objects, sends the first request and builds the date selector. Picking a date, or pulling to
 * refresh, stores the range in startDate and endDate, sets refreshing and calls Dopost, whose
 * callback rebuilds goodsList. Tapping a row opens GoodsDetailsActivity with that row's id, name
 * and code.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.SellGoodsAdapter;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*销售品种汇总表*/

public class SellingGoodsActivity extends BaseActivity {

    XRecyclerView recycleView;
    /*起始时间*/
    TextView salesStartView;
    /*终止时间*/
    TextView salesEndView;
    /*日历控件*/
    TimeSelector timeSelector;
    /*自定义适配器*/
    SellGoodsAdapter adapter;
    InitMySwipRecycle swipeHelper;
    /*记录选择按钮是起始时间还是结束时间*/
    boolean pickingStart = false;
    /*起始时间和结束时间*/
    String startDate = getMainYear(0) + "-01-01", endDate = getDayTime(0);
    /*自定义titlebar标题*/
    String title;
    /*加载数据前是否清空列表*/
    boolean refreshing = true;

    @Override
    public void initDate() {
        super.initDate();
        titltimage(0);
        TextVisivle(title);
        // Runs before the selector exists, so the first list always uses the default date range.
        Dopost();
        //初始化时间选择器
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The selector is in year-month-day mode but still returns a time part; dropping
                // the last six characters turns, for example, "1900-01-01 00:00" into
                // "1900-01-01".
                time = time.substring(0, time.length() - 6);
                // pickingStart is true only when the start field opened the selector.
                if (pickingStart) {
                    salesStartView.setText(time);
                    startDate = time;
                } else {
                    endDate = time;
                    salesEndView.setText(time);
                }
                refreshing = true;
                Dopost();
            }
        }, "1900-01-01 00:00", getDayTime(0) + " 00:00");
        timeSelector.setMode(TimeSelector.MODE.YMD);
        // swipeHelper is created in initView, so initView has to run before this line.
        swipeHelper.setOnLoadListener(loadingListener);
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            final Handler handler = new Handler();
            // After a 1.5 second delay the list reloads from scratch; refreshComplete runs as soon
            // as the request is sent, not when its response arrives.
            handler.postDelayed(new Runnable() {
                public void run() {
                    refreshing = true;
                    Dopost();
                    recycleView.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_selling_goods);
        recycleView = (XRecyclerView) findViewById(R.id.basexrecycle);
        salesStartView = (TextView) findViewById(R.id.teSalesStime);
        salesEndView = (TextView) findViewById(R.id.teSalesEtime);
        salesStartView.setOnClickListener(timeClickListener);
        salesEndView.setOnClickListener(timeClickListener);
        title = getmyIntent("title");
        swipeHelper = new InitMySwipRecycle(this, recycleView, false, true);
    }


    /*开始和结束时间弹出日历选择*/
    View.OnClickListener timeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both date fields share this listener, and the view id decides which one the
                // selector fills.
                case R.id.teSalesStime:
                    pickingStart = true;
                    timeSelector.setTitle("选择起始时间");
                    timeSelector.show();
                    break;
                case R.id.teSalesEtime:
                    pickingStart = false;
                    timeSelector.setTitle("选择终止时间");
                    timeSelector.show();
                    break;

            }
        }
    };

    List<ReportBean> goodsList = new ArrayList<>();
    public void Dopost() {
        // The request body is a JSON string built by concatenation, carrying the selected range as
        // State and EndState.
        DoPost(Urls.SellingGoods_URL, "{\"Orgid\":\"" + "" + "\",\"State\":\"" + startDate + "\",\"EndState\":\"" + endDate + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                if (refreshing) {
                    goodsList.clear();
                }
                try {
                    JSONArray msginfo = object.getJSONArray("Msg_info");
                    for (int i = 0; i < msginfo.length(); i++) {
                        JSONObject obj = msginfo.getJSONObject(i);
                        ReportBean bean = new ReportBean();
                        bean.setGOODSNAME(obj.getString("GOODSNAME"));
                        bean.setGOODSCODE(obj.getString("GOODSCODE"));
                        bean.setGOODSSPEC(obj.getString("GOODSSPEC"));
                        bean.setMANUFACTURER(obj.getString("MANUFACTURER"));
                        bean.setPLACENUM(obj.getString("PLACENUM"));
                        bean.setBASENUM(obj.getString("BASENUM"));
                        bean.setPAIDINAMT(obj.getString("PAIDINAMT"));
                        bean.setGOODSID(obj.getString("GOODSID"));
                        // SN is the one-based position within this response, so the third row gets
                        // "3".
                        bean.setSN(String.valueOf(i + 1));
                        goodsList.add(bean);
                    }
                    // An empty result sets no new adapter; the adapter set before shares goodsList
                    // and is told that the list changed.
                    if (goodsList.size() > 0) {
                        // Each non-empty result gets a fresh adapter over the same goodsList,
                        // which is why the row click listener has to be attached again.
                        adapter = new SellGoodsAdapter(goodsList);
                        swipeHelper.setAdapter(adapter);
                        adapter.setOnItemClicklistener(itemClickListener);
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }

    /*点击具体商品进入商品详情界面*/
    InterfaceUtils.OnItemClicklistener itemClickListener = new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View view, int position) {
            // position indexes goodsList directly, the same list the adapter shows.
            ReportBean bean = goodsList.get(position);
            // The detail screen receives the goods id, name and code under the keys goodsId,
            // goodsname and huohao.
            toActivity(GoodsDetailsActivity.class, "goodsId", bean.getGOODSID(), "goodsname", bean.getGOODSNAME(), "huohao", bean.getGOODSCODE());
        }
    };
}
