/*
 * Second-factor assertion that wraps one PhoneCredential, which holds the verification id and SMS
 * code.
 */
package unnamed;

public final class PhoneSecondFactorAssertion extends SecondFactorAssertion {
    public final PhoneCredential credential;

    public PhoneSecondFactorAssertion(PhoneCredential credential) {
        this.credential = credential;
    }
}
