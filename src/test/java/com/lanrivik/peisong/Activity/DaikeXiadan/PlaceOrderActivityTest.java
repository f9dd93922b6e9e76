/*
 * Drives the walk-in order flow end to end against BusinessServer. Goods are found in
 * CommodityInfoActivity, added to the cart from goodsDetal, totalled in PlaceOrderActivity,
 * submitted through SubmitOrderActivity and then looked for in the tabs of
 * TransactionDetailActivity. Before each test, signIn passes U001 and S001 to
 * ServerStandIn.signIn, sets the tenant, clears the stored cart number and empties
 * ORDERS_CARTLINE, so every test starts with no cart lines. The helpers addToCart, cart and
 * submitPickedUp are used in that order, and each waits on server rows or screen text before the
 * next step. Further tests cover quantity limits, hiding and showing the app, leaving before
 * replies arrive, and refreshing after a failed request.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import stubserver.BusinessServer;

/** Placing an order for a walk-in customer: search, goods details and quantity, the cart, submit, the order lists. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        ServerStandIn.signIn(1, "U001", "E01", "S001");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jinhui").commit();
        // Clearing CardNo drops any cart number a previous test stored, so screens start without
        // one.
        app.getSharedPreferences("CardNo", Context.MODE_PRIVATE).edit().clear().commit();
        // Only cart lines are deleted here; the empty-cart test also deletes ORDERS_CART itself.
        server.update("DELETE FROM ORDERS_CARTLINE");
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sums the stock over every place row of the goods at S001, which is the limit the quantity
     * checks compare against.
     */
    private static int stock(String goodsId) throws Exception {
        return server.rows("SELECT SUM(NUM) AS N FROM STOCK WHERE GOODSID = ? AND ORGID = 'S001'", goodsId)
                .getJSONObject(0).getInt("N");
    }

    /** Opens the goods details the way the search list does and puts num of it in the cart. */
    private static goodsDetal addToCart(String goodsId, String num) throws Exception {
        // The extras match what the search list sends: GoodsId and an empty CardCode.
        goodsDetal details = Robolectric.buildActivity(goodsDetal.class,
                new Intent().putExtra("GoodsId", goodsId).putExtra("CardCode", "")).setup().get();
        // The stock field is filled from a server reply, and the quantity check depends on it, so
        // the test waits for it first.
        ServerStandIn.await(() -> !text(details, R.id.goods_kc).isEmpty());
        ((EditText) details.findViewById(R.id.goods_num)).setText(num);
        // Adding is asynchronous, so callers wait on ORDERS_CARTLINE themselves.
        details.findViewById(R.id.shop_cart).performClick();
        return details;
    }

    /** Today's orders, newest first. */
    private static JSONArray todays() throws Exception {
        // Only orders whose DATES fall today are returned, newest first, so index 0 is the order
        // just submitted.
        return server.rows("SELECT BILLNO, RECAMT FROM ORDERS_BILL WHERE CAST(DATES AS DATE) = CURRENT_DATE ORDER BY DATES DESC");
    }

    private static org.json.JSONObject submitPickedUp(Intent submitIntent) throws Exception {
        return submitPickedUp(submitIntent, null);
    }

    /**
     * Submits the order form that the cart opened: picked up by the customer, paid at the counter, with the
     * shop's staff member staffId (when given) chosen as the one who placed it; returns the new order's row.
     */
    private static org.json.JSONObject submitPickedUp(Intent submitIntent, String staffId) throws Exception {
        assertEquals(SubmitOrderActivity.class.getName(), submitIntent.getComponent().getClassName());
        // The count taken before submitting lets the wait below detect exactly one new order.
        int before = todays().length();
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, submitIntent).setup().get();
        if (staffId != null) {
            submit.findViewById(R.id.teXDpeople).performClick();
            // The staff picker is a popup, so the test waits until one exists before choosing.
            ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            // The position clicked is the staff member's index among S001's users ordered by
            // STAFFID; this relies on the picker listing them in that order.
            JSONArray staff = server.rows("SELECT STAFFID FROM USERS WHERE ORGID = 'S001' ORDER BY STAFFID");
            for (int i = 0; i < staff.length(); i++) {
                if (staff.getJSONObject(i).getString("STAFFID").equals(staffId)) {
                    submit.onItemClick(i);
                }
            }
        }
        // Each picker is opened before onItemClick(0), so that click picks the first option of the
        // open picker: 自提 for delivery and 柜台结算 for payment, as asserted below.
        submit.findViewById(R.id.teShouSelect).performClick();
        submit.onItemClick(0);
        submit.findViewById(R.id.tepaySelect).performClick();
        submit.onItemClick(0);
        assertEquals("自提", text(submit, R.id.teShouSelect));
        assertEquals("柜台结算", text(submit, R.id.tepaySelect));
        submit.btnNewSubMit(null);
        // Polls until one more of today's orders exists, then returns the newest.
        ServerStandIn.await(() -> todays().length() == before + 1);
        return todays().getJSONObject(0);
    }

    private static PlaceOrderActivity cart() throws Exception {
        PlaceOrderActivity screen = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent()).setup().get();
        // The total text starts with 总价 only once the cart has loaded.
        ServerStandIn.await(() -> text(screen, R.id.carAllPrice).startsWith("总价"));
        return screen;
    }

    @Test
    public void placesAnOrderThatShowsInTheToPayListWithItsTotal() throws Exception {
        CommodityInfoActivity search = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("select", "剑南春").putExtra("Update", true)).setup().get();
        XListView list = search.findViewById(R.id.xlistComInfo);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Position 1 is clicked; the wait above for a count over 1 makes sure it exists.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(goodsDetal.class.getName(), opened.getComponent().getClassName());
        assertEquals("G02", opened.getStringExtra("GoodsId"));

        goodsDetal details = addToCart("G02", "2");
        // G02's unit price after loading.
        assertEquals("469.00", text(details, R.id.goods_jiage));
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_CARTLINE WHERE GOODSID = 'G02' AND NUM = 2").length() == 1);
        addToCart("G08", "3");
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_CARTLINE").length() == 2);

        PlaceOrderActivity screen = cart();
        // The expected total is the sum of quantity × price over the cart lines, so 2 of G02 at
        // 469.00 contribute 938.00.
        String total = server.rows("SELECT CAST(SUM(NUM * PRICE) AS DECIMAL(12,2)) AS T FROM ORDERS_CARTLINE").getJSONObject(0).getString("T");
        assertEquals("总价：" + total, text(screen, R.id.carAllPrice));
        // Submit is expected to start SubmitOrderActivity; its intent is read only after the extra
        // staff row has been inserted.
        screen.Submit(null);
        // a second member of the shop's staff is chosen as the one who placed the order
        server.update("INSERT INTO USERS VALUES ('U009', 'E01', 'zhao', '333333', '赵营业员', '2', '营业员', 'S001', '13800000009')");
        org.json.JSONObject bill = submitPickedUp(shadowOf(screen).getNextStartedActivity(), "U009");
        // Removed right after the submit, so the extra staff member does not stay in USERS for
        // other tests.
        server.update("DELETE FROM USERS WHERE STAFFID = 'U009'");
        String billNo = bill.getString("BILLNO");
        assertEquals(total, bill.getString("RECAMT"));
        // USERID must be the signed-in user, while SALEMANID must be the one chosen in the picker.
        org.json.JSONObject owner = server.rows("SELECT USERID, SALEMANID FROM ORDERS_BILL WHERE BILLNO = ?", billNo).getJSONObject(0);
        assertEquals("U001", owner.getString("USERID"));
        assertEquals("U009", owner.getString("SALEMANID"));
        // Submitting must empty the cart lines.
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE").length());
        // Waits until a dialog has been shown after the submit.
        ServerStandIn.await(() -> ShadowAlertDialog.getLatestDialog() != null);

        TransactionDetailActivity lists = Robolectric.buildActivity(TransactionDetailActivity.class, new Intent()).setup().get();
        ViewPager pager = lists.findViewById(R.id.viewJiaoyi);
        // Fragment 0 is the to-pay tab. Its view may not exist yet, so the wait checks for null at
        // each step.
        Fragment toPay = lists.getSupportFragmentManager().getFragments().get(0);
        ServerStandIn.await(() -> {
            ListView rows = toPay.getView() == null ? null : toPay.getView().findViewById(R.id.myInfo_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getCount() > 1;
        });
        ListAdapter rows = ((ListView) toPay.getView().findViewById(R.id.myInfo_list)).getAdapter();
        // Position 1 is read, which the count over 1 awaited above makes available.
        android.view.View row = rows.getView(1, null, pager);
        // Only containment is checked, so other text around the number and the amount is allowed.
        assertTrue(((TextView) row.findViewById(R.id.teBillNo)).getText().toString().contains(billNo));
        assertTrue(((TextView) row.findViewById(R.id.teBillPrice)).getText().toString().contains(total));
    }

    @Test
    public void goodsAddedAfterOpeningAnEmptyCartAreTheOrderSubmittedOnReturn() throws Exception {
        // With no cart left on the server, the cart screen must end up with an empty cardNo.
        server.update("DELETE FROM ORDERS_CART");
        org.robolectric.android.controller.ActivityController<PlaceOrderActivity> opened =
                Robolectric.buildActivity(PlaceOrderActivity.class, new Intent()).setup();
        PlaceOrderActivity screen = opened.get();
        // the screen's question for a cart has its answer (none) before the goods are added
        java.lang.reflect.Field cart = PlaceOrderActivity.class.getDeclaredField("cardNo");
        cart.setAccessible(true);
        ServerStandIn.await(() -> "".equals(cart.get(screen)));
        // Pausing and stopping stand for the user leaving for the goods screen; the same instance
        // is restarted below.
        opened.pause().stop();
        addToCart("G04", "2");
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_CARTLINE").length() == 1);
        String carNo = server.rows("SELECT CARNO FROM ORDERS_CARTLINE").getJSONObject(0).getString("CARNO");
        // the goods screen keeps the new cart's number once its answer is in
        ServerStandIn.await(() -> carNo.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("CardNo", Context.MODE_PRIVATE).getString("cardNo", "")));
        // Coming back must reload the cart from the stored number: 2 of G04 at 128.00 give 256.00.
        opened.restart().resume();
        ServerStandIn.await(() -> text(screen, R.id.carAllPrice).equals("总价：256.00"));

        screen.Submit(null);
        Intent submitIntent = shadowOf(screen).getNextStartedActivity();
        // The submit form must get the new cart number, not the empty one the screen first saw.
        assertEquals(carNo, submitIntent.getStringExtra("cardNo"));
        assertEquals("256.00", submitPickedUp(submitIntent).getString("RECAMT"));
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE").length());
    }

    @Test
    public void editingACartQuantityChangesTheLineAndTheTotalWithinStock() throws Exception {
        addToCart("G04", "1");
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_CARTLINE").length() == 1);
        PlaceOrderActivity screen = cart();
        // One unit of G04 totals 128.00.
        assertEquals("总价：128.00", text(screen, R.id.carAllPrice));

        // setUpClick(0) opens the quantity dialog for the first cart line.
        screen.setUpClick(0);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText num = dialog.findViewById(R.id.EditSelectNum);
        // One above the S001 stock must be refused.
        num.setText(String.valueOf(stock("G04") + 1));
        dialog.findViewById(R.id.num_sure).performClick();
        assertEquals("超出最大库存", ShadowToast.getTextOfLatestToast());
        // Both zero and an empty field must give the R.string.zuixiaozhi toast.
        for (String none : new String[] {"0", ""}) {
            num.setText(none);
            dialog.findViewById(R.id.num_sure).performClick();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zuixiaozhi), ShadowToast.getTextOfLatestToast());
        }

        num.setText("3");
        dialog.findViewById(R.id.num_sure).performClick();
        // Once the server accepts the change, the total becomes 3 × 128.00 = 384.00.
        ServerStandIn.await(() -> text(screen, R.id.carAllPrice).equals("总价：384.00"));
        assertEquals(3, server.rows("SELECT NUM FROM ORDERS_CARTLINE").getJSONObject(0).getInt("NUM"));
    }

    @Test
    public void refusesAnEmptyOrOverStockQuantityAndSubmittingAnEmptyCart() throws Exception {
        // A quantity of 0 must be refused with R.string.bunengkong, checked straight after the
        // click.
        goodsDetal details = addToCart("G03", "0");
        assertEquals(details.getString(R.string.bunengkong), ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.goods_num)).setText(String.valueOf(stock("G03") + 1));
        details.findViewById(R.id.shop_cart).performClick();
        // A quantity of stock + 1 must be refused with R.string.chaochukucun.
        assertEquals(details.getString(R.string.chaochukucun), ShadowToast.getTextOfLatestToast());
        // Neither attempt may leave a cart line.
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE").length());

        PlaceOrderActivity screen = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent()).setup().get();
        // No goods were added, so Submit must show the empty-cart toast.
        screen.Submit(null);
        assertEquals("购物车是空的~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderTabsStillSwitchAfterTheAppWasHiddenAndShownAgain() {
        ActivityController<TransactionDetailActivity> opened = Robolectric.buildActivity(TransactionDetailActivity.class, new Intent()).setup();
        // Screens.hideAndShow takes the screen through being hidden and shown; afterwards the
        // daiSH tab must still move the pager to page 1.
        Screens.hideAndShow(opened);
        opened.get().findViewById(R.id.daiSH).performClick();
        assertEquals(1, ((ViewPager) opened.get().findViewById(R.id.viewJiaoyi)).getCurrentItem());
    }

    /** Pulls the list down past its header and lets go, as a finger does. */
    private static void pull(ListView list) {
        // The drag goes down at y 10, makes five moves of 80 px each 50 ms apart, and lifts at y
        // 410, pulling 400 px in 400 ms.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, 10 + 80 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 410, 0));
    }

    @Test
    public void eachOrderTabRefreshesAgainAfterARefreshFailed() throws Exception {
        // SYSTEM_RANGE(0, 32) gives X from 0 to 32, 33 orders, which X mod 3 spreads over states
        // 0, 1 and 2, 11 each. Each tab therefore has more orders than the 10 rows the wait below
        // expects.
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, ORGID, DATES, RECAMT, PAIDAMT, LXR, PHONENUMBER, ADDRESS, STATE)"
                + " SELECT 'PG' || (100 + X), 'U001', 'S001', CURRENT_TIMESTAMP, 10.00, 0, '会员5', '13900001005', '', MOD(X, 3) FROM SYSTEM_RANGE(0, 32)");
        SharedPreferences ip = RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE);
        // The base address is kept so it can be restored after each failed pull and in finally.
        String base = ip.getString("ip", "");
        try {
            TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class, new Intent()).setup().get();
            // state runs from 0 to 2, one value per tab.
            for (int state = 0; state < 3; state++) {
                ((ViewPager) screen.findViewById(R.id.viewJiaoyi)).setCurrentItem(state);
                shadowOf(Looper.getMainLooper()).idle();
                // The visible tab is the fragment whose user-visible hint is set.
                Fragment tab = screen.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
                ListView list = tab.getView().findViewById(R.id.myInfo_list);
                // Header and footer rows count in getCount, so they are added to the expected
                // order rows.
                int ends = list.getHeaderViewsCount() + list.getFooterViewsCount();
                ServerStandIn.await(() -> list.getCount() == 10 + ends);
                // the server answers the first pull with an error
                ip.edit().putString("ip", base + "/gone").commit();
                pull(list);
                ServerStandIn.settle();
                // The address is restored only after settle, so the pull above ran against the
                // failing one.
                ip.edit().putString("ip", base).commit();
                // Five of this state's test orders are removed, so 11 become 6 and the next pull
                // must shrink the list from 10 rows.
                server.update("DELETE FROM ORDERS_BILL WHERE BILLNO IN (SELECT BILLNO FROM ORDERS_BILL WHERE BILLNO LIKE 'PG%'"
                        + " AND STATE = ? ORDER BY BILLNO LIMIT 5)", state);
                // The expected count is taken from the server, so any other orders of U001 today
                // in this state are included.
                int orders = server.rows("SELECT BILLNO FROM ORDERS_BILL WHERE USERID = 'U001' AND STATE = ? AND CAST(DATES AS DATE) = CURRENT_DATE", state).length();
                pull(list);
                // The list shows at most 10 orders, hence the min.
                ServerStandIn.await(() -> list.getCount() == Math.min(orders, 10) + ends);
            }
        } finally {
            // Runs even when an assertion fails, so the address and the PG test orders never
            // outlive the test.
            ip.edit().putString("ip", base).commit();
            server.update("DELETE FROM ORDERS_BILL WHERE BILLNO LIKE 'PG%'");
        }
    }

    @Test
    public void leavingTheOrderTabsBeforeTheirOrdersArriveDropsTheLateAnswers() throws Exception {
        // The shared OkHttpUtils client is replaced by one whose every request blocks on the
        // latch; finally puts the original back.
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        CountDownLatch left = new CountDownLatch(1);
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            try {
                // Each request is held here until the screen has been destroyed.
                left.await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            ActivityController<TransactionDetailActivity> opened = Robolectric.buildActivity(TransactionDetailActivity.class, new Intent()).setup();
            // Clicking both tabs starts their requests too, all held at the latch.
            opened.get().findViewById(R.id.daiSH).performClick();
            opened.get().findViewById(R.id.yiSH).performClick();
            opened.pause().stop().destroy();
            // Releasing the latch lets the held requests finish, and settle follows. The test has
            // no assertions and passes when no error is thrown.
            left.countDown();
            ServerStandIn.settle();
        } finally {
            OkHttpUtils.initClient(client);
        }
    }

    @Test
    public void submittingWithNoStaffMemberToChooseSaysSoAlsoAfterTheAppWasHidden() {
        ActivityController<BalanceActivity> opened = Robolectric.buildActivity(BalanceActivity.class,
                new Intent().putExtra("Amount", 12.5f).putExtra("cardNo", "0")).setup();
        // The screen is hidden and shown before the click; the toast must still appear when no
        // staff member has been loaded.
        Screens.hideAndShow(opened);
        opened.get().btnTijiaoOrder(null);
        assertEquals("没有获取到下单人员信息", ShadowToast.getTextOfLatestToast());
    }
}
