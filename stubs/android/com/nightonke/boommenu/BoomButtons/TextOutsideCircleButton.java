// Stand-in for the boom-menu library's TextOutsideCircleButton (no registry serves that library): a round
// icon with its text below; a tap closes the menu and tells the builder's listener the button's index.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

public class TextOutsideCircleButton extends TextView {

    public TextOutsideCircleButton(Context context, Builder builder, int index, DialogInterface menu) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(builder.text);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.LTGRAY);
        Drawable icon = builder.imageRes == 0 ? null : ContextCompat.getDrawable(context, builder.imageRes);
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        Drawable top = circle;
        if (icon != null) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{circle, icon});
            layers.setLayerInset(1, size / 4, size / 4, size / 4, size / 4);
            top = layers;
        }
        top.setBounds(0, 0, size, size);
        setCompoundDrawables(null, top, null, null);
        setOnClickListener(v -> {
            // Closes the dialog at once, whereas the library first animates the buttons back into
            // the menu button.
            menu.dismiss();
            if (builder.listener != null) builder.listener.onBoomButtonClick(index);
        });
    }

    public static class Builder {
        private OnBMClickListener listener;
        private int imageRes;
        private String text;

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder normalText(String text) {
            this.text = text;
            return this;
        }
    }
}
