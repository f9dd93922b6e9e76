/*
 * Maps a short function code string to a report or feature screen and starts that screen from the
 * given activity. Codes starting with "rq" open report screens and those starting with "jc" open
 * member card, announcement, stock count or promotion screens. Any code not listed does nothing.
 */
package com.lanrivik.peisong.MyFragment;

import android.app.Activity;
import android.content.Intent;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.AchievementActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.AreaDetailsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.GoodsClassifiedReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.ProductInfoActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.RegionalReportsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.ReportManagerActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.SalesReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.SalesfromStoresDetailsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreRankingNewActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreRankingReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreTotalSalesReportActivity;
import com.lanrivik.peisong.Activity.Feature.CargoinventoryActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.CardInfoActivity;
import com.lanrivik.peisong.Activity.Gonggao.TransactionActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.YouHuiXXActivity;

/**
 * 描述：根据功能代码跳转到对应页面
 */

public class BctToNextActivity {

    /**
     * Must be called with a live Activity, which is used both as the Intent context and to start
     * the screen; for example "rq09" builds an Intent for AchievementActivity and starts it on top
     * of the caller. A null id throws NullPointerException, because a switch on a String calls its
     * hashCode.
     */
    public static void startClick(Activity activity, String id){
        Intent intent=null;
        switch (id){
            case "rq01":
                intent=new Intent(activity, GoodsClassifiedReportActivity.class); // 商品分类销售报表
                break;
            case "rq03":
                intent=new Intent(activity, StoreTotalSalesReportActivity.class); // 全国门店销售总额报表
                break;
            case "rq04":
                intent=new Intent(activity, StoreRankingReportActivity.class); // 门店排名报表
                break;
            case "rq05":
                intent=new Intent(activity, SalesfromStoresDetailsActivity.class); // 各门店销售情况
                break;
            case "rq06":
                intent=new Intent(activity, RegionalReportsActivity.class); // 地区报表
                break;
            case "rq07":
                intent=new Intent(activity, ReportManagerActivity.class); // 报表管理
                break;
            case "rq08":
                intent=new Intent(activity, AreaDetailsActivity.class); // 分地区查各门店各商品浏览数量/次数
                break;
            case "rq09":
                intent=new Intent(activity, AchievementActivity.class); // 员工业绩排行
                break;
            case "rq10":
                intent=new Intent(activity, SalesReportActivity.class); // 销售情况报表
                break;
            case "rq11":
                intent=new Intent(activity, StoreRankingNewActivity.class); // 各门店排名报表
                break;
            case "rq13":
                intent=new Intent(activity, ProductInfoActivity.class); // 商品信息
                break;
            case "jc01":
                intent=new Intent(activity, CardInfoActivity.class);// 我的会员卡
                break;
            case "jc02":
                intent=new Intent(activity, TransactionActivity.class);// 最新公告
                break;
            case "jc03":
                intent=new Intent(activity, CargoinventoryActivity.class);// 货品盘点
                break;
            case "jc04":
                intent=new Intent(activity, YouHuiXXActivity.class);// 商品促销信息
                break;
            // An unknown code returns at once, so no Intent is built and nothing starts.
            default:
                return;
        }
        // Reached only after one of the listed cases has assigned an Intent.
        if (intent!=null){
            activity.startActivity(intent);
        }
    }
}
