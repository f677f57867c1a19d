/*
 * A cluster of map items: its LatLng position, its items and their count.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    Collection getItems();

    LatLng getPosition();

    int getSize();
}
