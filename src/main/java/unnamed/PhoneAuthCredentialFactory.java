/*
 * PhoneCredential that can only be built through create, since the constructor is private. create
 * passes the verification id and SMS code unchanged to PhoneCredential.
 */
package unnamed;

public final class PhoneAuthCredentialFactory extends PhoneCredential {
    private PhoneAuthCredentialFactory(String verificationId, String smsCode) {
        super(verificationId, smsCode);
    }

    public static PhoneAuthCredentialFactory create(String verificationId, String smsCode) {
        return new PhoneAuthCredentialFactory(verificationId, smsCode);
    }
}
