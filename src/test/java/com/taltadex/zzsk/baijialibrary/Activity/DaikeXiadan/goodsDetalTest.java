package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BusinessServer;

/** A goods item's details for an order: its prices and stock, and putting it into the customer's cart. */
@RunWith(RobolectricTestRunner.class)
public class goodsDetalTest {
    static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the details as the goods search does, for a walk-in customer (no card, as a cart of card "0") or a member's card id. */
    static goodsDetal open(String goodsId, String cardId) throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        goodsDetal screen = Robolectric.buildActivity(goodsDetal.class, new Intent().putExtra("GoodsId", goodsId)
                .putExtra("CardCode", "").putExtra("CardId", cardId).putExtra("whid", "CK01").putExtra("angleid", "")
                .putExtra("locatid", "").putExtra("ownerid", "")).setup().get();
        ServerStandIn.await(() -> !text(screen, R.id.goods_kc).isEmpty());
        return screen;
    }

    static String text(goodsDetal screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps as a user does, one after another: the bindings drop a tap that comes before the last one
     * is handled. Their switch is shared by all screens, and one that an earlier test left off (its
     * re-enabling post dropped with that test's looper) is turned back on first.
     */
    static void tap(android.app.Activity screen, int id) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the prompt showing now, or "" when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString();
    }

    static int stock(String goodsId) throws Exception {
        return server.rows("SELECT SUM(NUM) AS N FROM STOCK WHERE GOODSID = ? AND ORGID = 'S001'", goodsId).getJSONObject(0).getInt("N");
    }

    @Test
    public void aGoodsItemWithoutPromotionGoesIntoTheWalkInCustomersCart() throws Exception {
        goodsDetal screen = open("G02", "");
        assertEquals("剑南春", text(screen, R.id.goods_name));
        assertEquals(String.valueOf(stock("G02")), text(screen, R.id.goods_kc));
        assertTrue(text(screen, R.id.goods_jiage).startsWith("零售价\u3000469.00/会员价\u3000449.00"));

        tap(screen, R.id.jia);
        tap(screen, R.id.shop_cart);
        ServerStandIn.await(() -> dialogMessage().equals("加入购物车成功"));
        JSONArray lines = server.rows("SELECT L.NUM, L.PRICE FROM ORDERS_CARTLINE L JOIN ORDERS_CART C ON C.CARNO = L.CARNO"
                + " WHERE C.CARDCODE = '0' AND C.USERID = 'U001' AND L.GOODSID = 'G02'");
        assertEquals(1, lines.length());
        assertEquals(2, lines.getJSONObject(0).getInt("NUM"));
        assertEquals("469.00", lines.getJSONObject(0).getString("PRICE"));

        // a typed count is what goes into the cart, held to the stock as the plus button holds it
        assertEquals(3, typeAndAdd("G05", "3"));
        assertEquals(stock("G07"), typeAndAdd("G07", String.valueOf(stock("G07") + 5)));
    }

    /** Types the count on the goods' details for the walk-in customer, adds it and returns the count of its cart line. */
    private static int typeAndAdd(String goodsId, String count) throws Exception {
        goodsDetal screen = open(goodsId, "");
        ((android.widget.EditText) screen.findViewById(R.id.goods_num)).setText(count);
        tap(screen, R.id.shop_cart);
        String line = "SELECT L.NUM FROM ORDERS_CARTLINE L JOIN ORDERS_CART C ON C.CARNO = L.CARNO"
                + " WHERE C.CARDCODE = '0' AND C.USERID = 'U001' AND L.GOODSID = ?";
        ServerStandIn.await(() -> server.rows(line, goodsId).length() == 1);
        return server.rows(line, goodsId).getJSONObject(0).getInt("NUM");
    }

    @Test
    public void theNumberStopsAtTheShopsStockAndAMemberPaysTheMemberPrice() throws Exception {
        goodsDetal screen = open("G03", "M2");
        int stock = stock("G03");
        for (int i = 0; i < stock + 2; i++) {
            tap(screen, R.id.jia);
        }
        assertEquals(String.valueOf(stock), text(screen, R.id.goods_num));
        tap(screen, R.id.shop_cart);
        ServerStandIn.await(() -> dialogMessage().equals("加入购物车成功"));
        JSONArray lines = server.rows("SELECT L.NUM, L.PRICE FROM ORDERS_CARTLINE L JOIN ORDERS_CART C ON C.CARNO = L.CARNO"
                + " WHERE C.CARDCODE = (SELECT CARDCODE FROM MEMBERS WHERE CARDID = 'M2') AND L.GOODSID = 'G03'");
        assertEquals(stock, lines.getJSONObject(0).getInt("NUM"));
        assertEquals(server.rows("SELECT MEPRICE FROM ORDERS_GOODS WHERE GOODSID = 'G03'").getJSONObject(0).getString("MEPRICE"),
                lines.getJSONObject(0).getString("PRICE"));
    }

    @Test
    public void buyingEnoughForABuyAndGetPromotionAddsTheGiftFromAPickedBatchAtNoPrice() throws Exception {
        goodsDetal screen = open("G01", "");
        int reaches = server.rows("SELECT THANNUM FROM ORDERS_PROMO WHERE BILLSN = 'CX001'").getJSONObject(0).getInt("THANNUM");
        for (int i = 1; i < reaches; i++) {
            tap(screen, R.id.jia);
        }
        tap(screen, R.id.shop_cart);
        ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_get_info_close).performClick();
        ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV_Two
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_get_info_close).performClick();
        ServerStandIn.await(() -> dialogMessage().equals("赠品已加入购物车"));

        JSONArray lines = server.rows("SELECT L.NUM, L.PRICE, L.PROMID, L.ISZP FROM ORDERS_CARTLINE L JOIN ORDERS_CART C"
                + " ON C.CARNO = L.CARNO WHERE C.CARDCODE = '0' AND L.GOODSID = 'G01' ORDER BY L.CARSN");
        assertEquals(2, lines.length());
        assertEquals(reaches, lines.getJSONObject(0).getInt("NUM"));
        assertEquals("1099.00", lines.getJSONObject(0).getString("PRICE"));
        assertEquals("CX001", lines.getJSONObject(0).getString("PROMID"));
        assertEquals(1, lines.getJSONObject(1).getInt("NUM"));
        assertEquals("0.00", lines.getJSONObject(1).getString("PRICE"));
        assertEquals("Y", lines.getJSONObject(1).getString("ISZP"));
    }
}
