/* A point in Jacobian coordinates: affine (x/z^2, y/z^3); z = 0 is the point at infinity. */
package unnamed;

import java.math.BigInteger;

public final class ProjectivePoint {
    public static final ProjectivePoint INFINITY = new ProjectivePoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
    public final BigInteger x;
    public final BigInteger y;
    public final BigInteger z;

    public ProjectivePoint(BigInteger x, BigInteger y, BigInteger z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
