/*
 * Gets the device position and turns it into a GpsBean with province, city and address from the
 * geocoder. getGpsInfo works synchronously from the last known fix and caches the result in
 * sGpsBean and sLocation. getSelfLocation answers asynchronously, from the last known fix or from
 * a one-shot location request guarded by a timeout. Both paths build the bean in toBean; deliver
 * runs it on a worker thread through ThreadUtil, refreshes the shared cache, then calls back on
 * the UI thread.
 */
package com.zenratix.kankanlife.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.query.ThreadUtil;

import java.util.List;
import java.util.Locale;

/**
 * 定位工具: LocationManager 取位置, Geocoder 解析省市区
 */
public class GpsUtil {

    /**
     * Waiting time for a fresh fix when no last known location exists.
     */
    private static final long TIMEOUT = 15000;

    /**
     * Cache written by both getGpsInfo and deliver; sLocation is the fix sGpsBean was built from,
     * so an unchanged position skips the geocoder.
     */
    private static GpsBean sGpsBean;
    private static Location sLocation;

    /**
     * 定位结果: lal 为 "纬度,经度", 无定位时四个参数都为 null
     */
    public interface LocationBack {
        void back(String lal, String province, String city, String address);
    }

    /**
     * The last known position with its address, or null without permission or without any fix.
     * The address is looked up again only when the position changed.
     */
    public static GpsBean getGpsInfo() {
        Context context = MyApplication.sMyApplication;
        Location location = getLastLocation(context);
        if (location == null) {
            // Without a fix the cached bean from an earlier call is returned as it is, which may
            // be null.
            return sGpsBean;
        }
        // Exact double comparison: any change in latitude or longitude triggers a new geocoder
        // lookup, which here runs on the caller's thread.
        if (sGpsBean == null || sLocation == null
                || sLocation.getLatitude() != location.getLatitude() || sLocation.getLongitude() != location.getLongitude()) {
            sGpsBean = toBean(context, location);
            sLocation = location;
        }
        return sGpsBean;
    }

    /**
     * Answers once on the main thread: with the last known position when there is one, else with
     * the first new fix, else (no permission, no provider, or no fix in time) with nulls.
     */
    public static void getSelfLocation(final Context context, final LocationBack back) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // These early answers come straight back on the calling thread.
        if (lm == null || !hasPermission(context)) {
            back.back(null, null, null, null);
            return;
        }
        Location last = getLastLocation(context);
        if (last != null) {
            deliver(context, last, back);
            return;
        }
        // Network wins when both providers are enabled.
        String provider = null;
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            back.back(null, null, null, null);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // One-element array so the listener and the timeout Runnable share one flag; both run on
        // the main looper, so whichever runs first answers and the other does nothing.
        final boolean[] done = {false};
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lm.removeUpdates(this);
                if (!done[0]) {
                    done[0] = true;
                    deliver(context, location, back);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // minTime and minDistance of 0 take the first fix as soon as it comes; callbacks
            // arrive on the main looper.
            lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            back.back(null, null, null, null);
            return;
        }
        // After TIMEOUT (15000 ms) the listener is removed; if no fix came by then, the caller
        // gets nulls.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lm.removeUpdates(listener);
                if (!done[0]) {
                    done[0] = true;
                    back.back(null, null, null, null);
                }
            }
        }, TIMEOUT);
    }

    private static void deliver(final Context context, final Location location, final LocationBack back) {
        // The geocoder call is synchronous, so it runs off the main thread and only the callback
        // returns to the UI thread.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                final GpsBean bean = toBean(context, location);
                sGpsBean = bean;
                sLocation = location;
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // lal is latitude then longitude, e.g. "31.23,121.47"; the last argument
                        // is the detail line.
                        back.back(bean.getLatitude() + "," + bean.getLongitude(), bean.getProvice(), bean.getCity(), bean.getDetail());
                    }
                });
            }
        });
    }

    private static boolean hasPermission(Context context) {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest last known location of all providers, or null.
     */
    private static Location getLastLocation(Context context) {
        if (context == null || !hasPermission(context)) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; the newest fix by time wins, e.g. a
            // network fix at 2000 beats a GPS fix at 1000.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /**
     * Fields the geocoder cannot give stay "".
     */
    private static GpsBean toBean(Context context, Location location) {
        String provice = "", city = "", subLocality = "", featureName = "", detail = "";
        if (Geocoder.isPresent()) {
            try {
                // Asks for Chinese place names and uses only the single best match.
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    provice = nonNull(address.getAdminArea());
                    city = nonNull(address.getLocality());
                    subLocality = nonNull(address.getSubLocality());
                    featureName = nonNull(address.getFeatureName());
                    // Prefers the first formatted address line; when the address has none (index
                    // -1), the four parts are joined without separators.
                    detail = address.getMaxAddressLineIndex() >= 0 ? nonNull(address.getAddressLine(0)) : provice + city + subLocality + featureName;
                }
            } catch (Exception e) {
                // Any geocoder failure is logged and leaves the fields empty, so a bean is still
                // returned.
                LogUtils.info(e.getMessage());
            }
        }
        // The constructor receives longitude first, then latitude, both as decimal strings.
        return new GpsBean(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                provice, city, subLocality, featureName, detail);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
