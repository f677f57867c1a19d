/*
 * Maps input bytes to a MAC output of the requested length.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MacFunction {
    byte[] transform(int length, byte[] in) throws GeneralSecurityException;
}
