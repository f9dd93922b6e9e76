package com.lanrivik.peisong.Activity.START;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/** The first package's main screen: its home grids by tenant and role, each item opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @After
    public void settle() throws Exception {
        ServerStandIn.settle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The main screen as a login of the tenant leaves it, for a user of the given role. */
    private static MainActivity2 open(int tenant, String qy, String power, String positions) {
        ServerStandIn.signIn(tenant, "U002", "E01", "S002");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", qy).commit();
        context.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("mypower", power)
                .putString("positions", positions).putString("myusername", "张店长").putString("myshopname", "春熙路店").commit();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<String> opensAll(MainActivity2 main, GridView grid) {
        return Screens.opensAll(main, grid, grid.getAdapter().getCount());
    }

    @Test
    public void jinhuiOpensEachFeatureAndReportByPosition() {
        MainActivity2 main = open(1, "jinhui", "2", "店长");
        assertEquals("春熙路店-店长-张店长", ((TextView) main.findViewById(R.id.main_title)).getText().toString());
        GridView features = main.findViewById(R.id.main1_gridview);
        GridView reports = main.findViewById(R.id.main1_gridview2);
        assertEquals(Arrays.asList("会员信息", "交易明细", "货物库存", "代客下单", "公告信息", "配送历史", "订单配送", "新订单", "促销活动"), Screens.labels(features));
        assertEquals(Arrays.asList("CardInfoActivity", "TransactionDetailActivity", "CargoinventoryActivity", "PlaceOrderActivity",
                "TransactionActivity", "MemberActivity", "MyOrderActivity", "NewOrderActivity", "YouHuiXXActivity"), opensAll(main, features));
        assertEquals(Arrays.asList("GoodsClassifiedReportActivity", "ChannelSourceReportActivity", "StoreTotalSalesReportActivity",
                "StoreRankingReportActivity"), opensAll(main, reports));
    }

    @Test
    public void jiukelaisGridsFollowTheRole() {
        MainActivity2 clerk = open(2, "jiukelai", "2", "店员");
        assertEquals(Arrays.asList("CargoinventoryActivity", "TransactionActivity", "MemberActivity", "MyOrderActivity_Jiukelai",
                "YouHuiXXActivity", "ShenPiActivity"), opensAll(clerk, clerk.findViewById(R.id.main1_gridview)));
        assertEquals(5, Screens.labels(clerk.findViewById(R.id.main1_gridview2)).size());

        MainActivity2 manager = open(2, "jiukelai", "1", "经理");
        GridView features = manager.findViewById(R.id.main1_gridview);
        // A user of power 1 manages the notices: the entry is renamed and still opens the notices.
        assertEquals(Arrays.asList("会员信息", "货物库存", "公告管理", "配送历史", "订单配送", "促销活动", "审批"), Screens.labels(features));
        assertEquals("CardInfoActivity", Screens.opens(manager, features, 0));
        assertEquals("TransactionActivity", Screens.opens(manager, features, 2));
        assertEquals(Arrays.asList("GoodsClassifiedReportActivity", "ChannelSourceReportActivity", "StoreTotalSalesReportActivity",
                "StoreRankingReportActivity", "CardActivity", "BranchActivity"), opensAll(manager, manager.findViewById(R.id.main1_gridview2)));
    }

    @Test
    public void bctsGridsAreTheUsersRightsFromTheServer() throws Exception {
        MainActivity2 main = open(4, "bct", "2", "店长");
        GridView features = main.findViewById(R.id.main1_gridview);
        JSONArray rights = server.rows("SELECT M.MODULEID, M.MODULENAME FROM START_RIGHTS R JOIN START_MODULES M ON M.MODULEID = R.MODULEID"
                + " WHERE R.STAFFID = 'U002' AND M.MODULEID LIKE 'jc%' ORDER BY M.MODULEID");
        ServerStandIn.await(() -> Screens.labels(features).size() == rights.length());
        for (int i = 0; i < rights.length(); i++) {
            assertEquals(rights.getJSONObject(i).getString("MODULENAME"), Screens.labels(features).get(i));
        }
        assertEquals("CardInfoActivity", Screens.opens(main, features, 0));
        // jc07 has no screen in this tenant's list: nothing opens.
        assertNull(Screens.opens(main, features, 4));
        GridView reports = main.findViewById(R.id.main1_gridview2);
        assertEquals("GoodsClassifiedReportActivity", Screens.opens(main, reports, 0));
    }

    @Test
    public void theTickerShowsTheLatestNotices() throws Exception {
        MainActivity2 main = open(1, "jinhui", "2", "店长");
        JSONArray notices = server.rows("SELECT P.STAFFNAME || ':' || N.TITLE AS LINE FROM MEMBERS_NOTICES N JOIN USERS P ON P.STAFFID = N.STAFFID"
                + " WHERE N.ENTID = 'E01' AND (N.STAFFID = 'U002' OR N.STATE IN ('2', '0')) ORDER BY N.DATES DESC, N.ID DESC");
        TextSwitcher ticker = main.findViewById(R.id.id_main_switcher);
        ServerStandIn.await(() -> ((TextView) ticker.getCurrentView()).getText().length() > 0);
        assertEquals(notices.getJSONObject(0).getString("LINE"), ((TextView) ticker.getCurrentView()).getText().toString());
    }

    @Test
    public void theContactsTabListsTheShopsStaffAndOpensAColleaguesCard() throws Exception {
        MainActivity2 main = open(1, "jinhui", "2", "店长");
        main.mVP.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.mVP.findViewById(R.id.listView_tongxunlu);
        JSONArray staff = server.rows("SELECT U.STAFFID, U.STAFFNAME, U.TEL, U.POSITIONS FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                + " WHERE O.ORGNAME = '春熙路店' ORDER BY U.STAFFID");
        ServerStandIn.await(() -> list.getAdapter().getCount() == staff.length());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(staff.getJSONObject(0).getString("STAFFNAME"), ((TextView) row.findViewById(R.id.uname)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent card = shadowOf(main).getNextStartedActivity();
        TelDetal detail = Robolectric.buildActivity(TelDetal.class, card).setup().get();
        ServerStandIn.await(() -> ((TextView) detail.findViewById(R.id.tel)).getText().length() > 0);
        assertEquals(staff.getJSONObject(0).getString("TEL"), ((TextView) detail.findViewById(R.id.tel)).getText().toString());
        assertEquals(staff.getJSONObject(0).getString("POSITIONS"), ((TextView) detail.findViewById(R.id.job)).getText().toString());

        // a search that finds nobody leaves no row behind
        View page = list;
        while (page.getParent() != main.mVP) {
            page = (View) page.getParent();
        }
        ((android.widget.EditText) page.findViewById(R.id.selectEdtext)).setText("无此人");
        page.findViewById(R.id.tongxunlu_sousuo).performClick();
        ServerStandIn.await(() -> list.getCount() == 0);
    }

    @Test
    public void theMineTabOpensMyInfoAboutFeedbackAndPrinting() {
        MainActivity2 main = open(1, "jinhui", "2", "店长");
        main.mVP.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        int[] entries = {R.id.infoMe, R.id.infoGuanyu, R.id.infoFankui, R.id.infoDayin};
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            main.mVP.findViewById(entry).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(Arrays.asList("MyInfoActivity", "GuanYuActivity", "FanKuiActivity", "DaYinActivity"), opened);
    }
}
