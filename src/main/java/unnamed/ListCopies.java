/*
 * Returns a fresh modifiable copy, or an empty list for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCopies {
    public static ArrayList copyOf(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
