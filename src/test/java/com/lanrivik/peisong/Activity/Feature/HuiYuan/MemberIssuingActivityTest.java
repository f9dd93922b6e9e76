/*
 * Tests issuing a member card. photograph() opens the screen, taps the picture and checks that the
 * camera screen was started. It then writes the given text as the picture file and answers the
 * screen as the camera screen would. The screen fills the name, sex, birth date and ID number
 * fields from the picture, or shows a toast when it is not recognised. Issuing is verified by
 * querying MEMBERS. tap() forces ButterKnife's debounce flag so every tap counts.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.Camera.activity.CameraActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BusinessServer;

/** 会员发卡: the ID card photographed is read by the ID-card reading service, and the card issued to that person. */
@RunWith(RobolectricTestRunner.class)
public class MemberIssuingActivityTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
     */
    private static BusinessServer server;
    /**
     * Gives each test a fresh directory for the picture file, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before each test, so each screen works as U002 of S002; the issued card's STAFFID and
     * ORGID are checked against these.
     */
    @Before
    public void signIn() {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
    }

    /**
     * The view must be an EditText; an empty field gives "", which the unrecognised-picture test
     * compares against.
     */
    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /**
     * A tap on a bound view. ButterKnife takes one tap until the main looper runs the re-enabling it
     * posted; one posted by an earlier test's screen never runs, so the flag is set as it would be.
     */
    private static void tap(Activity screen, int id) throws Exception {
        // Idling the main looper first lets any re-enabling already posted run before the flag is
        // forced.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is a static field, hence null as the target of setBoolean.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
    }

    /** Taps the picture, and hands back what the camera screen returns for a picture of these bytes. */
    private MemberIssuingActivity photograph(String pictureBytes) throws Exception {
        MemberIssuingActivity screen = Robolectric.setupActivity(MemberIssuingActivity.class);
        tap(screen, R.id.imageMemberIssuing_JIA);
        // The camera screen is not run; its intent is taken from the shadow and answered by hand.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Named by the screen's own name extra, so the path handed back is a file the screen asked
        // for.
        File picture = new File(folder.getRoot(), camera.getStringExtra("name"));
        Files.write(picture.toPath(), pictureBytes.getBytes(StandardCharsets.UTF_8));
        // The intent and type extras are echoed back unchanged, and the result reaches the screen
        // with RESULT_OK.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath())
                .putExtra("intent", camera.getStringExtra("intent")).putExtra("type", camera.getStringExtra("type")));
        return screen;
    }

    @Test
    public void theIdCardReadIsIssuedACard() throws Exception {
        // The bytes decide what is read back: this text yields the fields checked below, while 风景照
        // in the next test yields none.
        MemberIssuingActivity screen = photograph("身份证照片110101199003071234");
        // Only the name is awaited; the other fields are asserted at once, so they must be filled
        // by the same answer.
        ServerStandIn.await(() -> "张晓".equals(text(screen, R.id.edMemberIssuing_Name)));
        assertEquals("女", text(screen, R.id.edMemberIssuing_XB));
        assertEquals("1990年3月7日", text(screen, R.id.edMemberIssuing_DATE));
        assertEquals("110101199003071234", text(screen, R.id.edMemberIssuing_CODE));

        ((EditText) screen.findViewById(R.id.edMemberIssuing_CARD)).setText("VIP20001");
        tap(screen, R.id.teMemberIssuing_QE);
        // Polls until exactly one member holds the new card number, then reads that row for its
        // owner fields.
        ServerStandIn.await(() -> server.rows("SELECT CARDID FROM MEMBERS WHERE CARDCODE = 'VIP20001'").length() == 1);
        JSONArray issued = server.rows("SELECT NAME, ORGID, STAFFID FROM MEMBERS WHERE CARDCODE = 'VIP20001'");
        assertEquals("张晓", issued.getJSONObject(0).getString("NAME"));
        // ORGID and STAFFID were never typed into the form, so they must come from the signed-in
        // session.
        assertEquals("S002", issued.getJSONObject(0).getString("ORGID"));
        assertEquals("U002", issued.getJSONObject(0).getString("STAFFID"));
    }

    @Test
    public void aPictureThatIsNoKnownIdCardFillsNothing() throws Exception {
        MemberIssuingActivity screen = photograph("风景照");
        ServerStandIn.await(() -> "获取身份信息不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.edMemberIssuing_Name));
    }

    @Test
    public void aCardNeedsItsNumberAndTheIdCard() throws Exception {
        // Counted first, so the last assertion proves neither refused tap created a member.
        int before = server.rows("SELECT CARDID FROM MEMBERS").length();
        MemberIssuingActivity screen = Robolectric.setupActivity(MemberIssuingActivity.class);
        // With no card number the screen refuses before any ID check; the toast is asserted
        // without waiting, so no server call precedes it.
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("未分配会员卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edMemberIssuing_CARD)).setText("VIP20002");
        // A card number but no photographed ID card trips the second check.
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("身份证信息录入不全", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.rows("SELECT CARDID FROM MEMBERS").length());
    }
}
