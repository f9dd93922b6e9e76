/*
 * Drives the second package's login screen against a BusinessServer started once for the class,
 * then checks the main screen that login opens. Each test saves a tenant's server address and logo
 * name in preferences so LoginActivity can be built directly. signIn fills the two fields, clicks
 * login and waits for the intent that login started; main() builds MainBJActivity from that
 * intent. Expected values are read from the server's tables with server.rows, so the assertions
 * follow the server's data. Each main screen built is recorded in opened and torn down after its
 * test.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/**
 * The second package's login and main screen: the user's rights come with the login and decide which
 * home grid items open; some tenants load the grid from the server, one has stocktaking only.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBJActivityTest {
    /**
     * Shared by every test of the class: startServer creates it before the first test and
     * stopServer stops it after the last, so all tests talk to the same instance.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    /** The main screens a test opened: closed when it ends, so no later test lays out their grids. */
    private static final List<ActivityController<MainBJActivity>> opened = new ArrayList<>();

    /**
     * Runs after each test: ServerStandIn.settle goes first, then each main screen is paused,
     * stopped and destroyed, in that lifecycle order.
     */
    @After
    public void settle() throws Exception {
        ServerStandIn.settle();
        for (ActivityController<MainBJActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Without clearing, the next test's settle would pause controllers that were already
        // destroyed.
        opened.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The login screen of a tenant whose address IpActivity saved. */
    private static LoginActivity login(int tenant, String qy) {
        // Preferences go to the application context, which is the one the screens read. commit
        // writes synchronously, so the values are in place before buildActivity runs.
        Context context = RuntimeEnvironment.getApplication();
        // The tenant's base address and the qy name go under ip and logoImage in the IP file.
        // StartActivityTest reads these same keys back after a real setup.
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("ip", BusinessServer.base(tenant))
                .putString("logoImage", qy).commit();
        // The isfirst flag in the isFirst file is set to false before the login screen is built.
        context.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("isfirst", false).commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps the
     * first non-null intent for the caller instead of polling it away.
     */
    private static Intent signIn(Activity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.editText_zhanghao)).setText(user);
        ((EditText) login.findViewById(R.id.editText_mima)).setText(password);
        login.findViewById(R.id.button_denglu).performClick();
        Intent[] next = new Intent[1];
        ServerStandIn.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Signs in with password 111111, the account that theUsersRightsDecideWhichHomeItemsOpen
     * treats as holding only part of the rights.
     */
    private static MainBJActivity main(int tenant, String qy) throws Exception {
        return main(tenant, qy, "zhang", "111111");
    }

    /**
     * Fails at once unless the login started MainBJActivity, then builds the main screen from that
     * same intent, so the screen gets whatever extras login put on it.
     */
    private static MainBJActivity main(int tenant, String qy, String user, String password) throws Exception {
        Intent next = signIn(login(tenant, qy), user, password);
        assertEquals(MainBJActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainBJActivity> controller = Robolectric.buildActivity(MainBJActivity.class, next);
        // The controller is recorded before setup, so settle tears the screen down after the test.
        opened.add(controller);
        MainBJActivity main = controller.setup().get();
        // Idling the main looper runs work the screen posted during setup before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void everyHomeItemOpensItsScreenForAUserWithTheRights() throws Exception {
        // The admin account holds every right, so each feature item is expected to start a screen.
        // The result lists the simple class names in grid order.
        MainBJActivity main = main(0, "百家好一生", "admin", "123456");
        GridView grid = main.findViewById(R.id.main1_gridview);
        List<String> features = Screens.opensAll(main, grid, grid.getAdapter().getCount());
        assertEquals(Arrays.asList("CardInfoActivity", "TransactionActivity", "CargoinventoryActivity", "YouHuiXXActivity",
                "MyOrderActivity", "MemberActivity", "TransactionDetailActivity", "ZhiShouActivity", "NewOrderActivity",
                "ProductInfoActivity", "StocktakingActivity", "ShenPiActivity", "PayStyleActivity"), features);
        // The report grid is opened for its first eleven positions, one for each expected name.
        List<String> reports = Screens.opensAll(main, main.findViewById(R.id.main1_gridview2), 11);
        // The manager may see both the margin and the stock figures, so 员工业绩 opens the ranking list.
        assertEquals(Arrays.asList("GoodsClassifiedReportActivity", "ChannelSourceReportActivity", "StoreTotalSalesReportActivity",
                "StoreRankingReportActivity", "SalesfromStoresDetailsActivity", "RegionalReportsActivity", "ReportManagerActivity",
                "AreaDetailsActivity", "RankingListActivity", "SalesReportActivity", "StoreRankingNewActivity"), reports);
    }

    @Test
    public void theUsersRightsDecideWhichHomeItemsOpen() throws Exception {
        MainBJActivity main = main(0, "百家好一生");
        GridView features = main.findViewById(R.id.main1_gridview);
        // For tenant 0 the feature labels are the fixed bjFeature array, unlike tenant 3, whose
        // labels come from the server.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.bjFeature)), Screens.labels(features));
        // The rights of staff U002 come from START_RIGHTS joined to START_MODULES. Its first
        // module is expected to be the one the first grid item opens.
        JSONArray rights = server.rows("SELECT M.MODULENAME FROM START_RIGHTS R JOIN START_MODULES M ON M.MODULEID = R.MODULEID WHERE R.STAFFID = 'U002'");
        assertEquals("会员信息", rights.getJSONObject(0).getString("MODULENAME"));
        assertEquals("CardInfoActivity", Screens.opens(main, features, 0));
        // 订单配送 is not among the shop manager's rights: the item is faded and opens nothing.
        assertEquals(0.2f, features.getAdapter().getView(4, null, features).getAlpha(), 0.001f);
        // null means the click started no activity.
        assertNull(Screens.opens(main, features, 4));
        GridView reports = main.findViewById(R.id.main1_gridview2);
        assertEquals("GoodsClassifiedReportActivity", Screens.opens(main, reports, 0));
    }

    @Test
    public void aTenantOfServerGridsGetsTheModulesFromTheServer() throws Exception {
        // Tenant 3 fills its grid from the server after the screen opens. The test waits until the
        // label count equals the number of jc modules granted to U002 before comparing.
        MainBJActivity main = main(3, "琴台酒肆");
        GridView features = main.findViewById(R.id.main1_gridview);
        JSONArray modules = server.rows("SELECT M.MODULENAME FROM START_RIGHTS R JOIN START_MODULES M ON M.MODULEID = R.MODULEID"
                + " WHERE R.STAFFID = 'U002' AND M.MODULEID LIKE 'jc%' ORDER BY M.MODULEID");
        ServerStandIn.await(() -> Screens.labels(features).size() == modules.length());
        // The query's ORDER BY MODULEID gives the order the grid is expected to follow, checked
        // here at position 1.
        assertEquals(modules.getJSONObject(1).getString("MODULENAME"), Screens.labels(features).get(1));
        assertEquals("TransactionActivity", Screens.opens(main, features, 1));
    }

    @Test
    public void dongyangguangHasStocktakingOnly() throws Exception {
        // Tenant 6 shows a single feature and hides the report block llReport.
        MainBJActivity main = main(6, "东阳光");
        GridView features = main.findViewById(R.id.main1_gridview);
        assertEquals(Arrays.asList("商品盘点"), Screens.labels(features));
        assertEquals(View.GONE, main.findViewById(R.id.llReport).getVisibility());
        // The click is checked without idling the looper: the started intent must carry pd in its
        // intent extra.
        features.performItemClick(features.getAdapter().getView(0, null, features), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("pd", next.getStringExtra("intent"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        // With both fields empty, the refusal toast yonghubuweikong is checked at once with no
        // wait. The wrong password needs the server's answer, so the mimabupipei toast is awaited,
        // and no activity may have started.
        LoginActivity screen = login(0, "百家好一生");
        screen.findViewById(R.id.button_denglu).performClick();
        assertEquals(screen.getString(R.string.yonghubuweikong), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editText_zhanghao)).setText("zhang");
        ((EditText) screen.findViewById(R.id.editText_mima)).setText("000000");
        screen.findViewById(R.id.button_denglu).performClick();
        ServerStandIn.await(() -> screen.getString(R.string.mimabupipei).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theContactsTabListsTheShopsStaffAndTheMineTabSignsOut() throws Exception {
        MainBJActivity main = main(0, "百家好一生");
        // Page 2 of the pager holds the contacts list. Idling lets the page be created before
        // findViewById on mVP reaches its ListView.
        main.mVP.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.mVP.findViewById(R.id.listView_tongxunlu);
        // Expected rows are the users of org 春熙路店 ordered by STAFFID. The list's first row is
        // checked against the first of them.
        JSONArray staff = server.rows("SELECT U.STAFFID, U.STAFFNAME FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                + " WHERE O.ORGNAME = '春熙路店' ORDER BY U.STAFFID");
        ServerStandIn.await(() -> list.getAdapter().getCount() == staff.length());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(staff.getJSONObject(0).getString("STAFFNAME"), ((TextView) row.findViewById(R.id.uname)).getText().toString());
        // Clicking a row starts a screen whose staffId extra is that row's staff id.
        list.performItemClick(row, 0, 0);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(staff.getJSONObject(0).getString("STAFFID"), card.getStringExtra("staffId"));

        // Page 3 holds the sign-out button. Confirming the dialog through tvSure starts
        // LoginActivity. Its back extra defaults to true when read, so the extra must be present
        // and set to false.
        main.mVP.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.mVP.findViewById(R.id.infoBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(false, login.getBooleanExtra("back", true));
    }
}
