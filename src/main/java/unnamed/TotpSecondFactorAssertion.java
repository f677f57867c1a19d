package unnamed;

/** A one-time code of an enrolled TOTP factor. */
public final class TotpSecondFactorAssertion extends SecondFactorAssertion {
    public final String factorUid;
    public final String code;

    public TotpSecondFactorAssertion(String factorUid, String code) {
        this.factorUid = factorUid;
        this.code = code;
    }
}
