// Stand-in for GeoFire (com.firebase.geofire), not served by any registry.
// setLocation writes the key's geohash ("g") and [latitude, longitude] ("l") under the reference.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;

public class GeoFire {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private final DatabaseReference databaseReference;

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    public GeoFire(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    public DatabaseReference getDatabaseReference() {
        return databaseReference;
    }

    public void setLocation(String key, GeoLocation location, CompletionListener completionListener) {
        DatabaseReference keyRef = databaseReference.child(key);
        keyRef.child("g").setValue(geohash(location.latitude, location.longitude, 10));
        keyRef.child("l").setValue(Arrays.asList(location.latitude, location.longitude));
        // The listener is called at once with a null error and does not wait for the two writes,
        // whereas GeoFire reports once the database has finished the write and passes any error it
        // met.
        if (completionListener != null) completionListener.onComplete(key, null);
    }

    private static String geohash(double lat, double lon, int precision) {
        double[] latRange = {-90, 90}, lonRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bits = 0, ch = 0;
        while (hash.length() < precision) {
            double[] range = even ? lonRange : latRange;
            double value = even ? lon : lat, mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            if (value >= mid) { ch |= 1; range[0] = mid; } else range[1] = mid;
            even = !even;
            if (++bits == 5) { hash.append(BASE32.charAt(ch)); bits = 0; ch = 0; }
        }
        return hash.toString();
    }
}
