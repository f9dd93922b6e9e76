/*
 * The constructor only converts and stores its inputs. addToMap draws everything and records each
 * marker and line so that removeFromMap can take them off again. zoomToSpan fits the camera to the
 * points addToMap collected. setNodeIconVisibility affects only later addToMap calls. A second
 * addToMap without removeFromMap draws a second copy, but both copies stay listed, so one
 * removeFromMap clears them both.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path of a route search on the map: the line of all its steps, a start and an
 * end marker, a marker for each pass-by point, and (unless switched off) a marker at the start of
 * each step carrying its instruction.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = 0xFF2A7BD8;

    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLonPoint> throughPoints;
    /**
     * Everything added to the map is kept here so removeFromMap can remove it.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    /**
     * The line's points, start first and end last; zoomToSpan reads them, and they are kept after
     * removeFromMap.
     */
    private final List<LatLng> routePoints = new ArrayList<>();
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void addToMap() {
        // Cleared so that a repeat call does not append a second route's points to the first.
        routePoints.clear();
        routePoints.add(start);
        List<DriveStep> steps = drivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                // A step without points gets neither a node marker nor any line points.
                if (polyline == null || polyline.isEmpty()) {
                    continue;
                }
                // The node marker sits on the step's first point, with the step's action as its
                // title and its instruction as its snippet.
                if (nodeIconVisible) {
                    markers.add(aMap.addMarker(new MarkerOptions()
                            .position(toLatLng(polyline.get(0)))
                            .title(step.getAction())
                            .snippet(step.getInstruction())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
                }
                for (LatLonPoint point : polyline) {
                    routePoints.add(toLatLng(point));
                }
            }
        }
        // The line runs from start, through every step point in order, to end; two steps of 3 and
        // 4 points give a line of 9 points.
        routePoints.add(end);
        lines.add(aMap.addPolyline(new PolylineOptions()
                .addAll(routePoints)
                .color(ROUTE_COLOR)
                .width(DensityUtil.dip2px(context, 6))));

        // Pass-by points are marked but not added to routePoints, so neither the line nor
        // zoomToSpan includes them.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
            }
        }
        // The start and end markers are added last, after the node and pass-by markers.
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        markers.clear();
        lines.clear();
    }

    /** Moves the camera so the whole route fits, with a margin. */
    public void zoomToSpan() {
        // Before the first addToMap there is nothing to fit.
        if (routePoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        // The bounds are padded by 50 dp, converted to px for this screen.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(context, 50)));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
