/*
 * Tests that the scanner decodes a barcode from a raw camera frame and routes it by the "intent"
 * extra. frame builds an NV21 preview frame with a CODE_128 code drawn rotated, as a landscape
 * sensor sees a code held across a portrait screen. scan feeds that frame to onPreviewFrame with a
 * camera set to the same size, then waits for the scanner to finish. One caller gets a started
 * goods-lookup screen; the other gets a result intent.
 */
package com.lanrivik.peisong.MyUtils.Zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SelectGoodsInfoActivity;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scanner reads the code in a preview frame and hands it to its caller the way that caller reads it. */
@RunWith(RobolectricTestRunner.class)
public class Sao1SaoActivityTest {
    private static final String CODE = "6901382000042";
    private static final int WIDTH = 640, HEIGHT = 480;

    /**
     * A preview frame (landscape sensor, NV21) of a barcode that the user holds across the portrait
     * screen: the sensor pixel (x, y) shows the portrait pixel (HEIGHT - 1 - y, x).
     */
    private static byte[] frame() throws Exception {
        // The code is requested 480 - 40 = 440 wide and 640 / 3 = 213 tall in portrait terms.
        BitMatrix bars = new MultiFormatWriter().encode(CODE, BarcodeFormat.CODE_128, HEIGHT - 40, WIDTH / 3);
        // The code is centred on the portrait screen. For a 440 × 213 matrix, left = (480 - 440) /
        // 2 = 20 and top = (640 - 213) / 2 = 213.
        int left = (HEIGHT - bars.getWidth()) / 2, top = (WIDTH - bars.getHeight()) / 2;
        // NV21 is a full-size luma plane followed by chroma at half its size: 307200 + 153600 =
        // 460800 bytes.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Maps the sensor pixel back to matrix coordinates. For example, sensor (x 213, y
                // 459) gives px = 479 - 459 - 20 = 0 and py = 0, the code's first module.
                int px = HEIGHT - 1 - y - left, py = x - top;
                boolean black = px >= 0 && py >= 0 && px < bars.getWidth() && py < bars.getHeight() && bars.get(px, py);
                frame[y * WIDTH + x] = (byte) (black ? 0 : 255);
            }
        }
        for (int i = WIDTH * HEIGHT; i < frame.length; i++) {
            // A chroma value of 128 is neutral, so the frame is pure grey-scale.
            frame[i] = (byte) 128;
        }
        return frame;
    }

    private static Sao1SaoActivity scan(Intent intent) throws Exception {
        Sao1SaoActivity scanner = Robolectric.buildActivity(Sao1SaoActivity.class, intent).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // Set so the camera handed to the scanner describes the same 640 × 480 layout as the
        // bytes.
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        scanner.onPreviewFrame(frame(), camera);
        ServerStandIn.await(scanner::isFinishing);
        return scanner;
    }

    @Test
    public void theGoodsLookupOpensWithTheCodeReadAcrossTheScreen() throws Exception {
        Sao1SaoActivity scanner = scan(new Intent().putExtra("intent", "SelectGoodsInfoActivity"));
        Intent lookup = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SelectGoodsInfoActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals(CODE, lookup.getStringExtra("result"));
    }

    @Test
    public void memberIssuingGetsTheCodeAsItsResult() throws Exception {
        Sao1SaoActivity scanner = scan(new Intent().putExtra("intent", "MemberIssuingActivity"));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("MemberIssuingActivity", result.getStringExtra("intent"));
        assertEquals(CODE, result.getStringExtra("type"));
        assertTrue(scanner.isFinishing());
    }
}
