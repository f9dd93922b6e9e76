/*
 * Builds JSON request bodies for a set of server endpoints and posts them over HTTP through
 * OkHttpUtils, then hands any reply whose "Msg_code" is "0" back to a caller-supplied callback.
 * Each endpoint method reads the enterprise, shop and user ids from the "MyUser" preferences,
 * escapes caller text with jsonText, URL-encodes the result and passes it to one of the DoPost
 * overloads. DoPost sends the body as a "param" header, optionally with files, against the base
 * address that myip reads. A progress dialog is shown before each request and dismissed when it
 * finishes. A second path, init plus setShowLoad plus loadJson, sends a preset url and param and
 * also reports failures through a separate error callback.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.CustomProgressDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request overwrites the shared loadJson or loadJsonAndError field and the progressDialog
 * field, and the asynchronous callbacks read those fields only when the reply arrives. A second
 * request on the same instance therefore redirects any reply still pending from the first one, so
 * one instance should carry one request at a time.
 */
public class GetUrlValue {


    /**
     * Used only by loadJson, where it decides whether the progress dialog is shown and dismissed;
     * setShowLoad sets it for chaining.
     */
    private boolean isShowLoad = false;
    /**
     * Set only by the Context constructor, and needed by getMyValue and by the no-network toasts
     * in DoPost. Instances made through init leave it null.
     */
    private Context context;
    /**
     * Holds the callback of the latest DoPost call; the response handlers call it through
     * GetUrlValue.this when a reply arrives.
     */
    private LoadJson loadJson;
    private LoadJsonAndError loadJsonAndError;
    /**
     * Holds the most recently shown dialog only; a new myShowDia call replaces the reference, and
     * myDismissDia closes just that one.
     */
    Dialog progressDialog;
    /**
     * Relative endpoint path and already URL-encoded JSON body, used only by loadJson after init.
     */
    private String url;
    private String param;


    /**
     * Use this constructor for the endpoint helpers, because they read ids from SharedPreferences
     * through this context.
     */
    public GetUrlValue(Context context) {
        this.context = context;
    }

    /**
     * Used by init; context stays null, so the endpoint helpers that call getMyValue cannot run on
     * such an instance.
     */
    public GetUrlValue(String url, String param) {
        this.url = url;
        this.param = param;
    }

    /**
     * Reads a stored id from the private "MyUser" preferences and returns "" when the key is
     * absent, so a missing id is sent as an empty JSON string.
     */
    private String getMyValue(String string) {
        SharedPreferences preferences = context.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        return preferences.getString(string, "");
    }

