/*
 * Runs once per process before any activity and sets up shared services: Bugly crash reporting, a
 * LocationService, the vibrator service and the map SDK. The public fields let other components
 * reach the location service and vibrator through the application object.
 */
package com.evdatro.tjsecurity;

import android.app.Application;
import android.app.Service;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.Bugly;
import com.prisatro.smarty.service.LocationService;

public class LocationApplication extends Application {

    public LocationService locationService;
    public Vibrator mVibrator;
    @Override
    public void onCreate() {
        super.onCreate();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);         // 配置bugly上报BUG
        /***
         * 初始化定位sdk
         */
        locationService = new LocationService(getApplicationContext());
        mVibrator =(Vibrator)getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());            //初始化地图
    }
}
