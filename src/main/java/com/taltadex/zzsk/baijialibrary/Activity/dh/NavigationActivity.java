package com.taltadex.zzsk.baijialibrary.Activity.dh;

import android.os.Bundle;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LatLngTwoPiont;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.Locale;

/**
 * The route to a customer: the "twopiont" extra (start, or 0,0 for "from here", and the customer's
 * end point) and the "address" extra. Turn-by-turn navigation is a device engine that is not rebuilt
 * here: this screen shows the destination, its coordinates and the straight-line distance from the
 * start when one is given.
 */
public class NavigationActivity extends BaseActivity {
    private static final double EARTH_RADIUS_METRES = 6371000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        setTitleTextView(getString(R.string.delivery_navigation));
        LatLngTwoPiont points = (LatLngTwoPiont) getIntent().getSerializableExtra("twopiont");
        ((TextView) findViewById(R.id.teNavigationAddress)).setText(getIntent().getStringExtra("address"));
        String route = String.format(Locale.CHINA, "%.6f,%.6f", points.getEndLng(), points.getEndLat());
        if (points.getStartLat() != 0 || points.getStartLng() != 0) {
            route += String.format(Locale.CHINA, "\n%.2f km", distance(points) / 1000);
        }
        ((TextView) findViewById(R.id.teNavigationRoute)).setText(route);
    }

    /** Great-circle distance in metres between the start and the end. */
    static double distance(LatLngTwoPiont points) {
        double lat1 = Math.toRadians(points.getStartLat());
        double lat2 = Math.toRadians(points.getEndLat());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(points.getEndLng() - points.getStartLng());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}
