/*
 * Checks the goods quick-lookup screen: its notes list must hold the three newest notes shared by
 * the enterprise's staff, and taps must open the note's goods details, the third report tile's
 * report, the lookup and, with camera access, the scanner. tap and click each perform one action
 * and return the next intent the activity started, so every assertion reads the screen opened by
 * the step just before it.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.NewProductsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SelectGoodsInfoActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import stubserver.BusinessServer;

/** 商品速查: the five goods reports, the three newest notes the staff shared, the lookup and the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoActivityTest {
    /**
     * Shared by every test in the class, opened in startServer and closed in stopServer.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Taps row position of list as laid out in a tall window, and returns the screen it opened. */
    private static Intent tap(ProductInfoActivity screen, RecyclerView list, int position) {
        // The root is measured and laid out 1080 by 20000 so every row of the list is attached;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent click(ProductInfoActivity screen, int id) {
        // Runs the main looper's pending work before the click, so anything posted by earlier
        // steps has run.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheNewestNotesAndOpensTheirGoodsTheReportsTheLookupAndTheScanner() throws Exception {
        // A shop manager opens 商品速查 from the home page's report grid.
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        ProductInfoActivity screen = Robolectric.buildActivity(ProductInfoActivity.class, new Intent()).setup().get();
        assertEquals("商品速查", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        RecyclerView notes = screen.recycleProductInfo;
        ServerStandIn.await(() -> notes.getAdapter() != null);
        // Notes by staff of enterprise E01, newest DATES first, capped at three to match the
        // list's count.
        JSONArray newest = server.rows("SELECT G.GOODSNAME, H.CONTENT, U.STAFFNAME, H.GOODSID FROM REPORTSGOODS_SHARE H"
                + " JOIN GOODS G ON G.GOODSID = H.GOODSID JOIN USERS U ON U.STAFFID = H.STAFFID WHERE U.ENTID = 'E01'"
                + " ORDER BY H.DATES DESC LIMIT 3");
        assertEquals(3, notes.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(newest.getJSONObject(i).getString("GOODSNAME"), ReportViews.rowText(notes.getAdapter(), notes, i, R.id.teProductLinearName));
            assertEquals(newest.getJSONObject(i).getString("CONTENT"), ReportViews.rowText(notes.getAdapter(), notes, i, R.id.teProductLinearContext));
            // The author line is the staff name after the 来自： prefix.
            assertEquals("来自：" + newest.getJSONObject(i).getString("STAFFNAME"),
                    ReportViews.rowText(notes.getAdapter(), notes, i, R.id.teProductLinearFore));
        }

        // A note opens its goods; the third tile (近期新品) its report.
        Intent details = tap(screen, notes, 0);
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        // The details screen gets the note's GOODSID as its id extra.
        assertEquals(newest.getJSONObject(0).getString("GOODSID"), details.getStringExtra("id"));
        // Position 2 of the report grid is its third tile, whose label is checked before it is
        // tapped.
        assertEquals("近期新品", ReportViews.rowText(screen.recyclerView.getAdapter(), screen.recyclerView, 2, R.id.teItemProductGrid));
        assertEquals(NewProductsActivity.class.getName(), tap(screen, screen.recyclerView, 2).getComponent().getClassName());
        assertEquals(SelectGoodsInfoActivity.class.getName(), click(screen, R.id.teProductInfoCX).getComponent().getClassName());

        // 扫一扫 with the camera allowed opens the scanner, which hands its code to the goods lookup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent scanner = click(screen, R.id.linearGoodsInfoSaoyiSao);
        assertEquals(Sao1SaoActivity.class.getName(), scanner.getComponent().getClassName());
        // The extra names the lookup activity class as a plain string.
        assertEquals("SelectGoodsInfoActivity", scanner.getStringExtra("intent"));
    }
}
