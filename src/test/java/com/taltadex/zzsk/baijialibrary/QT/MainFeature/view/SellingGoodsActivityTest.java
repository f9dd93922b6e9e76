/*
 * Opens SellingGoodsActivity and checks its top row against goods sales summed from 1 January of
 * this year to today. The list has one header row, so QtScreens.row is called with offset 1 and
 * the best seller sits at adapter position 1. Name, units, amount and stock are compared as
 * strings with the query's values.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

/** The best selling goods from New Year to today: units and amount sold, stock left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SellingGoodsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheGoodsBySalesThisYear() throws Exception {
        QtScreens.signIn();
        SellingGoodsActivity screen = Robolectric.buildActivity(SellingGoodsActivity.class,
                new Intent().putExtra("title", "畅销商品")).setup().get();
        // NAME is built as name[code] to match the label. STOCK sums over every shop, not only the
        // signed-in one. Goods with equal AMOUNT fall back to GOODSID order, and only goods with a
        // sale in the range appear.
        JSONArray goods = server.rows("SELECT G.GOODSNAME || '[' || G.GOODSCODE || ']' AS NAME, SUM(S.QTY) AS SOLD,"
                + " SUM(S.PAIDINAMT) AS AMOUNT, (SELECT SUM(K.NUM) FROM STOCK K WHERE K.GOODSID = G.GOODSID) AS STOCK"
                + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.SALEDATE BETWEEN ? AND ?"
                + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE ORDER BY AMOUNT DESC, G.GOODSID",
                Date.valueOf(LocalDate.now().withDayOfYear(1)), Date.valueOf(LocalDate.now()));
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        // Waits for the header plus one data row, then takes the first data row.
        View best = QtScreens.row(list, 1, 1, 0);
        JSONObject top = goods.getJSONObject(0);
        assertEquals(top.getString("NAME"), QtScreens.text(best, R.id.teSallGoodsName));
        assertEquals(top.getString("SOLD"), QtScreens.text(best, R.id.teSallXSnum));
        assertEquals(top.getString("AMOUNT"), QtScreens.text(best, R.id.teSallXSjine));
        assertEquals(top.getString("STOCK"), QtScreens.text(best, R.id.teSallKCnum));
        // After the top row is checked, the test waits until the list holds the header plus at
        // least as many goods as the query returned.
        com.lanrivik.peisong.ServerStandIn.await(() -> list.getAdapter().getItemCount() >= goods.length() + 1);
    }
}
