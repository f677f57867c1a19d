package unnamed;

/** A phone second factor's proof: the verification id the code was sent under, and the code. */
public final class PhoneAssertionData {
    public final String sessionInfo;
    public final String code;

    public PhoneAssertionData(String sessionInfo, String code) {
        this.sessionInfo = sessionInfo;
        this.code = code;
    }
}
