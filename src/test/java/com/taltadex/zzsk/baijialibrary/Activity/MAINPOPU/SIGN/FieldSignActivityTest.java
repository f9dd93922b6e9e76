/*
 * Tests field sign-in end to end against a BusinessServer shared by the class. The first test goes
 * from the records screen to SignContentActivity, sets a position and a work note, supplies one
 * photo through the camera and crop results, and submits. It then checks the stored row, reopens
 * the records and fetches the photo from the server. The second test adds 25 records to check
 * paging by 20, and the third expects a sign-out without a sign-in to be refused.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.GpsFix;
import com.lanrivik.peisong.Activity.START.Screens;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import stubserver.BusinessServer;

/** Field sign-in: a sign-in with what is planned and a photo is stored, then listed with its photo. */
@RunWith(RobolectricTestRunner.class)
public class FieldSignActivityTest {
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
     * Unspecified measure, then an 8000-pixel-tall layout so many rows exist; returns the view at
     * position, or null if none is laid out there.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Takes a photo as the camera and crop screens would hand it back. */
    private static void takePhoto(Activity screen) {
        // populateItems creates the grid's child views so that child 0 exists and can be clicked.
        GridView photos = screen.findViewById(R.id.gv_qiaodao_photo);
        shadowOf(photos).populateItems();
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Each result is sent back against the exact intent the screen started: first the
        // image-capture request with no data, then the crop request with a 200 by 200 bitmap in
        // its data extra.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.rgb(0x33, 0x99, 0x33));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    @Test
    public void aFieldSignInWithAPhotoIsStoredAndListed() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Permissions are granted and external storage is mounted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        FieldSignActivity records = Robolectric.setupActivity(FieldSignActivity.class);
        TextView action = records.findViewById(R.id.teSanSign);
        ServerStandIn.await(() -> "签到".equals(action.getText().toString()));
        records.findViewById(R.id.ll_qiandao).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(SignContentActivity.class.getName(), next.getComponent().getClassName());

        GpsFix.allow();
        SignContentActivity sign = Robolectric.buildActivity(SignContentActivity.class, next).setup().get();
        // The test continues once the screen's longitude field is set; the stored SIGNINLNG and
        // SIGNINLAT must equal those fields exactly as strings.
        GpsFix.at(104.08, 30.65, () -> sign.longitude != null);
        ((EditText) sign.findViewById(R.id.tv_qiandao_gznr)).setText("拜访春熙路客户");
        takePhoto(sign);
        assertEquals(2, ((GridView) sign.findViewById(R.id.gv_qiaodao_photo)).getAdapter().getCount());
        sign.findViewById(R.id.ll_qiandao_submit).performClick();
        ServerStandIn.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject stored = server.rows("SELECT F.ID, F.SIGNINCONTENT, F.SIGNOUTTIME, F.SIGNINLNG, F.SIGNINLAT, (SELECT COUNT(*) FROM SIGNIN_PHOTOS P"
                + " WHERE P.FIELDID = F.ID AND P.PART = 'SIGNIN') AS PHOTOS FROM SIGNIN_FIELD F WHERE F.STAFFID = 'U002'").getJSONObject(0);
        assertEquals("拜访春熙路客户", stored.getString("SIGNINCONTENT"));
        // A sign-in alone leaves SIGNOUTTIME read back as an empty string, and PHOTOS counts this
        // record's SIGNIN-part photos, one here.
        assertEquals("", stored.getString("SIGNOUTTIME"));
        assertEquals("1", stored.getString("PHOTOS"));
        assertEquals(sign.longitude, stored.getString("SIGNINLNG"));
        assertEquals(sign.latitude, stored.getString("SIGNINLAT"));
        assertTrue(stored.getString("SIGNINLNG").startsWith("104.08"));

        // the records, newest first, show it with its photo's address on the stand-in
        FieldSignActivity again = Robolectric.setupActivity(FieldSignActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_post_list);
        // count covers every field record of E01's staff; once the list holds at least that many,
        // position 1 is expected to be the newest record, this one.
        int count = server.rows("SELECT F.ID FROM SIGNIN_FIELD F JOIN USERS U ON U.STAFFID = F.STAFFID WHERE U.ENTID = 'E01'").length();
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        View first = row(list, 1);
        assertEquals("张店长", ((TextView) first.findViewById(R.id.teItemUserName)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.teItemSignValue)).getText().toString().contains("拜访春熙路客户"));
        // The photo is fetched by its SIGNIN_PHOTOS ID from WQPhoto.ashx on
        // BusinessServer.base(0), and only its first two bytes are checked.
        try (InputStream photo = new URL(BusinessServer.base(0) + "/sign/WQPhoto.ashx?id="
                + server.rows("SELECT ID FROM SIGNIN_PHOTOS WHERE FIELDID = ?", stored.getInt("ID")).getJSONObject(0).getString("ID")).openStream()) {
            assertEquals(0xFF, photo.read());
            assertEquals(0xD8, photo.read());
        }
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageOfRecords() throws Exception {
        // Adds 25 records for U001, 1 to 25 minutes back with contents PG1 to PG25, giving more
        // than a first page of 20; the finally block deletes them by that prefix so they do not
        // remain for other tests.
        server.update("INSERT INTO SIGNIN_FIELD (STAFFID, SIGNINTIME, SIGNINCONTENT) SELECT 'U001',"
                + " DATEADD('MINUTE', -X, CURRENT_TIMESTAMP), 'PG' || X FROM SYSTEM_RANGE(1, 25)");
        try {
            ServerStandIn.signIn(0, "U001", "E01", "S001");
            int count = server.rows("SELECT F.ID FROM SIGNIN_FIELD F JOIN USERS U ON U.STAFFID = F.STAFFID WHERE U.ENTID = 'E01'").length();
            FieldSignActivity records = Robolectric.setupActivity(FieldSignActivity.class);
            RecyclerView list = records.findViewById(R.id.rv_post_list);
            // The first load must bring exactly 20 items; laying out row 1 before scrolling gives
            // the list rows to scroll through.
            ServerStandIn.await(() -> records.adapter.getItemCount() == 20);
            row(list, 1);
            Screens.scrollToEnd(list);
            ServerStandIn.await(() -> records.adapter.getItemCount() > 20);
            // After the next load the list must hold every E01 record counted before the screen
            // opened.
            assertEquals(count, records.adapter.getItemCount());
        } finally {
            server.update("DELETE FROM SIGNIN_FIELD WHERE SIGNINCONTENT LIKE 'PG%'");
        }
    }

    @Test
    public void signingOutWithoutASignInIsRefused() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // U001 has no field record, so submitting with sign set to 签退 must toast a text starting
        // 签退失败 and still store no row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignContentActivity.class).putExtra("sign", "签退");
        SignContentActivity sign = Robolectric.buildActivity(SignContentActivity.class, intent).setup().get();
        ((EditText) sign.findViewById(R.id.tv_qiandao_gznr)).setText("小结");
        sign.findViewById(R.id.ll_qiandao_submit).performClick();
        ServerStandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("签退失败"));
        assertEquals(0, server.rows("SELECT ID FROM SIGNIN_FIELD WHERE STAFFID = 'U001'").length());
    }
}
