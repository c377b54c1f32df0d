/*
 * Finds the device position and an address for it, and makes at most one onPlace call per
 * requestPlace call. requestPlace uses a cached fix when one exists; otherwise it asks one
 * provider for a single update. Either way the location goes to getAddress, which geocodes on a
 * new thread and posts the result to the main looper. No callback happens when permission is
 * missing, when no provider is enabled, or when no fix ever arrives.
 */
package com.prisatro.smarty.service;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位服务：用系统的 LocationManager 取当前位置（先用最近一次的 GPS 或网络位置，没有时请求一次定位），
 * 再用 Geocoder 转为地址，没有地址时用 "纬度,经度" 代替。结果在主线程交给 OnPlaceListener。
 */
public class LocationService {

    /**
     * Kept so the worker thread can build the Geocoder.
     */
    private Context context;
    private LocationManager locationManager;

    /**
     * 定位结果：纬度、经度和地址
     */
    public interface OnPlaceListener {
        void onPlace(double latitude, double longitude, String address);
    }

    public LocationService(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    //取当前位置，没有权限或没有可用的定位方式时不回调
    public void requestPlace(final OnPlaceListener listener) {
        try {
            // A cached GPS fix wins over a network one, and neither fix is checked for age.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                getAddress(location, listener);
                return;
            }
            String provider;
            // Only an enabled provider is asked, GPS first; with both off the method returns
            // without calling the listener.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                return;
            }
            // Passing the main looper delivers onLocationChanged on the main thread, so the
            // request also works when requestPlace is called from a thread without a looper. The
            // other callbacks are left empty.
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    getAddress(location, listener);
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
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            //没有定位权限
            e.printStackTrace();
        }
    }

    //地址解析要访问网络，放在子线程中，结果交回主线程
    private void getAddress(Location location, final OnPlaceListener listener) {
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fallback text built from the doubles, for example 39.9 and 116.4 give
                // "39.9,116.4". It stays in place when no Geocoder exists, the lookup throws, or
                // no address line comes back.
                String address = latitude + "," + longitude;
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one result, with the address text in the Chinese
                        // locale.
                        List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
                        if (list != null && list.size() > 0 && list.get(0).getAddressLine(0) != null) {
                            address = list.get(0).getAddressLine(0);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // address is reassigned above, so it is copied into a final variable that the
                // posted runnable can capture.
                final String addressStr = address;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlace(latitude, longitude, addressStr);
                    }
                });
            }
        }).start();
    }
}
