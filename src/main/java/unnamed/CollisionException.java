/*
 * A coded error that can also carry the conflicting credential and email, set after construction.
 */
package unnamed;

public final class CollisionException extends CodedException {
    public AuthCredentialBase credential;
    public String email;

    public CollisionException(String code, String message) {
        super(code, message);
    }
}
