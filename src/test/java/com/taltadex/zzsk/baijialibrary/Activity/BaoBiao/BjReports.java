package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.LhYyActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** What the baijia report tests share: the signed-in user, hosting a page, rows, charts and the date dialogs. */
public final class BjReports {
    private BjReports() {
    }

    /** Starts the server stand-in, waiting (up to two minutes) while another test run on this machine holds its ports. */
    public static BusinessServer startServer() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                return BusinessServer.start();
            } catch (java.net.BindException busy) {
                if (tries == 240) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    /** The 百家好一生 tenant's user of a shop, as IpActivity and the login leave them; powers "isml"/"ismd" as given. */
    public static void signIn(String userId, String shopId, String shopName, boolean power) {
        ServerStandIn.signIn(0, userId, "E01", shopId);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "百家好一生").commit();
        context.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", shopName)
                .putBoolean("isml", power).putBoolean("ismd", power).commit();
    }

    /** Hosts a page as the report screen's pager does: added hidden, then made the shown page (over a plain report screen). */
    public static <T extends Fragment> T show(T page) {
        BaseActivity host = Robolectric.buildActivity(LhYyActivity.class).setup().get();
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** Pulls the page down, as a user asks for fresh figures. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The y values of one series of a chart, empty while it has no data. */
    @SuppressWarnings("unchecked")
    public static List<Float> values(Chart<?> chart, int series) throws Exception {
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
    public static double number(BusinessServer server, String sql, Object... args) throws Exception {
        JSONArray rows = server.rows(sql, args);
        String value = rows.getJSONObject(0).getString(rows.getJSONObject(0).keys().next());
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The text of view id in row position, as the list's own adapter creates and binds that row. */
    public static String rowText(RecyclerView list, int position, int id) {
        return rowText(list.getAdapter(), list, position, id);
    }

    /** The same for an adapter that a list shows inside its own (XRecyclerView's refresh header and footer). */
    @SuppressWarnings("unchecked")
    public static String rowText(RecyclerView.Adapter adapter, RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The message a MultiStateView shows in its empty state, null while it shows its content. */
    public static String emptyMessage(ViewGroup states) {
        for (int i = 0; i < states.getChildCount(); i++) {
            View child = states.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof android.widget.LinearLayout) {
                return ((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    /** Taps row position of a list, laid out as the screen shows it. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The adapter a screen keeps in the named field. */
    public static RecyclerView.Adapter adapter(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (RecyclerView.Adapter) field.get(screen);
    }

    /** Answers the open date dialog with the day and confirms it. */
    public static void pickDate(LocalDate day) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        Field field = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        field.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            ((NumberPicker.OnValueChangeListener) field.get(wheel)).onValueChange(wheel, wheel.getValue(), values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }
}
