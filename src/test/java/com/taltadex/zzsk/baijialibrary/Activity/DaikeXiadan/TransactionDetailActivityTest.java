/*
 * Tests the day's order lists and one order's details under Robolectric against a business server
 * seeded with today's unpaid DD0101, paid DD0102, their goods lines and DD0102's payment. The list
 * checks read each tab fragment's RecyclerView by creating and binding every holder through its
 * adapter, and keep only rows that carry an order code. A paging test adds eleven more unpaid
 * orders, runs the same query flow on two InquiryActivity classes and then removes the orders. The
 * detail test reads the goods list and a panel list that switches from payments to customer data.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import stubserver.BusinessServer;

/** Today's orders by payment state (unpaid, paid) and one order's goods and payments. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailActivityTest {
    /**
     * Shared by all tests; the paging test cleans up its own rows so the others see only the
     * seeded orders.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // STATE 0 is unpaid and 1 paid; CURRENT_TIMESTAMP puts both orders in today's lists.
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, ORGID, DATES, RECAMT, PAIDAMT, LXR, PHONENUMBER, ADDRESS, STATE)"
                + " VALUES ('DD0101', 'U001', 'S001', CURRENT_TIMESTAMP, 536.00, 0, '会员3', '13900001003', '天府大道1号', 0),"
                + " ('DD0102', 'U001', 'S001', CURRENT_TIMESTAMP, 158.00, 158.00, '会员4', '13900001004', '', 1)");
        // Column values are positional: bill, line number, goods, count, price, line amount.
        server.update("INSERT INTO ORDERS_BILLLINE VALUES ('DD0101', 1, 'G03', 2, 268.00, 536.00), ('DD0102', 1, 'G05', 1, 158.00, 158.00)");
        // Only the paid order has a payment, the one the detail test expects to see.
        server.update("INSERT INTO ORDERS_PAYMENT (BILLNO, USERID, PAYTYPE, AMOUNT, PAYDATE) VALUES ('DD0102', 'U001', '微信', 158.00, CURRENT_TIMESTAMP)");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The order rows a tab's list shows, each as its order code and amount. */
    private static String rows(Fragment tab) {
        // Rows are built straight from the adapter into a throwaway FrameLayout parent, so every
        // position is read whether or not it would be on screen.
        RecyclerView list = tab.getView().findViewById(R.id.basexrecycle);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(tab.getActivity()), adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.teItemPay_Code) == null) {
                continue; // the list's refresh header and load-more footer
            }
            // Each order adds "code amount;", for example "DD0101 总金额:536.00;".
            rows.append(((TextView) holder.itemView.findViewById(R.id.teItemPay_Code)).getText()).append(' ')
                    .append(((TextView) holder.itemView.findViewById(R.id.teItemPay_Amount)).getText()).append(';');
        }
        return rows.toString();
    }

    /**
     * The view is null until the fragment has been created, as the second tab is until it is paged
     * to.
     */
    private static boolean loaded(Fragment tab) {
        if (tab.getView() == null) {
            return false;
        }
        RecyclerView list = tab.getView().findViewById(R.id.basexrecycle);
        return list.getAdapter() != null && !rows(tab).isEmpty();
    }

    @Test
    public void listsTodaysUnpaidAndPaidOrdersApart() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class, new Intent()).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewFragment);
        // The fragment manager's first fragment is the unpaid tab.
        Fragment unpaid = screen.getSupportFragmentManager().getFragments().get(0);
        ServerStandIn.await(() -> loaded(unpaid));
        assertEquals("DD0101 总金额:536.00;", rows(unpaid));

        // Paging to the second tab creates its fragment, and idling runs that work, so it can be
        // fetched by index 1.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment paid = screen.getSupportFragmentManager().getFragments().get(1);
        ServerStandIn.await(() -> loaded(paid));
        assertEquals("DD0102 总金额:158.00;", rows(paid));
    }

    @Test
    public void anOrderQueryAddsTheNextPageToTheListItShows() throws Exception {
        // Adds eleven unpaid orders, PG101 to PG111, since SYSTEM_RANGE(1, 11) gives 1 to 11 and
        // each X is added to 100.
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, ORGID, DATES, RECAMT, PAIDAMT, LXR, PHONENUMBER, ADDRESS, STATE)"
                + " SELECT 'PG' || (100 + X), 'U001', 'S001', CURRENT_TIMESTAMP, 10.00, 0, '会员5', '13900001005', '', 0 FROM SYSTEM_RANGE(1, 11)");
        // The finally block removes the PG orders even when an assertion fails, so later tests see
        // only the seeded bills.
        try {
            ServerStandIn.signIn(0, "U001", "E01", "S001");
            // The expected total is counted on the server: every unpaid order of U001 dated today.
            int unpaid = server.rows("SELECT BILLNO FROM ORDERS_BILL WHERE USERID = 'U001' AND STATE = 0 AND CAST(DATES AS DATE) = CURRENT_DATE").length();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The same query and paging are run on the InquiryActivity of both packages.
            for (Class<? extends Activity> type : Arrays.asList(InquiryActivity.class, com.lanrivik.peisong.Activity.DaikeXiadan.InquiryActivity.class)) {
                Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("frag", 0)).setup().get();
                ((TextView) screen.findViewById(R.id.teStartTime)).setText(today);
                ((TextView) screen.findViewById(R.id.teEndTime)).setText(today);
                screen.findViewById(R.id.imageCX).performClick();
                ListView list = screen.findViewById(R.id.lV_inquiry);
                // The ListView count includes its header and footer views, so they are added to
                // each expected count.
                int ends = list.getHeaderViewsCount() + list.getFooterViewsCount();
                // The first page shows 10 orders.
                ServerStandIn.await(() -> list.getCount() == 10 + ends);
                // the footer asks for the next page
                ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0).performClick();
                // After the footer's load, the list holds every unpaid order of today.
                ServerStandIn.await(() -> list.getCount() == unpaid + ends);
            }
        } finally {
            server.update("DELETE FROM ORDERS_BILL WHERE BILLNO LIKE 'PG%'");
        }
    }

    @Test
    public void showsAnOrdersGoodsThenItsPaymentsAndCustomer() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // Opens the details of the paid order DD0102.
        TransactionXiangqing screen = Robolectric.buildActivity(TransactionXiangqing.class,
                new Intent().putExtra("BillNo", "DD0102").putExtra("state", 0)).setup().get();
        ListView goods = screen.findViewById(R.id.lVGoods);
        // The goods adapter is set only after loading, so its presence marks the details as ready.
        ServerStandIn.await(() -> goods.getAdapter() != null);
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("张裕解百纳", ((TextView) row.findViewById(R.id.itemTaXqTitle)).getText().toString());
        assertEquals("单价:158.00　数量:1瓶　总价:158.00", ((TextView) row.findViewById(R.id.itemTaXqContent)).getText().toString());

        // The panel adapter is taken once; after the customer tap the same adapter reports 4 rows,
        // so it is refilled rather than replaced.
        ListAdapter panel = ((ListView) screen.findViewById(R.id.listView_pay)).getAdapter();
        assertEquals(1, panel.getCount());
        View payment = panel.getView(0, null, goods);
        assertEquals("微信", ((TextView) payment.findViewById(R.id.itemTeOnetext)).getText().toString());
        assertEquals("158.00", ((TextView) payment.findViewById(R.id.itemTeTwotext)).getText().toString());

        // Switches the panel from payments to customer data, whose first row carries the order's
        // contact name.
        screen.findViewById(R.id.btnTaXqKHXX).performClick();
        assertEquals(4, panel.getCount());
        assertEquals("会员4", ((TextView) panel.getView(0, null, goods).findViewById(R.id.itemTeTwotext)).getText().toString());
    }
}
