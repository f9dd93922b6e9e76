/*
 * Checks the shortage list for a store given in the extras orgid and orgname, here S003, while
 * S002 goes to signIn, so the screen must use the passed store. shortOf recomputes the expected
 * list: for each goods, the units sold at S003 from today back 29 days and the stock held there,
 * keeping only goods whose stock is below their sales, in a given order. The test checks the
 * initial sort by sales, then taps the stock header twice, expecting ascending and then descending
 * order, with the arrow shown in the header text.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 缺货预警: goods the store holds less of than it sold in the last 30 days; the two sort headers. */
@RunWith(RobolectricTestRunner.class)
public class ShortageWarningActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * order is pasted into the SQL, so only the fixed sort strings below are passed. A goods with
     * no stock row at S003 gets a null HELD and fails HELD < SOLD, so it is not expected.
     */
    private static JSONArray shortOf(String order) throws Exception {
        return server.rows("SELECT * FROM (SELECT G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.UNIT, SUM(S.QTY) AS SOLD,"
                + " (SELECT SUM(K.NUM) FROM STOCK K WHERE K.ORGID = 'S003' AND K.GOODSID = G.GOODSID) AS HELD,"
                + " (SELECT MIN(K.PLACE) FROM STOCK K WHERE K.ORGID = 'S003' AND K.GOODSID = G.GOODSID) AS PLACE"
                + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.ORGID = 'S003'"
                + " AND S.SALEDATE >= DATEADD('DAY', -29, CURRENT_DATE) GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.UNIT)"
                + " WHERE HELD < SOLD ORDER BY " + order);
    }

    private static void assertRows(RecyclerView list, JSONArray expected, boolean withSpec) throws Exception {
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            assertEquals(row.getString("GOODSNAME"), Rows.text(list, i, R.id.teItemShortageName));
            // When withSpec is false, the spec field must read (空) instead of spec/unit with place
            // on a second line.
            assertEquals(withSpec ? row.getString("GOODSSPEC") + "/" + row.getString("UNIT") + "\n/" + row.getString("PLACE") : "(空)",
                    Rows.text(list, i, R.id.teItemShortageGG));
            assertEquals(row.getString("SOLD"), Rows.text(list, i, R.id.teItemShortageXXL));
            assertEquals(row.getString("HELD"), Rows.text(list, i, R.id.teItemShortageKCL));
        }
    }

    @Test
    public void listsTheGoodsRunningShortBySalesThenByStock() throws Exception {
        // Opened for 天府店 (as the store picker reopens it).
        ServerStandIn.signIn(2, "U001", "E01", "S002");
        Rows.user("jiukelai", "总经理", "春熙路店");
        ShortageWarningActivity screen = Robolectric.buildActivity(ShortageWarningActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        RecyclerView list = screen.recycleviewMy;
        // The initial order is by units sold ascending, with the code breaking ties.
        JSONArray bySales = shortOf("SOLD, GOODSCODE");
        // Rows arrive after a server reply, so the test waits until the count matches before
        // comparing.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == bySales.length());
        assertRows(list, bySales, true);

        Rows.tap(screen.teShortageKCL);
        // The first tap sorts by stock ascending and shows ▲.
        assertEquals("库存量▲", screen.teShortageKCL.getText().toString());
        assertRows(list, shortOf("HELD, GOODSCODE"), true);
        Rows.tap(screen.teShortageKCL);
        assertEquals("库存量▼", screen.teShortageKCL.getText().toString());
        // The second tap reverses both keys, the code included, and the rows then expected show
        // (空) in the spec field.
        assertRows(list, shortOf("HELD DESC, GOODSCODE DESC"), false);
    }
}
