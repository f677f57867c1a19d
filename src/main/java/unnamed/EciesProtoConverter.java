/*
 * Wraps the params in a key-format proto, serializes it, and has Tink's ECIES proto serialization
 * parse it as parameters under the private-key type URL with the prefix's Tink output prefix. The
 * result is wrapped in EciesParams, and invalid combinations surface as GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;

import java.security.GeneralSecurityException;

/* ECIES proto params (curve, HKDF, point format, DEM template) to parameters, through Tink. */
public final class EciesProtoConverter {
    public static EciesParams toParameters(OutputPrefix prefix, EciesAeadHkdfParams params) throws GeneralSecurityException {
        EciesAeadHkdfKeyFormat format = EciesAeadHkdfKeyFormat.newBuilder().setParams(params).build();
        return new EciesParams(EciesProtoSerialization.parseParameters(ProtoParametersSerialization.create(
                "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", prefix.tink, format.toByteString())));
    }
}
