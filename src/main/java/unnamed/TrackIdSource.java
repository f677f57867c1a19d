/*
 * Marker interface that declares no members for implementors to provide.
 */
package unnamed;

public interface TrackIdSource {
}
