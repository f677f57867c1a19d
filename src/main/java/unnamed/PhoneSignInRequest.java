package unnamed;

/** Signs in with, or links to the user, a phone number proven by its SMS code. */
public final class PhoneSignInRequest extends AuthRequest {
    public final int kind;

    public PhoneSignInRequest(PhoneCredential credential, int kind) {
        this.credential = credential;
        this.kind = kind;
    }

    @Override
    public String getApiName() {
        return this.user == null ? "signInWithPhoneNumber" : "linkPhoneAuthCredential";
    }
}
