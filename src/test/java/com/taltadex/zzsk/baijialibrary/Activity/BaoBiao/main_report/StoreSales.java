package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;

import org.json.JSONArray;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** What the store sales charts' tests share: a store's sales and profit by day, as bars. */
final class StoreSales {
    private StoreSales() {
    }

    /** A store's paid-in amount (A) and profit (P) by day between the days, oldest first, of the sales that match where. */
    static JSONArray days(BusinessServer server, String shop, LocalDate from, LocalDate to, String where) throws Exception {
        return server.rows("SELECT SUM(PAIDINAMT) AS A, SUM(PAIDINAMT - COST) AS P FROM SALES WHERE ORGID = ?"
                + " AND SALEDATE BETWEEN ? AND ? " + where + " GROUP BY SALEDATE ORDER BY SALEDATE", shop, Date.valueOf(from), Date.valueOf(to));
    }

    static List<Float> column(JSONArray rows, String name) throws Exception {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            values.add(Float.parseFloat(rows.getJSONObject(i).getString(name)));
        }
        return values;
    }

    /** Waits until the chart's sales bars are the rows' A, then checks its profit bars against P. */
    static void assertBars(BarChart chart, JSONArray rows) throws Exception {
        List<Float> sales = column(rows, "A");
        assertFalse(sales.isEmpty());
        ServerStandIn.await(() -> BjReports.values(chart, 0).equals(sales));
        assertEquals(column(rows, "P"), BjReports.values(chart, 1));
    }
}
