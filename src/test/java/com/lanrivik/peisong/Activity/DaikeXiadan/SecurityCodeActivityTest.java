/*
 * Drives SecurityCodeActivity under Robolectric for one cart line, goods G02 in cart GWC1001. It
 * types codes into the input box and confirms each one, then checks the on-screen list against the
 * rows read straight from the FWM SQLite table. Deleting goes through btnDeletFWM, and the test
 * reads that dialog's edit box and button as fields. An empty entry, an unknown code and a kept
 * code each give their own toast, and only the kept code removes a row.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The anti-fake codes of one cart line, kept in the local FWM table until the order is submitted. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCodeActivityTest {

    /**
     * Signing in comes before the activity is built, so the screen starts with a session. The
     * goodsId and orderid extras are the same pair that stored() filters on as goodsid and cardNo.
     */
    private static SecurityCodeActivity open() {
        ServerStandIn.signIn(1, "U001", "E01", "S001");
        return Robolectric.buildActivity(SecurityCodeActivity.class, new Intent().putExtra("goodsId", "G02")
                .putExtra("goodsname", "剑南春").putExtra("orderid", "GWC1001")).setup().get();
    }

    /**
     * The visibility check matters because performClick fires the listener even on a hidden view,
     * so without it a confirm text the screen never shows would still pass.
     */
    private static void type(SecurityCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.edInputFWM)).setText(code);
        TextView typed = screen.findViewById(R.id.teisInputFWM);
        assertEquals(View.VISIBLE, typed.getVisibility());
        typed.performClick();
    }

    /**
     * Counts rows through a new FWM helper instead of the adapter, so the test sees what was
     * written to the table. Try-with-resources closes the cursor.
     */
    private static int stored(SecurityCodeActivity screen) {
        try (Cursor rows = new FWM(screen).getReadableDatabase()
                .rawQuery("select code from fwm where goodsid = ? and cardNo = ?", new String[]{"G02", "GWC1001"})) {
            return rows.getCount();
        }
    }

    @Test
    public void keepsTheTypedCodesOfTheLineAndListsThem() {
        SecurityCodeActivity screen = open();
        type(screen, "FW0001");
        type(screen, "FW0002");
        RecyclerView list = screen.findViewById(R.id.recyclerSecurity);
        assertEquals(2, list.getAdapter().getItemCount());
        // Two distinct codes give two rows on disk as well as two list items.
        assertEquals(2, stored(screen));
        assertEquals("", ((EditText) screen.findViewById(R.id.edInputFWM)).getText().toString());
    }

    @Test
    public void clearsOneCodeOnlyWhenItIsKept() {
        SecurityCodeActivity screen = open();
        type(screen, "FW0003");
        // The first pass leaves the dialog box empty, which only prompts for a code and deletes
        // nothing.
        screen.btnDeletFWM(null);
        screen.dialogCancelButton.performClick();
        assertEquals(screen.getString(R.string.qsrfwm), ShadowToast.getTextOfLatestToast());

        // FW9999 was never kept, so the delete fails and the single FW0003 row stays.
        screen.btnDeletFWM(null);
        screen.dialogEditFwm.setText("FW9999");
        screen.dialogCancelButton.performClick();
        assertEquals("删除失败（未找到防伪码）", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(screen));

        // Only the kept code deletes, which leaves zero rows for the line.
        screen.btnDeletFWM(null);
        screen.dialogEditFwm.setText("FW0003");
        screen.dialogCancelButton.performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(screen));
    }
}
