/*
 * Holds one untyped API client object, which is fixed at construction.
 */
package unnamed;

public final class SignInHandler {
    public final Object apiClient;

    public SignInHandler(Object apiClient) {
        this.apiClient = apiClient;
    }
}
