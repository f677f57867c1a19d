/*
 * An enum with a single constant, DEFAULT, and nothing else.
 */
package unnamed;

public enum RequestMode {
    DEFAULT
}
