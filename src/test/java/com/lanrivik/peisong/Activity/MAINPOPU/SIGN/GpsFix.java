package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Test helper: the phone's GPS, fed through Robolectric's location service, where the AMap location client reads it. */
public final class GpsFix {
    private GpsFix() {
    }

    /** Lets the app locate: location permissions granted and GPS switched on. */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Reports the phone at the given place every two seconds until the condition holds; fails after 75 reports. */
    public static void at(double longitude, double latitude, Callable<Boolean> until) throws Exception {
        for (int i = 0; i < 75; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(longitude);
            fix.setLatitude(latitude);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // a fix as a GPS receiver gives it: satellites used, height, heading and speed
            fix.setAltitude(500);
            fix.setBearing(90);
            fix.setSpeed(1);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager()).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (until.call()) {
                return;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no position reached the screen");
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
