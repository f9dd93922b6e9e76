/*
 * Drives the goods lookup end to end under Robolectric against the data of the BusinessServer that
 * QtServer starts once for the class. search opens ProductinfoActivity, picks a class row and some
 * words, and returns the ProductListActivity built from the intent that the search tap starts. The
 * tests then compare each screen's texts with rows they query from the same server, so the
 * expected values follow the data rather than fixed strings. Rows are read through QtScreens.row,
 * which waits for the load before handing back a view. Each test calls QtScreens.signIn first
 * because the screens read the shop and region preferences it writes.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.QT.QtServer;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.BusinessServer;

/** Goods lookup: classes from the stand-in, the goods of the chosen class and words, a goods' card and its stock in every shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProductinfoActivityTest {
    /**
     * Shared by both tests and by search; set once in startServer and stopped once after the last
     * test.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ProductListActivity search(int classRow, String words) throws Exception {
        ProductinfoActivity screen = Robolectric.buildActivity(ProductinfoActivity.class,
                new Intent().putExtra("title", "商品查询")).setup().get();
        screen.findViewById(R.id.relativeSSTJ).performClick();
        RecyclerView classes = screen.findViewById(R.id.rvProducFL);
        // classRow counts in CATID order, because the on-screen class list is compared with
        // GOODSCLASS sorted that way.
        JSONArray names = server.rows("SELECT CATNAME FROM GOODSCLASS ORDER BY CATID");
        assertEquals(names.getJSONObject(classRow).getString("CATNAME"),
                QtScreens.text(QtScreens.row(classes, 0, names.length(), classRow), R.id.item_ProducText));
        QtScreens.row(classes, 0, names.length(), classRow).performClick();
        ((EditText) screen.findViewById(R.id.edSwitch)).setText(words);
        screen.findViewById(R.id.imageSearchGoods).performClick();
        // getNextStartedActivity pops the intent the search tap started; it is null if the tap
        // started nothing, and the assertion below would then fail.
        Intent list = shadowOf(screen).getNextStartedActivity();
        // The class name must come back wrapped in single quotes as goodsinfo, whatever words were
        // typed.
        assertEquals("'" + names.getJSONObject(classRow).getString("CATNAME") + "'", list.getStringExtra("goodsinfo"));
        return Robolectric.buildActivity(ProductListActivity.class, list).setup().get();
    }

    @Test
    public void findsTheWinesAndShowsOnesCardAndItsStockInEveryShop() throws Exception {
        QtScreens.signIn();
        // Class row 1 with no words must list every goods of CATID C02, compared in GOODSCODE
        // order, so the list's row order must follow GOODSCODE too.
        ProductListActivity list = search(1, "");
        JSONArray wines = server.rows("SELECT GOODSID, GOODSNAME, GOODSCODE FROM GOODS WHERE CATID = 'C02' ORDER BY GOODSCODE");
        RecyclerView rows = list.findViewById(R.id.rvGoodsList);
        View first = QtScreens.row(rows, 0, wines.length(), 0);
        assertEquals("共检索到　" + wines.length() + "　条商品信息", QtScreens.text(list.getWindow().getDecorView(), R.id.teGLListSize));
        assertEquals(wines.getJSONObject(0).getString("GOODSNAME"), QtScreens.text(first, R.id.teGLname));

        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(wines.getJSONObject(0).getString("GOODSID"), opened.getStringExtra("goodsId"));
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, opened).setup().get();
        // The expected stock sums STOCK.NUM for shop S002 only, the shop signIn picks; the card is
        // awaited as six rows, with the name in row 0 and the retail price in row 5.
        JSONObject goods = server.rows("SELECT G.GOODSNAME, G.RETAILP, (SELECT SUM(NUM) FROM STOCK K WHERE K.GOODSID = G.GOODSID"
                + " AND K.ORGID = 'S002') AS STOCK FROM GOODS G WHERE G.GOODSID = ?", wines.getJSONObject(0).getString("GOODSID")).getJSONObject(0);
        RecyclerView card = details.findViewById(R.id.rvGoods);
        assertEquals(goods.getString("GOODSNAME"), QtScreens.text(QtScreens.row(card, 0, 6, 0), R.id.teChildContent));
        assertEquals(goods.getString("RETAILP"), QtScreens.text(QtScreens.row(card, 0, 6, 5), R.id.teChildContent));
        RecyclerView shop = details.findViewById(R.id.rvGoodsMD);
        // The shop list is awaited as four rows, and row 1 must hold S002's stock.
        View stockRow = QtScreens.row(shop, 0, 4, 1);
        assertEquals(goods.getString("STOCK"), QtScreens.text(stockRow, R.id.teChildContent));

        stockRow.performClick();
        // One row per shop holding the goods, with that shop's total NUM, ordered by ORGID, so the
        // popup's first row must be the lowest ORGID.
        JSONArray perShop = server.rows("SELECT O.ORGNAME, SUM(K.NUM) AS NUM FROM STOCK K JOIN ORGS O ON O.ORGID = K.ORGID"
                + " WHERE K.GOODSID = ? GROUP BY O.ORGID, O.ORGNAME ORDER BY O.ORGID", wines.getJSONObject(0).getString("GOODSID"));
        RecyclerView popup = details.popupWindow.getContentView().findViewById(R.id.itemRvBottomPopu);
        View firstShop = QtScreens.row(popup, 0, perShop.length(), 0);
        assertEquals(perShop.getJSONObject(0).getString("ORGNAME"), QtScreens.text(firstShop, R.id.child_title));
        assertEquals(perShop.getJSONObject(0).getString("NUM"), QtScreens.text(firstShop, R.id.child_kgkc));

        // the retail price's popup has no shop rows
        details.popupWindow.dismiss();
        QtScreens.row(shop, 0, 4, 0).performClick();
        // Runs the work queued on the main looper by the tap before the popup is checked, so a
        // late adapter update can't land after the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void wordsNarrowTheClassesGoods() throws Exception {
        QtScreens.signIn();
        // Class row 0 with the words 剑南 must leave one goods, 剑南春; the count checked after the row
        // wait catches any extra match.
        ProductListActivity list = search(0, "剑南");
        RecyclerView rows = list.findViewById(R.id.rvGoodsList);
        assertEquals("剑南春", QtScreens.text(QtScreens.row(rows, 0, 1, 0), R.id.teGLname));
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
