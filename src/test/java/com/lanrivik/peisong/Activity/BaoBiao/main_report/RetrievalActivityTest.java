/*
 * Opens the look-up screen with extras for the report that asked (activity), the kind of item
 * listed (name) and the supervisor whose orgs are shown (dudao). It compares the listed rows with
 * a query on the server's tables. assertRows renders each row through the list's own adapter, and
 * tap lays the window out, clicks a row and returns the finishing screen's result Intent. One test
 * narrows a supervisor's store managers by typed text and picks one; the other lists every org of
 * enterprise E01 for the branch report and picks the third.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 检索: the card and branch filters' look-up of supervisors, orgs, managers and issuers; a tap hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class RetrievalActivityTest {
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
     * Signs in user U001 of E01 before the screen is built; shop is always empty here.
     */
    private static RetrievalActivity open(String activity, String name, String dudao) {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        return Robolectric.buildActivity(RetrievalActivity.class, new Intent().putExtra("name", name)
                .putExtra("dudao", dudao).putExtra("shop", "").putExtra("activity", activity)).setup().get();
    }

    /** Rows as "name value content", content when shown. */
    private static void assertRows(RecyclerView list, JSONArray expected, String type, String value, String org) throws Exception {
        // Without this count check, adapter rows beyond the expected ones would go unchecked.
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            assertEquals(type, ReportViews.rowText(list.getAdapter(), list, i, R.id.teName));
            assertEquals(row.getString(value), ReportViews.rowText(list.getAdapter(), list, i, R.id.teValue));
            // When org is null the content view must be empty; otherwise it shows 机构： followed by
            // the row's org column.
            assertEquals(org == null ? "" : "机构：" + row.getString(org), ReportViews.rowText(list.getAdapter(), list, i, R.id.teContent));
        }
    }

    /** Taps row position as laid out in a tall window; the screen then closes with its result. */
    private static Intent tap(RetrievalActivity screen, int position) {
        View root = screen.recycleviewMy.getRootView();
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the root is measured and laid out first. The 20000-pixel height keeps rows such as
        // position 2 inside the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        screen.recycleviewMy.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The pick is handed back by finishing, so the result Intent is read only after the screen
        // is finishing.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void aSupervisorPicksOneOfHisStoreManagersByTypedName() throws Exception {
        // The card report's 店长 row, for a supervisor, who only sees his own orgs.
        RetrievalActivity screen = open("card", "店长", "赵督导");
        assertEquals("店长", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        RecyclerView list = screen.recycleviewMy;
        // The LIKE parameter lets one query serve both cases: % lists all of 赵督导's managers, and
        // %张% only names containing 张. Both come in org id order, the order the list is compared
        // in.
        String managers = "SELECT R.DIANZHANG, O.ORGNAME, O.ORGID FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                + " WHERE O.ENTID = 'E01' AND R.DUDAO = '赵督导' AND R.DIANZHANG LIKE ? ORDER BY O.ORGID";
        JSONArray all = server.rows(managers, "%");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == all.length());
        assertRows(list, all, "店长", "DIANZHANG", "ORGNAME");

        // No await follows, so the list is expected to narrow as soon as the text is set.
        screen.edSearch.setText("张");
        JSONArray typed = server.rows(managers, "%张%");
        assertRows(list, typed, "店长", "DIANZHANG", "ORGNAME");
        Intent picked = tap(screen, 0);
        // This is the card flow's result code; the branch flow in the other test returns a
        // different one.
        assertEquals(20180329, shadowOf(screen).getResultCode());
        // The picked manager comes back together with that org's name and id.
        assertEquals(typed.getJSONObject(0).getString("DIANZHANG"), picked.getStringExtra("name"));
        assertEquals(typed.getJSONObject(0).getString("ORGNAME"), picked.getStringExtra("shopname"));
        assertEquals(typed.getJSONObject(0).getString("ORGID"), picked.getStringExtra("id"));
    }

    @Test
    public void theBranchReportPicksAnOrgByName() throws Exception {
        RetrievalActivity screen = open("branch", "机构", "");
        RecyclerView list = screen.recycleviewMy;
        JSONArray orgs = server.rows("SELECT ORGNAME FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == orgs.length());
        assertRows(list, orgs, "机构", "ORGNAME", null);
        // Position 2 is the third org by org id, and its name comes back under the name extra.
        assertEquals(orgs.getJSONObject(2).getString("ORGNAME"), tap(screen, 2).getStringExtra("name"));
        assertEquals(20180328, shadowOf(screen).getResultCode());
    }
}
