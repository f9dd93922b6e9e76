/*
 * Checks the single-goods details screen for G03 at store S002, once for a user whose preferences
 * deny the manager rights and once for a user who has them. The figures helper waits for the list
 * and collects every row into a map from label to value, so checks go by label rather than by
 * position. The one helper runs a query whose single row names its result V. The first test
 * compares prices, store and head-office stock, and yesterday's and 30-day sales with the server,
 * opens the intro popup, and shares a note that must be stored and handed to
 * ReviewDetailsActivity. The second test expects three more rows, cost and purchase margin among
 * them.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.BusinessServer;

/** 单品详情: one goods item at the store (prices, stock, sales), its intro, and sharing a note on it. */
@RunWith(RobolectricTestRunner.class)
public class SingleItemDetailsTest {
    /**
     * Shared by both tests; set in startServer and read by one and the inline queries.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The figures the screen lists, by label. */
    private static Map<String, String> figures(SingleItemDetails screen) throws Exception {
        // Two rows with the same label would overwrite each other in the map, so the size checks
        // count distinct labels.
        RecyclerView list = screen.recycleviewMy;
        ServerStandIn.await(() -> list.getAdapter() != null);
        Map<String, String> figures = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            figures.put(Rows.text(list, i, R.id.teInstantInventoryName), Rows.text(list, i, R.id.teInstantInventoryKCL));
        }
        return figures;
    }

    /**
     * Reads column V of the first row, so each query must alias its result as V. An empty result
     * throws a JSONException rather than returning null.
     */
    private static String one(String sql, Object... args) throws Exception {
        return server.rows(sql, args).getJSONObject(0).getString("V");
    }

    @Test
    public void showsTheStoresFiguresAndSharesANote() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        Rows.user(false, "春熙路店");
        SingleItemDetails screen = Robolectric.buildActivity(SingleItemDetails.class, new Intent().putExtra("id", "G03")).setup().get();
        Map<String, String> figures = figures(screen);
        JSONObject goods = server.rows("SELECT GOODSNAME, GOODSCODE, RETAILP, MANUFACTURER FROM GOODS WHERE GOODSID = 'G03'").getJSONObject(0);
        assertEquals(goods.getString("GOODSNAME"), screen.teSingleItemDetailsYC.getText().toString());
        assertEquals("编号:" + goods.getString("GOODSCODE"), screen.teSingleItemDetailsID.getText().toString());
        // A shop manager sees neither the head office's cost nor the margins: 13 figures less 3.
        assertEquals(10, figures.size());
        assertEquals(goods.getString("RETAILP"), figures.get("零售价"));
        // G03's stock at S002, summed over all its STOCK rows.
        String held = one("SELECT SUM(NUM) AS V FROM STOCK WHERE ORGID = 'S002' AND GOODSID = 'G03'");
        assertEquals(held, figures.get("当前库存"));
        assertEquals(one("SELECT SUM(NUM) AS V FROM STOCK WHERE ORGID = 'S001' AND GOODSID = 'G03'"), figures.get("总部库存"));
        // COALESCE turns a day with no sales into 0, which the screen must then show; a plain SUM
        // would give null.
        assertEquals(one("SELECT COALESCE(SUM(QTY), 0) AS V FROM SALES WHERE ORGID = 'S002' AND GOODSID = 'G03'"
                + " AND SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)"), figures.get("昨日销量"));
        // DATEADD of -29 with >= covers today and the 29 days before it, 30 days in all.
        assertEquals(one("SELECT COALESCE(SUM(QTY), 0) AS V FROM SALES WHERE ORGID = 'S002' AND GOODSID = 'G03'"
                + " AND SALEDATE >= DATEADD('DAY', -29, CURRENT_DATE)"), figures.get("近一月销量"));
        // Not in the map, so get returns null: this user gets no margin row.
        assertEquals(null, figures.get("进价毛利率"));

        // 简介 shows the maker.
        Rows.tap(screen.findViewById(R.id.teSingleItemDetailsSPJJ));
        // The intro tap must show bottomPopup, whose content holds the maker after the 生产厂家/产地:
        // label.
        assertTrue(screen.bottomPopup.isShowing());
        assertTrue(((TextView) screen.bottomPopup.getContentView().findViewById(R.id.itemTeBottomPopuContent_true)).getText()
                .toString().contains("生产厂家/产地:" + goods.getString("MANUFACTURER")));
        // Closes the popup before the share steps.
        screen.bottomPopup.dismiss();

        // Sharing a note: the server keeps it and the comments open with it on top.
        Rows.tap(screen.teSingleItemDetailsXinDe);
        screen.teSingItemDetailsEDTEXT.setText("回头客多，建议备货");
        Rows.tap(screen.teSingItemDetailsFS);
        // Peeks, so the intent stays queued for getNextStartedActivity below.
        ServerStandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // COUNT comes back as the string 1: exactly one matching note is stored.
        assertEquals("1", one("SELECT COUNT(*) AS V FROM REPORTSGOODS_SHARE WHERE GOODSID = 'G03' AND STAFFID = 'U002'"
                + " AND CONTENT = '回头客多，建议备货'"));
        // The value extra holds JSON whose Msg_info array starts with a nested array. That array's
        // first object must be the new note.
        assertEquals("回头客多，建议备货", new JSONObject(opened.getStringExtra("value")).getJSONArray("Msg_info")
                .getJSONArray(0).getJSONObject(0).getString("CONTENT"));
    }

    @Test
    public void aSupervisorAlsoSeesTheCostsAndMargins() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        Rows.user(true, "春熙路店");
        SingleItemDetails screen = Robolectric.buildActivity(SingleItemDetails.class, new Intent().putExtra("id", "G03")).setup().get();
        Map<String, String> figures = figures(screen);
        // A user with both manager flags set gets 13 rows.
        assertEquals(13, figures.size());
        assertEquals(one("SELECT COSTP AS V FROM GOODS WHERE GOODSID = 'G03'"), figures.get("总部进价"));
        // The margin is (retail − cost) × 100 / retail, rounded to 2 places, with % appended.
        // Retail 12.50 and cost 10 give 2.5 × 100 / 12.5 = 20.00%.
        assertEquals(one("SELECT CAST(ROUND((RETAILP - COSTP) * 100 / RETAILP, 2) AS DECIMAL(10,2)) AS V FROM GOODS WHERE GOODSID = 'G03'")
                + "%", figures.get("进价毛利率"));
    }
}
