/*
 * Elliptic-curve helpers for prime-field curves. The NIST parameters and the checks are Tink's
 * (its failures come out unchecked, as IllegalArgumentException); point addition and doubling in
 * Jacobian coordinates follow the add-2007-bl and dbl-2007-bl formulas for any a.
 */
package unnamed;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class EcMath {
    /**
     * Tink's NIST P-256, P-384 and P-521 parameter specs, shared as static constants.
     */
    public static final ECParameterSpec P256 = EllipticCurvesUtil.NIST_P256_PARAMS;
    public static final ECParameterSpec P384 = EllipticCurvesUtil.NIST_P384_PARAMS;
    public static final ECParameterSpec P521 = EllipticCurvesUtil.NIST_P521_PARAMS;

    public static boolean sameSpec(ECParameterSpec a, ECParameterSpec b) {
        return EllipticCurvesUtil.isSameEcParameterSpec(a, b);
    }

    public static void checkOnCurve(ECPoint point, EllipticCurve curve) {
        try {
            EllipticCurvesUtil.checkPointOnCurve(point, curve);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static BigInteger modulus(EllipticCurve curve) {
        try {
            return EllipticCurvesUtil.getModulus(curve);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Moves an affine point into Jacobian form with Z = 1, reducing x and y into [0, p); for
     * example, x = p + 3 becomes 3. Infinity maps to the shared INFINITY constant.
     */
    public static ProjectivePoint toProjective(ECPoint point, BigInteger p) {
        if (point.equals(ECPoint.POINT_INFINITY)) {
            return ProjectivePoint.INFINITY;
        }
        return new ProjectivePoint(point.getAffineX().mod(p), point.getAffineY().mod(p), BigInteger.ONE);
    }

    /**
     * A point with Z = 0 counts as infinity, the identity, so the other operand is returned as it
     * is. Both points must use the same p and curveA.
     */
    public static ProjectivePoint addPoints(ProjectivePoint a, ProjectivePoint b, BigInteger curveA, BigInteger p) {
        if (a.z.signum() == 0) {
            return b;
        }
        if (b.z.signum() == 0) {
            return a;
        }
        // U and S put both points over a common denominator, because affine x = X/Z^2 and y =
        // Y/Z^3; equal U values mean equal affine x.
        BigInteger z1z1 = a.z.multiply(a.z).mod(p);
        BigInteger z2z2 = b.z.multiply(b.z).mod(p);
        BigInteger u1 = a.x.multiply(z2z2).mod(p);
        BigInteger u2 = b.x.multiply(z1z1).mod(p);
        BigInteger s1 = a.y.multiply(b.z).multiply(z2z2).mod(p);
        BigInteger s2 = b.y.multiply(a.z).multiply(z1z1).mod(p);
        if (u1.equals(u2)) {
            // Same x: the same point doubles, opposite points sum to infinity.
            return s1.equals(s2) ? doublePoint(a, curveA, p) : ProjectivePoint.INFINITY;
        }
        // BigInteger.mod never returns a negative, so differences such as U2 - U1 land back in [0,
        // p). Here H = U2 - U1, I = (2H)^2, J = H*I, r = 2(S2 - S1) and V = U1*I.
        BigInteger h = u2.subtract(u1).mod(p);
        BigInteger i = h.shiftLeft(1).pow(2).mod(p);
        BigInteger j = h.multiply(i).mod(p);
        BigInteger r = s2.subtract(s1).shiftLeft(1).mod(p);
        BigInteger v = u1.multiply(i).mod(p);
        BigInteger x3 = r.multiply(r).subtract(j).subtract(v.shiftLeft(1)).mod(p);
        BigInteger y3 = r.multiply(v.subtract(x3)).subtract(s1.multiply(j).shiftLeft(1)).mod(p);
        // (Z1 + Z2)^2 - Z1Z1 - Z2Z2 equals 2*Z1*Z2, so Z3 = 2*Z1*Z2*H without a separate product.
        BigInteger z3 = a.z.add(b.z).pow(2).subtract(z1z1).subtract(z2z2).multiply(h).mod(p);
        return new ProjectivePoint(x3, y3, z3);
    }

    /**
     * Infinity stays infinity. A point with Y = 0 is its own negative, so its tangent is vertical
     * and it doubles to infinity.
     */
    public static ProjectivePoint doublePoint(ProjectivePoint a, BigInteger curveA, BigInteger p) {
        if (a.z.signum() == 0 || a.y.signum() == 0) {
            return ProjectivePoint.INFINITY;
        }
        BigInteger xx = a.x.multiply(a.x).mod(p);
        BigInteger yy = a.y.multiply(a.y).mod(p);
        BigInteger yyyy = yy.multiply(yy).mod(p);
        BigInteger zz = a.z.multiply(a.z).mod(p);
        // S = 2((X + YY)^2 - XX - YYYY), which equals 4*X*YY.
        BigInteger s = a.x.add(yy).pow(2).subtract(xx).subtract(yyyy).shiftLeft(1).mod(p);
        // M = 3X^2 + a*Z^4 is the numerator of the tangent slope; the a*Z^4 term is why the caller
        // must pass curveA.
        BigInteger m = xx.multiply(BigInteger.valueOf(3)).add(curveA.multiply(zz).multiply(zz)).mod(p);
        // T = M^2 - 2S becomes the new X coordinate.
        BigInteger t = m.multiply(m).subtract(s.shiftLeft(1)).mod(p);
        BigInteger y3 = m.multiply(s.subtract(t)).subtract(yyyy.shiftLeft(3)).mod(p);
        // (Y + Z)^2 - YY - ZZ equals 2*Y*Z.
        BigInteger z3 = a.y.add(a.z).pow(2).subtract(yy).subtract(zz).mod(p);
        return new ProjectivePoint(t, y3, z3);
    }
}
