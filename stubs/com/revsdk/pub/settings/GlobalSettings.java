// Stand-in for the ad library's shared settings. The flag stays false until the library's
// caller sets it.
package com.revsdk.pub.settings;

public class GlobalSettings {
    public static boolean ENABLE_EXTERNAL_SETTINGS = false;
}
