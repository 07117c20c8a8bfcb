/*
 * A latitude and longitude pair, set once in the constructor and offered without setters; it is
 * Serializable so MapViewFragment can return it as an intent extra.
 */
package sa.velverio.items;

import java.io.Serializable;

// A point picked on the location screen (MapViewFragment)
public class UserLocation implements Serializable {

    private double latitude;
    private double longitude;

    public UserLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
