/*
 * AES-CMAC PRF (RFC 4493) over one key, handed on to Tink: the first outputLength bytes (at most
 * 16) of the tag of data. Only the checked exceptions TaskDispatcher.transform declares pass out.
 */
package unnamed;

import com.google.crypto.tink.subtle.PrfAesCmac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class ShortInputMac {
    private final PrfAesCmac prf;

    public ShortInputMac(byte[] key) throws GeneralSecurityException {
        this.prf = new PrfAesCmac(key);
    }

    public byte[] compute(int outputLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        try {
            return prf.compute(data, outputLength);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | NoSuchAlgorithmException
                | BadPaddingException | IllegalBlockSizeException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
