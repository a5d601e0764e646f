/*
 * Supplies the ad-network identifiers that the RevSDK settings models ask for, one string per key
 * method. Each getter returns a fixed constant, so changing an identifier means editing the
 * matching return value here.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import com.revsdk.pub.settings.models.IAdMob;
import com.revsdk.pub.settings.models.IStartApp;

public class Claves implements IStartApp, IAdMob {

    @Override
    public String initializeKey() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public String bannerKey() {
        return "YOUR_ADMOB_BANNER_ID";
    }

    @Override
    public String interstitialKey() {
        return "YOUR_ADMOB_INTERSTITIAL_ID";
    }

    @Override
    public String videoRewardKey() {
        return "";
    }

    @Override
    public String developerID() {
        return "YOUR_STARTAPP_DEVELOPER_ID";
    }

    @Override
    public String appID() {
        return "YOUR_STARTAPP_APP_ID";
    }
}
