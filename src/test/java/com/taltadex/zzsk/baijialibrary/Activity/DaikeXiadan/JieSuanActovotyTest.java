/*
 * Checks the cash checkout screen's arithmetic without a server. The amount due is read from the
 * OrderInfo preferences, and the change is recomputed as cash received less amount due on each
 * edit of the cash field.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cash checkout of an order: the amount due, the cash received and the change. */
@RunWith(RobolectricTestRunner.class)
public class JieSuanActovotyTest {

    private static JieSuanActovoty open(String price) {
        // commit writes the price synchronously, before the activity is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("OrderInfo", Context.MODE_PRIVATE).edit()
                .putString("price", price).commit();
        return Robolectric.buildActivity(JieSuanActovoty.class, new Intent()).setup().get();
    }

    private static String text(JieSuanActovoty screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChangeForTheCashReceived() {
        JieSuanActovoty screen = open("938.5");
        assertEquals("938.5", text(screen, R.id.text_pay_fu));
        EditText cash = screen.findViewById(R.id.edtext_pay_shou);
        cash.setText("1000");
        // 1000 less 938.5 gives 61.5, and the amount received is echoed in text_pay_shou.
        assertEquals("61.5", text(screen, R.id.edtext_pay_zhao));
        assertEquals("1000", text(screen, R.id.text_pay_shou));
        cash.setText("");
        // An empty field counts as 0, so the change is 0 less 938.5.
        assertEquals("-938.5", text(screen, R.id.edtext_pay_zhao));
    }

    @Test
    public void aLonePointCountsAsZeroAndInputStopsAtSixCharacters() {
        JieSuanActovoty screen = open("20");
        EditText cash = screen.findViewById(R.id.edtext_pay_shou);
        cash.setText(".");
        // A lone point is rewritten to 0.0 in the field itself, and the change becomes 0 less 20.
        assertEquals("0.0", cash.getText().toString());
        assertEquals("-20.0", text(screen, R.id.edtext_pay_zhao));
        // the next digit typed takes the place of the trailing 0: "." then "5" is half
        cash.getText().replace(cash.getSelectionStart(), cash.getSelectionEnd(), "5");
        assertEquals("0.5", cash.getText().toString());
        assertEquals("-19.5", text(screen, R.id.edtext_pay_zhao));
        cash.setText("");
        // Seven digits appended at once keep only the first six.
        cash.append("1234567");
        assertEquals("123456", cash.getText().toString());
    }
}
