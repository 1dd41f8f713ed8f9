package com.ixnedex.vipulselfcare.utils;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map helpers for the map screens.
 */
public class Tools {

    /**
     * Sets a ready map to the normal map type with zoom controls and returns the same map.
     */
    public static GoogleMap configActivityMaps(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        return googleMap;
    }
}
