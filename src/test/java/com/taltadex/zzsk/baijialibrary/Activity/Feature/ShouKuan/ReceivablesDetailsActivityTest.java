/*
 * Exercises the keypad on ReceivablesDetailsActivity. Amounts are typed key by key, teSure
 * confirms each amount into the payment list, and teSubmit settles the bill only when the payments
 * match what is owed. Each test opens the screen as the orders list does and waits for the default
 * cash method. It then reads ORDERS_BILL to see whether settling set STATE to 1 and PAIDAMT to
 * RECAMT. Bills DD0009 and DD0019 are inserted by their own tests, so their amounts are fixed.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** Collecting an order's payment on the keypad: what is paid, the change, and settling what is owed. */
@RunWith(RobolectricTestRunner.class)
public class ReceivablesDetailsActivityTest {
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
     * Reads the bill row fresh on each call, so the assertions see updates made by the screen.
     */
    private static JSONObject bill(String billNo) throws Exception {
        return server.rows("SELECT RECAMT, PAIDAMT, STATE FROM ORDERS_BILL WHERE BILLNO = ?", billNo).getJSONObject(0);
    }

    /** Opens the screen as the list of orders to collect does, once the payment methods are in. */
    private static ReceivablesDetailsActivity open(String billNo) throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // Owed is RECAMT minus PAIDAMT as a float; for DD0009 that is 300.00 minus 0, which gives
        // 300.0.
        float owed = (float) (bill(billNo).getDouble("RECAMT") - bill(billNo).getDouble("PAIDAMT"));
        ReceivablesDetailsActivity screen = Robolectric.buildActivity(ReceivablesDetailsActivity.class,
                new Intent().putExtra("allprice", owed).putExtra("billno", billNo)).setup().get();
        ServerStandIn.await(() -> text(screen, R.id.tePay).equals("支付方式:　　现金"));
        return screen;
    }

    private static String text(ReceivablesDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps keys one after another, as a user does: the bindings drop a tap that comes before the last one is handled. */
    private static void keys(ReceivablesDetailsActivity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCashPaymentWithChangeSettlesTheOrderAndItIsNoLongerOwed() throws Exception {
        ReceivablesDetailsActivity screen = open("DD0001");
        // The keys 1, 0, 0, 0 make 1000, and teSure then records 1000 in cash as the only payment
        // and resets the method label to its prompt.
        keys(screen, R.id.te1, R.id.te0, R.id.te0, R.id.te0, R.id.teSure);
        RecyclerView payments = screen.findViewById(R.id.recycleview_my);
        assertEquals(1, payments.getAdapter().getItemCount());
        assertEquals("请选择支付方式", text(screen, R.id.tePay));
        // Change is 1000 minus RECAMT, printed as a float; for example, RECAMT 920 gives "￥80.0".
        double change = 1000 - bill("DD0001").getDouble("RECAMT");
        assertTrue(text(screen, R.id.tePrice).endsWith("找　　零: ￥" + (float) change));

        keys(screen, R.id.teSubmit);
        ServerStandIn.await(() -> bill("DD0001").getInt("STATE") == 1);
        assertEquals(bill("DD0001").getString("RECAMT"), bill("DD0001").getString("PAIDAMT"));
        // The payment row keeps the full 1000 handed over, not 1000 less the change, stored with
        // two decimals.
        assertEquals("1000.00", server.rows("SELECT AMOUNT FROM ORDERS_PAYMENT WHERE BILLNO = 'DD0001' AND PAYTYPE = '现金'")
                .getJSONObject(0).getString("AMOUNT"));
    }

    @Test
    public void refusesToSettleLessThanIsOwedOrMoreThanANoChangeMethodTakes() throws Exception {
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, ORGID, DATES, RECAMT, PAIDAMT, STATE)"
                + " VALUES ('DD0009', 'U001', 'S001', CURRENT_TIMESTAMP, 300.00, 0, 0)");
        ReceivablesDetailsActivity screen = open("DD0009");
        // 100 in cash against 300 owed: the submit is refused with a toast and the bill is not
        // settled.
        keys(screen, R.id.te1, R.id.te0, R.id.te0, R.id.teSure, R.id.teSubmit);
        assertEquals("实付金额与应付金额不符", ShadowToast.getTextOfLatestToast());

        // After teQC and teSure, the next assertion expects the method label to read 支付宝.
        keys(screen, R.id.teQC, R.id.teSure);
        assertEquals("支付方式:　　支付宝", text(screen, R.id.tePay));
        // 100 in cash is already recorded, so 200 remains; typing 300 with a method that gives no
        // change is refused, and the list keeps only the cash entry.
        keys(screen, R.id.te3, R.id.te0, R.id.te0, R.id.teSure);
        assertEquals("输入金额与应收金额不符，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycleview_my)).getAdapter().getItemCount());
        // Nothing was submitted successfully, so PAIDAMT stays 0.
        assertEquals(0, bill("DD0009").getDouble("PAIDAMT"), 0);
    }

    @Test
    public void roundingTickedThenUntickedTakesTheExactAmountOwed() throws Exception {
        // 99.75 is chosen so that rounding is visible: with the box ticked the amount due shows as
        // 99.8.
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, ORGID, DATES, RECAMT, PAIDAMT, STATE)"
                + " VALUES ('DD0019', 'U001', 'S001', CURRENT_TIMESTAMP, 99.75, 0, 0)");
        ReceivablesDetailsActivity screen = open("DD0019");
        keys(screen, R.id.checkBox);
        assertTrue(text(screen, R.id.teOrderPrice).endsWith("应　　付: ￥99.8"));
        keys(screen, R.id.checkBox);
        assertTrue(text(screen, R.id.teOrderPrice).endsWith("应　　付: ￥99.75"));

        // The keys 9, 9, point, 7, 5 type 99.75, which matches the unrounded amount owed, so the
        // submit settles the bill with PAIDAMT 99.75.
        keys(screen, R.id.te9, R.id.te9, R.id.teDian, R.id.te7, R.id.te5, R.id.teSure, R.id.teSubmit);
        ServerStandIn.await(() -> bill("DD0019").getInt("STATE") == 1);
        assertEquals("99.75", bill("DD0019").getString("PAIDAMT"));
    }
}
