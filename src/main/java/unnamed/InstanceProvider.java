/*
 * Single-method source of an object, returned as Object for callers to cast.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
