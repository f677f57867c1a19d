package unnamed;

/** Action-code settings for the mails the service sends. */
public class FirebaseAuthProvider {
}
