/*
 * Receives a state object, typed Object, to check location against.
 */
package unnamed;

public interface LocationStateCallback {
    void checkLocation(Object state);
}
