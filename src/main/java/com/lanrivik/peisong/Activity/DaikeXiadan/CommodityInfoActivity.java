/*
 * Shows a paged list of goods from the server that the user can search, pull to refresh and extend
 * with load more, and opens a goods detail screen when a row is tapped. Dopost builds the request
 * body from the keyword, card code, user id and PageNo, and its response is passed to getJSon,
 * which fills mList and binds or refreshes the ShoppingAdapter. The status field carries the kind
 * of request from the search button and the list listeners through to getJSon and the handler. It
 * decides whether the list is cleared first and which delayed message finishes the list animation.
 * init must run before initDate, because initDate uses xListView and starts the first request.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.ShoppingAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private XListView xListView=null;//显示商品列表的listview
    private EditText selectEdtext=null;//显示商品列表搜索框
    private List<Shopping> mList=null;//商品bean的集合
    private ShoppingAdapter shopadapter=null;//显示商品列表的adapter
    /**
     * One-based page number; each request asks for 10 rows, so load more compares PageNo*10 with
     * the number of rows already held.
     */
    private int PageNo=1;//分页的标识
    /**
     * 0 is the first load, 1 is a search or pull refresh (the list is cleared), 2 is load more
     * (rows are appended and the adapter is kept); getJSon and the handler branch on it.
     */
    private int status=0;//临时状态
    /**
     * When refresh is true, pull refresh and load more reuse the intent's selectKeyword instead of
     * reading the search box; SelectBtn sets it back to false.
     */
    private boolean refresh;String searchKeyword=null;//商品列表查询框关键字
    String cardCode=null; //卡号
    String selectKeyword=null;
    /**
     * True only when a non-empty card code came with the intent; it is handed to ShoppingAdapter.
     */
    private boolean seleBoolean=false;
    LinearLayout emptyLayout=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_info);
        // onCreate already runs on the UI thread, so runOnUiThread runs this at once, before
        // onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();//初始化控件
                initDate();//初始化数据
            }
        });

    }
    /**
     * Called from onDestroy after super.onDestroy, so nothing here may be used after the activity
     * is gone.
     */
    private void clear(){
        handlernull(handler);
        clea(mList);
        xListView=null;
        selectEdtext=null;
        shopadapter=null;
        searchKeyword=null;
        cardCode =null;
        selectKeyword=null;
        linearnull(emptyLayout);
        relayoutnull((RelativeLayout) findViewById(R.id.relatitle));
        System.gc();
    }

    private void init(){
        mList=new ArrayList<>();
        selectEdtext=(EditText)findViewById(R.id.selectEdtext);
        selectEdtext.setHint(getResources().getString(R.string.chaxunshangpin));
        xListView=(XListView)findViewById(R.id.xlistComInfo);
    }

    //初始化各控件及事件的监听实现
    private void initDate(){
     // With no selected shop stored yet, the user's own shop id is copied into "myselectshopid",
     // so the Orgid field of the request is filled.
     if (getMyInfo("myselectshopid").equals("")){
         getSharedPreferences("MyUser",MODE_PRIVATE).edit().putString("myselectshopid",getMyInfo("myshopid")).commit();
     }
        emptyLayout= (LinearLayout) findViewById(R.id.linearCommdity);
        settitleLinear((RelativeLayout) findViewById(R.id.relatitle));
        emptyLayout.setBackgroundResource(R.drawable.nocontent);
        refresh=getIntent().getBooleanExtra("Update", false);
        xListView.setPullRefreshEnable(mRefreshListener);
        xListView.setPullLoadEnable(mLoadMoreListener);
        xListView.setStartScroll(mStartScroll);
        xListView.setOnItemClickListener(mItemClickListener);
       TextVisivle(getResources().getString(R.string.shangpinliebiao));
        cardCode=getIntent().getStringExtra("Code");
        // A missing card code becomes "" so the request JSON never holds the text null.
        if(cardCode==null||cardCode.equals("")){
            cardCode="";
            seleBoolean=false;
        }else{
            seleBoolean=true;
        }
        selectKeyword=getIntent().getStringExtra("select");
        if(selectKeyword==null){
            selectKeyword="";
        }
        Dopost(selectKeyword);// 商品列表的网络请求
    }

    //商品列表的搜索按钮
    public void SelectBtn(View view) {
        // PageNo and status are reset even when the input is empty, though the empty case sends no
        // request.
        refresh=false;
        searchKeyword=selectEdtext.getText().toString();
        PageNo=1;
        status=1;
      if(searchKeyword.equals("")){
          ShowUtils.Toast(getResources().getString(R.string.shurubunengweikong));
      }else {
          Dopost(searchKeyword);
      }
    }
    //对商品列表数据网络请求获取成功后的回调函数，在其中对数据的解析及adapter绑定
    public void getJSon(JSONObject jsonObject){
        try {
            // Only status 1 replaces the rows; status 0 and 2 add to what is already there.
            if(status==1){
                mList.clear();
            }
           // Rows are read from the first inner array of Msg_info.
           JSONArray array =jsonObject
                   .getJSONArray("Msg_info").getJSONArray(0);
            for(int i=0;i<array.length();i++) {
                JSONObject jsonMore=array.getJSONObject(i);
                Shopping shopping = new Shopping();
                shopping.setGoodsId(jsonMore.getString("GOODSID"));
                shopping.setGoodsRN(jsonMore.getString("RN"));
                shopping.setGoodsName(jsonMore.getString("GOODSNAME"));
                shopping.setGoodsCode(jsonMore.getString("GOODSCODE"));
                shopping.setGoodsPrice(jsonMore.getString("PRICE"));
                shopping.setGoodsSpace(jsonMore.getString("MEPRICE"));
                shopping.setGoodsNum(jsonMore.getString("PLACENUM"));
                // Extra fields depend on getQY: "jiukelai" also reads TJ, JJD and XX, and "bct"
                // turns the name into GOODSNAME--PLACE/UNIT and reads BATCHCODE. A missing key
                // throws into the catch below, which keeps the rows added before it.
                if(getQY().equals("jiukelai")){
                    shopping.setTJ(jsonMore.getString("TJ"));
                    shopping.setJjd(jsonMore.getString("JJD"));
                    shopping.setXx(jsonMore.getString("XX"));
                }else if(getQY().equals("bct")){
                    shopping.setGoodsName(jsonMore.getString("GOODSNAME")+"--"+jsonMore.getString("PLACE")+"/"+jsonMore.getString("UNIT"));
                    shopping.setPici(jsonMore.getString("BATCHCODE"));
                }
                mList.add(shopping);
            }
            // An empty result shows the empty layout, and the else branch below shows a no-data
            // toast.
            if(mList.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if(mList.size()>0){//有效性判断,并绑定adapter,关闭键盘
                emptyLayout.setVisibility(View.GONE);
                closeJianPan(selectEdtext);
                // Load more keeps the current adapter, which already wraps mList, so the notify
                // below is enough to show the appended rows.
                if(status!=2){
                    shopadapter=new ShoppingAdapter(mList,this,seleBoolean);
                    xListView.setAdapter(shopadapter);//绑定
                }
                shopadapter.notifyDataSetChanged();
                // This replaces the listener that initDate set with the activity's own
                // onItemClick.
                xListView.setOnItemClickListener(this);
                //status标识的3中情况，根据不同的值传递不同状态的message给handler处理
                switch (status){
                case 0:
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    handler.sendEmptyMessageDelayed(2, 1000);
                    break;
              }
            }else{ShowUtils.Toast(getResources().getString(R.string.meiyoushuju));}
        } catch (Exception e) {
           e.printStackTrace();
        }

    }
    //接收handler传递过来的message，根据message的值，更新控件
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    shopadapter.notifyDataSetChanged();
                    break;
                case 1:
                    shopadapter.notifyDataSetChanged();
                    // Ends the pull refresh with a "MM-dd HH:mm" time stamp and registers the
                    // load-more listener again.
                    xListView.stopRefresh(getCurrentTime());
                    xListView.setPullLoadEnable(mLoadMoreListener);
                    break;
                case 2:
                    shopadapter.notifyDataSetChanged();
                    xListView.stopLoadMore();
                    break;

                  default:
                    break;
            }
        }
    };
    private XListView.OnItemClickListener mItemClickListener=new XListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

    };
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            status=1;
            PageNo=1;
            // Without refresh the search box text is sent, even when empty; with it the intent
            // keyword is sent.
            if(!refresh) {
                searchKeyword=selectEdtext.getText().toString();
                Dopost(searchKeyword);//重新向服务器请求页面数据
            }else{
                Dopost(selectKeyword);
                refresh=true;
            }
        }

    };
    //加载更多
    //loadmore方法
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {

            status=2;
            // Example: PageNo 2 with 15 rows gives 20 > 15, so there is no more to load; with 20
            // rows page 3 is requested.
            if (PageNo*10>mList.size()) {
                xListView.noMoreForShow();
            } else {
                PageNo++;
                if (!refresh) {
                    searchKeyword=selectEdtext.getText().toString();
                    if(searchKeyword.equals("")){
                        // An empty search box rolls PageNo back and stops the load more without
                        // sending a request.
                        PageNo--;
                        xListView.stopLoadMore();
                        ShowUtils.Toast(getResources().getString(R.string.shurubunengweikong));
                    }else {
                    Dopost(searchKeyword);
                    }
                } else {
                    Dopost(selectKeyword);
                }
            }
        }
    };
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        @Override
        public void startScroll() {

        }
    };

    private String getCurrentTime() {
        Date date = new Date();
        return dateFormater.get().format(date);
    }

    /**
     * JSONObject.quote escapes the text and wraps it in quotes, and the substring drops those
     * quotes, so the keyword can be placed inside the hand-built JSON; for example ab"c becomes
     * ab\"c.
     */
    private static String jsonText(String s) {
        String q = JSONObject.quote(s);
        return q.substring(1, q.length() - 1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions are offset by one, so tapped position 1 reads mList index 0.
        String gpodsId=mList.get(position-1).getGoodsId();

      // Request code 8; onActivityResult below does nothing with the result.
      CommodityInfoActivity.this.
                startActivityForResult(new Intent(this,goodsDetal.class).
                        putExtra("GoodsId", gpodsId).putExtra("CardCode",cardCode), 8);
        closeJianPan(selectEdtext);//关闭键盘显示
        ActivityAnima(0);//页面过渡动画

    }
    @Override
    public void getMsg(String str){
        super.getMsg(str);
        // The message "Commodity" closes this screen.
        if(str.equals("Commodity")){
            finish();
        }
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

   @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
   }

    /**
     * One SimpleDateFormat per thread, because the class is not thread-safe.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

    };
    //网络请求获取商品列表数据
    private void Dopost(final String mykeyword) {

        // Each of the three callbacks posts the same URL-encoded JSON with Page set to PageNo and
        // PageNum set to 10. The jinhui and bct ones use the "two" handler and add Orgid from
        // myselectshopid. The jiukelai one uses the other handler without Orgid. Every response
        // goes to getJSon.
        getGS(new jinhui() {
            @Override
            public void isjinhui() {
                GetUrlValue.DoPost("/Goods/GetGoodsInfoHandlertwo.ashx", URLEncoder.encode("{\"UserId\":\"" + myuserId() + "\",\"CardCode\":\""
                                + cardCode + "\",\"GoodsInfo\":\"" + jsonText(mykeyword) + "\",\"Orgid\":\"" + getMyInfo("myselectshopid")
                                + "\",\"Page\":\"" + PageNo + "\",\"PageNum\":\"10\"}")
                        , new LoadJson() {
                            @Override
                            public void loadJson(JSONObject object) {
                                getJSon(object);
                            }
                        });
            }
        },new jiukelai() {
            @Override
            public void isjiukelai() {
                GetUrlValue.DoPost("/Goods/GetGoodsInfoHandler.ashx", URLEncoder.encode("{\"UserId\":\"" + myuserId() + "\",\"CardCode\":\""
                                + cardCode + "\",\"GoodsInfo\":\"" + jsonText(mykeyword) + "\",\"Page\":\"" + PageNo
                                + "\",\"PageNum\":\"10\"}")
                        , new LoadJson() {
                            @Override
                            public void loadJson(JSONObject object) {
                                getJSon(object);
                            }
                        });
            }
        },new bct() {
            @Override
            public void isbct() {
                GetUrlValue.DoPost("/Goods/GetGoodsInfoHandlertwo.ashx", URLEncoder.encode("{\"UserId\":\"" + myuserId() + "\",\"CardCode\":\""
                                + cardCode + "\",\"GoodsInfo\":\"" + jsonText(mykeyword) + "\",\"Orgid\":\"" + getMyInfo("myselectshopid")
                                + "\",\"Page\":\"" + PageNo + "\",\"PageNum\":\"10\"}")
                        , new LoadJson() {
                            @Override
                            public void loadJson(JSONObject object) {
                                getJSon(object);
                            }
                        });
            }
        });

    }
}
