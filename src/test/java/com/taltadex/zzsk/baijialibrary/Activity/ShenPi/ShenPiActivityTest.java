/*
 * Exercises the approval list and its details screen against a BusinessServer shared by the class,
 * signing in as U001 of org S001 before each screen is built. The list holds two items besides the
 * tasks, with position 0 being the header, so the first task sits at position 1. openFirst clicks
 * that row and builds the details screen from the intent it started. decide clicks agree or
 * return, types an opinion into the signBottom popup and confirms. task reads STATE, ISPASS and
 * OPINION back from SIGNIN_TASKS, so each decision is checked on the server side.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.goodsDetalTest;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BusinessServer;

/** Approval: today's pending tasks, a bill's lines, and agreeing or returning, which changes the task's state. */
@RunWith(RobolectricTestRunner.class)
public class ShenPiActivityTest {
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
     * Measures with unspecified specs, then lays the list out 1080 by 6000 pixels so the rows
     * checked here exist. findViewByPosition returns null for a position outside the laid-out
     * area.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Opens the first row of the list's tab and returns the details screen started for it. */
    private static ShenPiXiangQingActivity openFirst(ShenPiActivity screen, RecyclerView list) {
        // position 0 is the list's pull-to-refresh header
        row(list, 1).performClick();
        // getNextStartedActivity removes the intent, so each openFirst reads the one its own click
        // started.
        Intent details = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(ShenPiXiangQingActivity.class, details).setup().get();
    }

