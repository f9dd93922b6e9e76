/*
 * Opens TZBPRetailActivity and checks four figures for each shop whose ZB is '0', in ORGID order,
 * from 1 January of this year to today. The figures are the shop name, the distinct member cards
 * that bought, the members issued by FAKRQ, and the amount paid on member sales. The expected rows
 * come from one query against the same server, and the list is read below its one header row.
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

/** The member ledger of each shop from New Year to today. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TZBPRetailActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsEachShopsMemberLedgerThisYear() throws Exception {
        QtScreens.signIn();
        Date from = Date.valueOf(LocalDate.now().withDayOfYear(1));
        Date to = Date.valueOf(LocalDate.now());
        // A sale counts as a member sale when CARDID is not empty. COALESCE shows a shop with none
        // as 0, and COUNT already gives 0, so every shop gets a row. The range is passed three
        // times because each subquery binds its own from, to pair.
        JSONArray shops = server.rows("SELECT O.ORGNAME,"
                + " (SELECT COUNT(DISTINCT S.CARDID) FROM SALES S WHERE S.ORGID = O.ORGID AND S.CARDID <> '' AND S.SALEDATE BETWEEN ? AND ?) AS BUYERS,"
                + " (SELECT COUNT(*) FROM MEMBERS M WHERE M.ORGID = O.ORGID AND M.FAKRQ BETWEEN ? AND ?) AS ISSUED,"
                + " (SELECT COALESCE(SUM(S.PAIDINAMT), 0) FROM SALES S WHERE S.ORGID = O.ORGID AND S.CARDID <> '' AND S.SALEDATE BETWEEN ? AND ?) AS AMOUNT"
                + " FROM ORGS O WHERE O.ZB = '0' ORDER BY O.ORGID", from, to, from, to, from, to);

        TZBPRetailActivity screen = Robolectric.buildActivity(TZBPRetailActivity.class,
                new Intent().putExtra("title", "台账零售")).setup().get();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        for (int i = 0; i < shops.length(); i++) {
            // Each call waits for all shops after the header, then reads row i.
            View row = QtScreens.row(list, 1, shops.length(), i);
            JSONObject shop = shops.getJSONObject(i);
            assertEquals(shop.getString("ORGNAME"), QtScreens.text(row, R.id.teHSTitle));
            assertEquals(shop.getString("BUYERS"), QtScreens.text(row, R.id.teHShs));
            assertEquals(shop.getString("ISSUED"), QtScreens.text(row, R.id.teHScb));
            assertEquals(shop.getString("AMOUNT"), QtScreens.text(row, R.id.teHSmll));
        }
    }
}
