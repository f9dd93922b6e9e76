package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** What the sales reports' tests share: a signed-in user, the date picker, chart and list values. */
final class SalesScreens {
    private SalesScreens() {
    }

    /**
     * A user of tenant (1 jinhui, 2 jiukelai, 4 bct) at a store, as IpActivity and LoginActivity leave
     * them: the tenant in "logoImage", the store's name, the position and the headquarters flag ZBRY.
     */
    static void signIn(int tenant, String tenantName, String userId, String shopId, String shopName, String positions, String zbry) {
        ServerStandIn.signIn(tenant, userId, "E01", shopId);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", tenantName).commit();
        context.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", shopName)
                .putString("positions", positions).putString("ZBRY", zbry).putString("mypower", "1").commit();
    }

    /** Taps a date button and picks the day in the date dialog that opens. */
    static void pickDate(View button, LocalDate day) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(shadowOf(dialog).getView(), DatePicker.class).get(0);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The y values of one series of a chart (empty while it has none). */
    static List<Float> values(Chart<?> chart, int series) {
        ChartData<?> data = ReflectionHelpers.getField(chart, "data");
        List<Float> values = new ArrayList<>();
        if (data != null && data.getDataSets().size() > series) {
            for (Entry entry : ((IDataSet<? extends Entry>) data.getDataSets().get(series)).getEntries()) {
                values.add(entry.getY());
            }
        }
        return values;
    }

    /** The label of one series (the legend text, which carries the total). */
    static String label(Chart<?> chart, int series) {
        ChartData<?> data = ReflectionHelpers.getField(chart, "data");
        return data.getDataSets().get(series).getLabel();
    }

    /** The x labels of a chart's first n bars. */
    static List<String> labels(BarLineChartBase<?> chart, int n) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            labels.add(chart.getXAxis().getFormattedLabel(i));
        }
        return labels;
    }

    /** One float column of rows as the screen parses it. */
    static List<Float> column(JSONArray rows, String name) throws Exception {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            values.add(Float.parseFloat(rows.getJSONObject(i).getString(name)));
        }
        return values;
    }

    static List<String> texts(JSONArray rows, String name) throws Exception {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            values.add(rows.getJSONObject(i).getString(name));
        }
        return values;
    }

    /** The texts of the views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            if (view.getId() == id) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
