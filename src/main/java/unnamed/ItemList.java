/*
 * Raw ArrayList whose count() returns the same value as size().
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList extends ArrayList {
    public int count() {
        return size();
    }
}
