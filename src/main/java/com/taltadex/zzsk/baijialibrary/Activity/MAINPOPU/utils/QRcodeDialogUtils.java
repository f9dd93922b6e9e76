package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * Dialog for a meeting's sign-in code. The code is shown as its plain text; 关闭 or a tap outside
 * closes it.
 */
public class QRcodeDialogUtils {
    private Context context;

    public QRcodeDialogUtils(Context context) {
        this.context = context;
    }

    public void dialogShow(String content) {
        final Dialog dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(R.layout.dialog_qrcode);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.teQRcodeContent)).setText(content);
        dialog.findViewById(R.id.teQRcodeClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
