/*
 * Tests the collection screen for orders paid on delivery, started with the "Amount" and "orderNo"
 * extras. It checks what the screen refuses and what the server stores once an order is handed
 * over. The public no-argument constructor fixes this package's screens, tenant and expected
 * toast; the protected one lets a subclass run the same tests for other screens. Each test picks
 * its order with delivering() and opens the screen with open(), which signs in and waits until the
 * ways of paying have loaded. An order that a test hands over reaches state "1" and so no longer
 * matches the query in delivering().
 */
package com.lanrivik.peisong.Activity.ORDER;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/**
 * Collecting an order's payment on delivery: the amounts of the ways of paying must add up to
 * what is owed; the order is then handed over and the server keeps what each way brought in. The
 * second package's twin screens run the same cases (its ShouHuoMoneyActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ShouHuoMoneyActivityTest {
    private static BusinessServer server;

    /**
     * The activity the tests open to collect payment.
     */
    private final Class<? extends Activity> collection;
    /**
     * The detail activity opened after the hand-over to check the remaining total.
     */
    private final Class<? extends Activity> details;
    /**
     * Written to the "logoImage" preference before the collection screen is built.
     */
    private final String tenant;
    /**
     * The toast text a successful hand-over must end with.
     */
    private final String handedOver;

    public ShouHuoMoneyActivityTest() {
        this(ShouHuoMoneyActivity.class, DingdanXiangqingActivity.class, "jinhui", "成功");
    }

    /** A package's collection and order detail screens, the tenant they run for and the toast of a handed-over order. */
    protected ShouHuoMoneyActivityTest(Class<? extends Activity> collection, Class<? extends Activity> details, String tenant,
                                       String handedOver) {
        this.collection = collection;
        this.details = details;
        this.tenant = tenant;
        this.handedOver = handedOver;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An order paid on delivery that clerk U003 is delivering, and what it owes, as the detail screen reads it. */
    private static String[] delivering() throws Exception {
        // Lowest-numbered cash-on-delivery order of U003 in state "0" with no payment rows yet.
        // getJSONObject(0) below throws if there is none.
        JSONArray order = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STATE = '0' AND STAFFID = 'U003' AND PAYMENT = '货到付款'"
                + " AND BILLNO NOT IN (SELECT BILLNO FROM DELIVERY_PAYMENTS) ORDER BY BILLNO");
        String bill = order.getJSONObject(0).getString("BILLNO");
        // The amount is cast to two decimals, for example "11.00", the same form the detail screen
        // passes on.
        return new String[] {bill, server.rows("SELECT CAST(SUM(L.NUM * G.RETAILP) AS DECIMAL(12,2)) AS A FROM DELIVERY_ORDERLINES L"
                + " JOIN GOODS G ON G.GOODSID = L.GOODSID WHERE L.BILLNO = ?", bill).getJSONObject(0).getString("A")};
    }

    private Activity open(String bill, String amount) throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", tenant).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), collection)
                .putExtra("Amount", amount).putExtra("orderNo", bill);
        // The tenant preference is committed before this build, so the screen is created with it
        // already set.
        Activity screen = Robolectric.buildActivity(collection, intent).setup().get();
        // the ways of paying come from the server (the screen marks them loaded)
        java.lang.reflect.Field loaded = collection.getDeclaredField("booNM");
        loaded.setAccessible(true);
        ServerStandIn.await(() -> loaded.getBoolean(screen));
        return screen;
    }

    private static String payments(String bill) throws Exception {
        // Joins "name:amount" pairs in PAYMETID order; the test expects them separated by commas.
        // COALESCE turns an order with no payment rows into an empty string.
        return server.rows("SELECT COALESCE(GROUP_CONCAT(M.PAYMETNAME || ':' || CAST(P.AMOUNT AS VARCHAR) ORDER BY M.PAYMETID), '') AS P"
                + " FROM DELIVERY_PAYMENTS P JOIN DELIVERY_PAYMETS M ON M.PAYMETID = P.PAYMETID WHERE P.BILLNO = ?", bill)
                .getJSONObject(0).getString("P");
    }

    private static String owed(String bill) throws Exception {
        // Owed is the lines' total minus the sum of payments, with COALESCE counting no payments
        // as 0. For example, 11.00 - 11.00 gives "0.00", and 11.00 with nothing paid gives
        // "11.00".
        return server.rows("SELECT CAST((SELECT SUM(L.NUM * G.RETAILP) FROM DELIVERY_ORDERLINES L JOIN GOODS G ON G.GOODSID = L.GOODSID"
                + " WHERE L.BILLNO = ?) - COALESCE((SELECT SUM(AMOUNT) FROM DELIVERY_PAYMENTS WHERE BILLNO = ?), 0) AS DECIMAL(12,2)) AS O",
                bill, bill).getJSONObject(0).getString("O");
    }

    @Test
    public void cashAndWechatThatMakeUpTheAmountHandTheOrderOverAndAreKept() throws Exception {
        String[] order = delivering();
        Activity screen = open(order[0], order[1]);
        // The total label is the zongjiage string followed by ¥ and the amount exactly as passed
        // in.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zongjiage) + "¥" + order[1],
                ((TextView) screen.findViewById(R.id.teShPrice)).getText().toString());
        // a few yuan in WeChat, the rest in cash, split so that the screen's sum of floats meets the amount
        int wechat = 1;
        while (Float.parseFloat(new BigDecimal(order[1]).subtract(BigDecimal.valueOf(wechat)).toPlainString()) + wechat
                != Float.parseFloat(order[1])) {
            wechat++;
        }
        // BigDecimal subtraction keeps the amount's scale, so "11.00" minus 1 gives "10.00".
        String cash = new BigDecimal(order[1]).subtract(BigDecimal.valueOf(wechat)).toPlainString();
        ((EditText) screen.findViewById(R.id.edMoney)).setText(cash);
        ((EditText) screen.findViewById(R.id.edWXPay)).setText(String.valueOf(wechat));
        screen.findViewById(R.id.btnNewSubMit).performClick();
        // The hand-over happens only after btnDialogQD on the confirmation dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogQD).performClick();
        ServerStandIn.await(() -> "1".equals(server.rows("SELECT STATE FROM DELIVERY_ORDERS WHERE BILLNO = ?", order[0])
                .getJSONObject(0).getString("STATE")) && handedOver.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完成配送", ((TextView) screen.findViewById(R.id.main_title)).getText().toString());
        // setScale(2) matches the two decimals the server returns, so WeChat 1 is expected as
        // 1.00.
        assertEquals("现金:" + new BigDecimal(cash).setScale(2) + ",微信支付:" + BigDecimal.valueOf(wechat).setScale(2), payments(order[0]));
        assertEquals("0.00", owed(order[0]));

        // the delivered order's detail now owes nothing
        Activity detail = Robolectric.buildActivity(details, new Intent(RuntimeEnvironment.getApplication(),
                details).putExtra("orderstate", "1").putExtra("billno", order[0])).setup().get();
        // After full payment, the detail screen of the delivered order must show a zero total.
        ServerStandIn.await(() -> ("总价：¥0.00").equals(((TextView) detail.findViewById(R.id.teDetPrice)).getText().toString()));
    }

    @Test
    public void aFieldLeftEmptyCountsAsZero() throws Exception {
        String[] order = delivering();
        Activity screen = open(order[0], order[1]);
        // focusing a field empties it; the user leaves it so and pays it all in cash
        ((EditText) screen.findViewById(R.id.edWXPay)).setText("");
        ((EditText) screen.findViewById(R.id.edMoney)).setText(order[1]);
        // Submitting with the WeChat field empty must not be refused as a wrong total.
        screen.findViewById(R.id.btnNewSubMit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogQD).performClick();
        ServerStandIn.await(() -> "1".equals(server.rows("SELECT STATE FROM DELIVERY_ORDERS WHERE BILLNO = ?", order[0])
                .getJSONObject(0).getString("STATE")));
        // Only the cash way gets a payment row, so the empty WeChat field stores nothing.
        assertEquals("现金:" + order[1], payments(order[0]));
    }

    @Test
    public void amountsThatDoNotMakeUpTheAmountAreRefused() throws Exception {
        String[] order = delivering();
        Activity screen = open(order[0], order[1]);
        ((EditText) screen.findViewById(R.id.edMoney)).setText("1");
        // Cash of 1 alone falls short of the owed amount, so the screen refuses it before reaching
        // the server.
        screen.findViewById(R.id.btnNewSubMit).performClick();
        assertEquals("金额输入错误", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the server untouched: the state stays "0", there are no payment rows,
        // and the full amount is still owed.
        assertEquals("0", server.rows("SELECT STATE FROM DELIVERY_ORDERS WHERE BILLNO = ?", order[0]).getJSONObject(0).getString("STATE"));
        assertEquals("", payments(order[0]));
        assertEquals(order[1], owed(order[0]));
    }
}
