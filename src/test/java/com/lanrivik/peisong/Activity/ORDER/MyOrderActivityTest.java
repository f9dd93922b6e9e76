/*
 * Drives the delivery order screens under Robolectric against a BusinessServer started once for
 * the class, and compares what each tab and detail screen shows with rows read straight from the
 * server's DELIVERY_ORDERS table. The helpers read bill numbers off a RecyclerView by creating and
 * binding each adapter row by hand. They wait with ServerStandIn.await until the screen matches
 * the server. Each test calls signIn first, which fixes the user and the "logoImage" preference
 * before any screen is built. The detail screen's btn_shouhuo moves an order from state "-2" to
 * "-1", then "0", then "1", and the tests read each step back from STATE.
 */
package com.lanrivik.peisong.Activity.ORDER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.lanrivik.peisong.Activity.START.Screens;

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

import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/**
 * Delivery orders of com.lanrivik.peisong: an order taken, set out with and handed over from its
 * detail screen, each step changing its state on the server and moving it between the tabs; an
 * order paid on delivery opens the collection screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    /**
     * Every test of the class talks to this one instance, created in startServer and stopped in
     * stopServer.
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

    /**
     * The "E01" and "S003" codes stay the same whatever the user. commit, unlike apply, writes the
     * preference synchronously, so a screen built right afterwards already finds `tenant`.
     */
    static void signIn(String user, String tenant) {
        ServerStandIn.signIn(0, user, "E01", "S003");
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", tenant).commit();
    }

    /** The bill numbers that the rows of a list show (the refresh header and the footer show none). */
    private static List<String> shown(RecyclerView rows) {
        List<String> bills = new ArrayList<>();
        // The loop condition also covers a null list or a null adapter, so a screen that has not
        // set its adapter yet gives an empty list instead of throwing.
        for (int i = 0; rows != null && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            int type = rows.getAdapter().getItemViewType(i);
            // Positions 0 and count - 1 are skipped. With 5 adapter items, positions 1 to 3 give
            // three bills, and a count of 2 gives none.
            if (i == 0 || i == rows.getAdapter().getItemCount() - 1) {
                continue;
            }
            // Rows are created and bound straight from the adapter, not read from laid-out
            // children, so positions scrolled off screen are counted as well.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, type);
            rows.getAdapter().bindViewHolder(holder, i);
            bills.add(((TextView) holder.itemView.findViewById(R.id.text_orderNo)).getText().toString());
        }
        return bills;
    }

    /** The list of tab `tab` of a freshly opened order screen, once it lists `expected`. */
    private static RecyclerView rows(int tab, List<String> expected) throws Exception {
        // A new activity on each call makes the tab load its list from the server again, so it
        // reflects the latest states.
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        screen.mVP.setCurrentItem(tab);
        // Idling the main looper after switching the pager lets the pager create the tab's
        // fragment before its view is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This takes the fragment manager's list index to be the tab index.
        RecyclerView rows = Screens.first(screen.getSupportFragmentManager().getFragments().get(tab).getView(), RecyclerView.class);
        try {
            // A timeout is caught so that the caller's assertEquals reports what the tab shows
            // instead of a bare await failure.
            ServerStandIn.await(() -> shown(rows).equals(expected));
        } catch (AssertionError e) {
            // the assertion below tells what the tab shows instead
        }
        return rows;
    }

    /** What tab `tab` of a freshly opened order screen lists, once it lists `expected`. */
    private static List<String> tab(int tab, List<String> expected) throws Exception {
        return shown(rows(tab, expected));
    }

    /**
     * The query must select a BILLNO column. The bills come back in the query's own row order.
     */
    static List<String> bills(String sql, Object... args) throws Exception {
        JSONArray rows = server.rows(sql, args);
        List<String> bills = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            bills.add(rows.getJSONObject(i).getString("BILLNO"));
        }
        return bills;
    }

    private static List<String> ofState(String user, String state) throws Exception {
        // Newest first by DATES, the order each tab is compared against.
        return bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = ? AND STATE = ? ORDER BY DATES DESC", user, state);
    }

    static DingdanXiangqingActivity detail(String bill, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingdanXiangqingActivity.class)
                .putExtra("orderstate", state).putExtra("billno", bill);
        DingdanXiangqingActivity screen = Robolectric.buildActivity(DingdanXiangqingActivity.class, intent).setup().get();
        TextView number = screen.findViewById(R.id.orderNo);
        // Waiting until the orderNo text shows `bill` is what tells the caller the order's details
        // have arrived from the server.
        ServerStandIn.await(() -> bill.equals(number.getText().toString()));
        return screen;
    }

    static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.main_title)).getText().toString();
    }

    static String state(String bill) throws Exception {
        // getJSONObject(0) throws a JSONException when no row has that bill number.
        return server.rows("SELECT STATE FROM DELIVERY_ORDERS WHERE BILLNO = ?", bill).getJSONObject(0).getString("STATE");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void anOrderPaidOnlineIsTakenSetOutAndHandedOverMovingFromTabToTab() throws Exception {
        signIn("U003", "jinhui");
        // The lowest-numbered order that nobody has taken yet and that is paid online. get(0)
        // throws if there is none.
        String bill = bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STATE = '-2' AND PAYMENT = '在线支付' ORDER BY BILLNO").get(0);
        DingdanXiangqingActivity screen = detail(bill, "-2");
        assertEquals(text(R.string.weijiedingdan), title(screen));

        // Taking the order: the first click moves it from "-2" to "-1" and changes the screen
        // title.
        screen.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "-1".equals(state(bill)) && "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text(R.string.weipeisong), title(screen));
        // Tab 1 is expected to list exactly U003's "-1" orders, newest first.
        List<String> waiting = tab(1, ofState("U003", "-1"));
        assertEquals(ofState("U003", "-1"), waiting);
        assertTrue(waiting.contains(bill));

        // The same button clicked again moves the order from "-1" to "0".
        screen.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "0".equals(state(bill)) && text(R.string.zhengpeisong).equals(title(screen)));
        List<String> delivering = tab(2, ofState("U003", "0"));
        assertEquals(ofState("U003", "0"), delivering);
        assertTrue(delivering.contains(bill));

        // back in the list, the order opened again from the delivering tab
        DingdanXiangqingActivity again = detail(bill, "0");
        // In state "0" the button asks for confirmation first; btnDialogQD confirms, and only then
        // does the order move to "1".
        again.findViewById(R.id.btn_shouhuo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogQD).performClick();
        ServerStandIn.await(() -> "1".equals(state(bill)) && "完成配送".equals(title(again)));
        // Once delivered, the order must have left the delivering tab.
        assertTrue(!tab(2, ofState("U003", "0")).contains(bill));
        // the delivered tab pages by two, newest first
        assertEquals(ofState("U003", "1").subList(0, 2), tab(3, ofState("U003", "1").subList(0, 2)));
        assertTrue(ofState("U003", "1").subList(0, 2).contains(bill));
        // Tab 0 lists every order of U003 whatever its state.
        assertEquals(bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = 'U003' ORDER BY DATES DESC"),
                tab(0, bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = 'U003' ORDER BY DATES DESC")));
    }

    @Test
    public void theWaitingTabAddsItsNextPageOnDraggingAtItsEndThenHasNoMore() throws Exception {
        signIn("U003", "jinhui");
        // Copies order PS20010 twenty times as PT101 to PT120, each dated one more minute in the
        // past, all in state "-1" for U003. This gives the waiting tab more than one page.
        server.update("INSERT INTO DELIVERY_ORDERS SELECT 'PT' || (100 + X), ENTID, ORGID, DATEADD('MINUTE', -X, CURRENT_TIMESTAMP),"
                + " CONTACT, MOBILE, CLIENTADDRESS, CLIENTZB, PAYMENT, YPSRQ, '-1', 'U003', SHZB, SHADDRESS, SHTIME, REMARK"
                + " FROM DELIVERY_ORDERS, SYSTEM_RANGE(1, 20) WHERE BILLNO = 'PS20010'");
        try {
            // the waiting tab pages by 20
            List<String> waiting = ofState("U003", "-1");
            // Bounds the count so that there are exactly two pages: 20 rows, then a shorter second
            // page.
            assertTrue(waiting.size() > 20 && waiting.size() < 40);
            RecyclerView rows = rows(1, waiting.subList(0, 20));
            assertEquals(waiting.subList(0, 20), shown(rows));
            // Scrolling to the end makes the list fetch its next page; the await holds until every
            // waiting order is shown.
            Screens.scrollToEnd(rows);
            ServerStandIn.await(() -> shown(rows).size() == waiting.size());
            assertEquals(waiting, shown(rows));
            // a page short of 20 was the last one
            Screens.scrollToEnd(rows);
            // After the short page, the last position is scrolled to and the looper idled so that
            // the footer is bound with its no-more text.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(Screens.texts(rows).endsWith("没有更多了"));
        } finally {
            // The copies are removed even when an assertion fails, so later tests see only the
            // original orders.
            server.update("DELETE FROM DELIVERY_ORDERS WHERE BILLNO LIKE 'PT%'");
        }
    }

    @Test
    public void eachRowOfTheAllTabOpensItsOwnOrderWithItsState() throws Exception {
        signIn("U003", "jinhui");
        List<String> all = bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = 'U003' ORDER BY DATES DESC");
        RecyclerView rows = rows(0, all);
        assertEquals(all, shown(rows));
        // row i of the list is order i - 1: row 0 is the refresh header
        for (int i = 1; i <= all.size(); i++) {
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(holder, i);
            holder.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own click.
            Intent opened = shadowOf((android.app.Activity) rows.getContext()).getNextStartedActivity();
            assertEquals(all.get(i - 1), opened.getStringExtra("billno"));
            // The state handed to the detail screen must equal the order's STATE on the server at
            // that moment.
            assertEquals(state(all.get(i - 1)), opened.getStringExtra("orderstate"));
        }
    }

    @Test
    public void anOrderPaidOnDeliveryOpensTheCollectionWithWhatIsOwed() throws Exception {
        signIn("U003", "jinhui");
        // A cash-on-delivery order that U003 is delivering and that has no payment rows. NOT IN
        // keeps already collected orders out.
        String bill = bills("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STATE = '0' AND STAFFID = 'U003' AND PAYMENT = '货到付款'"
                + " AND BILLNO NOT IN (SELECT BILLNO FROM DELIVERY_PAYMENTS) ORDER BY BILLNO").get(0);
        DingdanXiangqingActivity screen = detail(bill, "0");
        screen.findViewById(R.id.btn_shouhuo).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShouHuoMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bill, next.getStringExtra("orderNo"));
        // The owed amount is the sum of NUM × RETAILP over the order's lines, cast to two
        // decimals. For example, 2 × 3.50 + 1 × 4.00 gives "11.00", which is compared as a string
        // with the "Amount" extra.
        assertEquals(server.rows("SELECT CAST(SUM(L.NUM * G.RETAILP) AS DECIMAL(12,2)) AS A FROM DELIVERY_ORDERLINES L JOIN GOODS G"
                + " ON G.GOODSID = L.GOODSID WHERE L.BILLNO = ?", bill).getJSONObject(0).getString("A"), next.getStringExtra("Amount"));
        assertEquals("0", state(bill));
    }

    @Test
    public void theJiukelaiScreenListsTheDeliveringAndTheDeliveredOrders() throws Exception {
        signIn("U002", "jiukelai");
        MyOrderActivity_Jiukelai screen = Robolectric.buildActivity(MyOrderActivity_Jiukelai.class).setup().get();
        // This screen variant has two tabs: delivering at index 0 and delivered at index 1.
        assertEquals(2, screen.mVP.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView delivering = Screens.first(screen.getSupportFragmentManager().getFragments().get(0).getView(), RecyclerView.class);
        ServerStandIn.await(() -> shown(delivering).equals(ofState("U002", "0")));
        screen.mVP.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView delivered = Screens.first(screen.getSupportFragmentManager().getFragments().get(1).getView(), RecyclerView.class);
        // The delivered tab shows only its first page of two orders, newest first.
        ServerStandIn.await(() -> shown(delivered).equals(ofState("U002", "1").subList(0, 2)));
    }
}
