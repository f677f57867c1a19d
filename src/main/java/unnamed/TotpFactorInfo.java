/*
 * Factor info that wraps a uid and always reports the factor id "totp".
 */
package unnamed;

public final class TotpFactorInfo extends FactorInfo {
    public TotpFactorInfo(String uid) {
        super(uid);
    }

    @Override
    public String getFactorId() {
        return "totp";
    }
}
