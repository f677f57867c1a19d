/*
 * Wraps an iterator over map entries and yields only each entry's value; every element must be a
 * Map.Entry, or transform throws a ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends TransformingIterator {
    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    public ValueIterator(Iterator iterator) {
        super(iterator);
    }
}
