/*
 * Lets a user write an announcement with a title, a body, an audience choice and an optional
 * photo, then posts it to the server. The radio group sets the state code that is sent with the
 * post. The photo button opens a popup; its album or camera choice starts a picker whose result
 * goes to a crop activity, and the cropped bitmap is saved as a JPEG file, shown in the preview
 * and added to fileList. On submit the newest saved file, if any, is sent along with the JSON, and
 * a RESULT of "1" shows a toast and closes the screen.
 */
package com.lanrivik.peisong.Activity.Gonggao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementActivity extends BaseActivity
{
	/**
	 * These request codes route results in onActivityResult: album and camera results both lead on
	 * to a crop request, and only the crop result produces the image.
	 */
	private static final  int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE=2;
    private static final int CROP_REQUEST_CODE = 4;

	private static final String IMAGE_UNSPECIFIED = "image/*";
	private EditText       		title,content;
	private ImageView			display;
	private List<File>          fileList;

	private RadioGroup 			group;
	private RadioButton 		all,businessRadio,deliveryRadio;
	private ImageView 			image;
	private Button 				btn;

	/**
	 * Maps the checked button to the audience code sent as State: "2" for the all-person button,
	 * and "0" and "1" for the other two. state starts at "0", so posting without touching the
	 * group sends "0".
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new  RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int checkRadioButtonId = group.getCheckedRadioButtonId() ;

			if (checkRadioButtonId == R.id.radioAllperson) {
				state = "2";
			} else if (checkRadioButtonId == R.id.radioYingyeyuan) {
				state = "0";
			} else if (checkRadioButtonId == R.id.radioPeisongyuan) {
				state = "1";
			} else  {
				ShowUtils.myBToast(getResource(R.string.shujuerror));
			}
		}
	} ;

	private PopupWindow popupWindow = null ;
	private TextView xiangji = null  ;
	private TextView xiangce =null  ;
	private TextView quxiao = null  ;

	View.OnClickListener photoMenuClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Cancel falls through to the dismiss below, and album and camera start their activity
			// and then dismiss. Any other view id returns and leaves the popup showing.
			switch (v.getId()) {
				case R.id.photo_quxiao:
					break;
				case R.id.photo_xiangce:
					Intent intent = new Intent(Intent.ACTION_PICK, null);
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_UNSPECIFIED);
					startActivityForResult(intent, ALBUM_REQUEST_CODE);
					break;
				case R.id.photo_xiangji:{
					Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes its photo to temp.jpg at the external storage root.
					// onActivityResult rebuilds this same path to crop it, so the two names must
					// stay in step.
					intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
							"temp.jpg")));
					startActivityForResult(intent2, CAMERA_REQUEST_CODE);
					break;
				}
				default:
					return;
			}
			popupWindow.dismiss();
		}
	};

	/**
	 * Must run before initDate, which uses btn, image, group and the radio buttons found here.
	 * fileList is created here, so it stays null until init has run.
	 */
	private void init()
	{
		btn   = (Button) findViewById(R.id.submitGG);
		image = (ImageView) findViewById(R.id.imagePhoto);
		group = (RadioGroup) findViewById(R.id.radioGroupSb);
        fileList = new ArrayList<File>();
		title = (EditText) findViewById(R.id.edtextFabuTitle);
		content = (EditText) findViewById(R.id.edtextFabuContent);
		display = (ImageView) findViewById(R.id.photoImage);
		all= (RadioButton) findViewById(R.id.radioAllperson);
		businessRadio = (RadioButton) findViewById(R.id.radioYingyeyuan);
		deliveryRadio = (RadioButton) findViewById(R.id.radioPeisongyuan);
	}

	private void initDate()
	{
		titltimage(0);
		setradioBack(all);
		setradioBack(businessRadio);
		setradioBack(deliveryRadio);
		btn.setBackground(getResources().getDrawable(R.drawable.submit));
		image.setBackground(getResources().getDrawable(R.drawable.photo));
		this.TextVisivle(getResource(R.string.fabugogngao));
		group.setOnCheckedChangeListener(checkedChangeListener);
	}

	//解析json数据
	private void json(JSONObject json)
	{
		// Reads the first element of Msg_info and acts on its RESULT. "1" shows a toast, calls
		// oneback and finishes; "0" builds an error dialog; any other value does nothing. A
		// missing key is caught and only logged.
		try {
			JSONArray array = json.getJSONArray("Msg_info");
			JSONObject object = array.getJSONObject(0);
			String result = object.getString("RESULT");
			if (result.equals("1"))
			{
				ShowUtils.myBToast(getResource(R.string.fabuchenggong),true);
				oneback();
				this.finish();
			}
			else if (result.equals("0"))
			{
				new ErrorDialog(getApplicationContext(), "发布失败") ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	// 裁剪图片
	private void startCrop(Uri uri)
	{
		// Asks a crop activity for a square 1:1 image of 200x200 returned as a bitmap in the
		// result extras, which the CROP_REQUEST_CODE branch reads under the "data" key.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);// 图片输出大小
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	/**
	 * Sets the alpha of the whole window. The popup sets 0.5 when built, and its dismiss listener
	 * restores 1.
	 */
	public void backgroundAlpha(float bgAlpha)
	{
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	public void doPost(File image)
	{
		// Title and content go through JSONObject.quote, so quotes and backslashes in user text
		// keep the JSON valid. The user id and state are spliced in as they are. The one-argument
		// URLEncoder.encode then encodes with the platform default charset.
		String json = "{\"UserId\":\""+myuserId()+"\",\"Title\":"+JSONObject.quote(title.getText().toString())+",\"Contact\":"+JSONObject.quote(content.getText().toString())+",\"State\":\""+state+"\"}";
		String str = URLEncoder.encode(json);
		String strurl = "/notice/InsertAppNoticeHandler.ashx";
		// The image file is sent alongside the encoded JSON, and the response is handled by
		// json().
		GetUrlValue.DoPost(strurl, str,image,new LoadJson()
		{
			@Override
			public void loadJson(JSONObject obj)
			{
				json(obj) ;
			}
		});
	}
    
    public void doPost2()
    {
        // Builds the same payload as doPost but posts without a file; tijiaoGonggao uses this when
        // no cropped image was saved.
        String json = "{\"UserId\":\""+myuserId()+"\",\"Title\":"+JSONObject.quote(title.getText().toString())+",\"Contact\":"+JSONObject.quote(content.getText().toString())+",\"State\":\""+state+"\"}";
		String str = URLEncoder.encode(json);
		String strurl = "/notice/InsertAppNoticeHandler.ashx";
		GetUrlValue.DoPost(strurl, str,new LoadJson()
		{
			@Override
			public void loadJson(JSONObject obj)
			{
				json(obj) ;
			}
		});
    }

	/**
	 * Toggles the popup: it dismisses it if it is showing, or else shows it anchored below view at
	 * offset 0,0. popupWindow must already have been built by popuWindow.
	 */
	public void isDismiss(View view)
	{
		if (popupWindow.isShowing())
		{
			popupWindow.dismiss() ;
		} else {
			popupWindow.showAsDropDown(view,0,0);
		}
	}
    
	@Override
	public void main_back(View view)
	{
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Uri uri = null ;
		// The album and camera cases only choose the uri, and the crop is started after the
		// switch. Album returns on null data, while camera checks resultCode because its image
		// comes from the temp file rather than from data.
		switch (requestCode) {
			case ALBUM_REQUEST_CODE://从相册裁剪图片
				if (data == null) {
					return;
				}
				uri = data.getData() ;
				break ;
			case CAMERA_REQUEST_CODE:
				if (resultCode != RESULT_OK) {
					return;
				}
				uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")) ;
				break ;
			case CROP_REQUEST_CODE:
				if (data == null) {
					return;
				}
				Bundle extras = data.getExtras();
				if (extras != null) {
					// Present because return-data was set on the crop intent. A null bitmap
					// returns early, leaving the preview and fileList as they were.
					Bitmap cropped = extras.getParcelable("data");
					if (cropped == null) {
						return;
					}
					bitmap = cropped;
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");// 日期格式
					// A name with seconds precision means two crops within the same second get the
					// same file name, and the second write replaces the first file's contents.
					String date = format.format(new Date());// 图片文件名称
					// The file is written only when external storage is mounted. Otherwise a toast
					// appears but the preview still shows the bitmap, and submit posts without it
					// unless an earlier file is in fileList.
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						try
						{
							File file = new File( Environment.getExternalStorageDirectory()+ "/" + date + ".jpg") ;
		                    // The file is listed only after it is written, so a failed write
		                    // leaves it out of fileList.
						    FileOutputStream out = new FileOutputStream( file );
						    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out );
						    out.flush();
						    out.close();
		                    fileList.add(file);
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						Toast.makeText(this,"无SD卡",Toast.LENGTH_SHORT).show();
					}
					display.setVisibility(View.VISIBLE);
					display.setImageBitmap(bitmap);
					popupWindow.dismiss();
				}
				break ;
			default:break ;
		}
		// Album and camera results hand the uri chosen above to the crop activity. The early
		// returns in the switch skip this step when there is nothing to crop.
		if (requestCode == ALBUM_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE) {
			startCrop(uri);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcement);
		// onCreate already runs on the UI thread, so runOnUiThread runs init and then initDate
		// straight away, in that order.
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
		// Releases the views and images: recycleImageView runs before imagenull on each image
		// view, and titltimage(1) is the counterpart of titltimage(0) in initDate.
		super.onDestroy();
		popupWindow = null  ;
		xiangji =null  ;
		xiangce =null  ;
		quxiao = null  ;
		title =null ;
		content = null;
		group =null ;
		clea(fileList);
		rceycleBitmap(bitmap);
		recycleImageView(display);
		recycleImageView(image);
		imagenull(image);
		imagenull(display);
		if (btn != null)
		{
			btn.setBackground(null);
		}
		titltimage(1);
		radionull(all);
		radionull(businessRadio);
		radionull(deliveryRadio);
		System.gc();
	}

	public void photoBtn(View view)
	{
		popuWindow() ;
	}
	/**
	 * Each call inflates a new popup and replaces the field. Touches outside dismiss it because
	 * outside touch, focus and a background drawable are all set. The closing isDismiss call shows
	 * the new popup, since a fresh one is never already showing.
	 */
	public void popuWindow()
	{
		View popupWindowView = getLayoutInflater().inflate(R.layout.dialog, null);
		popupWindow = new PopupWindow(popupWindowView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		backgroundAlpha(0.5f);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				backgroundAlpha(1f);
			}
		});
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_select_way);
		xiangce = (TextView) popupWindowView.findViewById(R.id.photo_xiangce);
		xiangji = (TextView) popupWindowView.findViewById(R.id.photo_xiangji);
		quxiao = (TextView) popupWindowView.findViewById(R.id.photo_quxiao);
		xiangce.setOnClickListener(photoMenuClickListener);
		xiangji.setOnClickListener(photoMenuClickListener);
		quxiao.setOnClickListener(photoMenuClickListener);
		isDismiss(getWindow().getDecorView()) ;
	}

	/**
	 * Clears the background only when one is set. onDestroy calls it for the three buttons that
	 * setradioBack styled.
	 */
	public void radionull(RadioButton rb)
	{
		if (rb.getBackground() != null)
		{
			rb.setBackground(null);
		}
	}
	public void setradioBack(RadioButton radiobutton)
	{
		radiobutton.setBackground(getResources().getDrawable(R.drawable.radiobutton_style));
	}

	//全局变量
	private String state  = "0";
	Bitmap bitmap  = null;

	/**
	 * Submit handler that needs a non-empty title (content may be empty) and a network connection
	 * before choosing doPost with a file or doPost2.
	 */
	public void tijiaoGonggao(View view)
	{
		if (title.getText().toString().equals(""))
		{
			ShowUtils.myBToast(getResource(R.string.biaotibunengkong));
			return ;
		}
		if (!isNetworkConnected(this))
		{
			new BToast(this).showText(this,getResources().getString(R.string.meiyouwangluo)) ;
			return ;
		}
		// Only the latest cropped file is uploaded, even after several crops.
		if(fileList.size()>0) {
            doPost(fileList.get(fileList.size() - 1));
        }else {
            doPost2();
        }
	}
}
