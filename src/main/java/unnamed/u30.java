/*
 * A contract for map items: a LatLng position plus a collection from c() and an int from b().
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface u30 {
    Collection c();

    LatLng getPosition();

    int b();
}