    /**
     * Escapes a value so that it can sit between the quote marks already written by the string
     * builders. JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and
     * control characters, and the substring removes only the outer pair. For example, a"b quotes
     * to "a\"b" and is returned as a\"b. A null value passes through String.valueOf and becomes
     * the text null.
     */
    public static String jsonText(Object value) {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Starts the preset-request path. The body is URL-encoded here once, so callers pass raw JSON.
     * A typical chain is init(path, json).setShowLoad(true).loadJson(callback).
     */
    public static GetUrlValue init(String url, String param) {


        // The single-argument URLEncoder.encode uses the platform default charset. Encoding keeps
        // the JSON, which may hold non-ASCII text, within the ASCII that an HTTP header value can
        // carry.
        param = URLEncoder.encode(param);
        return new GetUrlValue(url, param);
    }


    /**
     * Parses a reply and sends code "0" to the given callback, shows an ErrorDialog for other
     * codes except "5001", and only prints parse failures.
     */
    @SuppressWarnings("unused")
    private void rexArray(String s, com.taltadex.zzsk.baijialibrary.interfaces.LoadJson loadJson) {
        myDismissDia();
        try {
            JSONObject object = new JSONObject(s);

            // getString throws JSONException when "Msg_code" is missing, and the catch below
            // swallows that after the dialog has already been dismissed.
            if (object.getString("Msg_code").equals("0")) {
                loadJson.loadJson(object);
            } else if (!object.getString("Msg_code").equals("5001")) {
                new ErrorDialog(context, "数据错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 审批-------------------------------------------------------------------------------------------
    public void APPROVAL_DATA(String Type, String WfId, String InstanceId, String taskId, int Page, String CreateDate, String EndDate, String DH, String Glx, String Glxz, LoadJson loadJson) {
        // Approval list query, with a fixed page size of "20" and the page number written as a
        // quoted string, so Page 3 becomes "Page":"3". The ids come from preferences without
        // escaping, while every caller string goes through jsonText.
        String param = "{\"EntId\":\"" + getMyValue("entid")
                + "\",\"OrgId\":\"" + getMyValue("myshopid")
                + "\",\"UserId\":\"" + getMyValue("myuserid")
                + "\",\"PageNum\":\"20"
                + "\",\"Page\":\"" + Page
                + "\",\"TaskId\":\"" + jsonText(taskId)
                + "\",\"InstanceId\":\"" + jsonText(InstanceId)
                + "\",\"WfId\":\"" + jsonText(WfId)
                + "\",\"in_createrq\":\"" + jsonText(CreateDate)
                + "\",\"in_endrq\":\"" + jsonText(EndDate)
                + "\",\"in_dh\":\"" + jsonText(DH)
                + "\",\"in_glx\":\"" + jsonText(Glx)
                + "\",\"in_glxz\":\"" + jsonText(Glxz)
                + "\",\"Type\":\"" + jsonText(Type) + "\"}";
        // The three-argument DoPost sends the encoded JSON as the "param" header and ignores the
        // 5001/4002 distinction, toasting for any non-zero code.
        DoPost("/ShenPi/ApprovalDataHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Fetches one approval document identified by rule id and bill number.
     */
    public void APPROVAL_DETAILS(String ruleid, String billno, LoadJson loadJson) {
        String param = "{\"EntId\":\"" + getMyValue("entid")
                + "\",\"ruleid\":\"" + jsonText(ruleid)
                + "\",\"billno\":\"" + jsonText(billno) + "\"}";
        DoPost("/ShenPi/ApprovalDJdataHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Submits an approval decision. The pass flag, opinion and task number are sent as strings
     * exactly as the caller gives them.
     */
    public void APPROVAL_EXAMINE(String MenuId, String Serialnum, String Result, String WfId, String InstanceId, String taskId, String IsPass, String Opinion, String TaskNum, LoadJson loadJson) {
        String param = "{\"EntId\":\"" + getMyValue("entid")
                + "\",\"OrgId\":\"" + getMyValue("myshopid")
                + "\",\"UserId\":\"" + getMyValue("myuserid")
                + "\",\"MenuId\":\"" + jsonText(MenuId)
                + "\",\"Serialnum\":\"" + jsonText(Serialnum)
                + "\",\"Result\":\"" + jsonText(Result)
                + "\",\"InstanceId\":\"" + jsonText(InstanceId)
                + "\",\"WfId\":\"" + jsonText(WfId)
                + "\",\"TaskId\":\"" + jsonText(taskId)
                + "\",\"IsPass\":\"" + jsonText(IsPass)
                + "\",\"Opinion\":\"" + jsonText(Opinion)
                + "\",\"TaskNum\":\"" + jsonText(TaskNum) + "\"}";
        DoPost("/ShenPi/ApproveExamineHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    // 外勤签到-------------------------------------------------------------------------------------------
    public void SIGN_OUT(String type, int page, String lng, String lat, String beizhu, int fukuan,  String content, String ry, String signid, List<File> list, LoadJson loadJson) {
        // Field sign-in. The whole JSON is encoded up front because the file overloads forward
        // params to the header unchanged.
        String url = "/sign/WQSignHandler.ashx";
        String param = URLEncoder.encode("{\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_orgid\":\"" + getMyValue("myshopid")
                + "\",\"in_staffid\":\"" + getMyValue("myuserid")
                + "\",\"pagenum\":\"20"
                + "\",\"page\":\"" + page
                + "\",\"in_lng\":\"" + jsonText(lng)
                + "\",\"in_lat\":\"" + jsonText(lat)
                + "\",\"in_dz\":\"" + jsonText(beizhu)
                + "\",\"in_setype\":\"" + fukuan
                + "\",\"in_content\":\"" + jsonText(content)
                + "\",\"in_ry\":\"" + jsonText(ry)
                + "\",\"in_signid\":\"" + jsonText(signid)
                + "\",\"in_type\":\"" + jsonText(type) + "\"}");
        // A null list or an empty list falls through to the plain post at the end. One to three
        // files pick the matching file overload. With four or more files the method returns
        // without sending anything.
        if (list != null) {
            switch (list.size()) {
                case 0:
                    break;
                case 1:
                    DoPost(url, param, list.get(0), loadJson);
                    return;
                case 2:
                    DoPost(url, param, list.get(0), list.get(1), loadJson);
                    return;
                case 3:
                    DoPost(url, param, list.get(0), list.get(1), list.get(2), loadJson);
                    return;
                default:
                    return;
            }
        }
        DoPost(url, param, loadJson);
    }

    /**
     * Meeting sign-in with a fixed page size of "20". The enterprise and user ids come from
     * preferences, and the shop id is not sent.
     */
    public void METTING_SIGN(String in_type, int in_page, String in_meetid, String in_title, String in_content, String in_headname, String in_rs, String in_starttime, String in_endtime, String in_dz, String in_bz, String ry, LoadJson loadJson) {
        String url = "/sign/MeetSignHandler.ashx";
        String param = URLEncoder.encode("{\"in_type\":\"" + jsonText(in_type)
                + "\",\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_staffid\":\"" + getMyValue("myuserid")
                + "\",\"pagenum\":\"20"
                + "\",\"page\":\"" + in_page
                + "\",\"in_meetid\":\"" + jsonText(in_meetid)
                + "\",\"in_title\":\"" + jsonText(in_title)
                + "\",\"in_content\":\"" + jsonText(in_content)
                + "\",\"in_headname\":\"" + jsonText(in_headname)
                + "\",\"in_rs\":\"" + jsonText(in_rs)
                + "\",\"in_starttime\":\"" + jsonText(in_starttime)
                + "\",\"in_endtime\":\"" + jsonText(in_endtime)
                + "\",\"in_dz\":\"" + jsonText(in_dz)
                + "\",\"in_bz\":\"" + jsonText(in_bz)
                + "\",\"in_ry\":\"" + jsonText(ry) + "\"}");
        DoPost(url, param, loadJson);
    }

    /**
     * Posts to the same meeting endpoint as METTING_SIGN but with a page size of "40", and builds
     * the fields in its own order.
     */
    public void getHuiYiQianDao(String in_type, String in_starttime, String in_endtime, String in_pagenum, String in_title, String in_content, String in_headname, String in_bz, String in_dz, String in_ry, int page, int in_meetid, LoadJson loadJson) {
        String param = "{\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_staffid\":\"" + getMyValue("myuserid")
                + "\",\"in_type\":\"" + jsonText(in_type)
                + "\",\"in_meetid\":\"" + in_meetid
                + "\",\"in_title\":\"" + jsonText(in_title)
                + "\",\"in_content\":\"" + jsonText(in_content)
                + "\",\"pagenum\":\"40"
                + "\",\"page\":\"" + in_meetid
                + "\",\"in_headname\":\"" + jsonText(in_headname)
                + "\",\"in_rs\":\"" + page
                + "\",\"in_starttime\":\"" + jsonText(in_starttime)
                + "\",\"in_endtime\":\"" + jsonText(in_endtime)
                + "\",\"in_dz\":\"" + jsonText(in_dz)
                + "\",\"in_ry\":\"" + jsonText(in_ry)
                + "\",\"in_bz\":\"" + jsonText(in_bz) + "\"}";
        DoPost("/sign/MeetSignHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Staff check-in. The float coordinates are written through string concatenation, so 1.5f
     * becomes "1.5"; very large or very small floats would use Java's exponent notation.
     */
    public void YG_SIGN(String in_type, float in_lng, float in_lat, String in_dz, String in_shiftid, String in_qdtime, String in_remark, LoadJson loadJson) {
        String url = "/sign/StaffSignHandler.ashx";
        String param = URLEncoder.encode("{\"in_type\":\"" + jsonText(in_type)
                + "\",\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_orgid\":\"" + getMyValue("myshopid")
                + "\",\"in_staffid\":\"" + getMyValue("myuserid")
                + "\",\"in_lng\":\"" + in_lng
                + "\",\"in_lat\":\"" + in_lat
                + "\",\"in_dz\":\"" + jsonText(in_dz)
                + "\",\"in_shiftid\":\"" + jsonText(in_shiftid)
                + "\",\"in_qdtime\":\"" + jsonText(in_qdtime)
                + "\",\"in_remark\":\"" + jsonText(in_remark) + "\"}");
        DoPost(url, param, loadJson);
    }

    /**
     * Approval list for a different parameter set, sent to the same path as APPROVAL_DATA. Here
     * the caller chooses the page size.
     */
    public void JKL_APPROVAL_DATA(String in_type, String in_splx, int in_Page, int in_PageNum, String in_gjc, String in_sdate, String in_edate, LoadJson loadJson) {
        String url = "/ShenPi/ApprovalDataHandler.ashx";
        String param = URLEncoder.encode("{\"Type\":\"" + jsonText(in_type)
                + "\",\"in_userid\":\"" + getMyValue("myuserid")
                + "\",\"in_edate\":\"" + jsonText(in_edate)
                + "\",\"in_sdate\":\"" + jsonText(in_sdate)
                + "\",\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_Page\":\"" + in_Page
                + "\",\"in_PageNum\":\"" + in_PageNum
                + "\",\"in_gjc\":\"" + jsonText(in_gjc)
                + "\",\"in_spType\":\"" + jsonText(in_splx)
                + "\",\"in_orgid\":\"" + getMyValue("myshopid") + "\"}");
        DoPost(url, param, loadJson);
    }

    /**
     * Approval detail lookup by bill number for the current enterprise and user.
     */
    public void JKL_APPROVAL_DATA_DETAILS(String billno, LoadJson loadJson) {
        String url = "/ShenPi/ApprovalDataDetailsHandler.ashx";
        String param = URLEncoder.encode("{\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_userid\":\"" + getMyValue("myuserid")
                + "\",\"billno\":\"" + jsonText(billno) + "\"}");
        DoPost(url, param, loadJson);
    }

    /**
     * Submits an in-progress approval step for a bill. The type and position values are passed
     * through as text.
     */
    public void JKL_APPROVAL_DATA_ING(String billno, String in_splx, String in_position, LoadJson loadJson) {
        String url = "/ShenPi/ApprovalingHandler.ashx";
        String param = URLEncoder.encode("{\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_userid\":\"" + getMyValue("myuserid")
                + "\",\"in_splx\":\"" + jsonText(in_splx)
                + "\",\"in_position\":\"" + jsonText(in_position)
                + "\",\"billno\":\"" + jsonText(billno) + "\"}");
        DoPost(url, param, loadJson);
    }

    /**
     * Member tag query. Unlike most helpers, the staff id comes from the caller instead of
     * preferences, and the page size is fixed at "50".
     */
    public void getHyBq_Hz(String in_type, String in_var, String in_bqzh, String in_cardid, String in_staffid, int page, LoadJson loadJson) {
        String param = "{\"in_type\":\"" + jsonText(in_type)
                + "\",\"in_var\":\"" + jsonText(in_var)
                + "\",\"in_entid\":\"" + getMyValue("entid")
                + "\",\"in_staffid\":\"" + jsonText(in_staffid)
                + "\",\"in_cardid\":\"" + jsonText(in_cardid)
                + "\",\"page\":\"" + page
                + "\",\"pagenum\":\"50"
                + "\",\"in_bqzh\":\"" + jsonText(in_bqzh) + "\"}";
        DoPost("/card/MemberTagHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Member tag page with a page size of "50". The key spelling "Entid" differs from the "EntId"
     * used by the approval helpers, so each endpoint expects its own casing.
     */
    public void getHy_Fx_ZhuYe(String type, String twoTag, String thereTag, String contactId, int page, LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid")
                + "\",\"Type\":\"" + jsonText(type)
                + "\",\"OrgId\":\"" + getMyValue("myshopid")
                + "\",\"TwoTag\":\"" + jsonText(twoTag)
                + "\",\"ThereTag\":\"" + jsonText(thereTag)
                + "\",\"ContactId\":\"" + jsonText(contactId)
                + "\",\"Page\":\"" + page
                + "\",\"PageNum\":\"50\"}";
        DoPost("/card/GetHuiYuanTag.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Clerk information for the current enterprise, filtered by the given user type.
     */
    public void getCherkInfo(String in_usertype, LoadJson loadJson) {
        String param = "{\"in_type\":\"" + jsonText(in_usertype)
                + "\",\"in_entid\":\"" + getMyValue("entid") + "\"}";
        DoPost("/user/GetClerkInfor.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Sends a report request to the same settlement handler that setSettlement uses, told apart
     * only by the in_type value.
     */
    public void getCustomReport(String type, String rpid, LoadJson loadJson) {
        String param = "{\"in_type\":\"" + jsonText(type)
                + "\",\"in_rpid\":\"" + jsonText(rpid)
                + "\",\"in_entid\":\"" + getMyValue("entid") + "\"}";
        DoPost("/shoppingcar/SettlementHanlder.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Settlement request. The float amounts are concatenated directly, so 12.5f becomes "12.5".
     */
    public void setSettlement(String type, String var, String billno, String skzh, float mlje, float zlje, LoadJson loadJson) {
        // An empty bill number is sent as "0". A null bill number throws NullPointerException
        // here, before any request is sent.
        if (billno.isEmpty()) {
            billno = "0";
        }
        String param = "{\"type\":\"" + jsonText(type)
                + "\",\"entid\":\"" + getMyValue("entid")
                + "\",\"userid\":\"" + getMyValue("myuserid")
                + "\",\"orgid\":\"" + getMyValue("myshopid")
                + "\",\"var\":\"" + jsonText(var)
                + "\",\"billno\":\"" + jsonText(billno)
                + "\",\"mlje\":\"" + mlje
                + "\",\"zlje\":\"" + zlje
                + "\",\"skzh\":\"" + jsonText(skzh) + "\"}";
        DoPost("/shoppingcar/SettlementHanlder.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Unlike the other helpers, this one passes the body to DoPost without URL-encoding, so it is
     * sent as the raw header value.
     */
    public void getCX(LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid")
                + "\",\"Orgid\":\"" + getMyValue("myshopid") + "\"}";
        DoPost("/cx/GetCxDtHandler.ashx", param, loadJson);
    }

    /**
     * Single goods detail for the given card, warehouse, angle and location ids, scoped to the
     * current shop.
     */
    public void getGoodsDetals(String goodsid, String carid, String whid, String angleid, String locatid, LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid")
                + "\",\"GoodsId\":\"" + jsonText(goodsid)
                + "\",\"CardId\":\"" + jsonText(carid)
                + "\",\"WhId\":\"" + jsonText(whid)
                + "\",\"AngleId\":\"" + jsonText(angleid)
                + "\",\"Locatid\":\"" + jsonText(locatid)
                + "\",\"OrgId\":\"" + getMyValue("myshopid") + "\"}";
        DoPost("/Goods/GetOnlyGoodsInfoHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Promotion detail. The quantity is sent as caller text, not as a number.
     */
    public void getCXMX(String goodsid, String carId, String num, String whid, String promId, String type, LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid")
                + "\",\"GoodsId\":\"" + jsonText(goodsid)
                + "\",\"UserId\":\"" + getMyValue("myuserid")
                + "\",\"num\":\"" + jsonText(num)
                + "\",\"CardId\":\"" + jsonText(carId)
                + "\",\"type\":\"" + jsonText(type)
                + "\",\"PromId\":\"" + jsonText(promId)
                + "\",\"Whid\":\"" + jsonText(whid)
                + "\",\"OrgId\":\"" + getMyValue("myshopid") + "\"}";
        DoPost("/Goods/GetCXHZ.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Goods category tree for the enterprise. It needs no caller arguments, only the stored
     * enterprise id.
     */
    public void getZLS(LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid") + "\"}";
        DoPost("/Goods/SelectgoodstypestreeHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Organisation source list for the enterprise.
     */
    public void getQDLY(LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid") + "\"}";
        DoPost("/Org/GetOrgSourceHandler.ashx", URLEncoder.encode(param), loadJson);
    }

    /**
     * Adds an item to the shopping cart. num and fs are floats written with Java's float
     * formatting, and carsn is written as a quoted integer.
     */
    public void addShopping(String type, String cardId, String carnm, String promId, String cxType, String goodsId, float num, float fs, String locatid, String angleid, String ownerid, String is_hy, String wh_id, String cx_type, String cztype, int carsn, LoadJson loadJson) {
        String param = "{\"type\":\"" + jsonText(type)
                + "\",\"Entid\":\"" + getMyValue("entid")
                + "\",\"UserId\":\"" + getMyValue("myuserid")
                + "\",\"OrgId\":\"" + getMyValue("myshopid")
                + "\",\"CardId\":\"" + jsonText(cardId)
                + "\",\"is_hy\":\"" + jsonText(is_hy)
                + "\",\"Carnm\":\"" + jsonText(carnm)
                + "\",\"cztype\":\"" + jsonText(cztype)
                + "\",\"carsn\":\"" + carsn
                + "\",\"PromId\":\"" + jsonText(promId)
                + "\",\"PromType\":\"" + jsonText(cxType)
                + "\",\"cx_type\":\"" + jsonText(cx_type)
                + "\",\"GoodsId\":\"" + jsonText(goodsId)
                + "\",\"wh_id\":\"" + jsonText(wh_id)
                + "\",\"num\":\"" + num
                + "\",\"fs\":\"" + fs
                + "\",\"locatid\":\"" + jsonText(locatid)
                + "\",\"angleid\":\"" + jsonText(angleid)
                + "\",\"ownerid\":\"" + jsonText(ownerid) + "\"}";
        DoPost("/Goods/Addshoppingcar.ashx", URLEncoder.encode(param), loadJson);
    }


    /**
     * Transaction list with a fixed page size of "40". state and page are written as quoted
     * integers.
     */
    public void getXDDetails(String type, int state, String sdate, String edate, String billno, int page, LoadJson loadJson) {
        String param = "{\"Entid\":\"" + getMyValue("entid")
                + "\",\"UserId\":\"" + getMyValue("myuserid")
                + "\",\"State\":\"" + state
                + "\",\"Page\":\"" + page
                + "\",\"SDate\":\"" + jsonText(sdate)
                + "\",\"EDate\":\"" + jsonText(edate)
                + "\",\"in_type\":\"" + jsonText(type)
                + "\",\"in_billno\":\"" + jsonText(billno)
                + "\",\"PageNum\":\"40\"}";
        DoPost("/orderlist/TransactionDetailsHandler.ashx", URLEncoder.encode(param), loadJson);
    }


    /**
     * Posts with no "param" header, so only the path and the base address define the request.
     */
    public void DoPost(String url, LoadJson loadJson) {
        this.loadJson = loadJson;
        // The dialog is shown before the network check, so the no-network branch has to dismiss it
        // again.
        myShowDia();
        try {
            // isNetworkConnected uses the static AppManager.activity, while the toast text uses
            // this instance's context, so both must be set.
            if (!isNetworkConnected()) {
                ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
                myDismissDia();
            } else {
                // Runs on the OkHttpUtils client that is current at the time, which may be one
                // installed by an earlier DoPost or loadJson call.
                OkHttpUtils
                        .post()
                        .url(myip() + url)
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ShowUtils.showToast("链接超时中断，请重新加载");
                                myDismissDia();

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {

                                    JSONObject object = new JSONObject(response);
                                    // Code "0" goes to the callback. "5001" and "4002" end
                                    // silently, and any other code toasts. A missing "Msg_code" or
                                    // invalid JSON lands in the catch below, which still dismisses
                                    // the dialog.
                                    if (object.getString("Msg_code").equals("0")) {
                                        GetUrlValue.this.loadJson.loadJson(object);
                                    } else if (!object.getString("Msg_code").equals("5001")) {
                                        if (!object.getString("Msg_code").equals("4002")) {
                                            ShowUtils.showToast("数据加载失败");
                                        }
                                    }


                                    myDismissDia();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    myDismissDia();

                                }

                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The overload most endpoint helpers use. prams must already be URL-encoded, because it is
     * sent as the "param" header and decoded only for the log line.
     */
    public void DoPost(String url, String prams, final LoadJson loadJson) {
        // The callback is stored in the shared field; onResponse reads the field, not this
        // parameter, when the reply arrives.
        this.loadJson = loadJson;

        try {
            // With no network, only a toast is shown. The dialog is not opened and the callback
            // never runs.
            if (!isNetworkConnected()) {
                ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
            } else {
                myShowDia();
                // Both the connect and read timeouts are 60000 ms, that is 60 seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                        .readTimeout(60000L, TimeUnit.MILLISECONDS)
                        .build();


                ShowUtils.showLog("接口" + url + "\n参数" + URLDecoder.decode(prams));
                // initClient replaces the client that OkHttpUtils shares, so later requests from
                // any overload also run with these timeouts.
                OkHttpUtils.initClient(client);
                OkHttpUtils
                        .post()
                        .url(myip() + url)
                        .addHeader("param", prams)
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {


                                ShowUtils.showToast("链接超时中断，请重新加载");
                                myDismissDia();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The dialog is closed before parsing, so it is dismissed even
                                // when the body is not valid JSON.
                                myDismissDia();
                                ShowUtils.showLog("返回数据" + response);
                                try {

                                    JSONObject object = new JSONObject(response);
                                    // Any code other than "0", including "5001" and "4002", shows
                                    // the failure toast in this overload. A parse error is only
                                    // printed.
                                    if (object.getString("Msg_code").equals("0")) {
                                        GetUrlValue.this.loadJson.loadJson(object);
                                    } else {
                                        ShowUtils.showToast("数据获取失败");
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            myDismissDia();
        }

    }

    /**
     * Same flow as the three-argument overload, except that position is never read and the current
     * OkHttpUtils client is used unchanged.
     */
    public void DoPost(String url, String params, LoadJson loadJson, final int position) {

        this.loadJson = loadJson;
        try {
            if (!isNetworkConnected()) {
                ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
            } else {
                myShowDia();
                OkHttpUtils
                        .post()
                        .url(myip() + url)
                        .addHeader("param", params)
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ShowUtils.showToast("链接超时中断，请重新加载");

                                myDismissDia();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                ShowUtils.showLog(response);
                                // Only JSONException is caught here; the finally block dismisses
                                // the dialog whether parsing succeeds or fails.
                                try {

                                    JSONObject object = new JSONObject(response);
                                    if (object.getString("Msg_code").equals("0")) {
                                        GetUrlValue.this.loadJson.loadJson(object);
                                    } else if (!object.getString("Msg_code").equals("5001")) {
                                        if (!object.getString("Msg_code").equals("4002")) {
                                            ShowUtils.showToast("数据加载失败");
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } finally {
                                    myDismissDia();
                                }
                            }

                        });
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    //签到的post方法
    public void DoPost(String url, String params, File f1, LoadJson loadJson) {
        // The upload name is the text after the last "/" of the path, so /sdcard/pic/a.jpg is sent
        // as a.jpg. A path without "/" is used whole, because lastIndexOf returns -1 and the
        // substring then starts at 0.
        String file = String.valueOf(f1);
        String name = file.substring(file.lastIndexOf("/") + 1);
        this.loadJson = loadJson;
        // Shown before the network check, so the no-network branch below dismisses it again.
        myShowDia();

        if (!isNetworkConnected()) {
            ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            // The file goes in the "Filedata" multipart field, and the encoded JSON still travels
            // in the "param" header.
            OkHttpUtils
                    .post()
                    .url(myip() + url)
                    .addFile("Filedata", name, f1)
                    .addHeader("param", params)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowUtils.showToast("链接超时中断，请重新加载");
                            myDismissDia();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            try {

                                JSONObject object = new JSONObject(response);
                                if (object.getString("Msg_code").equals("0")) {
                                    GetUrlValue.this.loadJson.loadJson(object);
                                } else if (!object.getString("Msg_code").equals("5001")) {
                                    if (!object.getString("Msg_code").equals("4002")) {
                                        ShowUtils.showToast("数据加载失败");
                                    }
                                }

                                // Reached only after a successful parse; if parsing throws, the
                                // catch below leaves the dialog open.
                                myDismissDia();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
        }

    }

    /**
     * Two-file variant of the sign-in upload. Both files use the same "Filedata" field name, with
     * names taken after the last "/" as in the one-file version.
     */
    public void DoPost(String url, String params, File f1, File f2, LoadJson loadJson) {
        String file1 = String.valueOf(f1);
        String name1 = file1.substring(file1.lastIndexOf("/") + 1);

        String file2 = String.valueOf(f2);
        String name2 = file2.substring(file2.lastIndexOf("/") + 1);

        this.loadJson = loadJson;
        myShowDia();

        if (!isNetworkConnected()) {
            ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            // The repeated "Filedata" field sends the files as separate parts in the order given,
            // f1 first.
            OkHttpUtils
                    .post()
                    .url(myip() + url)
                    .addFile("Filedata", name1, f1)
                    .addFile("Filedata", name2, f2)
                    .addHeader("param", params)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowUtils.showToast("链接超时中断，请重新加载");
                            myDismissDia();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {

                                JSONObject object = new JSONObject(response);
                                if (object.getString("Msg_code").equals("0")) {
                                    GetUrlValue.this.loadJson.loadJson(object);
                                } else if (!object.getString("Msg_code").equals("5001")) {
                                    if (!object.getString("Msg_code").equals("4002")) {
                                        ShowUtils.showToast("数据加载失败");
                                    }
                                }

                                myDismissDia();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
        }

    }

    /**
     * Three-file variant; the files are added in the order f1, f2, f3, which is the largest count
     * SIGN_OUT passes.
     */
    public void DoPost(String url, String params, File f1, File f2, File f3, LoadJson loadJson) {
        String file1 = String.valueOf(f1);
        String name1 = file1.substring(file1.lastIndexOf("/") + 1);

        String file2 = String.valueOf(f2);
        String name2 = file2.substring(file2.lastIndexOf("/") + 1);

        String file3 = String.valueOf(f3);
        String name3 = file3.substring(file3.lastIndexOf("/") + 1);

        this.loadJson = loadJson;
        myShowDia();

        if (!isNetworkConnected()) {
            ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            OkHttpUtils
                    .post()
                    .url(myip() + url)
                    .addFile("Filedata", name1, f1)
                    .addFile("Filedata", name2, f2)
                    .addFile("Filedata", name3, f3)
                    .addHeader("param", params)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowUtils.showToast("链接超时中断，请重新加载");
                            myDismissDia();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {

                                JSONObject object = new JSONObject(response);
                                if (object.getString("Msg_code").equals("0")) {
                                    GetUrlValue.this.loadJson.loadJson(object);
                                } else if (!object.getString("Msg_code").equals("5001")) {
                                    if (!object.getString("Msg_code").equals("4002")) {
                                        ShowUtils.showToast("数据加载失败");
                                    }
                                }

                                myDismissDia();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
        }

    }

    //多个文件上传的post方法
    public void DoPost(String url, String params, ArrayList<File> fileList, LoadJson loadJson) {
        // Uploads any number of files. The dialog is shown first, and only the missing-file branch
        // and the callbacks dismiss it.
        this.loadJson = loadJson;
        myShowDia();
        if (!isNetworkConnected()) {
            ShowUtils.showToast(context.getResources().getString(R.string.meiyouwangluo));
        } else {
            PostFormBuilder builder = OkHttpUtils.post();

            builder.url(myip() + url);

            // Files are checked in list order. The first missing one stops the upload before any
            // request is built, and the toast names its 1-based position: a missing third file
            // reports position 3.
            for (int i = 0; i < fileList.size(); i++) {
                File f = fileList.get(i);
                if (!f.exists()) {
                    ShowUtils.showToast("第" + (i + 1) + "文件不存在，请修改文件路径");
                    myDismissDia();
                    return;
                }


                // Unlike the fixed-count overloads, the upload name comes from File.getName. An
                // empty list sends only the header.
                builder.addFile("Filedata", f.getName(), f);
            }

            // StringCallback methods are called asynchronously after the request completes, so
            // this method returns before any reply arrives.
            builder.addHeader("param", params).build().execute(new com.zhy.http.okhttp.callback.StringCallback()           //异步请求
            {


                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowUtils.showToast("链接超时中断，请重新加载");
                    myDismissDia();
                }

                @Override
                public void onResponse(String response, int id) {

                    try {

                        JSONObject object = new JSONObject(response);
                        // Same code handling as the single-file variant: "0" calls back, "5001"
                        // and "4002" are silent, and any other code toasts. The dialog stays open
                        // if parsing throws.
                        if (object.getString("Msg_code").equals("0")) {
                            GetUrlValue.this.loadJson.loadJson(object);
                        } else if (!object.getString("Msg_code").equals("5001")) {
                            if (!object.getString("Msg_code").equals("4002")) {
                                ShowUtils.showToast("数据加载失败");
                            }
                        }

                        myDismissDia();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            });
        }
    }


    //判断网络连接的方法
    public boolean isNetworkConnected() {
        // Goes through the static AppManager.activity rather than the instance context, so it
        // works on instances built by init too, as long as that activity is set.
        ConnectivityManager cm = (ConnectivityManager) AppManager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is reported as
        // not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    //显示加载进度框
    public void myShowDia() {

        try {
            // A new dialog is built and shown on AppManager.activity for every call. Failures, for
            // example when no activity window is available, are only printed.
            CustomProgressDialog dialog = new CustomProgressDialog();
            progressDialog = dialog.CustomProgressDialog(AppManager.activity, "");
            progressDialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    //关闭加载进度框
    public void myDismissDia() {
        // Safe to call repeatedly, because the reference is cleared after the first dismiss and
        // later calls see null.
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
                progressDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the base address stored under "ip" in the "IP" preferences, or "" when it is
     * missing. Every path passed to DoPost starts with "/" and is joined directly to this value.
     */
    public String myip() {

        SharedPreferences	preferences = AppManager.activity.getSharedPreferences("IP", Context.MODE_PRIVATE);

        return preferences.getString("ip", "");
    }

    /**
     * Sends the url and param set by init. Results and failures both go to loadJsonAndError, so
     * callers can react to errors as well as data.
     */
    public void loadJson(LoadJsonAndError loadJsonAndError) {
        this.loadJsonAndError = loadJsonAndError;

        // The no-network message is both toasted and passed to Error, so the caller can leave its
        // loading state.
        if (!isNetworkConnected()) {
            ShowUtils.showToast(AppManager.activity.getResources().getString(R.string.meiyouwangluo));
            this.loadJsonAndError.Error(AppManager.activity.getResources().getString(R.string.meiyouwangluo));
        } else {
            // The dialog appears only when setShowLoad(true) was called, and every dismissal below
            // is guarded the same way.
            if (isShowLoad)
                myShowDia();
            // Builds a client with 60-second timeouts and installs it as the OkHttpUtils shared
            // client, which also affects other requests made afterwards.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                    .readTimeout(60000L, TimeUnit.MILLISECONDS);

            OkHttpClient client = builder.build();
            OkHttpUtils.initClient(client);
            OkHttpUtils
                    .post()
                    .url(myip() + url)
                    .addHeader("param", param)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            // A transport failure is toasted and also passed to Error with the
                            // same text, so the caller always hears about it.
                            ShowUtils.showToast("链接超时中断，请重新加载");
                            GetUrlValue.this.loadJsonAndError.Error("链接超时中断，请重新加载");
                            if (isShowLoad)
                                myDismissDia();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ShowUtils.showLog("参数" + URLDecoder.decode(param));
                            ShowUtils.showLog("返回数据" + response);

                            try {

                                JSONObject object = new JSONObject(response);
                                // Code "0" goes to loadJson. Non-zero codes may go to Error with
                                // the raw code as the message, and a JSON parse failure calls
                                // neither callback.
                                if (object.getString("Msg_code").equals("0")) {
                                    GetUrlValue.this.loadJsonAndError.loadJson(object);
                                } else if (!object.getString("Msg_code").equals("5001")
                                        || !object.getString("Msg_code").equals("4002")) {
                                    GetUrlValue.this.loadJsonAndError.Error(object.getString("Msg_code"));
                                    ShowUtils.showToast("数据加载失败，原因：" + object.getString("Msg_code"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            } finally {
                                // The finally block dismisses the dialog after success, non-zero
                                // codes and parse errors alike.
                                if (isShowLoad)
                                    myDismissDia();
                            }

                        }

                    });
        }
    }



    /**
     * Returns this so that the flag can be set between init and loadJson in one chain.
     */
    public GetUrlValue setShowLoad(boolean showLoad) {
        isShowLoad = showLoad;
        return this;
    }


}
