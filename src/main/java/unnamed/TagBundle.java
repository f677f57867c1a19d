/*
 * Holds one raw Map, which is fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class TagBundle {
    public final Map values;

    public TagBundle(Map values) {
        this.values = values;
    }
}
