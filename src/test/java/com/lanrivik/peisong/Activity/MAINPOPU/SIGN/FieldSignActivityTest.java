package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
    @Test
    public void theSignInScreenTakesAPhotoAndCloses() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FieldSignActivity records = Robolectric.setupActivity(FieldSignActivity.class);
        assertEquals(5, ((RecyclerView) records.findViewById(R.id.rv_post_list)).getAdapter().getItemCount());
        records.findViewById(R.id.ll_qiandao).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(SignContentActivity.class.getName(), next.getComponent().getClassName());

        SignContentActivity sign = Robolectric.buildActivity(SignContentActivity.class, next).setup().get();
        GridView photos = sign.findViewById(R.id.gv_qiaodao_photo);
        shadowOf(photos).populateItems();
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Intent camera = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(sign).getNextStartedActivityForResult().intent;
        shadowOf(sign).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(2, photos.getAdapter().getCount());

        sign.findViewById(R.id.ll_qiandao_submit).performClick();
        assertTrue(sign.isFinishing());
    }
}
