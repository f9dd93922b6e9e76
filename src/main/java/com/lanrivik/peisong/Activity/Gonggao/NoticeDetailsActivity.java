/*
 * Shows one announcement's details. initDate reads the "id" extra and posts it as Inid. The
 * response fills the title, content and time views and loads the IMAGE URL into the image view
 * through Universal Image Loader. The callback returns early once onDestroy has nulled title, so a
 * late response does not touch released views.
 */
package com.lanrivik.peisong.Activity.Gonggao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ImageLoaderUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*公告详情*/
public class NoticeDetailsActivity extends BaseActivity
{
    private TextView title,content,time,person;
    private String   ID;
    private ImageView myPagerView ;
    private List<View> viewlist;
    private List<String> strList;
    private void init()
    {
		viewlist = new ArrayList<View>() ;
		strList = new ArrayList<String>() ;
    	myPagerView = (ImageView) findViewById(R.id.detaliViewPager);
    	title = (TextView) findViewById(R.id.noticeTitleText);
    	content = (TextView) findViewById(R.id.noticeContentText);
    	time = (TextView) findViewById(R.id.noticeTimeText);
    	person = (TextView) findViewById(R.id.noticePeoText);
    }
    private void initDate()
    {
        titltimage(0);
    	ID = getIntent().getStringExtra("id") ;
        this.TextVisivle(getResource(R.string.gonggaoxiangqing));
        doPost();
    }
    
    public	void	doPost()
	{
		// ID is spliced in without escaping, so a missing extra sends the text null.
		String json = "{\"Inid\":\""+ID+"\"}";
		String strurl="/notice/GetAppNoticeDeatailsHandler.ashx";
		GetUrlValue.DoPost(strurl, json,new LoadJson()
		{
			@Override
			public void loadJson(JSONObject obj)
			{
				ShowUtils.Log(obj+"") ;
				if (title == null)
				{
					return;
				}
				JSONObject json;
				try
				{
					// Msg_info is read as an array of arrays, and only element [0][0] is used. A
					// missing key is logged and leaves the views as they were.
					json = obj.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
					title.setText(json.getString("TITLE"));
					// Two ideographic spaces are prefixed to indent the first line of the body.
					content.setText("　　"+json.getString("CONTACT"));
					time.setText(json.getString("DATES"));
					imageUrl = json.getString("IMAGE") ;
					// Initialises the shared ImageLoader with a default configuration for this
					// activity before each display call.
					ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(NoticeDetailsActivity.this));
					ImageLoader.getInstance().displayImage(imageUrl, myPagerView, ImageLoaderUtils.getOptions());
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		});
	}
    String imageUrl = null ;
	@Override
	public void main_back(View view)
	{
		oneback();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_details);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				init();
				initDate();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Nulls the views that the load callback checks, then clears the lists and releases the
		// image view's bitmap.
		super.onDestroy();
		title = null ;
		content = null ;
		time = null ;
		person = null ;
		ID = null ;
		titltimage(1);
		clea(viewlist);
		clea(strList);
		recycleImageView(myPagerView);
		if (myPagerView != null)
		{
			myPagerView.setImageBitmap(null);
		}
		System.gc();
	}
}
