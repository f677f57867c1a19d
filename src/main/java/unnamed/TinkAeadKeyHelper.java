/*
 * Bundles several key-handling roles in one class, and the constructor's kind value chooses the
 * behaviour wherever a method switches on it. decrypt opens ChaCha20-Poly1305 ciphertext through
 * the JCE cipher when one is available and otherwise through a pure-Java cipher. serializeKey and
 * serializeParameters turn XAES-GCM keys and AES-CMAC parameters into protobuf-backed records, and
 * parseKey rebuilds HPKE public, ECIES private or HMAC keys from such records. then remaps task
 * outcomes, and constructPrimitive builds a legacy wrapper or an ECIES encrypter. No state is
 * shared beyond kind.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECPoint;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public final class TinkAeadKeyHelper implements HpkeAeadAlgorithm, ProtoKeySerializer, ProtoKeyParser, ProtoParametersSerializer, TaskContinuation, PrimitiveFactory {
   // Selects which of the combined behaviours this instance performs.
   public final int kind;

   /**
    * Only parseKey, then and constructPrimitive read kind; the other methods behave the same for
    * every value.
    */
   public TinkAeadKeyHelper(int kind) {
      this.kind = kind;
   }

   @Override
   public byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] ad) throws GeneralSecurityException {
      // Only 32-byte keys are accepted, and any other length is rejected before a provider is
      // consulted, so both decryption paths below receive a full-size key.
      if (key.length != 32) {
         throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
      } else {
         AlgorithmInfo info = ChaChaJceKey.INFO;
         // Availability is checked on every call; the fresh cipher serves only to learn its
         // provider, and the decrypting cipher is later obtained from that same provider.
         if (ChaChaCipherSupport.isAvailable()) {
            Cipher cipher = ChaChaCipherSupport.newCipher();
            ChaChaJceKey jceKey = new ChaChaJceKey(key, cipher.getProvider());
            // The null, nonce-length and minimum-length checks run only on the JCE path.
            if (ciphertext == null) {
               CryptoFailures.failNull("ciphertext is null");
               return null;
            }
            if (nonce.length != 12) {
               CryptoFailures.fail("nonce length must be 12 bytes.");
               return null;
            }
            // The region after offset must hold at least the 16-byte Poly1305 tag: with offset 4,
            // a 19-byte array fails, and a 20-byte array leaves exactly the tag and decrypts to an
            // empty plaintext.
            if (ciphertext.length < offset + 16) {
               CryptoFailures.fail("ciphertext too short");
               return null;
            }
            IvParameterSpec spec = new IvParameterSpec(nonce);
            Cipher instance = Cipher.getInstance("ChaCha20-Poly1305", jceKey.provider);
            instance.init(Cipher.DECRYPT_MODE, jceKey.secretKey, spec);
            // Associated data is fed only when non-empty; ad cannot be null here because its
            // length is read.
            if (ad.length != 0) {
               instance.updateAAD(ad);
            }
            // doFinal verifies the tag and decrypts only the bytes from offset to the end,
            // skipping any prefix before offset.
            return instance.doFinal(ciphertext, offset, ciphertext.length - offset);
         } else {
            // Pure-Java path when the JCE provides no ChaCha20-Poly1305 cipher.
            byte[] payload = Arrays.copyOfRange(ciphertext, offset, ciphertext.length);
            // The bytes after offset are copied so the fallback receives a buffer that starts at
            // the ciphertext proper.
            return (new ChaChaFallbackCipher(0, key)).decrypt(ByteBuffer.wrap(payload), nonce, ad);
         }
      }
   }

   @Override
   public KeySerializationRecord serializeKey(CryptoKey key) throws GeneralSecurityException {
      // The cast requires an XAesGcmKeyData; any other key type throws ClassCastException.
      XAesGcmKeyData keyData = (XAesGcmKeyData)key;
      MessageBuilder keyBuilder = XAesGcmKeyProto.newBuilder();
      ImmutableBytes keyBytes = keyData.keyBytes.value;
      byte[] rawKey = keyBytes.toByteArray();
      LiteralProtoBytes keyValue = ProtoBytes.copyFrom(rawKey, 0, rawKey.length);
      keyBuilder.copyOnWrite();
      XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto)keyBuilder.instance, keyValue);
      MessageBuilder paramsBuilder = XAesGcmParamsProto.newBuilder();
      XAesGcmParams parameters = keyData.parameters;
      int saltSize = parameters.saltSize;
      paramsBuilder.copyOnWrite();
      XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto)paramsBuilder.instance, saltSize);
      // Parameters are built into their own message first and then nested into the key message, so
      // the key proto carries both the key bytes and the salt size.
      XAesGcmParamsProto params = (XAesGcmParamsProto)paramsBuilder.build();
      keyBuilder.copyOnWrite();
      XAesGcmKeyProto.setParams((XAesGcmKeyProto)keyBuilder.instance, params);
      XAesGcmKeyProto proto = (XAesGcmKeyProto)keyBuilder.build();
      // The record pairs the serialized proto with the XAesGcmKey type URL, marks the material as
      // symmetric, derives the output prefix from the variant and passes idRequirement through
      // unchanged.
      return KeySerializationRecord.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", proto.toByteArray(), KeyMaterialKind.SYMMETRIC, XAesGcmVariants.toOutputPrefix(parameters.variant), keyData.idRequirement);
   }

   @Override
   public CryptoKey parseKey(KeySerializationRecord serialization) throws GeneralSecurityException {
      // key stays null when a failure helper or wrongType returns without throwing, and that null
      // is what gets returned.
      CryptoKey key = null;
      switch (this.kind) {
         case 3: {
            String typeUrl = serialization.typeUrl;
            // The match is exact; any other type URL goes to ParseErrors.wrongType with the
            // offending URL appended.
            if (typeUrl.equals("type.googleapis.com/google.crypto.tink.HpkePublicKey")) {
               try {
                  HpkePublicKeyProto proto = HpkePublicKeyProto.parseFrom(serialization.value, ExtensionRegistry.EMPTY);
                  // A non-zero version raises GeneralSecurityException, which the
                  // ProtoParseException catch does not intercept, so it reaches the caller
                  // directly.
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  HpkeParams params = HpkeProtoConverter.toParameters(serialization.outputPrefix, proto.getParams());
                  // The raw public key bytes are re-encoded according to the KEM of the converted
                  // parameters before the key value is created.
                  key = HpkePublicKeyValue.create(params, HpkeProtoConverter.encodePublicKey(params.kem, proto.getPublicKey().toByteArray()), serialization.idRequirement);
               } catch (ProtoParseException e) {
                  CryptoFailures.fail("Parsing HpkePublicKey failed");
               }
            } else {
               ParseErrors.wrongType(StringUtil.concat("Wrong type URL in call to HpkeProtoSerialization.parsePublicKey: ", typeUrl));
            }
            return key;
         }
         case 5: {
            String typeUrl = serialization.typeUrl;
            Integer idRequirement = serialization.idRequirement;
            if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
               try {
                  EciesPrivateKeyProto privateProto = EciesPrivateKeyProto.parseFrom(serialization.value, ExtensionRegistry.EMPTY);
                  if (privateProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  EciesPublicKeyProto publicProto = privateProto.getPublicKey();
                  // The embedded public key must also be version 0, independently of the private
                  // key's version.
                  if (publicProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  EciesParams params = EciesProtoConverter.toParameters(serialization.outputPrefix, publicProto.getParams());
                  // X25519 keys keep raw byte strings, while other curves decode X and Y into an
                  // ECPoint and the private value into a BigInteger scalar.
                  if (params.curve.equals(EciesCurve.X25519)) {
                     EciesPublicKeyValue publicKey = EciesPublicKeyValue.createWithBytes(params, ImmutableBytes.copyOf(publicProto.getX().toByteArray()), idRequirement);
                     byte[] privateBytes = privateProto.getKeyValue().toByteArray();
                     key = EciesPrivateKeyValue.createWithBytes(publicKey, new TaggedHolder(13, ImmutableBytes.copyOf(privateBytes)));
                  } else {
                     EciesPublicKeyValue publicKey = EciesPublicKeyValue.createWithPoint(params, new ECPoint(BigIntegerEncoding.fromBytes(publicProto.getX().toByteArray()), BigIntegerEncoding.fromBytes(publicProto.getY().toByteArray())), idRequirement);
                     BigInteger privateValue = BigIntegerEncoding.fromBytes(privateProto.getKeyValue().toByteArray());
                     key = EciesPrivateKeyValue.createWithScalar(publicKey, new SecretScalar(privateValue));
                  }
               } catch (ProtoParseException | IllegalArgumentException e) {
                  // An IllegalArgumentException raised while building the key is handled the same
                  // way as a malformed proto.
                  CryptoFailures.fail("Parsing EcdsaPrivateKey failed");
               }
            } else {
               ParseErrors.wrongType(StringUtil.concat("Wrong type URL in call to EciesProtoSerialization.parsePrivateKey: ", typeUrl));
            }
            return key;
         }
         default:
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
               try {
                  HmacKeyProto proto = HmacKeyProto.parseFrom(serialization.value, ExtensionRegistry.EMPTY);
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  HmacParamsBuilder builder = HmacParams.builder();
                  // Key size comes from the actual length of the stored key bytes, so the
                  // parameters always agree with the key material.
                  builder.keySize = proto.getKeyValue().size();
                  builder.tagSize = proto.getParams().getTagSize();
                  // The hash enum is mapped through HASH_TYPES, and the variant is derived from
                  // the record's output prefix.
                  builder.hashType = HmacProtoConverter.HASH_TYPES.fromProto(proto.getParams().getHash());
                  builder.variant = HmacProtoConverter.toVariant(serialization.outputPrefix);
                  HmacParams params = builder.build();
                  KeyAssembler assembler = new KeyAssembler(15);
                  assembler.keyBytes = null;
                  assembler.idRequirement = null;
                  assembler.parameters = params;
                  byte[] rawKey = proto.getKeyValue().toByteArray();
                  // Raw key bytes are wrapped in an immutable holder with tag 13, the same
                  // wrapping used for the X25519 private bytes above.
                  assembler.keyBytes = new TaggedHolder(13, ImmutableBytes.copyOf(rawKey));
                  assembler.idRequirement = serialization.idRequirement;
                  key = assembler.build();
               } catch (ProtoParseException | IllegalArgumentException e) {
                  CryptoFailures.fail("Parsing HmacKey failed");
               }
            } else {
               ParseErrors.wrongType("Wrong type URL in call to HmacProtoSerialization.parseKey");
            }
            return key;
      }
   }

   @Override
   public ParametersSerializationRecord serializeParameters(CryptoParameters parameters) throws GeneralSecurityException {
      // Builds a key-format proto that holds nested params with the tag size plus the outer key
      // size, then records it with the AesCmacKey type URL and the prefix derived from the
      // variant.
      AesCmacParams cmacParams = (AesCmacParams)parameters;
      OutputPrefix outputPrefix = AesCmacVariants.toOutputPrefix(cmacParams.variant);
      MessageBuilder formatBuilder = AesCmacKeyFormatProto.newBuilder();
      MessageBuilder paramsBuilder = AesCmacParamsProto.newBuilder();
      int size = cmacParams.tagSize;
      paramsBuilder.copyOnWrite();
      AesCmacParamsProto.setTagSize((AesCmacParamsProto)paramsBuilder.instance, size);
      AesCmacParamsProto paramsProto = (AesCmacParamsProto)paramsBuilder.build();
      formatBuilder.copyOnWrite();
      AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto)formatBuilder.instance, paramsProto);
      // size is reused: it held the tag size for the nested params and now carries the key size
      // for the outer format.
      size = cmacParams.keySize;
      formatBuilder.copyOnWrite();
      AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto)formatBuilder.instance, size);
      AesCmacKeyFormatProto format = (AesCmacKeyFormatProto)formatBuilder.build();
      return ParametersSerializationRecord.create("type.googleapis.com/google.crypto.tink.AesCmacKey", outputPrefix, format.toByteArray());
   }

   @Override
   public Object then(TaskResult task) {
      switch (this.kind) {
         case 6:
            // For kind 6, only a failure whose CodedException code is
            // ERROR_INTERNAL_SUCCESS_SIGN_OUT becomes a success with a null result; every other
            // task, successful or not, is returned unchanged.
            if (!task.isSuccessful() && task.getException() instanceof CodedException && ((CodedException)task.getException()).code.equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
               return TaskResults.succeeded(null);
            } else {
               return task;
            }
         default:
            // Every other kind discards the result value: success becomes a null-valued success,
            // and failure becomes a CodedException with code INTERNAL_ERROR.
            CompletedTask result;
            if (task.isSuccessful()) {
               result = TaskResults.succeeded(null);
            } else {
               Throwable error = task.getException();
               String message;
               // A missing exception and an exception with a null message both yield an empty
               // message, so CodedException never receives null.
               if (error != null) {
                  message = error.getMessage();
               } else {
                  message = "";
               }

               if (message == null) {
                  message = "";
               }

               result = TaskResults.failed(new CodedException("INTERNAL_ERROR", message));
            }
            return result;
      }
   }

   @Override
   public int getKeyLength() {
      // Matches the 32-byte key length enforced in decrypt.
      return 32;
   }

   @Override
   public byte[] getAlgorithmId() {
      return HpkeConstants.CHACHA20_POLY1305_ID;
   }

   @Override
   public Object constructPrimitive(CryptoKey key) throws GeneralSecurityException {
      switch (this.kind) {
         case 1: {
            LegacyProtoKey legacyKey = (LegacyProtoKey)key;
            KeyAccess access = KeyAccess.INSTANCE;
            KeySerializationRecord serialization = legacyKey.serialization;
            // Access is checked before the record's type URL and value are used to look up a key
            // manager in the global registry.
            LegacyProtoKey.checkAccess(serialization, access);
            // The key manager is chosen by type URL and asked for a primitive built from the
            // serialized value; a failure here propagates before the wrapper is created.
            LegacyPrimitive primitive = (LegacyPrimitive)PrimitiveRegistry.GLOBAL.getKeyManager(LegacyPrimitive.class, serialization.typeUrl).getPrimitive(serialization.value);
            OutputPrefix outputPrefix = serialization.outputPrefix;
            OutputPrefixes.validate(outputPrefix);
            byte[] prefix = OutputPrefixes.forType(outputPrefix, serialization.idRequirement).toBytes();
            return new LegacyPrimitiveWrapper(primitive, prefix);
         }
         default:
            // Any kind other than 1 expects an ECIES public key and delegates to the ECIES encrypt
            // factory.
            return EciesEncryptFactory.create((EciesPublicKeyValue)key);
      }
   }
}
