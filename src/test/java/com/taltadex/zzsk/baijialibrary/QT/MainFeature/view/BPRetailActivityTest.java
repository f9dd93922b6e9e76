/*
 * Checks BPRetailActivity's first row against member sales and card counts computed from the stub
 * server for shop S002. The expected figures are read first, taking New Year's day as the start,
 * for January and for the whole year. The screen is then built and each field is compared as text.
 * Picking another day reloads the list, which the count toast and the date label confirm.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.QT.QtServer;
import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.Activity.START.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

/** Member retail of each shop on New Year's day (the screen's first date), in January and in the year, with the cards issued. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BPRetailActivityTest {
    /**
     * Started once before the tests and stopped after the last.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Counts distinct member cards that bought, excluding blank card ids, and sums paid amounts
     * over a range. COALESCE gives 0 instead of null when nothing sold, so the compared string is
     * "0".
     */
    private static final String BUYERS = "SELECT COUNT(DISTINCT CARDID) AS N, COALESCE(SUM(PAIDINAMT), 0) AS AMOUNT FROM SALES"
            + " WHERE ORGID = 'S002' AND CARDID <> '' AND SALEDATE BETWEEN ? AND ?";

    @Test
    public void showsTheShopsMemberRetailOfNewYearsDayItsMonthAndYear() throws Exception {
        QtScreens.signIn();
        // The region Q01 is committed synchronously before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("WeMDQY", Context.MODE_PRIVATE).edit()
                .putString("QY", "Q01").commit();
        LocalDate newYear = LocalDate.now().withDayOfYear(1);
        Date day = Date.valueOf(newYear);
        // January has 31 days, so withDayOfMonth(31) is the month's last day; the year range ends
        // on 31 December.
        JSONObject month = server.rows(BUYERS, day, Date.valueOf(newYear.withDayOfMonth(31))).getJSONObject(0);
        JSONObject year = server.rows(BUYERS, day, Date.valueOf(newYear.withMonth(12).withDayOfMonth(31))).getJSONObject(0);
        // Counts the cards issued on or before New Year's day.
        String cards = server.rows("SELECT COUNT(*) AS N FROM MEMBERS WHERE ORGID = 'S002' AND FAKRQ <= ?", day)
                .getJSONObject(0).getString("N");

        BPRetailActivity screen = Robolectric.buildActivity(BPRetailActivity.class,
                new Intent().putExtra("title", "会员零售")).setup().get();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        View row = QtScreens.row(list, 1, 1, 0);
        // The title joins the shop name and its area in brackets.
        assertEquals("春熙路店[锦江片区]", QtScreens.text(row, R.id.teBPTitle));
        assertEquals(month.getString("N"), QtScreens.text(row, R.id.teBPyhk));
        assertEquals(year.getString("N"), QtScreens.text(row, R.id.teBPnhk));
        assertEquals(month.getString("AMOUNT"), QtScreens.text(row, R.id.teBPyxse));
        assertEquals(year.getString("AMOUNT"), QtScreens.text(row, R.id.teBPnxse));
        assertEquals(cards, QtScreens.text(row, R.id.teBPljhy));

        // a picked day reloads the rows: the shop is listed once
        ShadowToast.reset();
        screen.findViewById(R.id.teSalesStime).performClick();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Screens.pickDay(yesterday);
        ServerStandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // One row after the reload means the shop is listed once.
        assertEquals("共检索到1条信息", ShadowToast.getTextOfLatestToast());
        // The picked day is shown as yyyy-MM-dd, the form LocalDate.toString gives.
        assertEquals(yesterday.toString(), QtScreens.text(screen.getWindow().getDecorView(), R.id.teSalesStime));
    }
}
