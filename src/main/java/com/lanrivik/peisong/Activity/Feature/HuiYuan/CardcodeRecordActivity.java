/*
 * Lists the purchase records of one member card, requested from the server thirty rows per page.
 * initView reads the card id from the cardid extra and creates the row list. initDate then sends
 * the first request and builds the swipe helper, whose pull-to-refresh and load-more callbacks
 * drive recCord. recCord's response handler either replaces the rows or appends them, depending on
 * the refreshing flag the callbacks set before each request, and shows the shared list ls through
 * a HeadAdapter. Rows alternate between two layouts.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//会员号码消费记录
public class CardcodeRecordActivity extends BaseActivity {
    private XRecyclerView purInfo = null;
    InitMySwipRecycle swipeHelper;
    /**
     * Created only by a refresh response that holds rows; until then it is null and load-more
     * responses update nothing on screen.
     */
    HeadAdapter adapter;
    /**
     * The adapter holds this same list, so clearing or appending here changes what is shown after
     * notifyDataSetChanged.
     */
    private List<General> ls = null;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Back to the first page, and refreshing makes the response clear ls before
                    // adding rows.
                    pageIndex = 1;
                    refreshing = true;
                    recCord();
                    purInfo.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // false makes the response append to ls and only notify the adapter.
                    refreshing = false;
                    // Page size is 30, matching PageNum in recCord. Another page is requested
                    // while ls holds at least pageIndex*30 rows. For example, page 1 with 30 rows
                    // asks for page 2. setNoMore is reached once ls holds fewer than pageIndex*30.
                    if (ls.size() >= pageIndex * 30) {
                        // A last page of exactly 30 rows still triggers one more request: page 1
                        // gives 30 rows, so pageIndex becomes 2. That response adds none, and the
                        // next load-more finds 30 < 60 and sets no more.
                        pageIndex++;
                        recCord();
                        purInfo.loadMoreComplete();
                    } else {
                        purInfo.setNoMore(true);
                    }
                }
            }, 1500);
        }
    };
    String cardId;//会员分析记录需要的会员号参数
    boolean refreshing = true;//用于会员消费记录XrecycleView再刷新与加载的改变
    int pageIndex = 1;//会员消费记录请求时用到的页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardcode_record);
        initView();
        initDate();
    }

    private void initDate() {
        recCord();
        // The response handler calls swipeHelper.setAdapter, so the helper must exist before a
        // refresh response is handled.
        swipeHelper = new InitMySwipRecycle(this, purInfo, true, true);
        swipeHelper.setOnLoadListener(loadingListener);
    }

    private void initView() {
        titltimage(0);
        TextVisivle("消费记录");
        purInfo = (com.jcodecraeer.xrecyclerview.XRecyclerView) findViewById(R.id.listPurchaseInfo);
        ls = new ArrayList<>();
        // Sent by CarinfoDetailsActivity from its detail response; it is null if that response
        // never arrived, and recCord then only shows an error toast.
        cardId = getIntent().getStringExtra("cardid");
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    //适配器
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<General> mList;

        public HeadAdapter(Context ctx, List<General> objects) {
            super();
            this.mContext = ctx;
            this.mList = objects;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions get ITEM_TYPE_IMAGE and odd ones ITEM_TYPE_TEXT, so rows 0, 2, 4 use
            // one layout and rows 1, 3, 5 the other.
            return (position % 2 == 0) ? ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal() : ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder || holder instanceof HeadAdapter.HeadViewholder2)
                rexHolder(holder, mList.get(position));
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both branches return HeadViewholder and differ only in the inflated layout, so
            // rexHolder's cast holds for every row.
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.memberlistview, parent, false);
                return new HeadViewholder(itemView);
            } else {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.memberlistview_white, parent, false);
                return new HeadViewholder(itemView);
            }
        }

        public void rexHolder(RecyclerView.ViewHolder holder, General g) {
            HeadViewholder hd = (HeadViewholder) holder;
            // General fields carry this screen's values under other names: goodsname, num and jine
            // make the first line, job holds the shop and name holds the date. Goods A, num 2 and
            // amount 10 give A*2, two wide spaces, then ¥10.
            hd.firstText.setText(g.getGoodsname() + "*" + g.getNum() + "　　¥" + g.getJine());
            hd.shopText.setText("门店：" + g.getJob());
            hd.thirdText.setText("时间：" + g.getName());
        }

        public class HeadViewholder extends RecyclerView.ViewHolder {
            TextView firstText;
            TextView shopText;
            TextView thirdText;

            public HeadViewholder(View itemView) {
                super(itemView);
                firstText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                thirdText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            TextView firstText;
            TextView shopText;
            TextView thirdText;

            public HeadViewholder2(View itemView) {
                super(itemView);
                firstText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                thirdText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT
        }
    }

    //获取消费记录
    public void recCord() {
        if (cardId != null) {
            // The body is built by string concatenation; card C1 on page 2 gives
            // {"CardId":"C1","Page":"2","PageNum":"30"}.
            GetUrlValue.DoPost("/card/GetCardOrederDatailsHandler.ashx", "{\"CardId\":\"" + cardId + "\"," + "\"Page\":\"" + pageIndex + "\"," + "\"PageNum\":\"30\"}", new BaseActivity.LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    try {
                        // On refresh the old rows are dropped before the new page is parsed.
                        if (refreshing)
                            ls.clear();
                        JSONArray arr = json.getJSONArray("Msg_info");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject jsonObject = arr.getJSONObject(i);
                            General g = new General();
                            // Any missing key throws JSONException and ends the loop; rows added
                            // before it stay in ls.
                            g.setName(jsonObject.getString("DATES"));
                            g.setJine(jsonObject.getString("XIAOFJE"));
                            g.setNum(jsonObject.getString("NUM"));
                            g.setGoodsname(jsonObject.getString("GOODSNAME"));
                            g.setJob(jsonObject.getString("ORGNAME"));
                            ls.add(g);
                        }
                        if (refreshing) {
                            // A refresh with rows builds a fresh adapter over ls; a refresh with
                            // no rows only notifies an existing adapter, which then shows an empty
                            // list.
                            if (ls.size() > 0) {
                                adapter = new HeadAdapter(CardcodeRecordActivity.this, ls);
                                swipeHelper.setAdapter(adapter);
                            } else if (adapter != null)
                                adapter.notifyDataSetChanged();
                        } else if (adapter != null)
                            adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowUtils.myBToast("数据格式不正确，解析失败");
                    }
                }
            });
        } else {
            ShowUtils.myBToast("会员信息获取错误！");
        }
    }
}
