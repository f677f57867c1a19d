/*
 * The four output variants a key's parameters can name.
 */
package unnamed;

public enum KeyVariant { TINK, CRUNCHY, NO_PREFIX, LEGACY }
