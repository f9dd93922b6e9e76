/*
 * Lists the user's transactions for one order state between two chosen dates, in pages of 10, with
 * pull refresh, load more and a tap that opens the transaction detail for the row's bill number.
 * The state comes from the intent extra "frag", which also sets the title. The two date fields
 * open a TimePickerDialog, and positiveListener writes the picked date into the field chosen by
 * state. MySelect, pull refresh and load more set status and page and call doPost. The doPost
 * callback parses the rows, chooses the adapter and, through the handler, ends the list's refresh
 * or load-more state.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.TransActionAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InquiryActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {
     TextView startTimeView=null,endTimeView =null;
      private XListView mylistView=null;
     /**
      * 0 first load, 1 query or pull refresh (list cleared), 2 load more (rows appended, adapter
      * kept).
      */
     private int status=0;
    private LinearLayout linearLayout=null;
    /**
     * fragType is sent as State; 0, 1 and 2 have titles, and only 0 gives the adapter the "dfk"
     * mode.
     */
    private int page=1,fragType;
    private TransActionAdapter adapter =null;
    private List<DingDanAcces> mList=null;
    private ImageView imageCX=null;
    /**
     * Receives the delayed message posted by the doPost callback, whose number equals status, and
     * updates the list to match.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        // Already on the UI thread, so initView and then initDate run at once; initDate needs the
        // views found by initView.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });


    }

    /**
     * Runs from onDestroy after super.onDestroy and drops the views, adapter, list and dates.
     */
    private void clear(){
        start=null;
        end=null;
        startTimeView=null;
        endTimeView =null;
        mylistView=null;
        linearnull(linearLayout);
        adapter =null;
        clea(mList);
        imagenull(imageCX);
        handlernull(handler);
        titltimage(1);
        System.gc();
    }

    private void initDate(){
        linearLayout=(LinearLayout)findViewById(R.id.linearInquiry);
        titltimage(0);
        loadImage(imageCX,R.drawable.chaxunhuise);
        fragType=getIntent().getIntExtra("frag",0);
        setAnInt();

        startTimeView.setOnClickListener(timeClickListener);
        endTimeView.setOnClickListener(timeClickListener);
        mylistView.setPullRefreshEnable(mRefreshListener);
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);
    }

    private void initView(){

        startTimeView = (TextView)findViewById(R.id.teStartTime);
        endTimeView = (TextView)findViewById(R.id.teEndTime);
        mylistView =(XListView)findViewById(R.id.lV_inquiry);
        mList=new ArrayList<DingDanAcces>();
        imageCX=(ImageView)findViewById(R.id.imageCX);
    }
    /**
     * Records which field the picked date belongs to; any other view returns without opening the
     * dialog.
     */
    View.OnClickListener timeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.teStartTime:
                    state=1;
                    break;
                case R.id.teEndTime:
                    state=2;
                    break;
                default:
                    return;
            }
            getTimePicker();
        }
    };
    TimePickerDialog timePickerDialog=null;
    /**
     * A new dialog is made on each tap, and positiveListener reads the values from the latest one.
     */
    public void getTimePicker(){
          timePickerDialog= new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog("选择时间");
    }
    /**
     * An unknown fragType only shows an error toast; requests still send that value as State.
     */
    public void setAnInt(){
        if(fragType==0){
            TextVisivle(getResource(R.string.chaxundfk));
        }else if(fragType==1){
            TextVisivle(getResource(R.string.chaxundsh));
        }else if(fragType==2){
            TextVisivle(getResource(R.string.chaxunysh));
        }else{
            ShowUtils.myBToast(getResource(R.string.shujuerror));
        }
    }
    /**
     * Both dates must be filled in; they are read from the fields as written by positiveListener.
     */
    public void MySelect(View view){
        start=  startTimeView.getText().toString();
        end=    endTimeView.getText().toString();
        if(start.equals("")||end.equals("")){
            ShowUtils.myBToast( getResource(R.string.shurushijian));
        }else{
            status=1;
            page=1;
            doPost();
        }
    }



    public void doPost(){
        {
        // The JSON body is built by concatenation, with start and end inserted as they are.
        GetUrlValue.DoPost("/orderlist/TransactionDetailsHandler.ashx", "{\"UserId\":\"" + myuserId() + "\",\"State\":\"" + String.valueOf(fragType) + "\",\"Page\":\"" + page + "\",\"SDate\":\"" + start + "\",\"EDate\":\""
                        + end + "\",\"PageNum\":\"10\"}"
                , new LoadJson() {
                    @Override
                    public void loadJson(JSONObject object) {
                        try {
                            // Only a pull refresh or a query (status 1) clears the list. Other
                            // requests append the new page to the rows already shown.
                            if(status==1){
                                mList.clear();
                            }
                            // Here Msg_info is read directly as the array of rows.
                            JSONArray array = object.getJSONArray("Msg_info");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                DingDanAcces dinMess = new DingDanAcces();
                                dinMess.setOrderno(jsonObject.getString("BILLNO"));
                                dinMess.setTime(jsonObject.getString("DATES"));
                                dinMess.setPrice(jsonObject.getString("RECAMT"));
                                dinMess.setContact(jsonObject.getString("LXR"));
                                dinMess.setPhone(jsonObject.getString("PHONENUMBER"));
                                dinMess.setPayStyle(jsonObject.getString("PAYTYPE"));
                                dinMess.setDISPATCHING(jsonObject.getString("DISPATCHING"));

                                mList.add(dinMess);
                            }
                            // Only fragType 0 gets the "dfk" adapter mode; every other type passes
                            // "". Load more keeps the adapter that the list shows.
                            if (adapter == null || status != 2) {
                                if (fragType == 0) {
                                    adapter = new TransActionAdapter(mList, InquiryActivity.this, "dfk");
                                }else{adapter = new TransActionAdapter(mList, InquiryActivity.this,"");
                                }
                            }
                            linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                            // No rows hides the list and shows the empty-content layout in its
                            // place.
                            if(mList.size()==0){
                                linearLayout.setVisibility(View.VISIBLE);
                                mylistView.setVisibility(View.GONE);
                            }else {
                                linearLayout.setVisibility(View.GONE);
                                mylistView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // Load more keeps the adapter already set, whose list is mList, so
                                // the notify above shows the new rows.
                                if(status!=2){
                                    mylistView.setAdapter(adapter);
                                }
                            }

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

                        }catch (Exception e){
                            e.printStackTrace();
                            // On a parse error the pull refresh or load more is ended so the list
                            // is not left spinning, and an error toast is shown.
                            if(status==1){
                                if(adapter!=null)adapter.notifyDataSetChanged();
                                mylistView.stopRefresh(getCurrentTime());
                            }else if(status==2){
                                mylistView.stopLoadMore();
                            }
                            ShowUtils.myBToast(getResource(R.string.shujuerror));
                        }

                    }
                });
    }
}
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }
    /**
     * 1 means the start field was tapped and 2 the end field; 0 until either is tapped.
     */
    private int state=0;
    private  String start=null,end=null,dayText;
    @Override
    public void positiveListener() {
        String y = timePickerDialog.getYear()
                + "";
        String M = timePickerDialog.getMonth() + "";
        if(Integer.parseInt(M)<10)
        {
            M="0"+M;
        }
        int dOfMonth = timePickerDialog.getDay();
        if (dOfMonth < 10) {
            dayText="0"+String.valueOf(dOfMonth);
        } else {
            dayText=String.valueOf(dOfMonth);
        }
           // With state still 0 no field is set and an error toast is shown.
           switch (state){
            case 1:
               startTimeView.setText(y + "-" + M + "-" + dayText);
               break;
            case 2:
                endTimeView.setText(y + "-" + M + "-" + dayText);
                break;
            default:
                ShowUtils.myBToast("error");
                break;
        }


    }

    @Override
    public void negativeListener() {

    }
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            status=1;
            page=1;
            doPost();
        }

    };
    //加载更多
    //loadmore方法
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {

            status=2;
            // Example: page 1 with 8 rows gives 10 > 8, so nothing more is loaded; with 10 rows
            // page 2 is requested.
            if (page*10>mList.size()) {
                mylistView.noMoreForShow();
            } else {
                page++;
            doPost();

            }
        }
    };
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        @Override
        public void startScroll() {

        }
    };
    /**
     * Row position 1 maps to mList index 0 because of the offset used here.
     */
    private AdapterView.OnItemClickListener mItemClickListener=new XListView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            InquiryActivity.this.startActivity(new Intent(InquiryActivity.this,
                    TransactionXiangqing.class).putExtra("BillNo",mList.get(position -1).getOrderno()));

        }

    };
    private String getCurrentTime() {
        Date date = new Date();
        return dateFormater.get().format(date);
    }

    /**
     * One SimpleDateFormat per thread, because the class is not thread-safe; it formats the
     * refresh time as "MM-dd HH:mm".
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


    @Override
    public void main_back(View v) {
        this.finish();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views, adapter and handler are kept while the UI is hidden; onDestroy releases them.

    }

}
