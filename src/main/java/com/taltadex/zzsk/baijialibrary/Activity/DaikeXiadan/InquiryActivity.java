/*
 * Shows a paged list of transactions for a chosen date range and opens a detail screen for a
 * tapped row. Tapping either date text opens a TimePickerDialog, and positiveListener writes the
 * picked date into the view that the state field marks. MySelect, pull-to-refresh and load-more
 * all go through doPost. doPost posts a JSON body for page mIP with 10 rows per page, then
 * rebuilds or extends mList and switches between the list and an empty-content layout. The status
 * field tells the response callback and the delayed handler message whether to clear the list,
 * replace the adapter, and stop the refresh or the load-more indicator.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.TransActionAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Load;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewLoadMore;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//交易详情查询
public class InquiryActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface{
    TextView startTimeView=null,endTimeView=null;
    private XListView mylistView = null;
    /**
     * inquiryType holds the "frag" extra. It picks the title, the State value sent with each
     * request and the adapter mode ("dfk" when it is 0).
     */
    private int status =0,inquiryType;  //0首次打开，1刷新，2加载更多
    private LinearLayout linearLayout = null;
    /**
     * Refresh and query reset this to 1. Load more raises it only when every page fetched so far
     * came back full.
     */
    private int mIP = 1;        //查询页数
    private TransActionAdapter adapter = null;
    private List<DingDanAcces> mList = null;
    private ImageView imageCX = null;

    //接受查询控件点中 时间
    private String start = null,end = null;
    //时间控件
    private TimePickerDialog timePickerDialog=null;
    private String dayText;




    //初始化控件
    private void initView(){
        startTimeView=(TextView)findViewById(R.id.teStartTime);
        endTimeView=(TextView)findViewById(R.id.teEndTime);
        mylistView = (XListView) findViewById(R.id.lV_inquiry);
        mList = new ArrayList<>();
        imageCX = (ImageView)findViewById(R.id.imageCX);
    }
    private void initDate(){
        linearLayout = (LinearLayout) findViewById(R.id.linearInquiry);
        titltimage(0);
        Load.loadImage(imageCX,R.drawable.chaxunhuise);
        // With no "frag" extra this falls back to 0, the pending-payment query.
        inquiryType = getIntent().getIntExtra("frag",0);
        setAnInt( );
        startTimeView.setOnClickListener(timeClickListener);
        endTimeView.setOnClickListener(timeClickListener);

        mylistView.setPullRefreshEnable(mRefreshListener);
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);
    }
    private Handler handler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
          // The message codes match the status values. They arrive one second after a response, so
          // the indicators stop with that delay; case 1 also registers the load-more listener
          // again after a refresh.
          switch (msg.what){
              case 0:
                  adapter.notifyDataSetChanged();
                  break;
              case 1:
                  adapter.notifyDataSetChanged();
                  mylistView.stopRefresh(getCurrentTime());
                  mylistView.setPullLoadEnable(mLoadMoreListener);
                  break;
              case 2:
                  adapter.notifyDataSetChanged();
                  mylistView.stopLoadMore();
                  break;
          }
      }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position is shifted down by one to index mList, so row position 1 opens
            // mList.get(0).
            startActivity(new Intent(InquiryActivity.this,TransactionXiangqing.class)
            .putExtra("BillNo",mList.get(position - 1).getOrderno()));
        }
    };


    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            status = 1;
            mIP = 1;
            doPost();
        }
    };
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            status = 2;
            // Example: mIP 2 with 17 rows gives 20 > 17, so the last page was short and nothing
            // more is fetched. With 20 rows the test fails, so mIP becomes 3 and page 3 is
            // requested.
            if(mIP * 10 > mList.size()){
                mylistView.noMoreForShow();
            }else {
                mIP ++ ;
                doPost();
            }
        }
    };
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        @Override
        public void startScroll() {
        }
    };


    // 显示时间的格式
    private String getCurrentTime() {
        // Returns a "MM-dd HH:mm" stamp that stopRefresh shows as the last refresh time; each
        // thread gets its own formatter from the ThreadLocal.
        SimpleDateFormat sdf = dateFormater.get();
        return sdf.format(new Date());
    }


    // 用ThreadLocal解决线程安全问题
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormatter();
        }

        private SimpleDateFormat createFormatter() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }
    };



    //按钮点中时间控件
    private int state=0;
    /**
     * state 1 means the start date is being picked and 2 the end date. positiveListener reads it
     * to choose which view gets the result.
     */
    View.OnClickListener timeClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teStartTime) {
                state=1;
                getTimePicker();
            } else if (id == R.id.teEndTime) {
                state=2;
                getTimePicker();
            }
        }
    };

    //请求按钮回调
    public void MySelect(View view)
    {
        start=startTimeView.getText().toString();
        end=endTimeView.getText().toString();
        // Both date texts must be non-empty before a first-page request is sent; otherwise only a
        // toast appears.
        if (!start.equals("") && !end.equals("")) {
            status = 1;
            mIP = 1;
            doPost();
        }else {
            myBToast(getResource(R.string.shurushijian));
        }
    }
    //post请求查询时间
    public void doPost(){
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
            // The body is built by string concatenation with PageNum fixed at "10". start and end
            // are only set in MySelect, so a pull-to-refresh before any query sends the text null
            // for both dates.
            getUrlValue.DoPost("/orderlist/TransactionDetailsHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid")+ "\"" +
                ",\"UserId\":\""+MyUserManager.myuserId()+"\",\"State\":\""+String.valueOf(inquiryType)+"\",\"Page\":\""+mIP+"\""+",\"SDate\":\""+start+"\",\"EDate\":\""+end+"\",\"PageNum\":\"10\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try{
                        // Only a refresh or a query empties mList before appending. A first load
                        // appends to whatever is already there.
                        if(status == 1)mList.clear();   //刷新
                        // Each Msg_info item maps BILLNO, DATES and RECAMT to order number, time
                        // and price. A missing key throws and goes to the catch block below.
                        JSONArray array = jsonObject.getJSONArray("Msg_info");
                        for(int i  = 0;i < array.length() ;i++){
                            JSONObject jo1 = array.getJSONObject(i);
                            DingDanAcces access  = new DingDanAcces();
                            access.setOrderno(jo1.getString("BILLNO"));
                            access.setTime(jo1.getString("DATES"));
                            access.setPrice(jo1.getString("RECAMT"));
                            mList.add(access);
                        }
                        // Load more keeps the adapter that the list shows.
                        if(adapter == null || status != 2){
                            if(inquiryType == 0){
                                adapter = new TransActionAdapter(mList,InquiryActivity.this,"dfk");
                            }else {
                                adapter = new TransActionAdapter(mList,InquiryActivity.this,"");
                            }
                        }
                        // The empty-content background is set on every response, and the layout
                        // becomes visible only when mList ends up empty.
                        linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                        if(mList.size() == 0){
                            linearLayout.setVisibility(View.VISIBLE);
                            mylistView.setVisibility(View.GONE);
                        }else {
                            linearLayout.setVisibility(View.GONE);
                            mylistView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            // Refresh and query attach the newly built adapter. Load more only
                            // notifies the adapter that is already attached.
                            if(status != 2) mylistView.setAdapter(adapter);
                        }
                        switch (status){
                            case 0:
                                handler.sendEmptyMessageDelayed(0,1000);
                                break;
                            case 1:
                                handler.sendEmptyMessageDelayed(1,1000);
                                break;
                            case 2:
                                handler.sendEmptyMessageDelayed(2,1000);
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log(e.toString());
                        // On a parse failure, the catch stops whichever indicator the current
                        // request started and then shows the data-error toast; with status 0 only
                        // the toast appears.
                        if(status == 1){
                            if(adapter != null) adapter.notifyDataSetChanged();
                            mylistView.stopRefresh(getCurrentTime());
                        }else if(status == 2){
                            mylistView.stopLoadMore();
                        }
                        myBToast(getResource(R.string.shujuerror));
                    }
                }
            });

    }


   //显示时间控件
    public void getTimePicker(){
         timePickerDialog=new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog("选择时间");
    }

    @Override
    public void main_back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_inquiry);
        // Called from onCreate on the UI thread, so the runnable runs at once, and initView fills
        // the views before initDate wires their listeners.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });
    }

   //确定事件按钮
    @Override
    public void positiveListener() {
        String year=String.valueOf(new StringBuffer().append(timePickerDialog.getYear()));
        String monthText= String.valueOf(new StringBuffer().append(timePickerDialog.getMonth()));
        // Month and day are zero-padded, so month 3 and day 7 produce "-03-07" in the written
        // date.
        if(Integer.parseInt(monthText)<10)
        {
            monthText="0"+monthText;
        }
        int day =timePickerDialog.getDay();
        if(day<10)
        {
            dayText="0"+String.valueOf(day);
        }else {
            dayText=String.valueOf(day);
        }
        if(state==1)
        {
            startTimeView.setText(year+"-"+monthText+"-"+dayText);
        }else if(state==2)
        {
            endTimeView.setText(year+"-"+monthText+"-"+dayText);
        }else
        {
            // state is still 0 when no date view was tapped before the dialog confirmed.
            myBToast("error");
        }
    }

    //取消时间按钮
    @Override
    public void negativeListener() {

    }
    //设置标题
    public  void setAnInt( )
    {
        // Values 0, 1 and 2 pick the title. Any other value shows an error toast, but the screen
        // stays open and later requests still send that State.
        if (inquiryType == 0)/**查询待付款*/{
            TextVisivle(getResource(R.string.chaxundfk));
        }else if (inquiryType == 1){
            TextVisivle(getResource(R.string.chaxundsh));
        }else if (inquiryType == 2){
            TextVisivle(getResource(R.string.chaxunysh));
        }else {
            myBToast(getResource(R.string.shujuerror));
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }
    //清理变量
    private void clear(){
        // Drops view, adapter and list references and passes the layout, image and handler to
        // Recycle before requesting a GC.
        start = null;
        end =null;
        startTimeView = null;
        endTimeView = null;
        mylistView = null;
        Recycle.linearnull(linearLayout);
        adapter = null;
        clea(mList);
        Recycle.imagenull(imageCX);
        Recycle.handlernull(handler);
        titltimage(1);
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views, adapter and handler are kept while the UI is hidden; onDestroy releases them.
    }
}
