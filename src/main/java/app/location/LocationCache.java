/*
 * Returns latitude and longitude as a new two-element array, treating a static value of 0 as not
 * loaded and then reading it from SpMmkvHelper, so a coordinate of exactly 0 is read again on
 * every call.
 */
package app.location;

import android.content.Context;

import app.storage.SpMmkvHelper;

/**
 * 获取 Location
 */
public class LocationCache {
    public static double latitude;
    public static double longitude;
    
    public static double[] getLocation(Context context) {
        double la = latitude;
        if (la == 0) {
            latitude = la = (double) SpMmkvHelper.getValue(context, "key_latitude", 0.0d);
        }

        double lo = longitude;
        if (lo == 0) {
            longitude = lo = (double) SpMmkvHelper.getValue(context, "key_longitude", 0.0d);
        }
        return new double[]{la, lo};
    }
}
