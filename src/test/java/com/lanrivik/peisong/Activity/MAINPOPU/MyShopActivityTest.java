/*
 * Tests the shop picker of both packages' MyShopActivity. Each test signs in and writes the logo
 * to the IP preferences and the position to the MyUser preferences before building the screen. A
 * 经理 gets the enterprise's shops from the server, minus the first by ORGID. A tapped shop's ORGID
 * is saved as myselectshopid. A 店长 gets only the shop named in myshopname.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import stubserver.BusinessServer;

/** My shop, in the screens of both packages: the enterprise's shops after the first, and the one chosen is kept. */
@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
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

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static RecyclerView list(Activity screen) {
        // The list is found as the first child of linearMySHOP, not by an id of its own.
        return (RecyclerView) ((LinearLayout) screen.findViewById(R.id.linearMySHOP)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position) {
        // Measured with zero specs and laid out 4000 pixels tall so the rows exist;
        // findViewByPosition returns null for any position not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aManagerPicksAShopFromTheList() throws Exception {
        // 酒客来 tenant; a manager sees every shop of the enterprise, the first (head office) left out.
        ServerStandIn.signIn(2, "U001", "E01", "S001");
        // commit writes at once, so the screen built next reads this value.
        app().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        app().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("positions", "经理")
                .putString("myshopname", "配送中心").commit();
        // Ordered by ORGID; index 0 is left out, so list position p shows orgs row p + 1.
        JSONArray orgs = server.rows("SELECT ORGID, ORGNAME FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID");
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(MyShopActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.MyShopActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            // Waits for the server's answer: orgs.length() - 1 rows, e.g. 4 shops give 3 rows.
            ServerStandIn.await(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == orgs.length() - 1);
            RecyclerView list = list(screen);
            for (int i = 1; i < orgs.length(); i++) {
                assertEquals(orgs.getJSONObject(i).getString("ORGNAME"),
                        ((TextView) row(list, i - 1).findViewById(R.id.tvCoupon)).getText().toString());
            }
            // Position 1 shows orgs row 2, whose ORGID must be saved as the selected shop.
            row(list, 1).performClick();
            assertEquals(orgs.getJSONObject(2).getString("ORGID"),
                    app().getSharedPreferences("MyUser", Context.MODE_PRIVATE).getString("myselectshopid", ""));
        }
    }

    @Test
    public void aManagerOfTheBctTenantPicksFromTheSameList() throws Exception {
        ServerStandIn.signIn(4, "U001", "E01", "S001");
        app().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("positions", "经理").commit();
        JSONArray orgs = server.rows("SELECT ORGID, ORGNAME FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID");
        MyShopActivity screen = Robolectric.setupActivity(MyShopActivity.class);
        ServerStandIn.await(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == orgs.length() - 1);
        // Position 0 shows the second shop by ORGID, as for the other logo.
        assertEquals(orgs.getJSONObject(1).getString("ORGNAME"), ((TextView) row(list(screen), 0).findViewById(R.id.tvCoupon)).getText().toString());
    }

    @Test
    public void aShopAssistantSeesOnlyTheirOwnShop() throws Exception {
        // The single row is asserted without waiting, so it is filled from myshopname with no
        // server answer needed.
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        app().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        app().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("positions", "店长")
                .putString("myshopname", "春熙路店").commit();
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(MyShopActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.MyShopActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            RecyclerView list = list(screen);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("春熙路店", ((TextView) row(list, 0).findViewById(R.id.tvCoupon)).getText().toString());
        }
    }
}
