/*
 * Tests MainActivity, the QT home page, against the same server data as the feature tests. open
 * signs in at S002 and names the shop in MyUser before building the screen. figures queries the
 * expected sales, margin, bill count and member sales of S002, so the first test can compare the
 * header for today and then for the month after the 月 tap. The second test taps every cell of both
 * grids in turn and checks the started screen and its title against the main1 and main2 string
 * arrays.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.ApproveActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.BPRetailActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.HeadSalesActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.OutboundInquiryActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.ProductinfoActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.RegionalExpressActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.SalesExpressActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.SellingGoodsActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.StoreBalanceActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.TZBPRetailActivity;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;

import com.taltadex.zzsk.baijialibrary.QT.QtServer;

import stubserver.BusinessServer;

/** The QT home page: the shop's figures for the chosen period, and the grids that open the QT screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(MainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MainActivity open() {
        // Unlike QtScreens.signIn, this writes only myshopname and leaves the WeMDQY shop and
        // region choice alone.
        ServerStandIn.signIn(3, "U002", "E01", "S002");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit()
                .putString("myshopname", "春熙路店").commit();
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /** Sales, margin, bills and member sales of shop S002 between two days. */
    private static JSONObject figures(LocalDate from, LocalDate to) throws Exception {
        // Each sum is cast to DECIMAL(12,2), so its text keeps two decimal places like the screen,
        // and COALESCE gives 0 for an empty range. ML is PAIDINAMT minus COST and KLL counts
        // distinct bills. HYXSE sums only rows with a non-empty CARDID, because the CASE yields
        // NULL for the rest, which SUM skips.
        return server.rows("SELECT CAST(COALESCE(SUM(PAIDINAMT), 0) AS DECIMAL(12,2)) AS XSE,"
                        + " CAST(COALESCE(SUM(PAIDINAMT - COST), 0) AS DECIMAL(12,2)) AS ML, COUNT(DISTINCT BILLNO) AS KLL,"
                        + " CAST(COALESCE(SUM(CASE WHEN CARDID <> '' THEN PAIDINAMT END), 0) AS DECIMAL(12,2)) AS HYXSE"
                        + " FROM SALES WHERE ORGID = 'S002' AND SALEDATE BETWEEN ? AND ?",
                Date.valueOf(from), Date.valueOf(to)).getJSONObject(0);
    }

    @Test
    public void showsTodaysFiguresThenTheMonthsOnTapping月() throws Exception {
        MainActivity screen = open();
        LocalDate today = LocalDate.now();
        JSONObject day = figures(today, today);
        // The header loads asynchronously, so the test waits for the sales figure; margin and
        // bills are then read without waiting, so they must be set together with it.
        ServerStandIn.await(() -> text(screen, R.id.teMainBRXSEinfo).equals(day.getString("XSE")));
        assertEquals(day.getString("ML"), text(screen, R.id.teMainBRMLinfo));
        assertEquals(day.getString("KLL"), text(screen, R.id.teMainKLL));

        screen.findViewById(R.id.teMainYue).performClick();
        YearMonth month = YearMonth.now();
        JSONObject monthly = figures(month.atDay(1), month.atEndOfMonth());
        // Waiting for the monthly sales figure shows that today's values were replaced before the
        // other monthly fields are read.
        ServerStandIn.await(() -> text(screen, R.id.teMainBRXSEinfo).equals(monthly.getString("XSE")));
        assertEquals(monthly.getString("HYXSE"), text(screen, R.id.teMainHYXSE));
        assertEquals("本月销售额", text(screen, R.id.teMainBRXSE));
        // New members are counted by FAKRQ within the month, at S002 only.
        String members = server.rows("SELECT COUNT(*) AS N FROM MEMBERS WHERE ORGID = 'S002' AND FAKRQ BETWEEN ? AND ?",
                Date.valueOf(month.atDay(1)), Date.valueOf(month.atEndOfMonth())).getJSONObject(0).getString("N");
        assertEquals(members, text(screen, R.id.teMainXZ));
    }

    @Test
    public void eachGridCellOpensItsScreenWithItsName() throws Exception {
        MainActivity screen = open();
        Class<?>[] top = {SalesExpressActivity.class, RegionalExpressActivity.class, ProductinfoActivity.class, ApproveActivity.class};
        Class<?>[] bottom = {HeadSalesActivity.class, SellingGoodsActivity.class, StoreBalanceActivity.class,
                OutboundInquiryActivity.class, BPRetailActivity.class, TZBPRetailActivity.class};
        // Titles come from the app's own string arrays, so main1 and main2 must list the cells in
        // the same order as the top and bottom class arrays.
        String[] topNames = screen.getResources().getStringArray(R.array.main1);
        String[] bottomNames = screen.getResources().getStringArray(R.array.main2);
        click(screen, R.id.recycleMain, top, topNames);
        click(screen, R.id.recycleMainxq, bottom, bottomNames);
    }

    /**
     * The grid must hold exactly one cell per target, and waiting for the last cell's holder makes
     * sure all of them are laid out. Each click's started intent is popped in turn, so targets and
     * names must follow adapter order.
     */
    private static void click(MainActivity screen, int grid, Class<?>[] targets, String[] names) throws Exception {
        RecyclerView recycler = screen.findViewById(grid);
        assertEquals(targets.length, recycler.getAdapter().getItemCount());
        ServerStandIn.await(() -> recycler.findViewHolderForAdapterPosition(targets.length - 1) != null);
        for (int i = 0; i < targets.length; i++) {
            recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("title"));
        }
    }
}
