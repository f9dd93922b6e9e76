/*
 * Covers ZhiShouActivity, which shows a customer's cart and its total and passes them to
 * ReceivablesDetailsActivity for payment. startServer seeds two carts: the walk-in cart (card "0")
 * with 1 × 92.00, and member VIP10011's cart with 2 × 115.00 + 1 × 45.00 = 275.00. The walk-in
 * cart is shown by default, and a member returned from MemberDataActivity switches the screen to
 * that member's cart. A member without a cart clears the total, so settling passes no bill. Every
 * tap goes through tap(), which turns ButterKnife taps back on and drains the main looper after
 * each click.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/** Direct collection: the customer's cart and its total, paid at the counter, which makes it a paid order. */
@RunWith(RobolectricTestRunner.class)
public class ZhiShouActivityTest {
    /**
     * Shared by the tests in the class and seeded once in startServer, so each test sees the same
     * two carts.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // the walk-in customer's cart (card "0") and a member's, as adding goods leaves them
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES ('GWC9301', '0', 'U001', 'S001'),"
                + " ('GWC9302', 'VIP10011', 'U001', 'S001')");
        // Prices and quantities are fixed so the totals are known: 92.00 for GWC9301 and 275.00
        // for GWC9302.
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES ('GWC9301', 'G06', 1, 92.00, '', '', 'N', 'N'), ('GWC9302', 'G07', 2, 115.00, '', '', 'N', 'N'),"
                + " ('GWC9302', 'G08', 1, 45.00, '', '', 'N', 'N')");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ButterKnife's tap switch is shared by all screens; an earlier test may have left it off. */
    static void enableTaps() throws Exception {
        // The field is static, so it is set with a null instance and affects every
        // DebouncingOnClickListener at once.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Turns taps on before the click, because an earlier click may have turned them off. Idling
     * afterwards runs the handlers the click posted.
     */
    static void tap(android.app.Activity screen, int id) throws Exception {
        enableTaps();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the BigDecimal from the server's string so it keeps the scale the server returned,
     * and "总价：" + total then matches the server's own text.
     */
    private static BigDecimal total(String carNo) throws Exception {
        return new BigDecimal(server.rows("SELECT SUM(NUM * PRICE) AS T FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo)
                .getJSONObject(0).getString("T"));
    }

    private static ZhiShouActivity open() {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // The "intent" extra is set to "PayStyleActivity", the same value PayStyleActivity passes.
        return Robolectric.buildActivity(ZhiShouActivity.class, new Intent().putExtra("intent", "PayStyleActivity")).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalkInCartIsCollectedAndBecomesAPaidOrder() throws Exception {
        BigDecimal total = total("GWC9301");
        ZhiShouActivity screen = open();
        // The total arrives after setup, so the test waits until the price text is no longer
        // empty.
        ServerStandIn.await(() -> !text(screen, R.id.tePrice).isEmpty());
        assertEquals("总价：" + total, text(screen, R.id.tePrice));
        assertTrue(text(screen, R.id.teGwc).endsWith("GWC9301"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.teJiesuan).getVisibility());

        tap(screen, R.id.teJiesuan);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceivablesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GWC9301", next.getStringExtra("billno"));
        // allprice is a float extra, so the BigDecimal total is compared as a float within 0.001.
        assertEquals(total.floatValue(), next.getFloatExtra("allprice", 0), 0.001);

        ReceivablesDetailsActivity pay = Robolectric.buildActivity(ReceivablesDetailsActivity.class, next).setup().get();
        ServerStandIn.await(() -> text(pay, R.id.tePay).equals("支付方式:　　现金"));
        // the cash typed is the total (92), key by key
        tap(pay, R.id.te9);
        tap(pay, R.id.te2);
        tap(pay, R.id.teSure);
        tap(pay, R.id.teSubmit);
        // Ordering by BILLNO DESC puts the newest walk-in bill for U001 first, the one made from
        // this cart.
        String bills = "SELECT RECAMT, PAIDAMT, STATE FROM ORDERS_BILL WHERE CARDCODE = '0' AND USERID = 'U001' ORDER BY BILLNO DESC";
        // the order is made from the cart, then the cash is collected against it
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_CARTLINE WHERE CARNO = 'GWC9301'").length() == 0
                && server.rows(bills).getJSONObject(0).getInt("STATE") == 1);
        JSONArray bill = server.rows(bills);
        // compareTo ignores scale, so for example 92.00 and 92.0 count as equal, which equals
        // would not do.
        assertEquals(0, total.compareTo(new BigDecimal(bill.getJSONObject(0).getString("RECAMT"))));
        assertEquals(bill.getJSONObject(0).getString("RECAMT"), bill.getJSONObject(0).getString("PAIDAMT"));
        assertEquals(1, bill.getJSONObject(0).getInt("STATE"));
    }

    @Test
    public void aMemberRecognisedShowsTheMembersCart() throws Exception {
        ZhiShouActivity screen = open();
        tap(screen, R.id.linearHY);
        // The member screen is started for a result; the test hands the same intent back with
        // result code 10 and the card extras.
        Intent recognition = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MemberDataActivity.class.getName(), recognition.getComponent().getClassName());
        shadowOf(screen).receiveResult(recognition, 10, new Intent().putExtra("cardCode", "VIP10011").putExtra("cardid", "M11").putExtra("cardname", "会员11"));
        String total = "总价：" + total("GWC9302");
        ServerStandIn.await(() -> text(screen, R.id.teGwc).endsWith("GWC9302") && text(screen, R.id.tePrice).equals(total));
        // The member label shows the card name, a line break, and the card code in parentheses.
        assertEquals("会员11\n(VIP10011)", text(screen, R.id.teHyValue));
    }

    @Test
    public void aMemberWithoutACartAfterOneWithGoodsLeavesNothingToSettle() throws Exception {
        ZhiShouActivity screen = open();
        tap(screen, R.id.linearHY);
        Intent recognition = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(recognition, 10, new Intent().putExtra("cardCode", "VIP10011").putExtra("cardid", "M11").putExtra("cardname", "会员11"));
        String total = "总价：" + total("GWC9302");
        ServerStandIn.await(() -> text(screen, R.id.tePrice).equals(total));
        tap(screen, R.id.linearHY);
        recognition = shadowOf(screen).getNextStartedActivityForResult().intent;
        // No cart is seeded for VIP10002, so after the cart with goods is shown, the price text is
        // expected to become empty.
        shadowOf(screen).receiveResult(recognition, 10, new Intent().putExtra("cardCode", "VIP10002").putExtra("cardid", "M2").putExtra("cardname", "会员2"));
        ServerStandIn.await(() -> text(screen, R.id.tePrice).isEmpty());

        tap(screen, R.id.teJiesuan);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNull(next.getStringExtra("billno"));
        // The default -1 makes a missing extra fail the test; the screen must send 0 and no bill
        // number.
        assertEquals(0, next.getFloatExtra("allprice", -1), 0);
    }
}