    private static void decide(ShenPiXiangQingActivity details, int button, String opinion) {
        details.findViewById(button).performClick();
        // The popup must already be showing before the opinion is typed. decide does not wait for
        // the server, so callers await the stored result themselves.
        PopupWindow popup = details.signBottom;
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.edSignBottomOpinion)).setText(opinion);
        popup.getContentView().findViewById(R.id.teSignBottomSure).performClick();
    }

    private static JSONObject task(String id) throws Exception {
        // Binds the task id as the query parameter and returns only the first matching row.
        return server.rows("SELECT STATE, ISPASS, OPINION FROM SIGNIN_TASKS WHERE TASKID = ?", id).getJSONObject(0);
    }

    @Test
    public void agreeingToAPendingTaskMovesItToTheApprovedTab() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // Today's pending tasks for U001, newest first and then by id: this is the order the list
        // is expected to show.
        JSONArray pending = server.rows("SELECT T.TASKID, T.FLOWNAME, T.BILLNO, U.STAFFNAME FROM SIGNIN_TASKS T"
                + " JOIN USERS U ON U.STAFFID = T.STARTER WHERE T.STAFFID = 'U001' AND T.STATE = '待审批'"
                + " AND CAST(T.STARTED AS DATE) = CURRENT_DATE ORDER BY T.STARTED DESC, T.TASKID");
        ShenPiActivity screen = Robolectric.setupActivity(ShenPiActivity.class);
        RecyclerView list = screen.findViewById(R.id.lv_shenpi);
        // The adapter holds the pending tasks plus two extra items, so three tasks would give a
        // count of 5.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == pending.length() + 2);
        JSONObject first = pending.getJSONObject(0);
        assertEquals("审批流程:" + first.getString("FLOWNAME"), ((TextView) row(list, 1).findViewById(R.id.teShenpiLc)).getText().toString());
        assertEquals("发起人:" + first.getString("STAFFNAME"), ((TextView) row(list, 1).findViewById(R.id.teShenpiContent)).getText().toString());

        ShenPiXiangQingActivity details = openFirst(screen, list);
        RecyclerView lines = details.findViewById(R.id.recycle_max);
        int billLines = server.rows("SELECT BJ FROM SIGNIN_BILLLINES WHERE BILLNO = ?", first.getString("BILLNO")).length();
        // One line per SIGNIN_BILLLINES row of the bill, after which the no-data view
        // teShenPiXQ_ZWSJ must be hidden.
        ServerStandIn.await(() -> lines.getAdapter().getItemCount() == billLines);
        assertEquals(View.GONE, details.findViewById(R.id.teShenPiXQ_ZWSJ).getVisibility());

        decide(details, R.id.shenpi_agree, "同意补货");
        // The success dialog appears first. The details screen stays open until the dialog's
        // tvSure is clicked, and only then finishes.
        ServerStandIn.await(() -> goodsDetalTest.dialogMessage().equals("审批已同意"));
        assertFalse(details.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(details.isFinishing());
        // The stored task is awaited only afterwards: STATE 已审批, ISPASS Y, and the typed opinion.
        ServerStandIn.await(() -> task(first.getString("TASKID")).getString("STATE").equals("已审批"));
        assertEquals("Y", task(first.getString("TASKID")).getString("ISPASS"));
        assertEquals("同意补货", task(first.getString("TASKID")).getString("OPINION"));

        // On the approved tab the list must come down to three items, one task plus the two extra
        // ones, showing the flow name of the task just agreed.
        screen.findViewById(R.id.tv_shenpi_yishenpi).performClick();
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == 3
                && ((TextView) row(list, 1).findViewById(R.id.teShenpiLc)).getText().toString().endsWith(first.getString("FLOWNAME")));
        // a decided task opens view-only
        ShenPiXiangQingActivity decided = openFirst(screen, list);
        assertEquals(View.GONE, decided.findViewById(R.id.shenpi_agree).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.shenpi_back).getVisibility());
    }

    @Test
    public void aReturnedTaskIsMarkedSoAndCannotBeDecidedAgain() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        ShenPiActivity screen = Robolectric.setupActivity(ShenPiActivity.class);
        RecyclerView list = screen.findViewById(R.id.lv_shenpi);
        // Any count above the two extra items means at least one task is there to open.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        ShenPiXiangQingActivity details = openFirst(screen, list);
        Intent opened = details.getIntent();
        // taskid and instanceid are read from the intent that opened the details screen, and are
        // reused later to reopen it.
        String taskId = opened.getStringExtra("taskid");
        // the flow so far: started, and waiting at this step
        details.findViewById(R.id.btnSeeSPLC).performClick();
        // The flow dialog must show one row per SIGNIN_STEPS row of the instance.
        int steps = server.rows("SELECT STEPNO FROM SIGNIN_STEPS WHERE INSTANCEID = ?", opened.getStringExtra("instanceid")).length();
        ServerStandIn.await(() -> details.shenPiDialog.isShowing());
        assertEquals(steps, ((RecyclerView) details.shenPiDialog.getContentView().findViewById(R.id.recycleview_my))
                .getAdapter().getItemCount());
        details.shenPiDialog.mydialogdismiss();
        decide(details, R.id.shenpi_back, "数量不对");
        // Returning also sets STATE to 已审批, but with ISPASS N, and step 2 of the instance gets
        // WFSTATE T.
        ServerStandIn.await(() -> task(taskId).getString("STATE").equals("已审批"));
        assertEquals("N", task(taskId).getString("ISPASS"));
        assertEquals("T", server.rows("SELECT WFSTATE FROM SIGNIN_STEPS WHERE INSTANCEID = ? AND STEPNO = 2",
                opened.getStringExtra("instanceid")).getJSONObject(0).getString("WFSTATE"));

        // Reopens the details from the same intent and agrees. No result can be awaited, so the
        // test waits a fixed 700 ms and then expects ISPASS and OPINION unchanged.
        ShenPiXiangQingActivity again = Robolectric.buildActivity(ShenPiXiangQingActivity.class, opened).setup().get();
        decide(again, R.id.shenpi_agree, "改为同意");
        long end = System.currentTimeMillis() + 700;
        ServerStandIn.await(() -> System.currentTimeMillis() > end);
        assertEquals("N", task(taskId).getString("ISPASS"));
        assertEquals("数量不对", task(taskId).getString("OPINION"));
    }
}
