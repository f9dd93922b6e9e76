/*
 * Checks the goods lookup in two steps on one screen. Opened with a barcode in the extra result,
 * it must list what found returns for that code. After 100 is typed and 搜索 is tapped, it must list
 * the goods whose code, name or maker contain 100. found mirrors the search in SQL and formats the
 * three row texts, and assertRows compares the count and then each row. Finally, tapping the
 * second row must start SingleItemDetails with that goods id.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 商品查询: the goods a scanned code names, then those a typed word finds in code, name or maker. */
@RunWith(RobolectricTestRunner.class)
public class SelectGoodsInfoActivityTest {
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
     * The raw word must match BARCODE exactly, while %word% is used for substring matches, so 100
     * becomes %100% and hits codes such as 1001.
     */
    private static JSONArray found(String word) throws Exception {
        String like = "%" + word + "%";
        // Expected texts are the name with the code in brackets, -- followed by spec/unit, and --
        // followed by the maker, ordered by code.
        return server.rows("SELECT GOODSID, GOODSNAME || '(' || GOODSCODE || ')' AS NAME, '--' || GOODSSPEC || '/' || UNIT AS SPEC,"
                + " '--' || MANUFACTURER AS PLACE FROM GOODS WHERE BARCODE = ? OR GOODSCODE LIKE ? OR GOODSNAME LIKE ?"
                + " OR MANUFACTURER LIKE ? ORDER BY GOODSCODE", word, like, like, like);
    }

    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("NAME"), Rows.text(list, i, R.id.teSelectGoodsInfoName));
            assertEquals(expected.getJSONObject(i).getString("SPEC"), Rows.text(list, i, R.id.teSelectGoodsInfoSpace));
            assertEquals(expected.getJSONObject(i).getString("PLACE"), Rows.text(list, i, R.id.teSelectGoodsInfoPlay));
        }
    }

    @Test
    public void findsTheScannedGoodsThenTheTypedOnesAndOpensARow() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // The scanner opens the lookup with the barcode it read.
        String barcode = server.rows("SELECT BARCODE FROM GOODS WHERE GOODSID = 'G04'").getJSONObject(0).getString("BARCODE");
        SelectGoodsInfoActivity screen = Robolectric.buildActivity(SelectGoodsInfoActivity.class,
                new Intent().putExtra("result", barcode)).setup().get();
        RecyclerView list = screen.recycleviewMy;
        // The scanned code is searched on open, so waiting for the adapter means that reply has
        // arrived.
        ServerStandIn.await(() -> list.getAdapter() != null);
        assertRows(list, found(barcode));

        // Typing part of a code and tapping 搜索 lists every goods that holds it.
        screen.edInclud.setText("100");
        screen.teSelectGoodsInfoSousuo.performClick();
        JSONArray typed = found("100");
        // The adapter already exists from the barcode search, so this wait is on the row count
        // reaching the typed search's result.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == typed.length());
        assertRows(list, typed);

        // Position 1 is the second match, so this needs the typed search to find at least two
        // goods.
        Rows.shown(list, 1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(typed.getJSONObject(1).getString("GOODSID"), details.getStringExtra("id"));
    }
}
