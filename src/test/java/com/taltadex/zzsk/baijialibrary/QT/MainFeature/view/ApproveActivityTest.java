package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.taltadex.zzsk.baijialibrary.QT.QtServer;

import stubserver.BusinessServer;

/** Approvals from the QT grid: the pending bills, a bill's lines, and agreeing or returning it with an opinion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ApproveActivityTest {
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
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", "jiukelai").commit();
    }

    private static ShenPiXiangQingActivity details(String billNo, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiXiangQingActivity.class)
                .putExtra("billno", billNo).putExtra("ruleid", "R1").putExtra("type", type);
        return Robolectric.buildActivity(ShenPiXiangQingActivity.class, intent).setup().get();
    }

    private static void decide(ShenPiXiangQingActivity screen, int button, String opinion) {
        screen.findViewById(button).performClick();
        View popup = screen.signBottom.getContentView();
        ((EditText) popup.findViewById(R.id.edSignBottomOpinion)).setText(opinion);
        popup.findViewById(R.id.teSignBottomSure).performClick();
    }

    private static JSONObject bill(String billNo) throws Exception {
        return server.rows("SELECT STATE, OPINION, APPROVER FROM QT_APPROVALS WHERE BILLNO = ?", billNo).getJSONObject(0);
    }

    @Test
    public void agreesToTheNewestPendingBillFromTheList() throws Exception {
        signIn();
        ApproveActivity list = Robolectric.buildActivity(ApproveActivity.class,
                new Intent().putExtra("title", "审批")).setup().get();
        RecyclerView rows = list.findViewById(R.id.lv_shenpi);
        int pending = server.rows("SELECT BILLNO FROM QT_APPROVALS WHERE ENTID = 'E01' AND STATE = '待审批'").length();
        ServerStandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > pending
                && rows.findViewHolderForAdapterPosition(1) != null);
        JSONObject top = server.rows("SELECT BILLNO, SPLC FROM QT_APPROVALS WHERE ENTID = 'E01' AND STATE = '待审批'"
                + " ORDER BY FQSJ DESC").getJSONObject(0);
        String newest = top.getString("BILLNO");
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("审批流程:" + top.getString("SPLC"), ((TextView) first.findViewById(R.id.teShenpiLc)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ShenPiXiangQingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest, opened.getStringExtra("billno"));
        ShenPiXiangQingActivity screen = Robolectric.buildActivity(ShenPiXiangQingActivity.class, opened).setup().get();
        RecyclerView lines = screen.findViewById(R.id.recycle_max);
        int count = server.rows("SELECT BJ FROM QT_APPROVAL_LINES WHERE BILLNO = ?", newest).length();
        ServerStandIn.await(() -> lines.getAdapter().getItemCount() == count);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shenpi_agree).getVisibility());

        decide(screen, R.id.shenpi_agree, "同意补货");
        ServerStandIn.await(() -> "已审批".equals(bill(newest).getString("STATE")));
        assertEquals("同意补货", bill(newest).getString("OPINION"));
        assertEquals("U001", bill(newest).getString("APPROVER"));
        ServerStandIn.await(screen::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnsABillAndRefusesToDecideItAgain() throws Exception {
        signIn();
        decide(details("TJ20002", ApproveActivity.TYPE_1), R.id.shenpi_back, "价格过低");
        ServerStandIn.await(() -> "已退回".equals(bill("TJ20002").getString("STATE")));
        assertEquals("价格过低", bill("TJ20002").getString("OPINION"));

        ShenPiXiangQingActivity again = details("TJ20002", ApproveActivity.TYPE_1);
        decide(again, R.id.shenpi_agree, "再看看");
        ServerStandIn.await(() -> "单据不是待审批状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已退回", bill("TJ20002").getString("STATE"));
    }

    @Test
    public void anAlreadyApprovedBillShowsNoDecisionButtons() {
        signIn();
        ShenPiXiangQingActivity screen = details("CG20003", ApproveActivity.TYPE_2);
        assertEquals(View.GONE, screen.findViewById(R.id.shenpi_agree).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.shenpi_back).getVisibility());
        assertTrue(screen.findViewById(R.id.btnSeeSPLC).getVisibility() == View.GONE);
    }
}
