/*
 * Drives the approval screens under Robolectric against a stub business server that is started
 * once for the class. Each screen is checked against rows read from that same server. signIn and
 * the preference writes set up the user before any screen is built, and @Before resets two seeded
 * bills to pending so the tests can decide them in any order. shown reads the remarks a list
 * displays and bills computes from the database what it should display; ServerStandIn.await polls
 * until the two agree, since loading is asynchronous. decide and decideFirst go from a row to the
 * details screen, type an opinion into its bottom popup and confirm, and then the stored state is
 * checked.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.START.MainActivity2;
import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.taltadex.zzsk.baijialibrary.QT.QtServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** Approvals from the QT grid: each tab's bills in the picked range, the search, a bill's lines, and agreeing or returning it with an opinion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ApproveActivityTest {
    /**
     * Shared by every test; started before the first and stopped after the last.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signed in as the manager of a tenant whose approvals are decided from the phone (logoImage "jiukelai"). */
    private static void signIn() {
        ServerStandIn.signIn(3, "U001", "E01", "S001");
        // commit writes synchronously, so the preference is in place before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", "jiukelai").commit();
    }

    private static ShenPiXiangQingActivity details(String billNo, String type) {
        // The type extra is one of ApproveActivity's TYPE constants, and ruleid is R1 in every
        // call here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiXiangQingActivity.class)
                .putExtra("billno", billNo).putExtra("ruleid", "R1").putExtra("type", type);
        return Robolectric.buildActivity(ShenPiXiangQingActivity.class, intent).setup().get();
    }

    private static void decide(ShenPiXiangQingActivity screen, int button, String opinion) {
        // The button is clicked first, and only then is the popup's opinion field filled and its
        // confirm pressed, so the opinion sent is the one typed here.
        screen.findViewById(button).performClick();
        View popup = screen.signBottom.getContentView();
        ((EditText) popup.findViewById(R.id.edSignBottomOpinion)).setText(opinion);
        popup.findViewById(R.id.teSignBottomSure).performClick();
    }

    private static JSONObject bill(String billNo) throws Exception {
        // Returns the first row with that number, with its state, opinion and approver as stored.
        return server.rows("SELECT STATE, OPINION, APPROVER FROM QT_APPROVALS WHERE BILLNO = ?", billNo).getJSONObject(0);
    }

    /** Every test starts with the seed's pending bills. */
    @Before
    public void pendingAsSeeded() throws Exception {
        // Resets only CG20001 and TJ20002, the bills these tests decide, so a decision in one test
        // can't change what another expects.
        server.update("UPDATE QT_APPROVALS SET STATE = '待审批', OPINION = '', APPROVER = '' WHERE BILLNO IN ('CG20001', 'TJ20002')");
    }

    /** The remarks of the bills that a list (ApproveActivity, or jiukelai's ShenPiActivity) shows, in its order. */
    private static List<String> shown(android.app.Activity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.lv_shenpi);
        // The adapter is fetched by field name through BjReports, and each position's remark is
        // read with rowText.
        RecyclerView.Adapter bills = BjReports.adapter(list, "adapter");
        List<String> remarks = new ArrayList<>();
        for (int i = 0; i < bills.getItemCount(); i++) {
            remarks.add(BjReports.rowText(bills, rows, i, R.id.teShenpiRemark));
        }
        return remarks;
    }

    /** The remarks of the bills in the state, started in the last 30 days, whose number holds billNo; newest first. */
    private static List<String> bills(String state, String billNo) throws Exception {
        // An empty billNo matches every bill through ? = ''; otherwise LOCATE keeps bills whose
        // number contains it. The 30-day window and newest-first order match the range the first
        // test picks.
        JSONArray rows = server.rows("SELECT BZ FROM QT_APPROVALS WHERE ENTID = 'E01' AND STATE = ? AND (? = '' OR LOCATE(?, BILLNO) > 0)"
                + " AND FQSJ >= DATEADD('DAY', -30, CURRENT_DATE) ORDER BY FQSJ DESC", state, billNo, billNo);
        List<String> remarks = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // The prefix matches how a row labels its remark, so both lists compare equal as
            // strings.
            remarks.add("备注:" + rows.getJSONObject(i).getString("BZ"));
        }
        return remarks;
    }

    @Test
    public void listsEachTabsBillsInThePickedRangeAndAgreesToTheNewestPendingOne() throws Exception {
        signIn();
        ApproveActivity list = Robolectric.buildActivity(ApproveActivity.class,
                new Intent().putExtra("title", "审批")).setup().get();
        RecyclerView rows = list.findViewById(R.id.lv_shenpi);
        // Opens the start picker; the first pickDate sets 30 days back and the second sets today,
        // the same range bills() uses.
        list.findViewById(R.id.btnChannelStart).performClick();
        BjReports.pickDate(LocalDate.now().minusDays(30));
        BjReports.pickDate(LocalDate.now());
        list.findViewById(R.id.tv_shenpi_daishenpi).performClick();
        // Waits until the rows equal the expected remarks and adapter position 1, the first bill
        // row, is laid out, because later steps read its view.
        ServerStandIn.await(() -> shown(list).equals(bills("待审批", "")) && rows.findViewHolderForAdapterPosition(1) != null);
        // The newest pending bill is taken as the one shown at position 1.
        JSONObject top = server.rows("SELECT BILLNO, SPLC FROM QT_APPROVALS WHERE ENTID = 'E01' AND STATE = '待审批'"
                + " ORDER BY FQSJ DESC").getJSONObject(0);
        String newest = top.getString("BILLNO");
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("审批流程:" + top.getString("SPLC"), ((TextView) first.findViewById(R.id.teShenpiLc)).getText().toString());

        first.performClick();
        // Clicking the row starts the details screen instead of showing it, so the started intent
        // is taken and built by hand.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ShenPiXiangQingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest, opened.getStringExtra("billno"));
        ShenPiXiangQingActivity screen = Robolectric.buildActivity(ShenPiXiangQingActivity.class, opened).setup().get();
        RecyclerView lines = screen.findViewById(R.id.recycle_max);
        int count = server.rows("SELECT BJ FROM QT_APPROVAL_LINES WHERE BILLNO = ?", newest).length();
        // Waits for the bill's lines to load, with the expected count taken from
        // QT_APPROVAL_LINES.
        ServerStandIn.await(() -> lines.getAdapter().getItemCount() == count);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shenpi_agree).getVisibility());

        decide(screen, R.id.shenpi_agree, "同意补货");
        // The decision is stored asynchronously, so the database is polled until it reads 已审批; the
        // approver is U001, the signed-in user.
        ServerStandIn.await(() -> "已审批".equals(bill(newest).getString("STATE")));
        assertEquals("同意补货", bill(newest).getString("OPINION"));
        assertEquals("U001", bill(newest).getString("APPROVER"));
        // After a success the details screen closes itself, and only then is its toast checked.
        ServerStandIn.await(screen::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());

        // the decided tab lists it with the bills decided before; a bill number finds that bill alone
        list.findViewById(R.id.tv_shenpi_yishenpi).performClick();
        ServerStandIn.await(() -> shown(list).equals(bills("已审批", "")));
        // More than one row means bills decided earlier are listed alongside the new one.
        assertTrue(shown(list).size() > 1);
        ((EditText) list.findViewById(R.id.edSwitch)).setText(newest);
        // Searching with the full bill number leaves a single row, the same as bills() with that
        // filter.
        list.findViewById(R.id.btnShenPiSelect).performClick();
        ServerStandIn.await(() -> shown(list).equals(bills("已审批", newest)));
        assertEquals(1, shown(list).size());
    }

    @Test
    public void aJiukelaiUserAgreesToOnePendingBillAndReturnsAnotherFromTheMainScreen() throws Exception {
        // Signs in as U002 and stores mypower, position and the jiukelai logo before MainActivity2
        // is built.
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("mypower", "2").putString("positions", "店员").commit();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        GridView features = main.findViewById(R.id.main1_gridview);
        // Finds the 审批 cell by its label rather than a fixed position and clicks it through the
        // grid.
        int cell = Screens.labels(features).indexOf("审批");
        features.performItemClick(features.getAdapter().getView(cell, null, features), cell, cell);
        ShenPiActivity list = (ShenPiActivity) Screens.open(shadowOf(main).getNextStartedActivity());

        // from the first day its picker offers (2020-12-28 at most) to today, then 搜索
        list.findViewById(R.id.btnChannelStart).performClick();
        Screens.pickDay(LocalDate.of(2020, 12, 1));
        list.findViewById(R.id.btnShenPiSelect).performClick();
        List<String> pending = bills("待审批", "");
        // Exactly two pending bills fall in range, so after the first is decided only the second
        // remains.
        assertEquals(2, pending.size());
        ServerStandIn.await(() -> shown(list).equals(pending));

        // Agrees to the first listed bill. Switching to the decided tab and back reloads a pending
        // list that holds only the other bill.
        String agreed = decideFirst(list, R.id.shenpi_agree, "同意");
        assertEquals("已审批", bill(agreed).getString("STATE"));
        list.findViewById(R.id.tv_shenpi_yishenpi).performClick();
        ServerStandIn.await(() -> shown(list).equals(bills("已审批", "")));
        list.findViewById(R.id.tv_shenpi_daishenpi).performClick();
        ServerStandIn.await(() -> shown(list).equals(bills("待审批", "")));
        assertEquals(pending.subList(1, 2), shown(list));

        // Returns the remaining bill; the tv_shenpi_yiwancheng tab lists 已退回 bills and shows only
        // this one.
        String returned = decideFirst(list, R.id.shenpi_back, "退回");
        assertEquals("已退回", bill(returned).getString("STATE"));
        list.findViewById(R.id.tv_shenpi_yiwancheng).performClick();
        ServerStandIn.await(() -> shown(list).equals(bills("已退回", "")));
        assertEquals(pending.subList(1, 2), shown(list));
    }

    @Test
    public void jiukelaisListAddsTheNextBillsOnScrollingToItsEndUntilNoneAreLeft() throws Exception {
        // Adds 23 pending bills, PG101 to PG123, started X minutes after today's midnight with
        // remark 补货X. Newest first therefore runs from PG123 (补货23) down to PG101.
        server.update("INSERT INTO QT_APPROVALS SELECT 'PG' || (100 + X), 'E01', 'R1', 'WF1', 'I1', 'T1', 'SN1', 'M1', '1',"
                + " '采购审批', '店长审批', '张店长', DATEADD('MINUTE', X, CAST(CURRENT_DATE AS TIMESTAMP)), '普通', '补货' || X,"
                + " '待审批', '', '' FROM SYSTEM_RANGE(1, 23)");
        // The finally block deletes every PG bill even when an assertion fails, so the other
        // tests' counts stay as seeded.
        try {
            signIn();
            ShenPiActivity list = Robolectric.buildActivity(ShenPiActivity.class).setup().get();
            RecyclerView rows = list.findViewById(R.id.lv_shenpi);
            List<String> today = bills("待审批", "PG");
            assertEquals(23, today.size());
            // The first load shows 20 bills, the 20 newest PG ones.
            ServerStandIn.await(() -> shown(list).equals(today.subList(0, 20)));

            Screens.scrollToEnd(rows);
            // Scrolling to the end fetches the last 3, and the list then equals all 23 in order.
            ServerStandIn.await(() -> shown(list).size() >= 23);
            assertEquals(today, shown(list));
            // Scrolls to the last item and idles the main looper, so the footer is bound before
            // its text is read.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Screens.texts(rows).endsWith("没有更多了"));
        } finally {
            server.update("DELETE FROM QT_APPROVALS WHERE BILLNO LIKE 'PG%'");
        }
    }

    /** Opens the list's first bill, shows its lines, decides it with the opinion and returns its number once stored. */
    private static String decideFirst(ShenPiActivity list, int button, String opinion) throws Exception {
        // Position 1 is the list's first bill.
        BjReports.tapRow(list.findViewById(R.id.lv_shenpi), 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        String billNo = opened.getStringExtra("billno");
        ShenPiXiangQingActivity screen = Robolectric.buildActivity(ShenPiXiangQingActivity.class, opened).setup().get();
        RecyclerView lines = screen.findViewById(R.id.recycle_max);
        int count = server.rows("SELECT BJ FROM QT_APPROVAL_LINES WHERE BILLNO = ?", billNo).length();
        ServerStandIn.await(() -> lines.getAdapter().getItemCount() == count);
        decide(screen, button, opinion);
        // Waits until the stored state is no longer 待审批, whichever decision was made.
        ServerStandIn.await(() -> !"待审批".equals(bill(billNo).getString("STATE")));
        return billNo;
    }

    @Test
    public void returnsABillAndRefusesToDecideItAgain() throws Exception {
        signIn();
        // Returns TJ20002 from a details screen opened directly, then opens the bill again and
        // tries to agree to it.
        decide(details("TJ20002", ApproveActivity.TYPE_1), R.id.shenpi_back, "价格过低");
        ServerStandIn.await(() -> "已退回".equals(bill("TJ20002").getString("STATE")));
        assertEquals("价格过低", bill("TJ20002").getString("OPINION"));

        ShenPiXiangQingActivity again = details("TJ20002", ApproveActivity.TYPE_1);
        decide(again, R.id.shenpi_agree, "再看看");
        // The server refuses a bill that is not 待审批 and shows this as a toast; the stored state
        // stays 已退回.
        ServerStandIn.await(() -> "单据不是待审批状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已退回", bill("TJ20002").getString("STATE"));
    }

    @Test
    public void anAlreadyApprovedBillShowsNoDecisionButtons() {
        signIn();
        // CG20003 opened with TYPE_2 shows no agree, return or flow button.
        ShenPiXiangQingActivity screen = details("CG20003", ApproveActivity.TYPE_2);
        assertEquals(View.GONE, screen.findViewById(R.id.shenpi_agree).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.shenpi_back).getVisibility());
        assertTrue(screen.findViewById(R.id.btnSeeSPLC).getVisibility() == View.GONE);
    }
}
