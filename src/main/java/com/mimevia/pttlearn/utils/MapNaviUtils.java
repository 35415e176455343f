package com.mimevia.pttlearn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

/**
 * Opens route planning in the Baidu or Gaode (AMap) map app. A start of 0,0 means "from where I
 * am"; a destination of 0,0 is given by its name only.
 */
public class MapNaviUtils {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled(Activity activity) {
        return isInstalled(activity, PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled(Activity activity) {
        return isInstalled(activity, PN_GAODE_MAP);
    }

    /**
     * Baidu coordinates (bd09ll) are expected.
     */
    public static void openBaiDuNavi(Activity activity, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (hasPoint(sLat, sLon)) {
            uri.append("origin=").append(Uri.encode(baiduPlace(sLat, sLon, sName))).append('&');
        }
        uri.append("destination=").append(Uri.encode(baiduPlace(dLat, dLon, dName)));
        uri.append("&coord_type=bd09ll&mode=driving&src=").append(Uri.encode(activity.getPackageName()));
        open(activity, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * Gaode coordinates (GCJ-02) are expected.
     */
    public static void openGaoDeNavi(Activity activity, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=");
        uri.append(Uri.encode(activity.getPackageName()));
        if (hasPoint(sLat, sLon)) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon);
            if (!TextUtils.isEmpty(sName)) {
                uri.append("&sname=").append(Uri.encode(sName));
            }
        }
        if (hasPoint(dLat, dLon)) {
            uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon);
        }
        if (!TextUtils.isEmpty(dName)) {
            uri.append("&dname=").append(Uri.encode(dName));
        }
        uri.append("&dev=0&t=0");
        open(activity, PN_GAODE_MAP, uri.toString());
    }

    /**
     * Gaode/Tencent (GCJ-02) coordinates to Baidu (BD-09).
     */
    public static LatLng GCJ02ToBD09(LatLng gcj) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gcj.longitude;
        double y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double lon = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        return new LatLng(lat, lon);
    }

    private static boolean hasPoint(double lat, double lon) {
        return lat != 0 || lon != 0;
    }

    private static String baiduPlace(double lat, double lon, String name) {
        if (!hasPoint(lat, lon)) {
            return name == null ? "" : name;
        }
        String place = "latlng:" + lat + "," + lon;
        return TextUtils.isEmpty(name) ? place : place + "|name:" + name;
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
