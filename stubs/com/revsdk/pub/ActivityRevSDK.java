// Stand-in for the ad library's base activity (the real library is an ad service no registry
// serves). setBanner puts a plain placeholder showing the banner key into the given slot.
package com.revsdk.pub;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.revsdk.pub.settings.models.IAdMob;

public class ActivityRevSDK extends Activity {

    public void setBanner(int slotId) {
        TextView banner = new TextView(this);
        banner.setText(keys().bannerKey());
        ((ViewGroup) findViewById(slotId)).addView(banner);
    }

    /** The app names its key class in the manifest's meta-data "com.revsdk.pub.keys". */
    IAdMob keys() {
        try {
            String name = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.revsdk.pub.keys");
            return (IAdMob) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no ad keys named in the manifest", e);
        }
    }
}
