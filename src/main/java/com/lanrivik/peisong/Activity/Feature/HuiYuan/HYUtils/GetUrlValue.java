/*
 * Sends form POST requests to handler paths joined to a server prefix kept in shared preferences,
 * and hands the parsed JSON reply back through a callback. The DoPost overloads take an already
 * URL-encoded JSON string as the param header plus up to three files. While a call runs they show
 * a progress dialog, then pass the reply to rexArray, which calls back only on success. The
 * endpoint wrappers build that JSON with jsonOf and fill user, enterprise and shop ids from the
 * MyUser preferences. The other route, init followed by loadJson, encodes the param itself and
 * also reports failures. All requests share one static progress dialog.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.OnLoadJsonAndError;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.CustomProgressDialog;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUrlValue {
    /**
     * Set by loadJson and read again by its response callback.
     */
    private OnLoadJsonAndError loadJsonAndError;
    private String url;
    private Context context;
    private String param;
    /**
     * Defaults to true. When false, loadJson neither shows nor dismisses the progress dialog. The
     * DoPost overloads ignore this flag and always show it.
     */
    private boolean isShowLoadAnimal = true;
    /**
     * Static, so every request in the process shares it: myShowDia dismisses whatever dialog is
     * showing before it opens a new one, and any request that finishes closes the current one.
     */
    private static Dialog cusdialog;


    /**
     * Leaves url null. With the network up, loadJson on an instance built this way shows the
     * no-link toast and returns without calling either callback.
     */
    public GetUrlValue(Context context) {
        this.context = context;
    }

    private GetUrlValue(String url, String param) {
        this.url = url;
        this.param = param;
    }

    /**
     * Returns this so the call can be chained between init and loadJson, as in init(path,
     * json).setShowLoadAnimal(false).loadJson(callback).
     */
    public GetUrlValue setShowLoadAnimal(boolean showLoadAnimal) {
        isShowLoadAnimal = showLoadAnimal;
        return this;
    }

    /**
     * Sends no parameters. The progress dialog opens before the network check, so the offline
     * branch has to dismiss it again.
     */
    public static void DoPost(String url, final BaseActivity.LoadJson loadJson) {
        myShowDia();
        // The try covers only building and enqueuing the call; the callbacks run later, outside
        // it.
        try {
            if (!isNetworkConnected()) {
                new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
                myDismissDia();
            } else {

                OkHttpUtils.post().url(myip() + url)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the user only sees a toast; loadJson is never called, so the
                        // caller gets no signal.
                        ShowUtils.myBToast("网络连接失败");
                        myDismissDia();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog closes before parsing, so it goes away even when rexArray
                        // rejects the reply.
                        myDismissDia();
                        rexArray(response, loadJson);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void DoPost(String url, File files, final BaseActivity.LoadJson loadJson) {
        // String.valueOf gives the file's path, and the part after the last '/' becomes the upload
        // name. For example, "/sdcard/pic/a.jpg" becomes "a.jpg". A path with no '/' is kept
        // whole, because lastIndexOf returns -1 and -1 + 1 is 0.
        String de = String.valueOf(files);
        String filesName = de.substring(de.lastIndexOf("/") + 1);
        myShowDia();
        if (!isNetworkConnected()) {
            new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            // Sends the file in a multipart field named Filedata, with no param header.
            OkHttpUtils.post().url(myip() + url).addFile("Filedata", filesName, files)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowUtils.myBToast("网络连接失败");
                    myDismissDia();
                }

                @Override
                public void onResponse(String response, int id) {
                    myDismissDia();
                    rexArray(response, loadJson);
                }
            });
        }


    }
    /**
     * params must already be URL-encoded: it is logged through URLDecoder and sent unchanged as
     * the param header. Here the network check comes first, so the progress dialog opens only when
     * a request is actually sent.
     */
    public static void DoPost(String url, final String params, final BaseActivity.LoadJson loadJson) {
        try {
            if (params != null) {
                ShowUtils.Log("上传参数:" + URLDecoder.decode(params));
                ShowUtils.Log(url);
            }
            if (!isNetworkConnected()) {
                new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
            } else {
                myShowDia();
                OkHttpUtils
                        .post()
                        .url(myip() + url)
                        .addHeader("param", params)
                        .build()
                        .connTimeOut(1000 * 60)
                        .readTimeOut(1000 * 60)
                        .writeTimeOut(1000 * 60)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ShowUtils.myBToast("网络连接失败");
                                myDismissDia();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                myDismissDia();
                                rexArray(response, loadJson);
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the single-file upload, with the encoded params added as the param header.
     */
    public static void DoPost(String url, String params, File files, final BaseActivity.LoadJson loadJson) {
        String de = String.valueOf(files);
        String filesName = de.substring(de.lastIndexOf("/") + 1);
        myShowDia();
        if (!isNetworkConnected()) {
            new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {


            OkHttpUtils.post().url(myip() + url)
                    .addFile("Filedata", filesName, files)
                    .addHeader("param", params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowUtils.myBToast("网络连接失败");
                            myDismissDia();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            myDismissDia();
                            rexArray(response, loadJson);
                        }
                    });

        }


    }

    public static void DoPost(String url, String params, File files, File secondFile, final BaseActivity.LoadJson loadJson) {
        String de = String.valueOf(files);
        String de2 = String.valueOf(secondFile);
        String filesName = de.substring(de.lastIndexOf("/") + 1);
        String filesName2 = de2.substring(de2.lastIndexOf("/") + 1);
        myShowDia();
        if (!isNetworkConnected()) {
            new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            // Both files use the field name Filedata, so the server gets two parts under one name,
            // in this order.
            OkHttpUtils.post().url(myip() + url).addFile("Filedata", filesName, files)
                    .addFile("Filedata", filesName2, secondFile)
                    .addHeader("param", params)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowUtils.myBToast("网络连接失败");
                    myDismissDia();
                }

                @Override
                public void onResponse(String response, int id) {
                    myDismissDia();
                    rexArray(response, loadJson);
                }
            });
        }


    }

    /**
     * The only way to set url and param. body is plain JSON text, which loadJson encodes.
     */
    public static GetUrlValue init(String head, String body) {
        return new GetUrlValue(head, body);
    }

    /**
     * Returns false when AppManager holds no activity or there is no active network; otherwise
     * returns that network's isAvailable flag.
     */
    public static boolean isNetworkConnected() {
        boolean result = false;
        if (AppManager.activity != null) {
            ConnectivityManager cm = (ConnectivityManager) AppManager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNet = cm.getActiveNetworkInfo();
            if (activeNet != null) {
                result = activeNet.isAvailable();
            }
        }
        return result;
    }

    /**
     * Catches the IllegalArgumentException the window manager raises when the dialog's window is
     * already gone, for example after its activity has closed.
     */
    public static void myDismissDia() {
        try {
            cusdialog.dismiss();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void myShowDia() {
        try {
            if (cusdialog != null) {
                myDismissDia();
            }
            // Built on AppManager.activity with an empty message, so the dialog belongs to
            // whichever activity is current when the request starts.
            cusdialog = new CustomProgressDialog().CustomProgressDialog(AppManager.activity, "");
            cusdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 这里获得ip
    public static String myip() {
        // Every handler path here starts with '/', and it is joined to this prefix with no
        // separator. An unset key yields "", which leaves the bare path as the URL.
        SharedPreferences preferences = AppManager.context.getSharedPreferences("IP", Context.MODE_PRIVATE);
        return preferences.getString("ip", "");
    }

    /**
     * Msg_code "0" passes the whole object to the callback, "5001" is dropped silently, and any
     * other code appears in a toast. A reply that is not JSON or has no Msg_code is only logged.
     * In every case except "0" the callback is never called.
     */
    private static void rexArray(String response, BaseActivity.LoadJson loadJson) {
        ShowUtils.Log(response);
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("Msg_code").equals("0")) {
                loadJson.loadJson(obj);

            } else if (!obj.getString("Msg_code").equals("5001")) {
                ShowUtils.myBToast("操作失败：" + obj.getString("Msg_code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline, the error callback runs at once and no request is made. The url check comes
     * after the network check, so an instance without a url still reports offline errors.
     */
    public void loadJson(final OnLoadJsonAndError loadJsonAndError) {
        this.loadJsonAndError = loadJsonAndError;
        if (!isNetworkConnected()) {
            ShowUtils.Toast("你的网络已经石沉大海~");
            loadJsonAndError.loadError("你的网络已经石沉大海~");

        } else {
            // Times are in milliseconds: 60 * 1000 gives 60 seconds for connecting and for
            // reading.
            OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();
            OkHttpUtils.initClient(httpClient);
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (url == null) {
                ShowUtils.Toast("没有链接");
                return;
            }
            postFormBuilder.url(myip() + url);
            if (param != null) {
                ShowUtils.Log("参数" + param);
                // Unlike the DoPost overloads, this path encodes the raw param here, so callers of
                // init pass plain JSON.
                postFormBuilder.addHeader("param", URLEncoder.encode(param));
            }
            if (isShowLoadAnimal) {
                myShowDia();
            }
            postFormBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowUtils.Toast("您和服务器的连接中断了~");
                    if (isShowLoadAnimal) {
                        myDismissDia();
                    }
                    // The callback is read from the field, not the parameter. If loadJson is
                    // called again on the same instance before this reply arrives, the reply goes
                    // to the newer callback.
                    GetUrlValue.this.loadJsonAndError.loadError("您和服务器的连接中断了~");
                }

                @Override
                public void onResponse(String response, int id) {
                    ShowUtils.Log(response);
                    if (isShowLoadAnimal) {
                        myDismissDia();
                    }
                    try {
                        final JSONObject obj = new JSONObject(response);
                        // On "0" the object goes to loadJson. Every other code ends in loadError
                        // with that code, and a parse failure ends in loadError with the exception
                        // text.
                        if (obj.getString("Msg_code").equals("0")) {
                            GetUrlValue.this.loadJsonAndError.loadJson(obj);
                        } else if (!obj.getString("Msg_code").equals("5001")) {
                            try {
                                // The error text is looked up first as Msg_info[0].error, then as
                                // Msg_info[0][0].error if that shape does not match. If neither
                                // exists, no message dialog appears.
                                JSONObject obj2 = obj.getJSONArray("Msg_info").getJSONObject(0);
                                ShowMessageDialog.init(AppManager.activity).setMessage(obj2.getString("error")).show();
                            } catch (JSONException e) {
                                try {
                                    ShowMessageDialog.init(AppManager.activity).setMessage(obj.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("error")).show();
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            } finally {
                                // Runs even when the fallback lookup fails, so loadError always
                                // receives the code.
                                GetUrlValue.this.loadJsonAndError.loadError(obj.getString("Msg_code"));
                            }

                        } else {
                            // For 5001 the code is reported before the retry toast, and no message
                            // dialog is shown.
                            GetUrlValue.this.loadJsonAndError.loadError(obj.getString("Msg_code"));
                            ShowUtils.Toast("服务器5001，请重新操作");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        GetUrlValue.this.loadJsonAndError.loadError(e.toString());
                    }
                }
            });

        }
    }

    /**
     * Page and row count are sent as strings, the user, enterprise and shop ids come from the
     * MyUser preferences, and the JSON is URL-encoded for the param header.
     */
    public static void JKL_APPROVAL_DATA(String in_type, String edtOne, int page, int pageNum, String SearchET, String BeginTime,
                                         String EndTime, final BaseActivity.LoadJson loadJson) {
        DoPost("/ShenPi/ApprovalDataHandler.ashx"
                , URLEncoder.encode(jsonOf("Type", in_type, "in_userid", getMyValue("myuserid"), "in_edate", EndTime, "in_sdate",
                        BeginTime, "in_entid", getMyValue("entid"), "in_Page", String.valueOf(page), "in_PageNum", String.valueOf(pageNum), "in_gjc", SearchET,
                        "in_spType", edtOne, "in_orgid", getMyValue("myshopid"))), loadJson);
    }

    public static void JKL_APPROVAL_DATA_DETAILS(String billno, final BaseActivity.LoadJson loadJson) {
        DoPost("/ShenPi/ApprovalDataDetailsHandler.ashx"
                , URLEncoder.encode(jsonOf("in_entid", getMyValue("entid"), "in_userid", getMyValue("myuserid"), "billno", billno)), loadJson);
    }


    public static void JKL_APPROVAL_DATA_ING(String billno, String ruleid, String in_position, final BaseActivity.LoadJson loadJson) {
        DoPost("/ShenPi/ApprovalingHandler.ashx",
                URLEncoder.encode(jsonOf("in_entid", getMyValue("entid"), "in_userid", getMyValue("myuserid"), "in_splx", ruleid,
                        "in_position", in_position, "billno", billno)), loadJson);
    }


    /**
     * Arguments map to keys by position in the jsonOf call, not by name: ruleid goes out as
     * in_info, edtOne as in_ddzt and SearchET as in_billno.
     */
    public void APPROVAL_DATA(String in_type, String edtOne, String EndTime, String BeginTime, String SearchET, String ruleid, final BaseActivity.LoadJson loadJson) {
        DoPost("/QINTAI/ApproveExamineHandler.ashx"
                , URLEncoder.encode(jsonOf("in_type", in_type, "in_userid", getMyValue("myuserid"), "in_edate", EndTime, "in_sdate",
                        BeginTime, "in_info", ruleid, "in_ddzt", edtOne, "in_billno", SearchET)), loadJson);
    }


    /**
     * The eleven values map to keys by position: ruleid becomes MenuId, billno Serialnum, in_sort
     * Result, tongguo IsPass, ins Opinion and serialnum TaskNum, while billno2 and ruleid2 go out
     * as billno and ruleid.
     */
    public void APPROVAL_EXAMINE(String ruleid, String billno, String in_sort, String WfId, String Instance, String taskid, String tongguo, String ins, String serialnum, String billno2, String ruleid2, final BaseActivity.LoadJson loadJson) {
        DoPost("/QINTAI/ApprovalDataHandler.ashx"
                , URLEncoder.encode(jsonOf("EntId", getMyValue("entid"), "OrgId", getMyValue("myshopid"), "UserId", getMyValue("myuserid"), "MenuId",
                        ruleid, "Serialnum", billno, "Result", in_sort, "InstanceId", Instance, "WfId", WfId, "TaskId",
                        taskid, "IsPass", tongguo, "ruleid", ruleid2, "billno", billno2, "Opinion", ins, "TaskNum", serialnum)), loadJson);
    }

    public void APPROVAL_DETAILS(String ruleid, String billno, final BaseActivity.LoadJson loadJson) {
        DoPost("/ShenPi/ApprovalDJdataHandler.ashx",
                URLEncoder.encode(jsonOf("EntId", getMyValue("entid"), "ruleid", ruleid, "billno", billno)), loadJson);
    }

    /**
     * The three-file upload is an instance method, so it needs a GetUrlValue object even though it
     * uses no instance state. File names are derived as in the single-file upload.
     */
    public void DoPost(String url, String params, File files, File secondFile, File thirdFile, final BaseActivity.LoadJson loadJson) {
        String de = String.valueOf(files);
        String de2 = String.valueOf(secondFile);
        String de3 = String.valueOf(thirdFile);
        String filesName = de.substring(de.lastIndexOf("/") + 1);
        String filesName2 = de2.substring(de2.lastIndexOf("/") + 1);
        String filesName3 = de3.substring(de3.lastIndexOf("/") + 1);
        myShowDia();
        if (!isNetworkConnected()) {
            new ErrorDialog(AppManager.context, AppManager.context.getResources().getString(R.string.meiyouwangluo));
            myDismissDia();
        } else {
            OkHttpUtils.post().url(myip() + url).addFile("Filedata", filesName, files)
                    .addFile("Filedata", filesName2, secondFile)
                    .addFile("Filedata", filesName3, thirdFile)
                    .addHeader("param", params)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowUtils.myBToast("网络连接失败");
                    myDismissDia();
                }

                @Override
                public void onResponse(String response, int id) {
                    myDismissDia();
                    rexArray(response, loadJson);
                }
            });
        }


    }

    /**
     * Page size is fixed at 20 rows per request.
     */
    public void getHy_Fx_ZhuYe(String edtOne, String tvTitle, String SearchET, String contactId, int Page, final BaseActivity.LoadJson loadJson) {
        DoPost("/card/GetHuiYuanTag.ashx",
                URLEncoder.encode(jsonOf("Entid", getMyValue("entid"), "Type", edtOne, "OrgId", getMyValue("myshopid"), "TwoTag",
                        tvTitle, "ThereTag", SearchET, "ContactId", contactId, "Page", String.valueOf(Page), "PageNum", "20")), loadJson);
    }

    public void getHyBq_Hz(String edtOne, String tvTitle, String SearchET, String ID2, final BaseActivity.LoadJson loadJson) {
        DoPost("/card/MemberTagHandler.ashx",
                URLEncoder.encode(jsonOf("in_type", edtOne, "in_var", tvTitle, "in_entid", getMyValue("entid"), "in_staffid", getMyValue("myuserid"), "in_cardid",
                        ID2, "in_bqzh", SearchET)), loadJson);
    }

    /**
     * Sends only the user id from preferences, with no enterprise or shop id.
     */
    public static void sendShouHuo(String orderNum, String state, String zb, String address, String beizhu, final BaseActivity.LoadJson loadJson) {
        DoPost("/orderlist/CheckOrderImgVerificationHandler.ashx"
                , URLEncoder.encode(jsonOf("UserId", getMyValue("myuserid"), "BillNo", orderNum, "ZB", zb, "State",
                        state, "Remark", beizhu, "Address", address)), loadJson);
    }

    public static void JKL_CARDREPORT(String edtOne, String BeginTime, String EndTime, String tvTitle,String myCom, String SearchET,String edtTwo, final BaseActivity.LoadJson loadJson) {
        // tvTitle goes out as in_orgid and SearchET as in_staffid, and in_var is sent empty. The
        // unencoded JSON is logged after the request has been handed off.
        String body = jsonOf("in_type", edtOne, "s_rq", BeginTime, "e_rq", EndTime, "in_entid", getMyValue("entid"), "in_orgid", tvTitle,
                "in_contact", edtTwo, "in_url", myCom, "in_staffid", SearchET, "in_var", "");
        DoPost("/saletable/CardHandler.ashx"
                , URLEncoder.encode(body), loadJson);
        ShowUtils.Log(body);
    }

    public static void JKL_BRANCH(String edtOne, String BeginTime, String EndTime, String tvTitle, String myCom, String SearchET, final BaseActivity.LoadJson loadJson) {
        // tvTitle is sent as in_orgname and SearchET as in_isbr.
        DoPost("/saletable/BranchHandler.ashx"
                , URLEncoder.encode(jsonOf("in_type", edtOne, "s_rq", BeginTime, "in_userid", getMyValue("myuserid"), "e_rq", EndTime, "in_entid", getMyValue("entid"), "in_orgname", tvTitle,
                        "in_url", myCom, "in_isbr", SearchET, "in_var", "")), loadJson);
    }

    /**
     * Takes keys and values in alternating order. The loop stops when fewer than two items remain,
     * so a trailing key with no value is dropped: ("a","1","b") gives {"a":"1"}. String.valueOf
     * turns a null value into the text "null", and a repeated key keeps its last value.
     */
    private static String jsonOf(String... keysAndValues) {
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                obj.put(keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Returns "" for a key that was never stored, so requests then carry empty ids instead of
     * failing.
     */
    private static String getMyValue(String key) {
        SharedPreferences preferences = AppManager.context.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
