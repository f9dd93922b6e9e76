/*
 * Turns taps on MyGridView cells into screen navigation, using the activity given to the
 * constructor as the Intent context and for the slide transition. Each item* method installs one
 * anonymous listener on its grid. Most of them map a fixed cell position to a target activity;
 * itemIdCick instead looks up the tapped cell's function code in a General list. A grid holds only
 * one item-click listener, so calling two of these methods on the same grid leaves only the last
 * one active. Most routes go through toActivity, which starts the screen and then applies the
 * slide-left animation.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.AchievementActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.AreaDetailsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.ChannelSourceReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.GoodsClassifiedReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.GytxActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.HfjlActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.HytjxfActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.LhYyActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.ProductInfoActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.RegionalReportsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.ReportManagerActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SalesReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SalesfromStoresDetailsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.StoreRankingNewActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.StoreRankingReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.StoreTotalSalesReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom.CustomreportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.RankingListActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.RoyaltyReportActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.PlaceOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.TransactionDetailActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.CargoinventoryActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Gonggao.TransactionActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.CardInfoActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo.StoreGoodsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan.PayStyleActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan.ZhiShouActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.AnswerActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.ExaminationActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.PracticeTrainingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.SKSchoolActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.TrainingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.YouHuiXXActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.MemberActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.MyOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.NewOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.StocktakingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.ShenPiActivity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.QT.Start.view.MainActivity;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;

import java.util.List;

public class StartOnItemClickUtils {
    /**
     * Used for every startActivity and overridePendingTransition call made by the listeners, so
     * each installed listener keeps this activity reachable for as long as its grid holds it.
     */
    Activity activity;

    /**
     * Store the activity before any listener is attached; every later navigation depends on it.
     */
    public StartOnItemClickUtils(Activity activity) {
        this.activity = activity;
    }

    //基本功能跳转
    public void itemJiBenClickAll(MyGridView my) {
        // Positions 0 to 12 are routed; a tap on any other position matches no case and does
        // nothing.
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells drawn with any alpha other than exactly 1 count as disabled and are
                // ignored. For example, 0.5 or even 0.99 returns here without navigating, so a
                // disabled-looking cell must be dimmed and an enabled one restored to full
                // opacity.
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 0:
                        toActivity(CardInfoActivity.class);
                        break;
                    case 1:
                        toActivity(TransactionActivity.class);
                        break;
                    case 2:
                        toActivity(CargoinventoryActivity.class);
                        break;
                    case 3:
                        toActivity(YouHuiXXActivity.class);
                        break;
                    case 4:
                        toActivity(MyOrderActivity.class);
                        break;
                    case 5:
                        toActivity(MemberActivity.class);
                        break;
                    case 6:
                        toActivity(TransactionDetailActivity.class);
                        break;
                    case 7:
                        toActivity(ZhiShouActivity.class);
                        break;
                    case 8:
                        toActivity(NewOrderActivity.class);
                        break;
                    case 9:
                        toActivity(ProductInfoActivity.class);
                        break;
                    case 10:
                        // Stocktaking is started directly with the extra "intent" set to "pd"
                        // rather than through toActivity, so no overridePendingTransition call
                        // follows it and it opens with the default transition.
                        activity.startActivity(new Intent(activity, StocktakingActivity.class).putExtra("intent", "pd"));
                        break;
                    case 11:
                        toActivity(ShenPiActivity.class);
                        break;
                    case 12:
                        toActivity(PayStyleActivity.class);
                        break;

                }
            }
        });
    }

    //基本功能跳转
    public void itemJiBenClick_BaiJia(MyGridView my) {
        // Same mechanism as itemJiBenClickAll for a grid of eight cells (positions 0 to 7), but in
        // a different order. For example, position 1 opens TransactionDetailActivity here, whereas
        // itemJiBenClickAll sends it to TransactionActivity. The adapter's cell order must match
        // this switch.
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 0:
                        toActivity(CardInfoActivity.class);
                        break;
                    case 1:
                        toActivity(TransactionDetailActivity.class);
                        break;
                    case 2:
                        toActivity(CargoinventoryActivity.class);
                        break;
                    case 3:
                        toActivity(PlaceOrderActivity.class);
                        break;
                    case 4:
                        toActivity(TransactionActivity.class);
                        break;
                    case 5:
                        toActivity(YouHuiXXActivity.class);
                        break;
                    case 6:
                        // Same direct start with the "pd" extra as in itemJiBenClickAll, likewise
                        // without the slide animation.
                        activity.startActivity(new Intent(activity, StocktakingActivity.class).putExtra("intent", "pd"));
                        break;
                    case 7:
                        toActivity(ShenPiActivity.class);
                        break;

                }
            }
        });
    }

    //按功能编号跳转
    public void itemIdCick(final MyGridView my, List<General> data) {
        // The captured list is read at click time, so it must stay aligned with the adapter's
        // cells. A position at or past its size throws IndexOutOfBoundsException, and changes made
        // to the list after this call are seen by later taps.
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                // Routing depends on the cell's Gn_Id code, not its position, so reordering cells
                // needs no change here. A Gn_Id that matches no case is silently ignored. A null
                // Gn_Id throws NullPointerException, because a Java string switch dereferences its
                // value.
                switch (data.get(positions).getGn_Id()) {
                    case "jc01"://会员信息
                        toActivity(CardInfoActivity.class);
                        break;
                    case "jc02":
                        toActivity(TransactionActivity.class);
                        break;
                    case "jc03"://商品库存
                        toActivity(CargoinventoryActivity.class);
                        break;
                    case "jc04":
                        toActivity(YouHuiXXActivity.class);
                        break;
                    case "jc05":
                        toActivity(MemberActivity.class);
                        break;
                    case "jc06":
                        toActivity(MyOrderActivity.class);
                        break;
                    case "jc07":
                        toActivity(TransactionDetailActivity.class);
                        break;
                    case "jc08"://只收模式
                        toActivity(ZhiShouActivity.class);
                        break;
                    case "jc09"://新订单
                        toActivity(NewOrderActivity.class);
                        break;
                    case "jc10":
                        toActivity(ProductInfoActivity.class);
                        break;
                    case "jc11"://商品盘点
                        // Like the position-based grids, the stocktaking code starts its screen
                        // directly with the "pd" extra and skips the transition override.
                        activity.startActivity(new Intent(activity, StocktakingActivity.class).putExtra("intent", "pd"));
                        break;
                    case "jc12"://审批
                        toActivity(ShenPiActivity.class);
                        break;
                    case "jc13":
                        toActivity(StoreGoodsActivity.class);
                        break;
                    case "jc14"://商品收银
                        toActivity(PayStyleActivity.class);
                        break;
                    case "rq01"://商品
                        toActivity(GoodsClassifiedReportActivity.class);
                        break;
                    case "rq02"://渠道
                        toActivity(ChannelSourceReportActivity.class);
                        break;
                    case "rq03"://门店
                        toActivity(StoreTotalSalesReportActivity.class);
                        break;
                    case "rq04":
                        toActivity(StoreRankingReportActivity.class);
                        break;
                    case "rq05":
                        toActivity(SalesfromStoresDetailsActivity.class);
                        break;
                    case "rq06":
                        toActivity(RegionalReportsActivity.class);
                        break;
                    case "rq07":
                        toActivity(ReportManagerActivity.class);
                        break;
                    case "rq08":
                        toActivity(AreaDetailsActivity.class);
                        break;
                    case "rq09":
                        // Here either permission check passing is enough to open
                        // RankingListActivity, while the position-based report grids require both.
                        // For example, a user for whom only isShow_MD is true reaches
                        // RankingListActivity through code rq09 but AchievementActivity through
                        // those grids. Both checks read AppManager.context rather than the stored
                        // activity.
                        if (PowerUtils.isShow_MD(AppManager.context) || PowerUtils.isShow_ML(AppManager.context)) {
                            toActivity(RankingListActivity.class);
                        } else {
                            toActivity(AchievementActivity.class);
                        }
                        break;
                    case "rq10":
                        toActivity(SalesReportActivity.class);
                        break;
                    case "rq11":
                        toActivity(StoreRankingNewActivity.class);
                        break;
                    case "rq12":
                        toActivity(MainActivity.class);
                        break;
                    case "rq13":
                        toActivity(GytxActivity.class);
                        break;
                    case "rq14":
                        toActivity(LhYyActivity.class);
                        break;
                    case "rq15":
                        toActivity(HytjxfActivity.class);
                        break;
                    case "rq16":
                        toActivity(HfjlActivity.class);
                        break;
                    case "mj01":
                        //特许权金
                        toActivity(RoyaltyReportActivity.class);
                        break;
                }
            }
        });
    }

    //报表跳转
    public void itemBaiBiaoClick_BaiJia(MyGridView my) {
        // Report grid with ten routed cells (positions 0 to 9). It has no RegionalReportsActivity
        // or AreaDetailsActivity cells, so positions are shifted relative to itemBaiBiaoClickAll;
        // for example, position 5 opens ReportManagerActivity here but RegionalReportsActivity
        // there.
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 0:
                        toActivity(GoodsClassifiedReportActivity.class);
                        break;
                    case 1:
                        toActivity(ChannelSourceReportActivity.class);
                        break;
                    case 2:
                        toActivity(StoreTotalSalesReportActivity.class);
                        break;
                    case 3:
                        toActivity(StoreRankingReportActivity.class);
                        break;
                    case 4:
                        toActivity(SalesfromStoresDetailsActivity.class);
                        break;
                    case 5:
                        toActivity(ReportManagerActivity.class);
                        break;
                    case 6:
                        toActivity(SalesReportActivity.class);
                        break;
                    case 7:
                        toActivity(StoreRankingNewActivity.class);
                        break;
                    case 8:
                        toActivity(ProductInfoActivity.class);
                        break;
                    case 9:
                        // Both permission checks must pass to reach RankingListActivity; if either
                        // is false the tap falls back to AchievementActivity.
                        if (PowerUtils.isShow_MD(AppManager.context) && PowerUtils.isShow_ML(AppManager.context)) {
                            toActivity(RankingListActivity.class);
                        } else {
                            toActivity(AchievementActivity.class);
                        }
                        break;

                }
            }
        });
    }

    //报表跳转
    public void itemBaiBiaoClickAll(MyGridView my) {
        // Report grid with twelve routed cells (positions 0 to 11). Of the grids here, only this
        // one reaches CustomreportActivity, at position 11.
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 0:
                        toActivity(GoodsClassifiedReportActivity.class);
                        break;
                    case 1:
                        toActivity(ChannelSourceReportActivity.class);
                        break;
                    case 2:
                        toActivity(StoreTotalSalesReportActivity.class);
                        break;
                    case 3:
                        toActivity(StoreRankingReportActivity.class);
                        break;
                    case 4:
                        toActivity(SalesfromStoresDetailsActivity.class);
                        break;
                    case 5:
                        toActivity(RegionalReportsActivity.class);
                        break;
                    case 6:
                        toActivity(ReportManagerActivity.class);
                        break;
                    case 7:
                        toActivity(AreaDetailsActivity.class);
                        break;
                    case 8:
                        // Same both-checks rule as itemBaiBiaoClick_BaiJia, at position 8 instead
                        // of 9.
                        if (PowerUtils.isShow_MD(AppManager.context) && PowerUtils.isShow_ML(AppManager.context)) {
                            toActivity(RankingListActivity.class);
                        } else {
                            toActivity(AchievementActivity.class);
                        }
                        break;
                    case 9:
                        toActivity(SalesReportActivity.class);
                        break;
                    case 10:
                        toActivity(StoreRankingNewActivity.class);
                        break;
                    case 11:
                        toActivity(CustomreportActivity.class);
                        break;

                }
            }
        });
    }

    /**
     * Training grid with four routed cells (positions 0 to 3); the same alpha gate applies.
     */
    public void itemTrain(MyGridView my) {
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 0:
                        toActivity(SKSchoolActivity.class);
                        break;
                    case 1:
                        toActivity(ExaminationActivity.class);
                        break;
                    case 2:
                        toActivity(PracticeTrainingActivity.class);
                        break;
                    case 3:
                        toActivity(TrainingActivity.class);
                        break;

                }
            }
        });
    }

    /**
     * Only positions 1 and 2 navigate, and both open the same AnswerActivity without extras, so
     * the target screen cannot tell which cell was tapped. Position 0 and any position above 2 do
     * nothing.
     */
    public void itemPraticeTrain(MyGridView my) {
        my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getAlpha() != 1) {
                    return;
                }
                switch (position) {
                    case 1:
                        toActivity(AnswerActivity.class);
                        break;
                    case 2:
                        toActivity(AnswerActivity.class);
                        break;

                }
            }
        });
    }

    /**
     * Accepts any activity class as a raw Class. The animation override is called right after
     * startActivity because overridePendingTransition only affects the transition that has just
     * been requested.
     */
    public void toActivity(Class ac) {
        Intent intent = new Intent(activity, ac);
        activity.startActivity(intent);
        ActivityAnima(0);
    }

    /**
     * Only index 0 applies the push-left in/out pair; any other index leaves the system default
     * transition unchanged.
     */
    public void ActivityAnima(int index) {
        if (index == 0) {
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
