/*
 * Holds a private value as a BigInteger reference that is set once at construction.
 */
package unnamed;

import java.math.BigInteger;

public class PrivateValue {
    public final BigInteger value;

    public PrivateValue(BigInteger value) {
        this.value = value;
    }
}
