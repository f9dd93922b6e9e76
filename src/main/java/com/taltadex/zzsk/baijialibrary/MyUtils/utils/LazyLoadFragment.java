package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Manager.GetDeviceInfo;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments of both packages. The layout is inflated and bound at once,
 * but loadData runs only once the fragment is first visible to the user: right away for a
 * fragment shown on its own, and on the first setUserVisibleHint(true) for a ViewPager page. It
 * runs again only after the view was destroyed and created anew.
 */
public abstract class LazyLoadFragment extends Fragment {
    protected View view;
    /** Subclasses post delayed work here; it is emptied when the view goes. */
    protected Handler handler = new Handler();
    private Unbinder unbinder;
    private boolean isInit = false;
    private boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (isInit && !isLoad && getUserVisibleHint()) {
            isLoad = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        releaseResources();
        releaseMemory();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    /** Runs once per created view, when the fragment first becomes visible. */
    protected abstract void loadData();

    /** Called when the view is destroyed; subclasses free what they hold and call super. */
    protected void releaseResources() {
    }

    /** Same moment as releaseResources, under the name the delivery package's fragments use. */
    protected void releaseMemory() {
    }

    protected <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    // ---- saved user data ----

    private String getSaved(String file, String key) {
        SharedPreferences sp = getActivity().getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public String getMyInfo(String key) {
        return getSaved("MyUser", key);
    }

    public String myuserId() {
        return getSaved("MyUser", "myuserid");
    }

    public String myip() {
        return getSaved("IP", "ip");
    }

    /** The enterprise logo key, kept beside the ip. */
    public String getQY() {
        return getSaved("IP", "logoImage");
    }

    public String getVersionName() {
        return GetDeviceInfo.getVersionName();
    }

    // ---- dates, see TimeUtils: days "yyyy-MM-dd", weeks Monday to Sunday, months "yyyy年MM月" ----

    public static String getTime() {
        return TimeUtils.getTime();
    }

    public static String getDayTime(int day) {
        return TimeUtils.getDayTime(day);
    }

    public static String getWeekTime(int week) {
        return TimeUtils.getWeekTime(week);
    }

    public static String getWeekStartTime(int week) {
        return TimeUtils.getWeekStartTime(week);
    }

    public static String getWeekEndTime(int week) {
        return TimeUtils.getWeekEndTime(week);
    }

    public static String getMonthTime(int month) {
        return TimeUtils.getMonthTime(month);
    }

    public static String getMainMonthTime(int month) {
        return TimeUtils.getMainMonthTime(month);
    }

    public static String getYearTime(int year) {
        return TimeUtils.getYearTime(year);
    }

    /**
     * Distance in metres between two "longitude,latitude" texts, as the shop and customer
     * coordinates are stored. Text that is not such a pair gives 0.
     */
    public static double getJuLi(String from, String to) {
        double[] a = parsePoint(from);
        double[] b = parsePoint(to);
        if (a == null || b == null) {
            return 0;
        }
        double latA = Math.toRadians(a[1]);
        double latB = Math.toRadians(b[1]);
        double cos = Math.sin(latA) * Math.sin(latB)
                + Math.cos(latA) * Math.cos(latB) * Math.cos(Math.toRadians(b[0] - a[0]));
        // Rounding can push the cosine of two equal points just past 1.
        cos = Math.max(-1, Math.min(1, cos));
        return Math.acos(cos) * 6371000.0;
    }

    private static double[] parsePoint(String point) {
        if (point == null) {
            return null;
        }
        String[] parts = point.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- screen helpers ----

    public String getResource(int id) {
        return getResources().getString(id);
    }

    public void myBToast(String text) {
        new BToast(getActivity()).showText(getActivity(), text);
    }

    public void myLog(String text) {
        Log.e("debug", text);
    }

    public boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public void closeJianPan(EditText editText) {
        SoftKeyboardUtils.closeJianPan(editText);
    }

    /** 0 slides the next screen in from the right, 1 zooms it in. */
    public void ActivityAnima(int type) {
        if (type == 0) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (type == 1) {
            getActivity().overridePendingTransition(R.anim.wave_scale, R.anim.my_alpha_action2);
        }
    }

    public void imagenull(ImageView image) {
        Recycle.imagenull(image);
    }

    public void recycleImageView(ImageView image) {
        Recycle.recycleImageView(image);
    }

    /** Posts to the saved server address; the params text is sent as it is given (already encoded). */
    public void DoPost(String url, String params, final BaseActivity.LoadJson loadJson) {
        new GetUrlValue(getActivity()).DoPost(url, params, new LoadJson() {
            @Override
            public void loadJson(JSONObject js) {
                loadJson.loadJson(js);
            }
        });
    }
}
