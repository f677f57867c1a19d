/*
 * Abstract list base carrying an integer kind fixed at construction.
 */
package unnamed;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList {
    public final int kind;

    public IndexedList(int kind) {
        this.kind = kind;
    }
}
