package com.lanrivik.peisong.MyUtils.Zxing;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SelectGoodsInfoActivity;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: decodes the camera's preview frames with zxing and hands the text to the caller the way
 * that caller reads it, chosen by the "intent" extra:
 * SelectGoodsInfoActivity - opens the goods lookup with the code in "result";
 * MemberIssuingActivity - result RESULT_OK with "intent" and the code in "type";
 * Security - stores the code as an anti-fake code of the "goodsid"/"cardno" order line;
 * CommodityInfoActivity - result 10 with the code in "result";
 * none, with "cardCode" - opens the member's goods selection with the code in "select";
 * anything else (PD, order placing) - result RESULT_OK with the code in "result".
 */
public class Sao1SaoActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView surfaceView;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean surfaceReady;
    private boolean done;

    @Override
    public void initViews() {
        super.initViews();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_sao1sao);
        titltimage(0);
        TextVisivle("扫一扫");
        surfaceView = (SurfaceView) findViewById(R.id.surfaceSao1Sao);
        surfaceView.getHolder().addCallback(this);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("Sao1Sao");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (surfaceReady) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    /** Opens the back camera only when the device has one; frames are asked for one at a time. */
    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            ShowUtils.myBToast("没有可用的相机");
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            ShowUtils.myBToast("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            onScanned(text);
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(Sao1SaoActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * The frame as it comes (a code held across the landscape sensor), then turned a quarter (a
     * barcode held across the portrait screen). Null when neither holds a code.
     */
    private String decode(byte[] yuv, int width, int height) {
        String text = decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
        if (text == null) {
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - y - 1] = yuv[y * width + x];
                }
            }
            text = decode(new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false));
        }
        return text;
    }

    private String decode(PlanarYUVLuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Hands the decoded text to the caller and closes the scanner. */
    private void onScanned(String text) {
        if (done) {
            return;
        }
        done = true;
        Intent intent = getIntent();
        String from = intent.getStringExtra("intent");
        switch (from == null ? "" : from) {
            case "SelectGoodsInfoActivity":
                startActivity(new Intent(this, SelectGoodsInfoActivity.class).putExtra("result", text));
                break;
            case "MemberIssuingActivity":
                setResult(RESULT_OK, new Intent().putExtra("intent", from).putExtra("type", text));
                break;
            case "Security":
                ContentValues values = new ContentValues();
                values.put("goodsid", intent.getStringExtra("goodsid"));
                values.put("code", text);
                values.put("cardNo", intent.getStringExtra("cardno"));
                insert(values);
                break;
            case "CommodityInfoActivity":
                setResult(10, new Intent().putExtra("result", text));
                break;
            default:
                if (intent.hasExtra("cardCode")) {
                    // 代客下单/收款: the scanned goods go to the member's goods selection.
                    startActivity(new Intent().setClassName(this,
                            "com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.CommodityInfoActivity")
                            .putExtra("select", text).putExtra("CODE", intent.getStringExtra("cardCode"))
                            .putExtra("ID", intent.getStringExtra("cardId")).putExtra("Update", true));
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("result", text));
                }
                break;
        }
        finish();
    }
}
