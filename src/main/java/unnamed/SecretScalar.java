/*
 * A PrivateValue over a BigInteger, adding no behaviour of its own.
 */
package unnamed;

import java.math.BigInteger;

public final class SecretScalar extends PrivateValue {
    public SecretScalar(BigInteger value) {
        super(value);
    }
}
