/*
 * Tests this package's delivery order screens against one BusinessServer shared by the class,
 * signing in as a clerk of E01 at S002 before any screen opens. Helpers open the detail screen for
 * a bill, read a tab's list by binding every adapter row, and query DELIVERY_ORDERS for the bills
 * each tab should show, so every check compares the screen with the server's rows. In the main
 * test, three presses of the detail button move one order's state from -2 to -1, 0 and 1. Tabs 1
 * to 3 are compared with states -1, 0 and 1, and tab 0 with all of the clerk's orders. Two more
 * tests check refused steps and the two-tab Jiukelai screen.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;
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
 * Delivery orders of the second package: an order taken, set out with and handed over through its
 * detail screen, each step changing its state on the server and moving it between the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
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
     * Every test signs in through here, so each also has the "logoImage" value set in the "IP"
     * preferences before a screen is built.
     */
    private static void signIn(String user) {
        ServerStandIn.signIn(0, user, "E01", "S002");
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", "示例企业一").commit();
    }

    /** The bill numbers that tab `tab` of a freshly opened order screen lists. */
    private static List<String> tab(int tab, int expected) throws Exception {
        // Builds a fresh MyOrderActivity on each call, so the list reflects the server's current
        // rows rather than an older screen's state.
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        screen.mVP.setCurrentItem(tab);
        return listed(screen, tab, expected);
    }

    private static List<String> listed(android.support.v4.app.FragmentActivity screen, int tab, int expected) throws Exception {
        // Running the main looper's pending work lets the fragment pages attach before they are
        // looked up. The lookup by index assumes the fragment manager's list is in tab order.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = screen.getSupportFragmentManager().getFragments().get(tab).getView();
        RecyclerView rows = Screens.first(page, RecyclerView.class);
        // && binds tighter than ||, so the wait ends when the adapter holds the expected count or,
        // for an expected count of 0, when the "检索到0条数据" toast appears. In that empty case the
        // adapter may still be null.
        ServerStandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == expected
                || expected == 0 && "检索到0条数据".equals(ShadowToast.getTextOfLatestToast()));
        List<String> bills = new ArrayList<>();
        // The null check makes the empty case return an empty list.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            // Binds each position into a new holder of view type 0 instead of reading laid-out
            // children, so every row is read without a layout pass; this relies on all rows using
            // view type 0.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(holder, i);
            bills.add(((TextView) holder.itemView.findViewById(R.id.text_orderNo)).getText().toString());
        }
        return bills;
    }

    private static List<String> bills(String user, String state) throws Exception {
        // The (? = '2' OR STATE = ?) clause makes state "2" match all of the clerk's orders, while
        // any other value matches only that state. For example, ("U003", "-1") gives U003's taken
        // orders, newest first, the order the tab is expected to list.
        JSONArray rows = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = ? AND (? = '2' OR STATE = ?) ORDER BY DATES DESC",
                user, state, state);
        List<String> bills = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            bills.add(rows.getJSONObject(i).getString("BILLNO"));
        }
        return bills;
    }

    /**
     * The detail screen gets the order state and bill number as extras; it counts as loaded once
     * orderNo shows the same bill.
     */
    private static DingdanXiangqingActivity detail(String bill, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingdanXiangqingActivity.class)
                .putExtra("orderstate", state).putExtra("billno", bill);
        DingdanXiangqingActivity screen = Robolectric.buildActivity(DingdanXiangqingActivity.class, intent).setup().get();
        TextView number = screen.findViewById(R.id.orderNo);
        ServerStandIn.await(() -> bill.equals(number.getText().toString()));
        return screen;
    }

    private static String title(DingdanXiangqingActivity screen) {
        return ((TextView) screen.findViewById(R.id.main_title)).getText().toString();
    }

    /**
     * If no row has this bill, getJSONObject(0) on the empty array throws JSONException and the
     * calling wait or test fails.
     */
    private static String state(String bill) throws Exception {
        return server.rows("SELECT STATE FROM DELIVERY_ORDERS WHERE BILLNO = ?", bill).getJSONObject(0).getString("STATE");
    }

    @Test
    public void anOrderTakenSetOutAndHandedOverMovesFromTabToTab() throws Exception {
        signIn("U003");
        // Takes the lowest-numbered bill that is still in state -2.
        String bill = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STATE = '-2' ORDER BY BILLNO").getJSONObject(0).getString("BILLNO");
        DingdanXiangqingActivity screen = detail(bill, "-2");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weijiedingdan), title(screen));

        // The first press takes the order: the server row moves to -1, the toast reads "接单成功" and
        // the title changes to weipeisong.
        screen.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "-1".equals(state(bill)) && "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weipeisong), title(screen));
        // bills() runs twice: once for the count the wait needs and once for the expected list.
        assertEquals(bills("U003", "-1"), tab(1, bills("U003", "-1").size()));

        // The second press moves the row to 0; the new title is awaited on its own instead of
        // being asserted at once.
        screen.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "0".equals(state(bill)));
        ServerStandIn.await(() -> RuntimeEnvironment.getApplication().getString(R.string.zhengpeisong).equals(title(screen)));
        List<String> delivering = tab(2, bills("U003", "0").size());
        assertEquals(bills("U003", "0"), delivering);
        assertEquals(true, delivering.contains(bill));

        // The third press opens a confirm dialog; only its btnDialogQD click moves the row to 1.
        screen.findViewById(R.id.btn_shouhuo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDialogQD).performClick();
        ServerStandIn.await(() -> "1".equals(state(bill)) && "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完成配送", title(screen));
        // Once handed over, the order is gone from the delivering tab, shows under tab 3 with
        // state 1, and tab 0 still lists every order of U003.
        assertEquals(false, tab(2, bills("U003", "0").size()).contains(bill));
        assertEquals(bills("U003", "1"), tab(3, bills("U003", "1").size()));
        assertEquals(bills("U003", "2"), tab(0, bills("U003", "2").size()));
    }

    @Test
    public void anOrderTakenByAnotherOrOfAnotherClerkIsRefused() throws Exception {
        signIn("U003");
        // The bill U002 has already taken (state -1) is one that U003 may not take or advance.
        String taken = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STATE = '-1' AND STAFFID = 'U002'").getJSONObject(0).getString("BILLNO");
        // Opening it with state "-2" makes the button try to take it; the refusal shows "接单失败" and
        // the title stays weijiedingdan.
        DingdanXiangqingActivity screen = detail(taken, "-2");
        screen.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "接单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weijiedingdan), title(screen));

        // Opened as state "-1", the button tries the next step; the toast "失败" shows, and the
        // server row keeps state -1 and staff U002.
        DingdanXiangqingActivity other = detail(taken, "-1");
        other.findViewById(R.id.btn_shouhuo).performClick();
        ServerStandIn.await(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", state(taken));
        assertEquals("U002", server.rows("SELECT STAFFID FROM DELIVERY_ORDERS WHERE BILLNO = ?", taken).getJSONObject(0).getString("STAFFID"));
    }

    @Test
    public void theJiukelaiScreenHasOnlyTheDeliveringAndTheDeliveredTabs() throws Exception {
        signIn("U002");
        // Page 0 of this screen lists U002's orders in state 0 and page 1 those in state 1.
        MyOrderActivity_Jiukelai screen = Robolectric.buildActivity(MyOrderActivity_Jiukelai.class).setup().get();
        assertEquals(2, screen.mVP.getAdapter().getCount());
        assertEquals(bills("U002", "0"), listed(screen, 0, bills("U002", "0").size()));
        screen.mVP.setCurrentItem(1);
        assertEquals(bills("U002", "1"), listed(screen, 1, bills("U002", "1").size()));
    }
}
