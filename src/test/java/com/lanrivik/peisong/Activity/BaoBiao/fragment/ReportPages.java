package com.lanrivik.peisong.Activity.BaoBiao.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.lang.reflect.Field;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

import static org.junit.Assert.assertEquals;

/** What the report pages' tests share: the signed-in store manager, the hosting screen, chart values. */
final class ReportPages {
    static final String SHOP_ID = "S002";
    static final String SHOP_NAME = "春熙路店";

    private ReportPages() {
    }

    /** The bct tenant's store manager of 春熙路店, as IpActivity and LoginActivity leave them. */
    static void signIn() {
        ServerStandIn.signIn(4, "U002", "E01", SHOP_ID);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        context.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", SHOP_NAME)
                .putString("positions", "店长").putString("mypower", "").commit();
    }

    /** Hosts the page as the report screen's pager does: added hidden, then made the shown page. */
    static <T extends Fragment> T show(T page) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        page.setMenuVisibility(false);
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setMenuVisibility(true);
        page.setUserVisibleHint(true);
        return page;
    }

    /** Pulls the page down, as a user asks for fresh figures. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The y values of one series of a chart, empty while it has no data. */
    static List<Float> values(Chart<?> chart, int series) throws Exception {
        Field field = Chart.class.getDeclaredField("data");
        field.setAccessible(true);
        ChartData<?> data = (ChartData<?>) field.get(chart);
        List<Float> values = new ArrayList<>();
        if (data != null && data.getDataSets().size() > series) {
            for (Entry entry : ((IDataSet<? extends Entry>) data.getDataSets().get(series)).getEntries()) {
                values.add(entry.getY());
            }
        }
        return values;
    }

    /** One number from the stand-in's data, 0 for an empty sum. */
    static double number(BusinessServer server, String sql, Object... args) throws Exception {
        JSONArray rows = server.rows(sql, args);
        String value = rows.getJSONObject(0).getString(rows.getJSONObject(0).keys().next());
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /**
     * The sales chart (with the members' part as its second series) and the bills chart of a day,
     * week, month or year page show the shop's sales of the three periods, oldest first.
     */
    static void assertPeriods(BusinessServer server, View page, LocalDate[][] periods) throws Exception {
        BarChart sales = (BarChart) page.findViewById(R.id.barchartFragmentXSE);
        BarChart bills = (BarChart) page.findViewById(R.id.barchartFragmentKLL);
        String where = " FROM SALES WHERE ORGID = ? AND SALEDATE BETWEEN ? AND ?";
        for (int i = 0; i < 3; i++) {
            Object[] args = {SHOP_ID, Date.valueOf(periods[i][0]), Date.valueOf(periods[i][1])};
            assertEquals(number(server, "SELECT SUM(PAIDINAMT)" + where, args), values(sales, 0).get(i), 0.5);
            assertEquals(number(server, "SELECT SUM(PAIDINAMT)" + where + " AND CARDID <> ''", args), values(sales, 1).get(i), 0.5);
            assertEquals(number(server, "SELECT COUNT(DISTINCT BILLNO)" + where, args), values(bills, 0).get(i), 0);
        }
    }

    /**
     * A member buys a bottle of 五粮液 at the shop today and the manager pulls the page: the current
     * period's bar grows by its price, and each series keeps its three bars.
     */
    static void sellAndPull(BusinessServer server, View page) throws Exception {
        final BarChart sales = (BarChart) page.findViewById(R.id.barchartFragmentXSE);
        final float before = values(sales, 0).get(2);
        server.update("INSERT INTO SALES SELECT 990001, 'RT990001', ?, 'U002', CURRENT_DATE, GOODSID, 1, RETAILP, COSTP, '门店', 'M1'"
                + " FROM GOODS WHERE GOODSID = 'G01'", SHOP_ID);
        pull((SwipeRefreshLayout) page.findViewById(R.id.swipeFreshTimeReport));
        ServerStandIn.await(() -> values(sales, 0).get(2) != before);
        assertEquals(before + 1099f, values(sales, 0).get(2), 0.5);
        assertEquals(3, values(sales, 1).size());
    }
}
