/*
 * Shows a payment QR code for one order and lets the user check whether it has been paid. onCreate
 * finds the image view, reads the order fields from intent extras, the shop id from shared
 * preferences and the user id from MyUserManager, and then calls zfbPost. zfbPost sends the order
 * to the payment handler and loads the returned image URL into payImage with Picasso. payResult
 * asks the state handler about the same order number and reports the answer in a toast.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActvity extends BaseActivity {

  private String orderNo = null;
  private String aMount = null;
  private String orderNm = null;
  private String shopNo = null;
  private String userNo = null;
  private String goodNo = null;
  private String goodNm = null;
  private String goodPri = null;
  private String num = null;

  private ImageView payImage = null;

  //
  // 初始化控件
  //
  private void initView() {
    this.payImage = (ImageView) this.findViewById(R.id.zfbPayImage);
  }

  //
  // 初始化数据
  //
  private void initDate() {

    TextVisivle(getResource(R.string.saomazhifu));
    this.orderNo = this.getEx("out_trade_no");
    this.aMount = this.getEx("total_amount");
    this.orderNm = this.getEx("subject");
    // Shop id saved under "myshopid" in the "MyUser" preferences, or an empty string if none is
    // stored.
    this.shopNo = this.getSharedPreferences("MyUser", this.MODE_PRIVATE).getString("myshopid", "");
    this.userNo = MyUserManager.myuserId();
    this.goodNo = this.getEx("goods_id");
    this.goodNm = this.getEx("goods_name");
    this.goodPri = this.getEx("price");
    this.num = this.getEx("quantity");
  }

  /**
   * Returns null when the intent has no extra for the key.
   */
  public String getEx(String key) {
    return this.getIntent().getStringExtra(key);
  }

  @Override
  public void main_back(View view) {
    this.finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_pay_actvity);

    this.initView();
    this.initDate();

    this.zfbPost();
  }

  /**
   * Clears every order field and hands payImage to Recycle.recycleImageView before asking for
   * garbage collection.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.orderNo = null;
    this.aMount = null;
    this.orderNm = null;
    this.shopNo = null;
    this.userNo = null;
    this.goodNo = null;
    this.goodNm = null;
    this.goodPri = null;
    this.num = null;
    Recycle.recycleImageView(this.payImage);
    System.gc();
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  /**
   * Takes a View so it can act as a click handler; it only reruns the status query.
   */
  public void payRefresh(View view) {
    this.payResult();
  }

  // 查询支付状态
  public void payResult() {
    String url = "/pay/payStateHandler.ashx";
    JSONObject object = new JSONObject();
    try {
      // The order number is sent with a leading "+".
      object.put("out_trade_no", "+"+this.orderNo+"");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    new GetUrlValue(this).DoPost(url, object.toString(), new LoadJson() {
      @Override public void loadJson(JSONObject jsonObject) {
        try {
          JSONArray array = jsonObject.getJSONArray("Msg_info");
          JSONObject object = array.getJSONObject(0);
          String info = object.getString("PayState");
          // PayState "1" reports success, "0" reports unfinished payment, and any other value
          // shows "error".
          if (info.equals("1")) {
            myBToast("支付成功", true);
          } else if (info.equals("0")) {
            myBToast("未完成支付", false);
          }else {
            myBToast("error");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  // 支付宝二维码
  public void zfbPost() {
    String url = "/pay/payHandler.ashx";
    JSONObject object = new JSONObject();
    try {
      // String.valueOf turns a missing extra into the text "null" rather than dropping the key.
      object.put("out_trade_no", String.valueOf(this.orderNo));
      object.put("total_amount", String.valueOf(this.aMount));
      object.put("subject", String.valueOf(this.orderNm));
      object.put("store_id", String.valueOf(this.shopNo));
      object.put("operator_id", String.valueOf(this.userNo));
      // goods_id and goods_name both carry the order number, price carries the total amount, and
      // quantity is fixed at 1; the goods extras read in initDate are not sent.
      object.put("goods_id", String.valueOf(this.orderNo));
      object.put("goods_name", String.valueOf(this.orderNo));
      object.put("price", String.valueOf(this.aMount));
      object.put("quantity", "1");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The whole JSON body is URL-encoded before posting.
    String entity = URLEncoder.encode(object.toString());
    new GetUrlValue(AppManager.context).DoPost(url,entity, new LoadJson() {
      @Override public void loadJson(JSONObject jsonObject) {
        try {
          String info = jsonObject.getString("Msg_code");
          // Msg_code "0" loads the first result's imgurl into payImage; "5001" shows the server
          // error text, and any other code shows nothing.
          if (info.equals("0")) {
            JSONArray array = jsonObject.getJSONArray("Msg_info");
            JSONObject object = array.getJSONObject(0);
            String str = object.getString("imgurl");
            Picasso.with(AppManager.activity).load(str).into(payImage);
          }

          // 服务器异常
          else if (info.equals("5001")) {
            myBToast(getResource(R.string.fuwuqiyichang));
          }
        } catch (Exception e) {
          e.printStackTrace();
          // A reply without the expected keys also ends here and shows the server error text.
          myBToast(getResource(R.string.fuwuqiyichang));
        }
      }
    });
  }

}
