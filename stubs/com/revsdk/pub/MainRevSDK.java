// Stand-in for the ad library's launcher-screen base (the real one also starts the ad service).
package com.revsdk.pub;

public class MainRevSDK extends ActivityRevSDK {
}
