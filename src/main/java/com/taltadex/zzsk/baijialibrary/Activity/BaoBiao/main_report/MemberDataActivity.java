/*
 * Looks up member cards by a search text and lets the user pick one. initViews sets the layout,
 * binds the views and creates mList. initDates builds the CardInfoAdapter over that list, turns
 * off pull and push refresh, and searches at once when a "value" extra is present. Postselect
 * posts the text, rebuilds mList from Msg_info and attaches the item click listener. The "xd"
 * extra decides whether a tap returns the chosen card to the caller or opens the detail screen.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.CarinfoDetailsActivity2;
import com.taltadex.zzsk.baijialibrary.Adapter.CardInfoAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberDataActivity extends BaseActivity {

	@BindView(R.id.edInclud)
	EditText edInclud;
	@BindView(R.id.puviewHeadSale)
	PullLoadMoreRecyclerView recyclerView;

	/**
	 * Null until initViews runs. The adapter keeps this instance, so loads clear and refill it in
	 * place.
	 */
	private List<Shopping> mList = null;
	private CardInfoAdapter cardAdapter = null;
	private String cardCode = null;
	String searchKey;

	private String cardId;

	@Override
	public void initViews() {
		super.initViews();
		setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_member_data);
		setTitleTextView("会员查询");
		ButterKnife.bind(this);
		mList = new ArrayList<>();
	}

	@Override
	public void initDates() {
		super.initDates();
		// Optional search text passed in by the caller; without it the screen waits for the search
		// button.
		searchKey = getIntent().getStringExtra("value");
		cardAdapter = new CardInfoAdapter(mList,MemberDataActivity.this, false);
		recyclerView.setLinearLayout();
		recyclerView.setAdapter(cardAdapter);
		recyclerView.setPullRefreshEnable(false);
		recyclerView.setPushRefreshEnable(false);

		if (searchKey != null) {
			edInclud.setText(searchKey);
			Postselect(searchKey);
		}
	}

	@OnClick(R.id.btnSearch)
	public void onViewClicked() {
		// Sends the field text untrimmed, even when it is empty.
		Postselect(edInclud.getText().toString());
	}

//会员详情
	InterfaceUtils.OnItemClicklistener itemClickListener = new InterfaceUtils.OnItemClicklistener() {

		@Override
		public void OnClickListener(View view, int postion) {
			try {
				// Any non-null "xd" extra, whatever its value, puts the screen in return mode.
				if (getIntent().getStringExtra("xd") != null) {
					cardId = mList.get(postion).getCardID();
					cardCode = mList.get(postion).getCardCode();
					// In return mode, a row without a card code does nothing.
					if (cardCode != null) {
						// Passes back result code 10 with the card code, card id, contact name and
						// Update set to true, then closes.
						setResult(10, new Intent().putExtra("cardCode", cardCode)// 返回卡编号
								.putExtra("cardid", cardId)// 返回卡ID
								.putExtra("cardname", mList.get(postion).getCardContact())// 返回卡名称
								.putExtra("Update", true));
						finish();
					}
				} else {
					cardCode = mList.get(postion).getCardCode();
					startActivity(new Intent(MemberDataActivity.this, CarinfoDetailsActivity2.class).putExtra("CardCode", cardCode));

					ActivityAnima(0);

				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}

		}
	};
//请求CardInfo
	public void Postselect(final String cardInfo) {
		// The search text is escaped with JSONObject.quote, and the whole body is URL-encoded
		// before posting.
		new GetUrlValue(AppManager.context).DoPost("/card/GetCardInfoHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," + "\"UserId\":"
            + "\"" + MyUserManager.myuserId() + "\"" + "," + "\"CardInfo\":" + JSONObject.quote(cardInfo) + "}"), new LoadJson() {
			@Override
			public void loadJson(JSONObject object) {
				// The refresh indicator is stopped first, so it ends even when parsing fails
				// below.
				recyclerView.setRefreshing(false);
				try {
					mList.clear();
					// Here rows sit directly in Msg_info. The toast reports the count before
					// parsing, so it shows even if a later row fails.
					JSONArray jsonArray = object.getJSONArray("Msg_info");
					ShowUtils.showToast("检索到" + jsonArray.length() + "条信息");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object2 = jsonArray.getJSONObject(i);
						Shopping m = new Shopping();
						m.setCardCode(object2.getString("CARDCODE"));
						m.setCardContact(object2.getString("CONTACT"));
						// TELEPHONE is used whenever the key exists, even if its value is empty.
						// Otherwise MOBILE is required, and its absence aborts the parse.
						m.setCardPhone(object2.has("TELEPHONE") ? object2.getString("TELEPHONE") : object2.getString("MOBILE"));
						m.setCardID(object2.getString("CARDID"));
						// POINT is optional; when it is missing the setter is not called.
						if (object2.has("POINT")) {
							m.setPoint(object2.getString("POINT"));
						}
						mList.add(m);
					}
					if (mList.size() > 0) {
						recyclerView.setVisibility(View.VISIBLE);
					} else {
						// An empty result hides the list entirely.
						recyclerView.setVisibility(View.GONE);
					}
					cardAdapter.notifyDataSetChanged();
					// The listener is attached after each successful parse, so taps reach it only
					// after a load has completed.
					cardAdapter.setOnItemClicklistener(itemClickListener);
				} catch (JSONException e) {
					// On a parse error, rows already added stay in mList and are shown by this
					// notify; the list's visibility is left as it was.
					cardAdapter.notifyDataSetChanged();
					e.printStackTrace();
					ShowUtils.showLog(e.toString());
				}
			}
		});

	}
}
