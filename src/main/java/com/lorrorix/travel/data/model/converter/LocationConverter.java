/*
 * Maps an AMapLocation into an AgencyInfo by copying nine location fields straight into its
 * constructor.
 */
package com.lorrorix.travel.data.model.converter;

import com.amap.api.location.AMapLocation;
import com.lorrorix.travel.data.model.location.AgencyInfo;

public class LocationConverter extends BaseConverter<AMapLocation, AgencyInfo> {

    public static AgencyInfo convert(AMapLocation location) {
        // Arguments are positional, so their order must match the AgencyInfo constructor; a null
        // location throws.
        return new AgencyInfo(
                location.getLatitude(),
                location.getLongitude(),
                location.getBearing(),
                location.getCity(),
                location.getProvince(),
                location.getSpeed(),
                location.getGpsAccuracyStatus(),
                location.getAltitude(),
                location.getAdCode());
    }

}
