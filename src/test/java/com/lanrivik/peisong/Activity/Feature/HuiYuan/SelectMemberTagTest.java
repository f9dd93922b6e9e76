package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import co.lujun.androidtagview.TagContainerLayout;

import com.lanrivik.peisong.ServerStandIn;
import com.lanrivik.peisong.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.BusinessServer;

/**
 * 选择标签 of the first package: a member's tags, one of each type; the chosen ones become the card's
 * tags. The second package's twin screen runs the same cases (its SelectMemberTagTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMemberTagTest {
    private static BusinessServer server;

    private final Class<? extends Activity> select;

    public SelectMemberTagTest() {
        this(SelectMemberTag.class);
    }

    /** A package's tag selection screen. */
    protected SelectMemberTagTest(Class<? extends Activity> select) {
        this.select = select;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String tags(String cardId) throws Exception {
        JSONArray rows = server.rows("SELECT C.BQID FROM MEMBERS_CARDTAGS C WHERE C.CARDID = ? ORDER BY C.BQID", cardId);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            ids.append(i == 0 ? "" : ",").append(rows.getJSONObject(i).getString("BQID"));
        }
        return ids.toString();
    }

    /** Opens the screen as the member details do: the member's name, card and current tags. */
    private Activity open(String cardId) throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        JSONArray current = server.rows("SELECT T.BQLX, T.BQMC, T.BQID FROM MEMBERS_CARDTAGS C JOIN MEMBERS_TAGS T ON T.BQID = C.BQID"
                + " WHERE C.CARDID = ? ORDER BY T.BQID", cardId);
        Bundle bundle = new Bundle();
        bundle.putString("name", "会员3");
        bundle.putString("id", cardId);
        bundle.putString("array", current.toString());
        Activity screen = Robolectric.buildActivity(select, new Intent().putExtras(bundle)).setup().get();
        ServerStandIn.await(() -> types(screen).getChildCount() == 2);
        return screen;
    }

    /** The tag types, the tags of the type picked, and the tags chosen, top to bottom. */
    private static TagContainerLayout types(Activity screen) {
        return screen.findViewById(R.id.lableSeleTag1);
    }

    private static TagContainerLayout ofType(Activity screen) {
        return screen.findViewById(R.id.lableSeleTag2);
    }

    private static TagContainerLayout chosen(Activity screen) {
        return screen.findViewById(R.id.lableSeleTag3);
    }

    private static void tap(TagContainerLayout tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(text)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    @Test
    public void aTagOfAMissingTypeIsAddedToTheCard() throws Exception {
        server.update("DELETE FROM MEMBERS_CARDTAGS WHERE CARDID = 'M3' AND BQID = 'T05'");
        Activity screen = open("M3");
        assertEquals(1, chosen(screen).getChildCount());
        tap(types(screen), "购买时段");
        tap(ofType(screen), "工作日");
        assertEquals("工作日", ((TextView) chosen(screen).getChildAt(1)).getText().toString());
        // ButterKnife takes one tap until its posted re-enabling runs; one posted by an earlier test's
        // screen never runs, so the flag is set as it would be.
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        screen.findViewById(R.id.btnSelectTagAdd).performClick();
        ServerStandIn.await(() -> "T01,T04".equals(tags("M3")));
    }

    @Test
    public void aSecondTagOfOneTypeIsRefused() throws Exception {
        Activity screen = open("M6");
        String before = tags("M6");
        tap(types(screen), "消费偏好");
        tap(ofType(screen), ofType(screen).getChildCount() > 0
                ? ((TextView) ofType(screen).getChildAt(0)).getText().toString() : "");
        assertEquals("同一类型只能选择一个", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chosen(screen).getChildCount());
        assertEquals(before, tags("M6"));
    }
}
