/*
 * Drives the first package's field sign-in through its screens. The records screen must list five
 * posts, and its sign button must start SignContentActivity. On that screen, tapping the first
 * photo cell asks the camera for a picture, the camera result leads to a crop request, and the
 * returned bitmap adds a photo to the grid. MediaScanner is registered under MediaStore's
 * authority and external storage is marked mounted before any screen starts, so the camera path
 * finds both. Submitting must then finish the sign screen.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.lanrivik.peisong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The first package's field sign-in: the records, and a sign-in screen taking a photo before it closes. */
@RunWith(RobolectricTestRunner.class)
public class FieldSignActivityTest {
    /**
     * The device's media scanner, which an app targeting below Android 11 has scan the file:// photo
     * address it hands to the camera: it answers a content address for the file.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/" + Math.abs(arg.hashCode())));
            return out;
        }

        // nothing else of the media store is asked for
        @Override
        public boolean onCreate() { return true; }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void theSignInScreenTakesAPhotoAndCloses() {
        // The provider is registered before any activity starts, so the camera flow's MediaStore
        // calls reach MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FieldSignActivity records = Robolectric.setupActivity(FieldSignActivity.class);
        // Five posts are expected at once on the records screen; no server is started in this
        // test.
        assertEquals(5, ((RecyclerView) records.findViewById(R.id.rv_post_list)).getAdapter().getItemCount());
        records.findViewById(R.id.ll_qiandao).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(SignContentActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built with the intent the records screen started, so any extras it set
        // reach SignContentActivity.
        SignContentActivity sign = Robolectric.buildActivity(SignContentActivity.class, next).setup().get();
        GridView photos = sign.findViewById(R.id.gv_qiaodao_photo);
        // populateItems makes the GridView create its child views, which it otherwise does only
        // during a layout. Without it, getChildAt(0) would return null.
        shadowOf(photos).populateItems();
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Tapping the first cell must start the camera for a result. The camera's result is then
        // fed back as RESULT_OK with a null data intent.
        Intent camera = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera result, the screen starts a crop for a result. Its reply carries a 200
        // by 200 bitmap under the "data" extra.
        Intent crop = shadowOf(sign).getNextStartedActivityForResult().intent;
        shadowOf(sign).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // The grid had a first cell to tap, and taking in the cropped picture must bring its count
        // to two.
        assertEquals(2, photos.getAdapter().getCount());

        sign.findViewById(R.id.ll_qiandao_submit).performClick();
        // isFinishing being true shows that submit called finish on the screen.
        assertTrue(sign.isFinishing());
    }
}
