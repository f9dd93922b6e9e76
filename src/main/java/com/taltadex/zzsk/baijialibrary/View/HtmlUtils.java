/*
 * Calls the two-argument fromHtml with legacy mode on Android N and later, and the older
 * one-argument form below that.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml in the form each Android version wants.
 */
public class HtmlUtils {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
