/*
 * Reads the device's last known position without asking for new updates, and returns it as
 * longitude followed by latitude. get() and getLocation() return a two-element array and remember
 * the latest position in latitude and longitude. A lookup that finds nothing therefore hands back
 * the previously found pair, or 0.0, 0.0 before any position was found. getLocations() returns the
 * shared locationList, which getLocationByLoop clears and refills in place, so callers receive
 * that same list object. hasPermission() reports whether at least one of the fine or coarse
 * location permissions is granted.
 */
package zyxd.fish.live.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.callenia.baselibrary.utils.KBaseAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyLocationManager {
    private final  String TAG = "MyLocationManager_";
    /**
     * Last position found by getLocation(). Returned unchanged when no provider yields a location.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Holds longitude at index 0 and latitude at index 1 once a position is stored. Empty until
     * then.
     */
    private List<Double> locationList = new ArrayList<>();
    /**
     * Requires both fine and coarse permission before querying. If the application is null or
     * either permission is missing, it returns the cached pair without touching LocationManager.
     */
    public double[] get() {
        double[] d = new double[]{longitude, latitude};
        Application app = KBaseAgent.Companion.getApplication();//获取application
        if (app == null) {
            return d;
        }
        if (ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return d;
        }
        if (ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return d;
        }
        return getLocation();
    }

    public double[] getLocation() {
        // Built from the cached fields before any lookup, so every early return yields the last
        // known pair.
        double[] errorD = new double[]{longitude, latitude};
        Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
        if (context == null) {
            return errorD;
        }
        LocationManager locationManager = null;
        locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return errorD;
        }
        // Unlike get(), this goes on when either permission is granted. It stops only when both
        // are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return errorD;
        }
        // Providers are tried in a fixed order: GPS, network, passive, then each enabled provider.
        // The first non-null last-known location wins and also updates the cached fields.
        Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (l != null) {
            latitude = l.getLatitude();
            longitude = l.getLongitude();
            return new double[]{longitude, latitude};
        }
        l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (l != null) {
            latitude = l.getLatitude();
            longitude = l.getLongitude();
            return new double[]{longitude, latitude};
        }
        l = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (l != null) {
            latitude = l.getLatitude();
            longitude = l.getLongitude();
            return new double[]{longitude, latitude};
        }
        // getProviders(true) lists only enabled providers. This pass can reach providers other
        // than the three named above.
        List<String> providerList = locationManager.getProviders(true);
        if (providerList != null && providerList.size() > 0) {
            Iterator iterator = providerList.iterator();
            while (iterator.hasNext()) {
                String providerName = (String) iterator.next();
                if (!TextUtils.isEmpty(providerName)) {
                    l = locationManager.getLastKnownLocation(providerName);
                    if (l != null) {
                        latitude = l.getLatitude();
                        longitude = l.getLongitude();
                        return new double[]{longitude, latitude};
                    }
                }
            }
        }
        return errorD;
    }

    /**
     * a counts denied permissions. The result is false only when a reaches 2, so one granted
     * permission is enough.
     */
    public boolean hasPermission() {
        boolean hasPermission = false;
        int a = 0;
        if (ContextCompat.checkSelfPermission(
                KBaseAgent.Companion.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            a++;
        }
        if (ContextCompat.checkSelfPermission(
                KBaseAgent.Companion.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            a++;
        }
        if (a != 2) {
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * Returns the shared list rather than a copy. A getLocationByLoop step changes the list only
     * when it finds a usable location, so a pair stored by an earlier call still has size 2 and
     * ends the chain at the GPS step.
     */
    public List<Double> getLocations() {
        Application app = KBaseAgent.Companion.getApplication();
        LocationManager locationManager =
                (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    app,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                return locationList;
            }
        }
        List<String> providerList = locationManager.getProviders(true);
        if (providerList == null || providerList.size() == 0) {
            return locationList;
        }
        // Falls back from GPS to network to passive, then to a null type that accepts any enabled
        // provider. Each step runs only while the list does not hold exactly two values.
        locationList = getLocationByLoop(app, providerList, LocationManager.GPS_PROVIDER, locationManager);
        if (locationList == null || locationList.size() != 2) {
            locationList = getLocationByLoop(app, providerList, LocationManager.NETWORK_PROVIDER, locationManager);
            if (locationList == null || locationList.size() != 2) {
                locationList = getLocationByLoop(app, providerList, LocationManager.PASSIVE_PROVIDER, locationManager);
                if (locationList == null || locationList.size() != 2) {
                    locationList = getLocationByLoop(app, providerList, null, locationManager);
                    if (locationList == null || locationList.size() != 2) {
                        return locationList;
                    }
                    return locationList;
                }
                return locationList;
            }
            return locationList;
        }
        return locationList;
    }

    /**
     * Scans providerList for entries equal to providerType, or for every non-empty entry when
     * providerType is null or empty, and reads each one's last known location. A location is
     * accepted only when both latitude and longitude differ from 0.0. Example: latitude 0.0 with
     * longitude 120.5 is skipped and the scan moves on.
     */
    private List<Double> getLocationByLoop(Application app, List<String> providerList,
                                           String providerType, LocationManager manager) {
        if (ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    app,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                return locationList;
            }
        }
        for (String providerName : providerList) {
            if (!TextUtils.isEmpty(providerName)) {
                boolean need = false;
                if (!TextUtils.isEmpty(providerType)) {
                    if (TextUtils.equals(providerType, providerName)) {
                        need = true;
                    }
                } else {
                    need = true;
                }
                if (need) {
                    Location location = manager.getLastKnownLocation(providerName);
                    if (location != null) {
                        if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                            locationList.clear();
                            locationList.add(location.getLongitude());
                            locationList.add(location.getLatitude());
                            return locationList;
                        }
                    }
                }
            }
        }
        return locationList;
    }
}
