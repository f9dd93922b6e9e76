/*
 * Checks StoreBalanceActivity against QT_CASHBOOK rows from 1 January to today. The screen opens
 * on the book of KIND 余额 and, after the teSBHK tap, shows the book of KIND 回款. book sums XIANJIN
 * and FEIYONG per shop, and assertBook compares every summed row with the list below its one
 * header row.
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

/** The shops' cash book from New Year to today: what the tills hold, then what was paid in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoreBalanceActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JSONArray book(String kind) throws Exception {
        // The inner joins give one row per shop with an entry of that kind in the range, labelled
        // shop[region] from ZONES and ordered by ORGID; a shop without entries is left out rather
        // than shown as 0.
        return server.rows("SELECT O.ORGNAME || '[' || Z.QYNAME || ']' AS NAME, SUM(C.XIANJIN) AS XIANJIN, SUM(C.FEIYONG) AS FEIYONG"
                + " FROM QT_CASHBOOK C JOIN ORGS O ON O.ORGID = C.ORGID JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                + " WHERE C.KIND = ? AND C.BILLDATE BETWEEN ? AND ? GROUP BY O.ORGID, O.ORGNAME, Z.QYNAME ORDER BY O.ORGID",
                kind, Date.valueOf(LocalDate.now().withDayOfYear(1)), Date.valueOf(LocalDate.now()));
    }

    private static void assertBook(RecyclerView list, JSONArray rows) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            // Offset 1 skips the header; each call waits for the full row count before reading row
            // i.
            View row = QtScreens.row(list, 1, rows.length(), i);
            assertEquals(rows.getJSONObject(i).getString("NAME"), QtScreens.text(row, R.id.itemSBtitle));
            assertEquals(rows.getJSONObject(i).getString("XIANJIN"), QtScreens.text(row, R.id.itemSBxj));
            assertEquals(rows.getJSONObject(i).getString("FEIYONG"), QtScreens.text(row, R.id.itemSBfy));
        }
    }

    @Test
    public void showsTheTillsThenThePaymentsIn() throws Exception {
        QtScreens.signIn();
        StoreBalanceActivity screen = Robolectric.buildActivity(StoreBalanceActivity.class,
                new Intent().putExtra("title", "门店余额")).setup().get();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        assertBook(list, book("余额"));

        screen.findViewById(R.id.teSBHK).performClick();
        JSONArray paidIn = book("回款");
        // The 余额 rows still shown could already meet a plain row count, so the test waits until
        // the first row's cash equals the 回款 figure before comparing all rows.
        com.lanrivik.peisong.ServerStandIn.await(() -> QtScreens.text(QtScreens.row(list, 1, 1, 0), R.id.itemSBxj)
                .equals(paidIn.getJSONObject(0).getString("XIANJIN")));
        assertBook(list, paidIn);
    }
}
