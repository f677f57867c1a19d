/*
 * An enum with a single constant, INSERT.
 */
package unnamed;

public enum AudioStretchers {
    INSERT
}
