/*
 * Tests the first package's delivery history screen; through the protected constructor, a subclass
 * runs the same cases on another pair of screens. Each test signs U003 in, opens the history
 * screen and waits until the bill numbers its rows show equal what the delivered helper reads from
 * DELIVERY_ORDERS for the same filter. One test switches the period and opens an order. The other
 * looks orders up by part of a bill number and checks that an empty lookup is refused with a
 * toast.
 */
package com.lanrivik.peisong.Activity.ORDER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/**
 * Delivery history: a clerk's delivered orders placed since the chosen period began, looked up by
 * bill number, each opening its details. The second package's twin screens run the same cases (its
 * MemberActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    private static BusinessServer server;

    private final Class<? extends Activity> history;
    private final Class<? extends Activity> details;

    /**
     * JUnit calls this no-argument constructor, which selects the first package's history and
     * detail screens.
     */
    public MemberActivityTest() {
        this(MemberActivity.class, DingdanXiangqingActivity.class);
    }

    /** A package's delivery history and order detail screens. */
    protected MemberActivityTest(Class<? extends Activity> history, Class<? extends Activity> details) {
        this.history = history;
        this.details = details;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The bill numbers the history rows show. */
    private static List<String> shown(ListView rows) {
        // Each row is built through adapter.getView with no recycled view, so every item is read,
        // not just those on screen. A null adapter gives an empty list, and a row without a bill
        // field is skipped.
        List<String> bills = new ArrayList<>();
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            TextView bill = row == null ? null : row.findViewById(R.id.textoldOrderNo);
            if (bill != null) {
                bills.add(bill.getText().toString());
            }
        }
        return bills;
    }

    /** U003's delivered orders placed since the given day (the app counts days in China's time zone), first page. */
    private static List<String> delivered(LocalDate since, String part) throws Exception {
        // STATE '1' picks the delivered orders, the same value later expected in the orderstate
        // extra. LOCATE(part, BILLNO) > 0 keeps bills that contain part, and an empty part keeps
        // them all. Newest first with LIMIT 10 gives the first page.
        JSONArray rows = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE STAFFID = 'U003' AND STATE = '1' AND DATES >= ?"
                + " AND LOCATE(?, BILLNO) > 0 ORDER BY DATES DESC LIMIT 10", java.sql.Date.valueOf(since), part);
        List<String> bills = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            bills.add(rows.getJSONObject(i).getString("BILLNO"));
        }
        return bills;
    }

    private static LocalDate today() {
        // GMT+8 is used rather than the JVM's zone, so day limits match the app's count.
        return LocalDate.now(ZoneId.of("GMT+8"));
    }

    private Activity open() {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        return Robolectric.buildActivity(history).setup().get();
    }

    @Test
    public void listsTheDeliveredOrdersOfThePeriodAndOpensOne() throws Exception {
        Activity screen = open();
        ListView rows = screen.findViewById(R.id.oldOrderlist);
        List<String> year = delivered(today().minusYears(1), "");
        // On opening, the screen loads the past year's orders asynchronously, and the test waits
        // for them.
        ServerStandIn.await(() -> shown(rows).equals(year));
        // an order of a year and a fortnight ago is older than the year back that the screen asks for
        assertTrue(delivered(today().minusYears(1).minusMonths(1), "").size() > year.size());

        // the periods of the drop-down: the last month holds the order of 20 days ago, not the one of 40
        List<String> month = delivered(today().minusDays(30), "");
        ((AbstractSpinerAdapter.IOnItemSelectListener) screen).onItemClick(3);
        ServerStandIn.await(() -> shown(rows).equals(month));
        assertEquals("最近一月", ((TextView) screen.findViewById(R.id.spinnerTime)).getText().toString());
        assertTrue(year.size() > month.size());
        // Every order of the last 21 days must be in the month list, so the period reaches back at
        // least that far.
        assertTrue(month.containsAll(delivered(today().minusDays(21), "")));

        // The item at position 1 is tapped, and the opened detail is expected to carry the first
        // bill that shown returns.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(details.getName(), next.getComponent().getClassName());
        assertEquals(shown(rows).get(0), next.getStringExtra("billno"));
        assertEquals("1", next.getStringExtra("orderstate"));
    }

    @Test
    public void looksAnOrderUpByItsNumberAndNeedsOne() throws Exception {
        Activity screen = open();
        ListView rows = screen.findViewById(R.id.oldOrderlist);
        List<String> year = delivered(today().minusYears(1), "");
        ServerStandIn.await(() -> shown(rows).equals(year));

        // With the search box still empty, the lookup must be refused.
        screen.findViewById(R.id.shopping_shibie).performClick();
        assertEquals("查询内容不能为空", ShadowToast.getTextOfLatestToast());

        // substring(3) drops the first three characters of the last bill in the year list, leaving
        // a part that other bills may share.
        String part = year.get(year.size() - 1).substring(3);
        ((EditText) screen.findViewById(R.id.huiyuanEdtext)).setText(part);
        screen.findViewById(R.id.shopping_shibie).performClick();
        // The expected list is read from the server again on each poll, with the same part filter.
        ServerStandIn.await(() -> shown(rows).equals(delivered(today().minusYears(1), part)));
        assertFalse(shown(rows).isEmpty());
        // The part must narrow the results to fewer rows than the whole year.
        assertTrue(shown(rows).size() < year.size());
    }
}
