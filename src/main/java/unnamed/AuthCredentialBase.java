/*
 * A base for credentials, where each subclass names its provider through getProvider.
 */
package unnamed;

public abstract class AuthCredentialBase {
    public abstract String getProvider();
}
