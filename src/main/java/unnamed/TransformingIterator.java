/*
 * Iterator view that passes each element of a backing iterator through transform as it is
 * returned; hasNext and remove go straight to the backing iterator, so remove deletes whatever
 * that iterator returned last.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backing;

    public TransformingIterator(Iterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return this.backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.backing.next());
    }

    @Override
    public final void remove() {
        this.backing.remove();
    }
}
