package unnamed;

/** A phone credential: the verification id the service sent the code under, and the code. */
public class PhoneCredential extends Credential {
    public final String smsCode;

    public PhoneCredential(String verificationId, String smsCode) {
        super("phone", verificationId);
        this.smsCode = smsCode;
    }
}
