package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** What the period pages' tests share: the shop manager, the page as ReportManagerActivity hands it its shop, the checks. */
final class Pages {
    static final String SHOP_ID = "S002";

    private Pages() {
    }

    /** The page with the "id" argument ReportManagerActivity gives it, shown to 春熙路店's manager (no profit power). */
    static <T extends Fragment> View open(T page) {
        BjReports.signIn("U002", SHOP_ID, "春熙路店", false);
        Bundle arguments = new Bundle();
        arguments.putString("id", SHOP_ID);
        page.setArguments(arguments);
        return BjReports.show(page).getView();
    }

    /** Waits for the three bars, then checks sales (with the members' part) and bills of the three periods, oldest first. */
    static void assertPeriods(BusinessServer server, View page, LocalDate[][] periods) throws Exception {
        final BarChart sales = (BarChart) page.findViewById(R.id.barchartFragmentXSE);
        BarChart bills = (BarChart) page.findViewById(R.id.barchartFragmentKLL);
        ServerStandIn.await(() -> BjReports.values(sales, 0).size() == 3);
        String where = " FROM SALES WHERE ORGID = ? AND SALEDATE BETWEEN ? AND ?";
        for (int i = 0; i < 3; i++) {
            Object[] args = {SHOP_ID, Date.valueOf(periods[i][0]), Date.valueOf(periods[i][1])};
            assertEquals(BjReports.number(server, "SELECT SUM(PAIDINAMT)" + where, args), BjReports.values(sales, 0).get(i), 0.5);
            assertEquals(BjReports.number(server, "SELECT SUM(PAIDINAMT)" + where + " AND CARDID <> ''", args), BjReports.values(sales, 1).get(i), 0.5);
            assertEquals(BjReports.number(server, "SELECT COUNT(DISTINCT BILLNO)" + where, args), BjReports.values(bills, 0).get(i), 0);
        }
        // Without the profit power the profit chart is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.barchartFragmentML).getVisibility());
    }

    /** A member buys a bottle of 五粮液 today and the manager pulls the page: the current bar grows by its price. */
    static void sellAndPull(BusinessServer server, View page) throws Exception {
        final BarChart sales = (BarChart) page.findViewById(R.id.barchartFragmentXSE);
        final float before = BjReports.values(sales, 0).get(2);
        server.update("INSERT INTO SALES SELECT 990001, 'RT990001', ?, 'U002', CURRENT_DATE, GOODSID, 1, RETAILP, COSTP, '门店', 'M1'"
                + " FROM GOODS WHERE GOODSID = 'G01'", SHOP_ID);
        BjReports.pull((SwipeRefreshLayout) page.findViewById(R.id.swipeFreshTimeReport));
        ServerStandIn.await(() -> BjReports.values(sales, 0).size() == 3 && BjReports.values(sales, 0).get(2) != before);
        assertEquals(before + 1099f, BjReports.values(sales, 0).get(2), 0.5);
        assertEquals(3, BjReports.values(sales, 1).size());
    }
}
