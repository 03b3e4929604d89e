package com.lorrorix.travel.data.model.location;

/**
 * One location fix, as LocationConverter takes it from an AMapLocation. direction is the bearing
 * and accuracy the GPS accuracy status.
 */
public final class AgencyInfo {
    public final double latitude;
    public final double longitude;
    public final float direction;
    public final String city;
    public final String province;
    public final float speed;
    public final int accuracy;
    public final double altitude;
    public final String adCode;

    public AgencyInfo(double latitude, double longitude, float direction, String city,
                      String province, float speed, int accuracy, double altitude, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
        this.city = city;
        this.province = province;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.adCode = adCode;
    }
}
