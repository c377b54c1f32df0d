/*
 * Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not on Maven Central). The app shows
 * no map, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
