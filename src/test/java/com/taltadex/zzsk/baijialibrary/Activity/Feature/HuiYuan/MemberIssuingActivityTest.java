/*
 * Tests the card-issuing screen, reached through the third cell of CardInfoActivity's grid,
 * against a BusinessServer shared by the class. The main test taps the add-photo view and answers
 * the camera intent with a file written to a temporary folder. It waits for the ID fields to fill,
 * enters a card number and mobile, confirms, and checks both the stored member and the success
 * dialog. The other test confirms repeatedly, filling in fields step by step, and checks each
 * refusal toast in order and that no member was added. Taps on the issuing screen go through tap.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.Camera.activity.CameraActivity;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BusinessServer;

/** 会员发卡 of the second package: the ID card photographed is read by the ID-card reading service, and the card issued to that person. */
@RunWith(RobolectricTestRunner.class)
public class MemberIssuingActivityTest {
    private static BusinessServer server;
    /**
     * Gives each test a fresh directory for the photo file returned to the camera intent.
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

    @Before
    public void signIn() {
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        // Grants camera and storage permissions before each test, so permission checks for them
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * A tap on a bound view. ButterKnife takes one tap until the main looper runs the re-enabling it
     * posted; one posted by an earlier test's screen never runs, so the flag is set as it would be.
     */
    private static void tap(Activity screen, int id) throws Exception {
        // Runs pending main-looper work first, so anything this screen has already posted is done
        // before the flag is forced.
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target. Setting it true lets the next
        // click through.
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
    }

    /** 会员信息's third cell opens the issuing screen. */
    private static MemberIssuingActivity open() {
        CardInfoActivity info = Robolectric.setupActivity(CardInfoActivity.class);
        RecyclerView grid = info.findViewById(R.id.recycleview_my);
        View root = grid.getRootView();
        // Holders exist only after measure and layout, so the root is measured and laid out at
        // 1080 by 1920 before position 2 is looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Adapter position 2 is the third cell. Its click records the issuing intent.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent issuing = shadowOf(info).getNextStartedActivity();
        assertEquals(MemberIssuingActivity.class.getName(), issuing.getComponent().getClassName());
        return Robolectric.buildActivity(MemberIssuingActivity.class, issuing).setup().get();
    }

    @Test
    public void theIdCardReadIsIssuedACard() throws Exception {
        MemberIssuingActivity screen = open();
        tap(screen, R.id.imageMemberIssuing_JIA);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The file must have the name the screen put in the camera intent's name extra.
        File picture = new File(folder.getRoot(), camera.getStringExtra("name"));
        Files.write(picture.toPath(), "身份证照片320102199205201222".getBytes(StandardCharsets.UTF_8));
        // Copies the request's intent and type extras into the result beside path, and delivers it
        // as RESULT_OK to the screen's result handler.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath())
                .putExtra("intent", camera.getStringExtra("intent")).putExtra("type", camera.getStringExtra("type")));
        // The fields fill asynchronously. The name appearing marks the end, after which sex, birth
        // date and ID number are checked.
        ServerStandIn.await(() -> "王芳".equals(text(screen, R.id.edMemberIssuing_Name)));
        assertEquals("女", text(screen, R.id.edMemberIssuing_XB));
        assertEquals("1992年5月20日", text(screen, R.id.edMemberIssuing_DATE));
        assertEquals("320102199205201222", text(screen, R.id.edMemberIssuing_CODE));

        type(screen, R.id.edMemberIssuing_CARD, "VIP20011");
        type(screen, R.id.edMemberIssuing_PHONE, "13912345678");
        tap(screen, R.id.teMemberIssuing_QE);
        // The member row with this card code appearing marks that the server accepted the issue.
        ServerStandIn.await(() -> server.rows("SELECT CARDID FROM MEMBERS WHERE CARDCODE = 'VIP20011'").length() == 1);
        JSONArray issued = server.rows("SELECT NAME, ORGID, STAFFID FROM MEMBERS WHERE CARDCODE = 'VIP20011'");
        assertEquals("王芳", issued.getJSONObject(0).getString("NAME"));
        // ORGID and STAFFID must be the shop and staff the test signed in with, S002 and U002.
        assertEquals("S002", issued.getJSONObject(0).getString("ORGID"));
        assertEquals("U002", issued.getJSONObject(0).getString("STAFFID"));
        // the answer's dialog, not the loading one that may still show
        ServerStandIn.await(() -> "发卡成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString()));
        // The latest dialog is taken after the wait, so it is the answer's dialog. Pressing its
        // sure button clears the form, as the empty name shows.
        Dialog told = ShadowDialog.getLatestDialog();
        told.findViewById(R.id.tvSure).performClick();
        assertEquals("", text(screen, R.id.edMemberIssuing_Name));
    }

    @Test
    public void aCardNeedsItsNumberTheIdCardAndAMobile() throws Exception {
        // Counted before the screen opens, so the final check shows that no refused attempt added
        // a row.
        int before = server.rows("SELECT CARDID FROM MEMBERS").length();
        MemberIssuingActivity screen = open();
        // The checks run in a fixed order: card number, then the ID fields being present, then ID
        // format, then mobile format. Each step fills in just enough to get past the check before
        // it.
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("未分配会员卡号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edMemberIssuing_CARD, "VIP20012");
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("身份证信息录入不全", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edMemberIssuing_Name, "王芳");
        type(screen, R.id.edMemberIssuing_XB, "女");
        type(screen, R.id.edMemberIssuing_DATE, "1992年5月20日");
        // The check digit of this number is 2.
        type(screen, R.id.edMemberIssuing_CODE, "320102199205201223");
        type(screen, R.id.edMemberIssuing_PHONE, "13912345678");
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edMemberIssuing_CODE, "320102199205201222");
        type(screen, R.id.edMemberIssuing_PHONE, "1391234");
        tap(screen, R.id.teMemberIssuing_QE);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // Lets any posted work run before the final count, so a late insert would be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.rows("SELECT CARDID FROM MEMBERS").length());
    }
}
