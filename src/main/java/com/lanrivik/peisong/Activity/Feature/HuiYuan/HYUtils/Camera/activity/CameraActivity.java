package com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.Camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * The camera screen of member issuing: takes one picture with the device's camera into the folder
 * ("path") and file ("name") it is given, then returns RESULT_OK with the picture's full "path" and
 * the caller's "intent" and "type" extras; nothing is returned when the picture is not taken.
 */
public class CameraActivity extends Activity {
    private static final int TAKE_PICTURE = 1;
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File folder = new File(getIntent().getStringExtra("path"));
        folder.mkdirs();
        picture = new File(folder, getIntent().getStringExtra("name"));
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)), TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && picture.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("path", picture.getPath())
                    .putExtra("intent", getIntent().getStringExtra("intent"))
                    .putExtra("type", getIntent().getStringExtra("type")));
        }
        finish();
    }
}
