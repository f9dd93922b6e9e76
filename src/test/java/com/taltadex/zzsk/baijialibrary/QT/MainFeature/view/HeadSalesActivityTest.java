/*
 * Checks HeadSalesActivity for the shop stored in WeMDQY, from New Year's day to today. SALES
 * holds the shared FROM and WHERE part, so the total query and the per-goods query cover the same
 * sales rows. The summary row is compared first. Tapping the detail switch then reloads the same
 * list with goods rows, best seller first.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** Headquarters sales of the chosen shop from New Year to today: by shop, then by goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HeadSalesActivityTest {
    /**
     * Started once before the tests and stopped after the last.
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

    /**
     * Joins goods so per-goods queries can show names, codes and units; the two ? take the from
     * and to dates, in that order.
     */
    private static final String SALES = " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.ORGID = 'S003' AND S.SALEDATE BETWEEN ? AND ?";

    @Test
    public void showsTheStoredShopsSalesThenItsGoods() throws Exception {
        QtScreens.signIn();
        // Stores shop S003 and its name, committed synchronously before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("WeMDQY", Context.MODE_PRIVATE).edit()
                .putString("MD", "S003").putString("MDN", "天府店").commit();
        Date from = Date.valueOf(LocalDate.now().withDayOfYear(1));
        Date to = Date.valueOf(LocalDate.now());
        // Profit sums paid amount minus cost per sale, and all three totals are compared as the
        // server's strings.
        JSONObject shop = server.rows("SELECT SUM(S.PAIDINAMT) AS TAXAMOUNT, SUM(S.COST) AS COSTAMT, SUM(S.PAIDINAMT - S.COST) AS PROFIT"
                + SALES, from, to).getJSONObject(0);

        HeadSalesActivity screen = Robolectric.buildActivity(HeadSalesActivity.class,
                new Intent().putExtra("title", "总部销售")).setup().get();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        View row = QtScreens.row(list, 1, 1, 0);
        // The title shows the shop name and its area in brackets.
        assertEquals("天府店[高新片区]", QtScreens.text(row, R.id.teHSTitle));
        assertEquals(shop.getString("TAXAMOUNT"), QtScreens.text(row, R.id.teHShs));
        assertEquals(shop.getString("COSTAMT"), QtScreens.text(row, R.id.teHScb));
        assertEquals(shop.getString("PROFIT"), QtScreens.text(row, R.id.teHSml));
        // The header names the current shop.
        assertEquals("当前店铺［天府店]", QtScreens.text(screen.getWindow().getDecorView(), R.id.teHSMD));

        screen.findViewById(R.id.teHSmx).performClick();
        // Each goods line gives name[code], quantity joined with the unit, and paid amount,
        // grouped per goods and sorted highest amount first.
        JSONArray goods = server.rows("SELECT G.GOODSNAME || '[' || G.GOODSCODE || ']' AS GOODSNAME, SUM(S.QTY) || G.UNIT AS NUM, SUM(S.PAIDINAMT) AS TAXAMOUNT" + SALES
                + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.UNIT ORDER BY TAXAMOUNT DESC", from, to);
        // The switch reloads asynchronously, so this waits for at least one item more than the
        // goods rows.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() >= goods.length() + 1);
        View best = QtScreens.row(list, 1, 1, 0);
        // Only the best-selling goods, the first row, is compared.
        assertEquals(goods.getJSONObject(0).getString("GOODSNAME"), QtScreens.text(best, R.id.teHSmxName));
        assertEquals(goods.getJSONObject(0).getString("NUM"), QtScreens.text(best, R.id.teHSmxnum));
        assertEquals(goods.getJSONObject(0).getString("TAXAMOUNT"), QtScreens.text(best, R.id.teHSmxje));
    }
}
