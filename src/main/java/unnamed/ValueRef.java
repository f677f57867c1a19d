/*
 * Mutable single-slot box; element starts null and can be reassigned at any time.
 */
package unnamed;

public final class ValueRef {
    public Object element;
}
