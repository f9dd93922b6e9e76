/*
 * Shows details of one goods item for one shop and lets the user post a sales comment on it. On
 * first load and on every restart, getRecycle posts the enterprise, shop and goods ids to the dpxq
 * endpoint. It copies chosen response fields into the 13-slot valueList, and setJson2 fills the
 * header texts. setAdapter then rebuilds a list of label/value rows, taking labels from the
 * sing_item_details array by index. The shop is the user's own unless the intent supplies
 * orgname/orgid. Permission flags from PowerUtils hide the margin rows and block the store picker.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.BottomPopuWindowUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.RunJianPanListener;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleItemDetails extends BaseActivity {
	@BindView(2131494639)
	TextView teSingleItemDetailsYC;
	@BindView(2131494636)
	TextView teSingleItemDetailsPH;
	@BindView(2131494634)
	TextView teSingleItemDetailsID;
	@BindView(R.id.teSingleItemDetailsXinDe)
	TextView teSingleItemDetailsXinDe;
	@BindView(R.id.teSingleItemReplay)
	TextView teSingleItemReplay;
	@BindView(R.id.teSingItemDetails_QX)
	TextView teSingItemDetailsQX;
	@BindView(R.id.teSingItemDetails_FS)
	TextView teSingItemDetailsFS;
	@BindView(2131494630)
	EditText teSingItemDetailsEDTEXT;
	@BindView(2131494028)
	RelativeLayout relativeSingItemDetails1;
	@BindView(2131494029)
	RelativeLayout relativeSingItemDetails2;

	/**
	 * Replaced on each reload by setAdapter; the adapter reads this field directly, so rows always
	 * follow the latest list.
	 */
	List<BaoBiao>detailList=new ArrayList<>();
	@BindView(R.id.teSingleItemDetailsDPXS)
	TextView tvSingleDPXS;
	@BindView(R.id.teSingleItemDetailsLHYY)
	TextView tvSingleLHYY;
	@BindView(2131494302)
	TextView teGetStore;
	@BindView(2131494006)
	RecyclerView recycleviewMy;
	BottomPopuWindowUtils bottomPopup;
	/**
	 * goodsInfo comes from the second inner array of Msg_info and batchInfo from the first; each
	 * is assigned only when its array is non-empty, so an empty reply keeps the previous object.
	 */
	JSONObject goodsInfo,batchInfo;
	private String mGoodsname = "";
	/**
	 * Raw JSON of the last share response, passed to ReviewDetailsActivity as "value"; null until
	 * a comment has been posted.
	 */
	private String bdobj;
	private String ShopId = "";
	private String GOODS_CD;
	private String GoodsId="";
	private String edValue2 = "";
	/**
	 * Slot i feeds row i of sing_item_details, so that array must not hold more than 13 labels or
	 * initList fails with IndexOutOfBoundsException.
	 */
	List<String> valueList = new ArrayList<>();
	boolean showMargin = false;
	boolean com_menDian = false;

	@Override
	public void initViews() {
		super.initViews();
		setContentView(R.layout.activity_bj_single_item_details);
		ButterKnife.bind(this);
		// For two specific enterprise names the two popup rows are hidden; getQY must not return
		// null here.
		if(MyUserManager.getQY().equals("琴台酒肆")||MyUserManager.getQY().equals("四川酒窖"))
		{
			tvSingleDPXS.setVisibility(View.GONE);
			tvSingleLHYY.setVisibility(View.GONE);
		}
		bottomPopup = new BottomPopuWindowUtils(this);
		setTitleTextView("单品详情");
		// Without an "orgname" extra the user's own shop name and id are used; otherwise both come
		// from the intent.
		if (getIntent().getStringExtra("orgname") == null) {
			teGetStore.setText(MyUserManager.getMyInfo("myshopname"));
			ShopId = MyUserManager.getMyInfo("myshopid");
		} else {
			teGetStore.setText(getIntent().getStringExtra("orgname"));
			ShopId = getIntent().getStringExtra("orgid");
		}
		isOtherShop();
		// Must be set before getRecycle runs, since it is sent as GoodsId in the request.
		GoodsId=getIntent().getStringExtra("id");
	}

	@Override
	public void getMsg(String str_msg) {
		super.getMsg(str_msg);
		if (str_msg.equals("SingleItemDetails")) {
			finish();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		getRecycle();
	}

	@Override
	public void initDates() {
		super.initDates();
		getRecycle();
	}

	private void isOtherShop() {
		com_menDian = PowerUtils.isShow_MD(this);
		showMargin = PowerUtils.isShow_ML(this);
	}

	/***
	 * 调用商品分享接口，scClass 为操作类型
	 */
	private void getPl(final String scClass) {
		final String xianqingPhp = "/baobiao/GOODS_SHARE.ashx";
		String url = xianqingPhp;
		String userid = MyUserManager.myuserId();
		// Only the comment text goes through JSONObject.quote, so quotes or line breaks typed by
		// the user are escaped; the other values are inserted as they are. The whole string is
		// then URL-encoded, unlike the request in getRecycle.
		String params = "{\"Type\":\"" + "" +scClass+"\",\"UserId\":\""+userid+"\",\"EntId\":\""+MyUserManager.getMyInfo("entid")+
				"\",\"GoodsId\":\""+GoodsId+"\",\"Contact\":"+JSONObject.quote(edValue2)+",\"Id\":\"\",\"page\":\"1\",\"pagenum\":\"10\",\"Dzzt\":\"\"}";
		GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
		getUrlValue.DoPost(url, URLEncoder.encode(params), new LoadJson() {
			@Override
			public void loadJson(JSONObject json) {
				try {
					bdobj = json.toString();
					// Throws JSONException when Msg_info or its first array is missing, which
					// skips opening the review screen.
					json.getJSONArray("Msg_info").getJSONArray(0);
					// Only the type sent by the send button opens the review screen and closes the
					// input panel.
					if (scClass.equals("新增评论")){
						startActivity(new Intent(SingleItemDetails.this, ReviewDetailsActivity.class).putExtra("value",
								bdobj).putExtra("goodsid", GoodsId));
						inputBoolean(false);
						SoftKeyboardUtils.closeJianPan(teSingItemDetailsEDTEXT);
						String xinde = teSingItemDetailsEDTEXT.getText().toString();
						if (xinde != "") {
							teSingleItemDetailsXinDe.setText(xinde);
						}
						teSingItemDetailsEDTEXT.setText("");
						// This runs last, so the label ends up showing its default heading.
						teSingleItemDetailsXinDe.setText("销售心得分享");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void getRecycle() {
		// Every slot starts as "-1", so any field the server leaves out shows as -1; for example,
		// with an empty batch array slots 2 to 7 and 12 stay "-1".
		valueList.clear();
		for (int i = 0; i < 13; i++) {
			valueList.add("-1");
		}
		final String json = "/baobiao/dpxq.ashx";
		String params = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Orgid\":\"" + ShopId
				+"\",\"GoodsId\":\"" +GoodsId+"\",\"pihao\":\"\"}";

		GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
		getUrlValue.DoPost(json, params, new LoadJson() {
			@Override
			public void loadJson(JSONObject json) {
				try {
					JSONArray tableArr = json.getJSONArray("Msg_info").getJSONArray(0);
					JSONArray detailsArr = json.getJSONArray("Msg_info").getJSONArray(1);
					if (detailsArr.length()>0){
						goodsInfo = detailsArr.getJSONObject(0);
					}
					if (goodsInfo != null){
						valueList.set(0, goodsInfo.has("RETAILP")?goodsInfo.getString("RETAILP"):"-1");
						valueList.set(1, goodsInfo.has("HYJ")?goodsInfo.getString("HYJ"):"-1");
					}
					if (tableArr.length()>0){
						batchInfo = tableArr.getJSONObject(0);
						valueList.set(2, batchInfo.has("ZB_GEBJJ")?batchInfo.getString("ZB_GEBJJ"):"-1");
						// Margin rates get "%" appended; a missing key gives "-1%".
						valueList.set(3, batchInfo.has("JJMLV")?batchInfo.getString("JJMLV")+"%":"-1%");
						valueList.set(5, batchInfo.has("PSMLV")?batchInfo.getString("PSMLV")+"%":"-1%");

						valueList.set(4, batchInfo.has("GEBJJ")?batchInfo.getString("GEBJJ"):"-1");
						valueList.set(6, batchInfo.has("PLACENUM")?batchInfo.getString("PLACENUM"):"-1");
						valueList.set(7, batchInfo.has("ZBKC")?batchInfo.getString("ZBKC"):"-1");

						valueList.set(12, batchInfo.has("WHCODE")?batchInfo.getString("WHCODE"):"-1");
					}
				} catch (JSONException e) {
					ShowUtils.showLog(Log.getStackTraceString(e));
				} finally {
					// Runs even after a JSON error, so the screen is rebuilt from whatever
					// valueList and the cached objects hold.
					setJson2();
					setAdapter();
					teSingleItemReplay.setText("");
				}
			}
		});
	}

	private void setAdapter() {
		detailList = initList();
		// With no rows the previous adapter stays in place.
		if (detailList.size() > 0) {
			SingleItemDetailsAdapter adapter = new SingleItemDetailsAdapter();
			ScrollFalseLinearlayout falseLinearlayout = new ScrollFalseLinearlayout(context);
			falseLinearlayout.setScrollEnabled(false);
			recycleviewMy.setLayoutManager(falseLinearlayout);
			// The divider is added only on the first build; each reload calls this again, and
			// without the check dividers would stack.
			if (recycleviewMy.getAdapter() == null) {
				recycleviewMy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
			}
			recycleviewMy.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	private void setJson2() {
		try {
			if (goodsInfo != null){
				// getString throws when a key is missing; the catch below then skips the remaining
				// assignments, so later header texts keep their old values.
				GOODS_CD = goodsInfo.getString("MANUFACTURER");//生产厂家
				valueList.set(8, goodsInfo.getString("ZRXL"));
				valueList.set(9, goodsInfo.getString("JYXL"));
				valueList.set(10, goodsInfo.getString("ZRZKL"));
				valueList.set(11, goodsInfo.getString("JYZKL"));

				teSingleItemReplay.setText(goodsInfo.getString("PLS"));
				mGoodsname = goodsInfo.getString("GOODSNAME");
				teSingleItemDetailsYC.setText(mGoodsname);
				teSingleItemDetailsID.setText("编号:"+goodsInfo.getString("GOODSCODE"));
			}
			if (batchInfo != null){
				teSingleItemDetailsPH.setText("批号:"+(batchInfo.has("BATCHCODE")?batchInfo.getString("BATCHCODE"):"-1"));
			}
		} catch (Exception e) {
			ShowUtils.showLog(Log.getStackTraceString(e));
		}
	}

	/***
	 * 数据集合
	 */
	private List<BaoBiao> initList() {
		List<BaoBiao> details = new ArrayList<BaoBiao>();
		String[] details_name = getResources().getStringArray(R.array.sing_item_details);
		// When showMargin is false, indices 2, 3 and 5 are dropped; with 13 labels, 10 rows
		// remain.
		for (int i = 0; i < details_name.length; i++) {
			BaoBiao bb = new BaoBiao();
			bb.setName(details_name[i]);
			bb.setXsl(valueList.get(i));
			// 无毛利权限时隐藏第 2、3、5 行
			if (!showMargin && i == 5) {
			} else if (!showMargin && (i == 2 || i == 3)) {
			} else
				details.add(bb);
		}
		return details;

	}

	/**
	 * true shows the comment input panel and hides the normal bar; false does the reverse.
	 */
	private void inputBoolean(boolean input) {
		if (input) {
			relativeSingItemDetails1.setVisibility(View.GONE);
			relativeSingItemDetails2.setVisibility(View.VISIBLE);
		} else {
			relativeSingItemDetails1.setVisibility(View.VISIBLE);
			relativeSingItemDetails2.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.relativeGetStore, R.id.teSingItemDetails_QX, R.id.teSingItemDetails_FS, R.id
			 .teSingleItemDetailsSPJJ, R.id.teSingleItemDetailsDPXS, R.id.teSingleItemDetailsLHYY, R.id.teSingleItemDetailsXinDe, R.id
			 .teSingleItemReplay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.relativeGetStore:
				// Without store permission a tap on the store name does nothing.
				if (!com_menDian) {
					return;
				}
				startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "SingleItemDetails")
						.putExtra("id", GoodsId));
				break;
			case R.id.teSingleItemDetailsSPJJ:
				// A missing manufacturer is replaced by a dash placeholder, and GOODS_CD keeps
				// that placeholder for later taps.
				if (GOODS_CD == null || GOODS_CD.equals("")) {
					GOODS_CD = "－－";
				}
				bottomPopup.setValue("简介","品名："+mGoodsname+"\n生产厂家/产地:"+GOODS_CD
						+"\n说明：－－", 0, true);
				showDialog();
				break;
			case R.id.teSingleItemDetailsDPXS:
				bottomPopup.setValue("搭配销售(近30天)", "暂无数据", 1, false);
				showDialog();
				break;
			case R.id.teSingleItemDetailsLHYY:
				bottomPopup.setValue("联合用药", "暂无数据", 2, false);
				showDialog();
				break;
			case R.id.teSingleItemDetailsXinDe:
				inputBoolean(true);
				RunJianPanListener.showSoftInputFromWindow(this, teSingItemDetailsEDTEXT);
				break;
			case R.id.teSingItemDetails_QX:
				inputBoolean(false);
				SoftKeyboardUtils.closeJianPan(teSingItemDetailsEDTEXT);
				String xinde = teSingItemDetailsEDTEXT.getText().toString();
				if (xinde != "") {
					teSingleItemDetailsXinDe.setText(xinde);
				}
				teSingItemDetailsEDTEXT.setText("");
				teSingleItemDetailsXinDe.setText("销售心得分享");
				break;
			case R.id.teSingItemDetails_FS:
				// The text is captured before getPl runs, because getPl reads edValue2 rather than
				// the EditText.
				edValue2 = teSingItemDetailsEDTEXT.getText().toString();
				SoftKeyboardUtils.closeJianPan(teSingItemDetailsEDTEXT);
				getPl("新增评论");
				break;
			case R.id.teSingleItemReplay:
				startActivity(new Intent(this, ReviewDetailsActivity.class).putExtra("value", bdobj)
						.putExtra("goodsid", GoodsId));
				break;
		}
	}

	private void showDialog() {
		// Anchors the popup at the bottom centre of the root layout view.
		bottomPopup.showAtLocation((View) findViewById(R.id.relativeSingleItem),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Holds no data of its own; every call reads the outer detailList.
	 */
	private class SingleItemDetailsAdapter extends RecyclerView.Adapter<SingleItemDetailsAdapter
			.InstantInventoryViewHolder> {

		@Override
		public InstantInventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new InstantInventoryViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_bj_instant_inventory, parent, false));
		}

		@Override
		public void onBindViewHolder(InstantInventoryViewHolder holder, int position) {
			holder.nameText.setText(detailList.get(position).getName());
			holder.stockText.setText(detailList.get(position).getXsl());
			// Only the current-stock row shows a status. The value must parse as a number or
			// parseDouble throws: "0" gives the blue no-stock badge, "12" the green normal badge,
			// and the "-1" placeholder the red abnormal badge.
			if (detailList.get(position).getName().equals("当前库存")) {
				double stock = Double.parseDouble(detailList.get(position).getXsl());
				if (stock == 0) {
					holder.statusText.setBackgroundResource(R.mipmap.cue_blue);
					holder.statusText.setText("无库存");
				} else if (stock > 0) {
					holder.statusText.setBackgroundResource(R.mipmap.cue_green);
					holder.statusText.setText("正常");
				} else {
					holder.statusText.setBackgroundResource(R.mipmap.cue_red);
					holder.statusText.setText("异常");
				}
			} else {
				holder.statusText.setVisibility(View.GONE);
			}
			ListViewAnima.startAnim(holder.itemView);
		}

		@Override
		public int getItemCount() {
			return detailList.size();
		}

		public class InstantInventoryViewHolder extends RecyclerView.ViewHolder {

			TextView nameText, stockText, statusText;

			public InstantInventoryViewHolder(View itemView) {
				super(itemView);
				nameText = (TextView) itemView.findViewById(R.id.teInstantInventoryName);
				stockText = (TextView) itemView.findViewById(R.id.teInstantInventoryKCL);
				statusText = (TextView) itemView.findViewById(R.id.teInstantInventoryImage);
			}
		}
	}
}
