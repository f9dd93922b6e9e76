/*
 * Checks SalesExpressActivity's shop ranking against a query on the same server: today when the
 * screen opens, and the current month after the 月 tap. Its ranking and assertRanking helpers are
 * also used by RegionalExpressActivityTest. ranking sums PAIDINAMT per shop over a date range, and
 * assertRanking reads the list row by row through QtScreens.row.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltadex.zzsk.baijialibrary.QT.QtServer;
import com.taltadex.zzsk.baijialibrary.R;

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

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

/** The shops ranked by sales: today on opening, this month on tapping 月. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SalesExpressActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The branch shops ranked by sales between two days: name and amount, best first. */
    static JSONArray ranking(BusinessServer server, LocalDate from, LocalDate to) throws Exception {
        // COALESCE turns a shop with no sales in the range into 0, so it still appears and ranks
        // last. Ties on A fall back to ORGID, e.g. two shops at 0 list the lower ORGID first. Only
        // ORGS rows whose ZB is '0' take part.
        return server.rows("SELECT O.ORGNAME, (SELECT COALESCE(SUM(S.PAIDINAMT), 0) FROM SALES S WHERE S.ORGID = O.ORGID"
                + " AND S.SALEDATE BETWEEN ? AND ?) AS A FROM ORGS O WHERE O.ZB = '0' ORDER BY A DESC, O.ORGID",
                Date.valueOf(from), Date.valueOf(to));
    }

    /**
     * Names and amounts are compared as strings, so the screen must print A exactly as the JSON
     * value reads; rows beyond the ranking's length are not checked.
     */
    static void assertRanking(RecyclerView list, JSONArray ranking) throws Exception {
        for (int i = 0; i < ranking.length(); i++) {
            // Each call waits for the full ranking length before reading row i, with no header
            // offset.
            View row = QtScreens.row(list, 0, ranking.length(), i);
            assertEquals(ranking.getJSONObject(i).getString("ORGNAME"), QtScreens.text(row, R.id.teMDShopName));
            assertEquals(ranking.getJSONObject(i).getString("A"), QtScreens.text(row, R.id.teMDContect3));
        }
    }

    @Test
    public void ranksTheShopsTodayThenThisMonth() throws Exception {
        QtScreens.signIn();
        SalesExpressActivity screen = Robolectric.buildActivity(SalesExpressActivity.class,
                new Intent().putExtra("title", "销售快报")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleShopXS);
        LocalDate today = LocalDate.now();
        assertRanking(list, ranking(server, today, today));

        screen.findViewById(R.id.teMainYue).performClick();
        YearMonth month = YearMonth.now();
        JSONArray monthly = ranking(server, month.atDay(1), month.atEndOfMonth());
        // Waiting on the top amount makes sure the month's data has replaced today's before the
        // full comparison, since the row count alone could already be met.
        com.lanrivik.peisong.ServerStandIn.await(() -> QtScreens.text(QtScreens.row(list, 0, 1, 0), R.id.teMDContect3)
                .equals(monthly.getJSONObject(0).getString("A")));
        assertRanking(list, monthly);
    }
}
