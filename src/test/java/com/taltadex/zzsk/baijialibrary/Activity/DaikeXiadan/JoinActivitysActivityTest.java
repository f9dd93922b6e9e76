/*
 * Reaches the set screen through the goods details' join button, using goodsDetalTest's helpers
 * for opening, tapping and reading dialogs. It then adds set CX002 to the cart and reads the cart
 * lines back from the server. The second test checks both refusal paths and that neither of them
 * writes cart lines.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** A set (package promotion) joined from the goods details: its goods with their batches, added in a number of copies. */
@RunWith(RobolectricTestRunner.class)
public class JoinActivitysActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // Gives this server to goodsDetalTest's static field before any test calls
        // goodsDetalTest.open, which is how the set screen is reached here.
        goodsDetalTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the set screen the way the goods details' join button does. */
    private static JoinActivitysActivity open(String goodsId) throws Exception {
        goodsDetal details = goodsDetalTest.open(goodsId, "");
        details.findViewById(R.id.clickCJCX).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(JoinActivitysActivity.class.getName(), next.getComponent().getClassName());
        // The set screen is built from the exact intent the details screen started, so it gets
        // whatever extras that screen put in.
        return Robolectric.buildActivity(JoinActivitysActivity.class, next).setup().get();
    }

    @Test
    public void aSetIsAddedInTheNumberOfCopiesAtItsPrices() throws Exception {
        // The lines of set CX002, the set reached from goods G04, ordered by GOODSID to line up
        // with the cart query below.
        JSONArray goods = server.rows("SELECT GOODSID, NUM, PRICE FROM ORDERS_PACKLINE WHERE BILLSN = 'CX002' ORDER BY GOODSID");
        JoinActivitysActivity screen = open("G04");
        RecyclerView list = screen.findViewById(R.id.recycle_JoinActivity);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == goods.length());

        ((EditText) screen.findViewById(R.id.edJoinNumber)).setText("1");
        goodsDetalTest.tap(screen, R.id.btnJoinAdd);
        // Add raises the copy count by one, from 1 to 2.
        assertEquals("2", ((EditText) screen.findViewById(R.id.edJoinNumber)).getText().toString());
        goodsDetalTest.tap(screen, R.id.btnJoinTianJia);
        ServerStandIn.await(() -> goodsDetalTest.dialogMessage().equals("套餐已加入购物车"));

        // Cart lines are filtered to the 套餐 lines of the cart with card code 0 and sorted the same
        // way, so row i of both lists is the same goods.
        JSONArray lines = server.rows("SELECT L.GOODSID, L.NUM, L.PRICE, L.PROMID FROM ORDERS_CARTLINE L JOIN ORDERS_CART C"
                + " ON C.CARNO = L.CARNO WHERE C.CARDCODE = '0' AND L.CXTYPE = '套餐' ORDER BY L.GOODSID");
        assertEquals(goods.length(), lines.length());
        for (int i = 0; i < goods.length(); i++) {
            assertEquals(goods.getJSONObject(i).getString("GOODSID"), lines.getJSONObject(i).getString("GOODSID"));
            // Each cart line holds the set's quantity times the copies: a set line of 3 becomes 6
            // for two copies.
            assertEquals(2 * goods.getJSONObject(i).getInt("NUM"), lines.getJSONObject(i).getInt("NUM"));
            assertEquals(goods.getJSONObject(i).getString("PRICE"), lines.getJSONObject(i).getString("PRICE"));
            assertEquals("CX002", lines.getJSONObject(i).getString("PROMID"));
        }
    }

    @Test
    public void noCopiesIsRefusedOnTheScreenAndMoreCopiesThanTheStockByTheServer() throws Exception {
        JoinActivitysActivity screen = open("G04");
        RecyclerView list = screen.findViewById(R.id.recycle_JoinActivity);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // Counted before both attempts, so the last assert shows that neither refusal left a line.
        int lines = server.rows("SELECT * FROM ORDERS_CARTLINE").length();
        goodsDetalTest.tap(screen, R.id.btnJoinTianJia);
        // With the copy field left as opened, the tap is refused with this toast.
        assertEquals("套餐数量格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edJoinNumber)).setText("999");
        goodsDetalTest.tap(screen, R.id.btnJoinTianJia);
        // 999 copies pass the screen's check, but the server answers with the out-of-stock
        // message.
        ServerStandIn.await(() -> goodsDetalTest.dialogMessage().equals("库存不足"));
        assertEquals(lines, server.rows("SELECT * FROM ORDERS_CARTLINE").length());

    }
}
