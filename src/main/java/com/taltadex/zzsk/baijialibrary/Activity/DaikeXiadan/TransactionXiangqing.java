/*
 * Shows the details of one bill. It reads BillNo and state from the Intent and fetches the bill
 * with GetUrlValue.getXDDetails. The goods rows come from the first inner array of Msg_info and
 * the payment rows from the second. The goods fill mList for the top list, while the lower list's
 * payList is shared by two views: customer fields read from the last goods row, and payment rows.
 * Two buttons switch between those views, and two triangle images mark which one is showing. Both
 * adapters inflate with mContext, which initView sets before initDate runs.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListHeight;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:交易明细
 */
public class TransactionXiangqing extends BaseActivity {

    @BindView(R.id.imageSanJiaoLeft)
    ImageView imageSanJiaoLeft;
    @BindView(R.id.imageSanJiaoRight)
    ImageView imageSanJiaoRight;
    @BindView(R.id.listView_pay)
    ListView listView_pay;

    /**
     * Goods list, looked up by id in initView rather than bound; it gets an adapter only if the
     * response has goods rows.
     */
    private ListView lV = null;

    private String billNo = null;

    private Context mContext = null;

    /**
     * Goods rows, only ever added to, once per successful doPost; its size also tells
     * onViewClicked whether customer data exists.
     */
    private List<DingDanAcces> mList = new ArrayList<DingDanAcces>();

    /**
     * Backing list of the lower list, cleared and refilled whenever the view switches between
     * customer info and payments.
     */
    private List<DingDanAcces> payList = new ArrayList<DingDanAcces>();

    private TwoAdapter twoAdapter;

    /**
     * Left pointing at the last goods object by doPost's loop; initKhObject reads the customer
     * fields from that object.
     */
    private JSONObject khObject;

    /**
     * Second inner array of Msg_info; stays null until a response has been parsed that far.
     */
    private JSONArray priceArray;

    /**
     * Taken from the "state" extra, 0 when it is absent, and passed straight to the detail
     * request.
     */
    private int state;

    /**
     * The lower adapter is attached before any data arrives, so later notifyDataSetChanged calls
     * reach it. Without BillNo no request is sent, and the screen shows the generic title and a
     * toast.
     */
    private void initDate() {
        twoAdapter = new TwoAdapter();
        listView_pay.setAdapter(twoAdapter);
        titltimage(0);
        Intent intent = getIntent();
        billNo = intent.getStringExtra("BillNo");
        state = intent.getIntExtra("state", 0);
        if (billNo != null) {
            TextVisivle(getResource(com.taltadex.zzsk.baijialibrary.R.string.dingdanhao) + billNo);
            doPost();
        } else {
            TextVisivle(getResource(com.taltadex.zzsk.baijialibrary.R.string.jiaoyimignxi));
            myBToast(getResource(com.taltadex.zzsk.baijialibrary.R.string.meiyoudingdanhao));
        }

        listView_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Needs khObject to be non-null; onViewClicked ensures this, because a non-empty mList means
     * doPost's loop ran and assigned it. A missing key throws JSONException before payList is
     * cleared.
     */
    private void initKhObject() throws JSONException {
        String contact = khObject.getString("CONTACT");
        String mobile = khObject.getString("MOBILE");
        String address = khObject.getString("ADDRESS");
        String point = khObject.getString("POINT");
        payList.clear();
        payList.add(new DingDanAcces("客户", contact));
        payList.add(new DingDanAcces("联系方式", mobile));
        payList.add(new DingDanAcces("地址", address));
        payList.add(new DingDanAcces("积分", point));
        ListHeight.setListViewHeightBasedOnChildren(listView_pay);
        twoAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds payList from priceArray each time, so any customer rows are dropped. Example: two
     * payment objects give two rows of payment name and paid amount. An empty array leaves the
     * list empty and the left triangle unchanged.
     */
    private void initPriceArray() throws JSONException {
        payList.clear();
        for (int i = 0; i < priceArray.length(); i++) {
            JSONObject priceObj = priceArray.getJSONObject(i);
            DingDanAcces dingDanAcces = new DingDanAcces();
            dingDanAcces.setTitle(priceObj.getString("PAYMETNAME"));
            dingDanAcces.setContent(priceObj.getString("PAIDINAMT"));
            payList.add(dingDanAcces);
        }
        if (payList.size() > 0) {
            imageSanJiaoLeft.setVisibility(View.VISIBLE);
            ListHeight.setListViewHeightBasedOnChildren(listView_pay);
        }
        twoAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mContext = this;
        lV = (ListView) findViewById(com.taltadex.zzsk.baijialibrary.R.id.lVGoods);
    }

    /**
     * Goods-list adapter over mList; each row shows a title and a content line, and the holder
     * stored in the view's tag saves the lookups when a row is reused.
     */
    public class TransactionAdapter extends BaseAdapter {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, com.taltadex.zzsk.baijialibrary.R.layout.item_bj_transaction_xq, null);
                viewHolder.titleText = (TextView) convertView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.itemTaXqTitle);
                viewHolder.contentText = (TextView) convertView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.itemTaXqContent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleText.setText(mList.get(position).getTitle());
            viewHolder.contentText.setText(mList.get(position).getContent());
            return convertView;
        }

