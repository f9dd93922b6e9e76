/*
 * Runs CargoinventoryActivity against a BusinessServer that is started once per class, and
 * compares what the screens show with rows the test reads from the server's own tables. Each test
 * signs in for shop S002 and sets the logoImage preference before building the screen. Lists fill
 * asynchronously, so every check first awaits the expected row count before reading any views. The
 * tests cover a name search with the per-shop stock screen it opens, a price band that ends in an
 * empty result, and a search after the activity is hidden and shown again.
 */
package com.lanrivik.peisong.Activity.Feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.View.XListView;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** 货物库存: the shop's goods with their stock, found by name and price band; one goods' stock in every shop. */
@RunWith(RobolectricTestRunner.class)
public class CargoinventoryActivityTest {
    /**
     * Shared by every test in the class and stopped once after the last one. The tests only read
     * its tables.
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

    @Before
    public void signIn() {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // The preference is committed before any activity is created, so the screen reads it when
        // it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jinhui").commit();
    }

    /**
     * The list's count includes header and footer views. With a count of 5, one header and one
     * footer, this gives 3 data rows.
     */
    private static int shown(XListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Offsetting by the header count makes i = 0 the first data row. The view is built fresh
     * through the adapter, so the list never needs to be laid out.
     */
    private static View row(XListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void aGoodsFoundShowsItsStockHereAndInEveryShop() throws Exception {
        CargoinventoryActivity screen = Robolectric.setupActivity(CargoinventoryActivity.class);
        XListView list = screen.findViewById(R.id.xlistGoods);
        // The unfiltered first load is expected to show every GOODS row at once.
        int all = server.rows("SELECT GOODSID FROM GOODS").length();
        ServerStandIn.await(() -> list.getAdapter() != null && shown(list) == all);

        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("长城");
        screen.SelectBtn(null);
        ServerStandIn.await(() -> shown(list) == 1);
        // The stock shown is the sum of STOCK.NUM for this shop, grouped so each goods has one
        // total. Index 0 relies on the search above leaving exactly one match.
        JSONArray here = server.rows("SELECT G.GOODSID, G.GOODSNAME, SUM(S.NUM) AS NUM FROM GOODS G JOIN STOCK S ON S.GOODSID = G.GOODSID"
                + " WHERE G.GOODSNAME LIKE '%长城%' AND S.ORGID = 'S002' GROUP BY G.GOODSID, G.GOODSNAME");
        assertEquals(here.getJSONObject(0).getString("NUM"), ((TextView) row(list, 0).findViewById(R.id.textKucun)).getText().toString());

        row(list, 0).findViewById(R.id.btnSelectKC).performClick();
        // Robolectric records the started intent but does not launch it, so the test builds
        // SelectMoreGoodsActivity from that intent itself.
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(here.getJSONObject(0).getString("GOODSID"), more.getStringExtra("GoodsId"));
        SelectMoreGoodsActivity shops = Robolectric.buildActivity(SelectMoreGoodsActivity.class, more).setup().get();
        ListView perShop = shops.findViewById(R.id.goodsLv);
        // Gives one row per shop that stocks the goods, ordered by ORGID. Checking only the last
        // row catches a list that is cut short or ordered differently.
        JSONArray stock = server.rows("SELECT O.ORGNAME, SUM(S.NUM) AS NUM FROM ORGS O JOIN STOCK S ON S.ORGID = O.ORGID"
                + " WHERE S.GOODSID = ? GROUP BY O.ORGID, O.ORGNAME ORDER BY O.ORGID", here.getJSONObject(0).getString("GOODSID"));
        ServerStandIn.await(() -> perShop.getAdapter() != null && perShop.getAdapter().getCount() == stock.length());
        View last = perShop.getAdapter().getView(stock.length() - 1, null, perShop);
        assertEquals(stock.getJSONObject(stock.length() - 1).getString("ORGNAME"), ((TextView) last.findViewById(R.id.teSeORG)).getText().toString());
        assertEquals(stock.getJSONObject(stock.length() - 1).getString("NUM"), ((TextView) last.findViewById(R.id.teSeKucun)).getText().toString());
    }

    @Test
    public void aPriceBandKeepsOnlyItsGoodsAndAnEmptyAnswerSaysSo() throws Exception {
        CargoinventoryActivity screen = Robolectric.setupActivity(CargoinventoryActivity.class);
        XListView list = screen.findViewById(R.id.xlistGoods);
        ServerStandIn.await(() -> list.getAdapter() != null);
        screen.findViewById(R.id.textPrice).performClick();
        // Index 3 picks the band the screen labels 1000以上, and the expected rows for it are
        // RETAILP >= 1000.
        screen.onItemClick(3);
        int dear = server.rows("SELECT GOODSID FROM GOODS WHERE RETAILP >= 1000").length();
        ServerStandIn.await(() -> shown(list) == dear);
        assertEquals("1000以上", ((TextView) screen.findViewById(R.id.textPrice)).getText().toString());

        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("啤酒");
        screen.SelectBtn(null);
        // The band stays applied, so a name with no goods in it returns nothing. The list is
        // hidden, the lineargooods view is shown and a no-data toast appears.
        ServerStandIn.await(() -> View.VISIBLE == screen.findViewById(R.id.lineargooods).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchAfterTheAppWasHiddenAndShownAgainStillFindsTheGoods() throws Exception {
        ActivityController<CargoinventoryActivity> opened = Robolectric.buildActivity(CargoinventoryActivity.class).setup();
        CargoinventoryActivity screen = opened.get();
        XListView list = screen.findViewById(R.id.xlistGoods);
        ServerStandIn.await(() -> list.getAdapter() != null);
        // Takes the controller, not the activity, so it can move the screen through its lifecycle.
        // The search after it shows that the screen's state survives.
        Screens.hideAndShow(opened);
        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("长城");
        screen.SelectBtn(null);
        ServerStandIn.await(() -> shown(list) == 1);
    }
}
