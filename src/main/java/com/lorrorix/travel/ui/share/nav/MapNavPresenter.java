package com.lorrorix.travel.ui.share.nav;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.lorrorix.travel.util.GeoUtils;

import java.util.List;

/**
 * Builds the navigation intent for a place and finds the installed map apps that can take it.
 */
public final class MapNavPresenter {

    public MapNavPresenter() {
    }

    /**
     * A geo: intent for the place. The coordinate comes as "lng,lat" and the URI wants "lat,lng":
     * "120.1,30.2" and "西湖" give geo:30.2,120.1?q=30.2,120.1(西湖). Without a readable
     * coordinate the address alone is searched: geo:0,0?q=西湖.
     */
    public final Intent createNavIntent(String address, String coordinate) {
        LatLng latLng = coordinate != null ? GeoUtils.parseLatLng(coordinate) : null;
        String label = address != null ? Uri.encode(address) : "";
        Uri uri;
        if (latLng != null) {
            String point = latLng.latitude + "," + latLng.longitude;
            uri = Uri.parse("geo:" + point + "?q=" + point + "(" + label + ")");
        } else {
            uri = Uri.parse("geo:0,0?q=" + label);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * The installed activities that handle the intent, one for each map app.
     */
    public final List<ResolveInfo> findMapApps(PackageManager packageManager, Intent navIntent) {
        return packageManager.queryIntentActivities(navIntent, 0);
    }

    /**
     * The same intent, sent to the picked app only.
     */
    public final Intent createAppIntent(Intent navIntent, ResolveInfo app) {
        Intent intent = new Intent(navIntent);
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
