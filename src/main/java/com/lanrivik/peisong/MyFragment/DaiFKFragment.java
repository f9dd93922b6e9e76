/*
 * Lazily loaded fragment that shows a paged list of transaction orders fetched from a server, with
 * pull-to-refresh and load-more. loadData runs initView, initDate and then doPost on the UI
 * thread. doPost sends page settings in a JSON header, and the callback parses the reply into
 * mList, builds or reuses the adapter, and switches between the list and an empty-content image.
 * The shared status field tells the callback whether to clear the list first and which indicator
 * to stop. A delayed Handler message then refreshes the adapter and stops that indicator.
 * releaseMemory and onDestroy both call clear, which cancels pending messages and drops the view
 * and data references.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lanrivik.peisong.Activity.DaikeXiadan.TransactionXiangqing;
import com.lanrivik.peisong.Adapter.TransActionAdapter;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiFKFragment extends LazyLoadFragment {

	private XListView mylistView=null;
	public String mytime;
	/**
	 * 0 for the first load, 1 for pull-to-refresh, 2 for load-more; the listeners set it before
	 * doPost, and the callback reads it to decide whether to clear the list and which indicator to
	 * stop.
	 */
	private int status=0;
	private activityMessage message=null;
	private LinearLayout linearLayout=null;
	/**
	 * 1-based page number sent as Page, with ten rows per page to match PageNum.
	 */
	private int page=1;
	private TransActionAdapter adapter=null;
	private List<DingDanAcces> mList=null;
	/**
	 * Handles the delayed message sent one second after a good response, where what equals the
	 * status at that time.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				adapter.notifyDataSetChanged();
				break;
			case 1:
				adapter.notifyDataSetChanged();
				mylistView.stopRefresh(getCurrentTime());
				// Registers the load-more listener again once a refresh ends.
				mylistView.setPullLoadEnable(mLoadMoreListener);
				break;
			case 2:
				adapter.notifyDataSetChanged();
				mylistView.stopLoadMore();
				break;
			}
		}
	};

	private AdapterView.OnItemClickListener mItemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position is shifted by one, so row 1 maps to mList index 0; the order number is
			// passed on as BillNo.
			startActivity(new Intent(getActivity(), TransactionXiangqing.class)
			.putExtra("BillNo",mList.get(position-1).getOrderno()));
		}
	};

	//上拉下拉 操作
	private IXListViewRefreshListener mRefreshListener=new IXListViewRefreshListener() {
		@Override
		public void onRefresh() {
			status=1;
			page=1;
			doPost();
		}
	};

	private IXListViewLoadMore mLoadMoreListener=new IXListViewLoadMore() {
		@Override
		public void onLoadMore() {
			status=2;
			// With page 1 and 7 rows, 10 > 7 means nothing more to load; with exactly 10 rows, 10
			// > 10 is false, so page becomes 2 and the next page is fetched.
			if (page*10>mList.size()){
				mylistView.noMoreForShow();
			}else {
				page++;
				doPost();
			}
		}
	};

	private XListView.IStartScroll mStartScroll=new XListView.IStartScroll() {
		@Override
		public void startScroll() {

		}
	};

	private String getCurrentTime(){
		Date date=new Date();
		return dateFormater.get().format(date);
	}

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own formatter for the "MM-dd
	 * HH:mm" time shown under the refresh header.
	 */
	private ThreadLocal<SimpleDateFormat> dateFormater=new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue(){
			return createDateFormat();
		}
		protected SimpleDateFormat createDateFormat(){
			return new SimpleDateFormat("MM-dd HH:mm");
		}
	};


	@Override
	protected int getLayoutId() {
		return R.layout.my_listview;
	}

	/**
	 * Must run before initDate and doPost, which use mylistView and mList; the host activity has
	 * to implement activityMessage, or the cast throws ClassCastException.
	 */
	private void initView(){
		mList=new ArrayList<>();
		message=((activityMessage)getActivity());
		mylistView=(XListView)findView(R.id.myInfo_list);

	}

	private void initDate(){
		mylistView.setPullRefreshEnable(mRefreshListener);
		mylistView.setPullLoadEnable(mLoadMoreListener);
		mylistView.setStartScroll(mStartScroll);
		mylistView.setOnItemClickListener(mItemClickListener);
	}

	//清除内存
	private void clear(){

		if (handler!=null){
			// Drops pending delayed messages, since handleMessage would otherwise call
			// notifyDataSetChanged on the adapter after it is set to null below.
			handler.removeCallbacksAndMessages(null);
		}
		mylistView=null;
		message=null;
		if (linearLayout!=null)
			linearLayout.setBackground(null);
		adapter=null;
		if (mList!=null){
			mList=null;
		}
		System.gc();
	}

	@Override
	protected void releaseMemory() {
		super.releaseMemory();
		clear();
	}

	@Override
	protected void loadData() {
		// Runs on the UI thread because the setup touches views.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initView();
				initDate();
				doPost();
			}
		});
	}

	public  void doPost(){
		// When there is no network, only a toast is shown and no request is sent.
		if (!isNetworkConnected(getActivity())){
			myBToast(getResource(R.string.meiyouwangluo));
		}else {
			// The header carries State "0", the page values, and SDate and EDate both taken from
			// getTime().
			OkHttpUtils.post()
					.url(myip()+"/orderlist/TransactionDetailsHandler.ashx")
					.addHeader("param","{"+"\"UserId\":\""+myuserId()+"\"," +
							"\"State\":\"0\","
							+ "\"Page\":\""+page+"\","
							+ "\"SDate\":\""+getTime()+"\","
							+ "\"EDate\":\""+getTime()+"\","
							+"\"PageNum\":\"10\""
							+"}")
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// An answer that comes after the screen was left is dropped.
							if (getActivity()==null){
								return;
							}
							myBToast(e.toString());
							if (mylistView!=null){
								if (status==1){
									mylistView.stopRefresh(getCurrentTime());
									mylistView.setPullLoadEnable(mLoadMoreListener);
								}else if (status==2){
									mylistView.stopLoadMore();
								}
							}
						}

						@Override
						public void onResponse(String response, int id) {
							Log.e("yang","JYMX"+response);
							if (getActivity()==null){
								return;
							}
							try {
								// Recreated here in case clear has already set the list to null.
								if (mList==null){
									mList=new ArrayList<>();
								}
								// A refresh replaces the list, while the first load and load-more
								// append to it.
								if (status==1){
									mList.clear();
								}
								JSONObject object=new JSONObject(response);
								// Any code other than "0" is shown as a toast and leaves the list
								// as it was.
								if (!object.getString("Msg_code").equals("0")){
									myBToast(object.getString("Msg_code"));
								}else {
									JSONArray jsonArray=object.getJSONArray("Msg_info");
									for (int i=0;i<jsonArray.length();i++){
										JSONObject jsonObject=jsonArray.getJSONObject(i);
										DingDanAcces acces=new DingDanAcces();
										acces.setOrderno(jsonObject.getString("BILLNO"));//单号
										acces.setTime(jsonObject.getString("DATES"));//时间
										acces.setPrice(jsonObject.getString("RECAMT"));//价格
										acces.setContact(jsonObject.getString("LXR"));//联系人
										acces.setPhone(jsonObject.getString("PHONENUMBER"));//电话
										acces.setPayStyle(jsonObject.getString("PAYTYPE"));//支付方式
										acces.setDISPATCHING(jsonObject.getString("DISPATCHING"));//配送方式
										mList.add(acces);
									}
									// On load-more the existing adapter already wraps mList, so it
									// is kept; in every other case a new one is built around the
									// list.
									if (adapter==null||status!=2){
										adapter=new TransActionAdapter(mList,
												getActivity(),"dfk");
									}
									// Views are looked up again on each response because clear may
									// have set mylistView to null.
									linearLayout=(LinearLayout)findView(R.id.mylistViewImage);
									linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
									mylistView=(XListView)findView(R.id.myInfo_list);
									mylistView.setDividerHeight(0);
									// An empty result shows the no-content image and hides the
									// list.
									if (mList.size()==0){
										linearLayout.setVisibility(View.VISIBLE);
										mylistView.setVisibility(View.GONE);
									}else {
										linearLayout.setVisibility(View.GONE);
										mylistView.setVisibility(View.VISIBLE);
										adapter.notifyDataSetChanged();
										// On load-more the list keeps the adapter it already has
										// and is only notified of the change.
										if (status!=2){
											mylistView.setAdapter(adapter);
										}
									}
									// The indicator is stopped one second later through the
									// handler, keyed by the current status.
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
								}

							} catch (JSONException e) {
								// Parse errors are printed and shown, and the refresh or
								// load-more indicator is stopped.
								e.printStackTrace();
								myBToast(e.toString());
								if (mylistView!=null){
									if (status==1){
										mylistView.stopRefresh(getCurrentTime());
										mylistView.setPullLoadEnable(mLoadMoreListener);
									}else if (status==2){
										mylistView.stopLoadMore();
									}
								}
							}
						}
					});
		}
	}

    /**
     * The host activity must implement this, since initView casts getActivity() to it.
     */
    public interface activityMessage{
        void sendMessage(boolean flag);
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
		clear();
	}


}