        public class ViewHolder {
            TextView titleText;
            TextView contentText;
        }
    }

    /**
     * Parses Msg_info as [goods, payments]; any exception, such as a missing key or a too-short
     * array, is logged and ends the parse. Example: [[g1, g2], [p1]] gives two goods rows, leaves
     * khObject on g2, and gives one payment row.
     */
    public void doPost() {
        new GetUrlValue(this).getXDDetails("明细", state, "", "", billNo, 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    JSONArray jsonArrayGoods = jsonArray.getJSONArray(0);
                    for (int i = 0; i < jsonArrayGoods.length(); i++) {
                        khObject = jsonArrayGoods.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setTitle(khObject.getString("GOODSNAME"));
                        String TRAPRICE = khObject.getString("TRAPRICE");
                        String PAIDINAMT = khObject.getString("PAIDINAMT");
                        // The content line joins unit price, quantity with its unit, and total,
                        // separated by full-width spaces.
                        dingDanAcces.setContent("单价:" + TRAPRICE + "　数量:" + khObject.getString("NUM") + khObject.getString("UNIT") + "　总价:" + PAIDINAMT);
                        mList.add(dingDanAcces);
                    }
                    // With no goods rows the goods list gets no adapter and keeps its current
                    // height.
                    if (mList.size() > 0) {
                        lV.setAdapter(new TransactionAdapter());
                        ListHeight.setListViewHeightBasedOnChildren(lV);
                    }
                    // If goods parsing threw, this step is skipped, so priceArray stays null and
                    // the payment button shows its toast.
                    JSONArray priceJsonArray = jsonObject.getJSONArray("Msg_info");
                    priceArray = priceJsonArray.getJSONArray(1);
                    initPriceArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                }
            }
        });
    }

    /**
     * Adapter for the lower list over payList; the same view serves both customer rows and payment
     * rows, since each is a title and a value.
     */
    public class TwoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return payList.size();
        }

        @Override
        public Object getItem(int position) {
            return payList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, com.taltadex.zzsk.baijialibrary.R.layout.item_bj_twotext, null);
                viewHolder.oneText = (TextView) convertView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.itemTeOnetext);
                viewHolder.twoText = (TextView) convertView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.itemTeTwotext);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.oneText.setText(payList.get(position).getTitle());
            viewHolder.twoText.setText(payList.get(position).getContent());
            return convertView;
        }

        public class ViewHolder {
            TextView oneText;
            TextView twoText;
        }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_transaction_xiangqing);
        ButterKnife.bind(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with titltimage(0) in initDate: the argument 0 is passed when the screen is set
        // up and 1 when it is destroyed.
        titltimage(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The customer button needs goods rows; the payment button needs a non-empty payList and a
     * parsed priceArray. After customer info is shown, payList holds four rows, so the payment
     * check passes even if priceArray is empty.
     */
    @OnClick({R.id.btnTaXqKHXX, R.id.btnTaXqZFXQ})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.btnTaXqKHXX) {
            if (mList.size() > 0) {
                try {
                    initKhObject();
                    // Right triangle marks the customer view; the payment branch below sets the
                    // reverse and shows the left one.
                    imageSanJiaoLeft.setVisibility(View.INVISIBLE);
                    imageSanJiaoRight.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ShowUtils.showToast("无客户信息");
            }
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.btnTaXqZFXQ) {
            if (payList.size() > 0 && priceArray != null) {
                imageSanJiaoRight.setVisibility(View.INVISIBLE);
                imageSanJiaoLeft.setVisibility(View.VISIBLE);
                try {
                    initPriceArray();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ShowUtils.showToast("无支付信息");
            }
        }
    }
}
