// Stand-in for GeoFire (com.firebase.geofire), not served by any registry.
package com.firebase.geofire;

public class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
