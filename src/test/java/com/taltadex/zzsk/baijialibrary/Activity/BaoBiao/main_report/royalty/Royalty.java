package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.BusinessServer;

/** Test helper: the commission of sale lines worked out here from the stand-in's rows, and what the lists show. */
public final class Royalty {
    private Royalty() {
    }

    /**
     * Starts the server stand-in once its ports are free: other test runs on this machine use the
     * same ports, so wait for them (up to two minutes) rather than fail.
     */
    public static BusinessServer start() throws Exception {
        long deadline = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                for (int port = BusinessServer.REGISTRY_PORT; ; port = port == BusinessServer.REGISTRY_PORT
                        ? BusinessServer.FIRST_TENANT_PORT : port + 1) {
                    if (port >= BusinessServer.FIRST_TENANT_PORT + BusinessServer.TENANTS.length) {
                        break;
                    }
                    new java.net.ServerSocket(port, 1, java.net.InetAddress.getByName(BusinessServer.HOST)).close();
                }
                return BusinessServer.start();
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** A user's tap; the looper then runs, so the next tap is not swallowed as a double tap. */
    public static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The rate of each goods class, per cent of the amount paid. */
    static final Map<String, BigDecimal> RATE = new LinkedHashMap<>();

    static {
        RATE.put("白酒", new BigDecimal("3"));
        RATE.put("葡萄酒", new BigDecimal("5"));
        RATE.put("啤酒", new BigDecimal("2"));
        RATE.put("饮料", new BigDecimal("1"));
    }

    /** The member sale lines of a staff member in the dates, with the class name of their goods. */
    static JSONArray lines(BusinessServer server, String staff, String from, String to) throws Exception {
        return server.rows("SELECT S.BILLNO, S.CARDID, S.PAIDINAMT, C.CATNAME, M.CARDCODE FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " JOIN MEMBERS M ON M.CARDID = S.CARDID JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE S.STAFFID = ? AND S.CARDID <> ''"
                + " AND S.SALEDATE BETWEEN ? AND ?", staff, java.sql.Date.valueOf(from), java.sql.Date.valueOf(to));
    }

    static BigDecimal commission(JSONObject line) throws Exception {
        return new BigDecimal(line.getString("PAIDINAMT")).multiply(RATE.get(line.getString("CATNAME")))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    /** Sum of commission per value of the field key. */
    static Map<String, BigDecimal> total(JSONArray lines, String key) throws Exception {
        Map<String, BigDecimal> total = new LinkedHashMap<>();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            total.merge(line.getString(key), commission(line), BigDecimal::add);
        }
        return total;
    }

    /** The text of view id in row position, as the list's own adapter creates and binds that row. */
    @SuppressWarnings("unchecked")
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The row itself, bound, to be tapped. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The message the state view shows when it has nothing to show, or null while it shows its content. */
    static String message(MultiStateView view) {
        if (view.getViewState() != MultiStateView.VIEW_STATE_EMPTY) {
            return null;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 2
                    && ((ViewGroup) child).getChildAt(1) instanceof TextView) {
                return ((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString();
            }
        }
        return null;
    }
}
