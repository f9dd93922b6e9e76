/*
 * Checks that RankDitaleActivity lists the sales of today for user U002 in shop S003, and that it
 * lists the sales again for a picked date range. Each expected row is read with SQL from the same
 * BusinessServer the screen loads from, so the assertions follow whatever data that server holds.
 * The test signs in before it builds the screen. The server is started once before the tests in
 * the class and stopped after all of them.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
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

import stubserver.BusinessServer;

/** 排行详情: one salesperson's sales of today in the shop, each with its amount and commission. */
@RunWith(RobolectricTestRunner.class)
public class RankDitaleActivityTest {
    /**
     * Shared by the tests in the class: startServer sets it, and the test queries it for expected
     * rows.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSalespersonsSalesOfTodayAreListed() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S003");
        RankDitaleActivity screen = Robolectric.buildActivity(RankDitaleActivity.class,
                new Intent().putExtra("userID", "U002").putExtra("userName", "张店长")).setup().get();
        ListView list = screen.findViewById(R.id.lvRankDetial);
        JSONArray sales = server.rows("SELECT G.GOODSNAME, S.QTY, S.PAIDINAMT FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE S.SALEDATE = CURRENT_DATE AND S.ORGID = 'S003' AND S.STAFFID = 'U002' ORDER BY S.SALEID");
        // The list fills after the screen is set up, so the test waits until the adapter exists
        // and its count equals the number of today's rows found by SQL.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == sales.length());
        JSONObject first = sales.getJSONObject(0);
        View row = list.getAdapter().getView(0, null, list);
        // A row's goods text is the goods name, a full-width asterisk and the quantity; for
        // example, name X with QTY 2 is expected as "X＊2".
        assertEquals(first.getString("GOODSNAME") + "＊" + first.getString("QTY"), ((TextView) row.findViewById(R.id.teRDshangpin)).getText().toString());
        assertEquals("金额：" + first.getString("PAIDINAMT"), ((TextView) row.findViewById(R.id.teRDprice)).getText().toString());

        // a picked range lists the sales from its start to its end day
        java.time.LocalDate end = java.time.LocalDate.now().minusDays(1);
        // The range ends yesterday and starts 30 days before that, and BETWEEN includes both ends,
        // so 31 days are counted.
        JSONArray ranged = server.rows("SELECT S.SALEID FROM SALES S WHERE S.SALEDATE BETWEEN ? AND ? AND S.ORGID = 'S003'"
                + " AND S.STAFFID = 'U002'", java.sql.Date.valueOf(end.minusDays(30)), java.sql.Date.valueOf(end));
        // The first pickDay sets the start day and the second sets the end day, so the two calls
        // must stay in this order.
        screen.findViewById(R.id.teCXTCXX).performClick();
        Screens.pickDay(end.minusDays(30));
        Screens.pickDay(end);
        // The adapter is known to be non-null here because of the first wait.
        ServerStandIn.await(() -> list.getAdapter().getCount() == ranged.length());
    }
}
