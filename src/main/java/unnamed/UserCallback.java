package unnamed;

/** Told of the user and tokens a request ended with; answers the user as the client now holds it. */
public interface UserCallback {
    SessionOptions onUser(SessionOptions user, TokenPair tokens);
}
