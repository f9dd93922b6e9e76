/*
 * Shows a retail sales breakdown by category for one salesperson over a date range. initDate reads
 * the start date, end date and user name from the intent extras and sends them in a URL-encoded
 * JSON POST. getjson takes the first row of the reply, puts its organisation and salesperson into
 * the title, and turns its paired columns into one BaoBiao per label in goodsname. The rows go to
 * a RecyclerView through PersonReportAdapter; an empty reply shows a toast and hides the list
 * instead. initView must run before initDate, because getjson uses recycle_ReportDetail.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.PersonReportAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//零售报表明细
public class ShopReportDetailsActivity extends BaseActivity {
    private RecyclerView recycle_ReportDetail;
    /**
     * Row labels in display order. getjson's switch matches each index to a pair of response
     * columns, so adding or reordering a label needs a matching case; the last label takes the
     * total columns.
     */
    private String[] goodsname = {
            "白酒",
            "葡萄酒",
            "啤酒",
            "洋酒",
            "饮料",
            "烟草",
            "黄酒",
            "礼品卡",
            "器具",
            "其他",
            "合计"
    };
    /**
     * Read from intent extras in initDate; a missing extra stays null and is sent as the text null
     * in the request.
     */
    private String sdate;
    private String edate;
    private String username;
    /**
     * Reused across replies; getjson clears it before building the rows.
     */
    private List<BaoBiao> mList = new ArrayList<>();

    private void initDate() {
        edate =getmyIntent("edate");
        sdate =getmyIntent("sdate");
        username=getmyIntent("username");
        doPost();
    }

    private void getjson(JSONObject t){
        Log(String.valueOf(t));
        try {
            mList.clear();
            JSONArray arr = t.getJSONArray("Msg_info");
            // Only the first row is used, because it carries every category as separate columns.
            // An empty array shows the no-data toast and hides the list.
            if(arr.length()==0){
                myBToast(getResource(R.string.zanwu));
                recycle_ReportDetail.setVisibility(View.GONE);
                return;
            }
            JSONObject obj= arr.getJSONObject(0);
            // ORGNAME and XSY must both be present; if either is missing, the JSONException skips
            // every row and the list keeps its previous state.
            TextVisivle(obj.getString("ORGNAME")+"-"+obj.getString("XSY"));
            // One row is built per label, and for each index the switch picks a sales column and
            // its margin column: for example, i = 3 reads XS_YJ into SsLv and XS_YJML into MlLv.
            for (int i=0;i<goodsname.length;i++){
                BaoBiao baobiao=new BaoBiao();
                String str="";
                String ml="";
                baobiao.setShopname(goodsname[i]);
                switch (i){
                    case 0:
                        str="XS_BJ";
                        ml="XS_BJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 1:
                        str="XS_PTJ";
                        ml="XS_PTJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 2:
                        str="XS_PJ";
                        ml="XS_PJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 3:
                        str="XS_YJ";
                        ml="XS_YJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 4:
                        str="XS_YL";
                        ml="XS_YLML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 5:
                        str="XS_YC";
                        ml="XS_YCML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 6:
                        str="XS_HJ";
                        ml="XS_HJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 7:
                        str="XS_LPK";
                        ml="XS_LPKML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 8:
                        str="XS_QJ";
                        ml="XS_QJML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    case 9:
                        str="XS_QT";
                        ml="XS_QTML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    // The total row breaks the naming pattern: its margin column is XS_ML, not
                    // XS_HEJIML.
                    case 10:
                        str="XS_HEJI";
                        ml="XS_ML";
                        getobj(obj,baobiao,str,ml);
                        break;
                    default:
                        break;
                }
                // The row is added even when getobj failed, so a missing column gives a labelled
                // row with unset values.
                mList.add(baobiao);
            }
            if(mList.size()>0){
                recycle_ReportDetail.setVisibility(View.VISIBLE);
                PersonReportAdapter adapter=new PersonReportAdapter(ShopReportDetailsActivity.this,mList);
                // Each reply sets a new layout manager and adapter, replacing any earlier ones.
                recycle_ReportDetail.setLayoutManager(new WrapContentLinearLayoutManager(ShopReportDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
                recycle_ReportDetail.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else {
                myBToast(getResource(R.string.zanwu));
                recycle_ReportDetail.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns null when the extra is absent.
     */
    public  String getmyIntent(String str){
        return getIntent().getStringExtra(str);
    }
    private void initView() {
        titltimage(0);
        recycle_ReportDetail=(RecyclerView)findViewById(R.id.recycle_ReportDetail);
    }

    public void doPost(){
        // Unlike the stock and promotion requests, this JSON body goes through the single-argument
        // URLEncoder.encode, which uses the platform default charset.
        new GetUrlValue(AppManager.context).DoPost("/orderlist/SalesRankMXHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid")  + "\",\"Sdate\":\""+sdate+"\",\"Edate\":\""+edate+"\",\"UserName\":\""+username+"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject t) {
                getjson(t);
            }
        });
    }
    /**
     * Copies two string columns into the bean. A missing column throws inside, and the exception
     * is printed and swallowed, so the caller cannot tell that anything failed; when the first
     * column is missing, the second is not read at all.
     */
    public  void getobj(JSONObject obj,BaoBiao baoBiao,String one,String two){
        try {
            baoBiao.setSsLv(obj.getString(one));
            baoBiao.setMlLv(obj.getString(two));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_shop_report_details);
        initView();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);

        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
