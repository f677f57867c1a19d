/*
 * Stand-in for the sign-in service behind Firebase Auth. It keeps, in memory, the accounts with
 * their passwords, linked identities and second factors (phone, or TOTP with its secret), the tokens
 * it issued, the SMS codes it sent, the sign-ins waiting for a second factor and every mail it was
 * asked to send (outbox: {kind, address, settings}), and answers each request from that state
 * through the request's relay, with the service's error codes on failure.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthApiClient {
    public final FirebaseAppRef app;
    public final List<Object[]> outbox = new ArrayList<>();
    private final Map<String, AccountInfo> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String> idTokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> pendingSecondFactor = new HashMap<>();
    private final Map<String, byte[]> totpSecrets = new HashMap<>();

    public AuthApiClient(FirebaseAppRef app) {
        this.app = app;
    }

    /** Creates an email-and-password account and answers its uid. */
    public synchronized String createAccount(String email, String password) {
        AccountInfo account = new AccountInfo();
        account.localId = UUID.randomUUID().toString();
        account.email = email;
        account.createdAt = System.currentTimeMillis();
        this.accounts.put(account.localId, account);
        link(account, "password", email, email);
        this.passwords.put(account.localId, password);
        return account.localId;
    }

    /** Enrolls a phone number as the account's second factor. */
    public synchronized void enrollPhoneFactor(String uid, String phoneNumber) {
        AccountInfo account = this.accounts.get(uid);
        account.factorEntries = ListCopies.copyOf(account.factorEntries);
        account.factorEntries.add(new PhoneFactorInfo(UUID.randomUUID().toString(), phoneNumber));
    }

    /** Enrolls a TOTP factor with its shared secret as the account's second factor. */
    public synchronized void enrollTotpFactor(String uid, byte[] secret) {
        AccountInfo account = this.accounts.get(uid);
        account.factorEntries = ListCopies.copyOf(account.factorEntries);
        TotpFactorInfo factor = new TotpFactorInfo(UUID.randomUUID().toString());
        account.factorEntries.add(factor);
        this.totpSecrets.put(factor.uid, secret);
    }

    /** Sends a verification code to a phone number and answers the verification id it is under. */
    public synchronized String sendVerificationCode(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.valueOf(100000 + Math.abs(verificationId.hashCode() % 900000));
        this.smsCodes.put(verificationId, new String[] {phoneNumber, code});
        // In this stub the code never reaches the phone: it is only recorded in outbox as {sms,
        // number, code}, where the service would text it to the number.
        this.outbox.add(new Object[] {"sms", phoneNumber, code});
        return verificationId;
    }

    public synchronized void fetchAccountInfo(TokenPair tokens, String email, String password, Boolean returnSecureToken,
            Object unused, AuthCallbackRelay relay, AuthFailureSink sink) {
        AccountInfo account = this.accounts.get(this.idTokens.get(tokens.accessToken));
        if (account == null) {
            sink.onFailure("INVALID_ID_TOKEN");
            return;
        }
        relay.onUser(TaskDispatcher.buildUserInfo(this.app, account), tokens);
    }

    public synchronized void execute(AuthRequest request, AuthCallbackRelay relay) {
        AccountInfo account = request.user != null ? this.accounts.get(request.user.providers.get(0).uid) : null;
        String api = request.getApiName();
        if (request instanceof KindedAuthRequest && ((KindedAuthRequest) request).idToken != null) {
            account = this.accounts.get(this.idTokens.get(((KindedAuthRequest) request).idToken));
            if (account == null) {
                relay.onFailure(this.idTokens.containsKey(((KindedAuthRequest) request).idToken)
                        ? "USER_NOT_FOUND" : "INVALID_ID_TOKEN");
                return;
            }
        } else if (request.user != null && account == null) {
            relay.onFailure("USER_NOT_FOUND");
            return;
        }
        String error = null;
        switch (api) {
            case "signInWithEmailAndPassword": {
                account = owner("password", request.email);
                String password = ((EmailCredential) request.credential).password;
                error = account == null ? "EMAIL_NOT_FOUND"
                        : password.equals(this.passwords.get(account.localId)) ? null : "INVALID_PASSWORD";
                if (error == null && account.factorEntries != null && !account.factorEntries.isEmpty()) {
                    String pending = UUID.randomUUID().toString();
                    this.pendingSecondFactor.put(pending, account.localId);
                    request.resolverData = new ValueTriple(pending, account.factorEntries, new SecondFactorSession(pending));
                    error = "MFA_REQUIRED";
                }
                break;
            }
            case "linkEmailAuthCredential": {
                EmailCredential credential = (EmailCredential) request.credential;
                error = linkIdentity(account, "password", credential.identity, credential.identity);
                if (error == null) {
                    account.email = credential.identity;
                    if (!credential.password.isEmpty()) {
                        this.passwords.put(account.localId, credential.password);
                    }
                }
                break;
            }
            case "linkPhoneAuthCredential": {
                PhoneCredential credential = (PhoneCredential) request.credential;
                String[] sent = this.smsCodes.get(credential.identity);
                error = sent == null ? "INVALID_SESSION_INFO" : !sent[1].equals(credential.smsCode) ? "INVALID_CODE"
                        : linkIdentity(account, "phone", sent[0], null);
                if (error == null) {
                    account.phoneNumber = sent[0];
                }
                break;
            }
            case "linkFederatedCredential": {
                Credential credential = (Credential) request.credential;
                error = linkIdentity(account, credential.provider, credential.identity, null);
                break;
            }
            case "sendEmailVerification":
            case "verifyBeforeUpdateEmail": {
                Object[] change = api.equals("sendEmailVerification") ? new Object[] {account.email,
                    ((KindedAuthRequest) request).payload} : (Object[]) ((KindedAuthRequest) request).payload;
                String email = (String) change[0];
                error = email == null || !email.contains("@") ? "INVALID_EMAIL"
                        : owner("password", email) != null && owner("password", email) != account ? "EMAIL_EXISTS" : null;
                if (error == null) {
                    // The mail is only recorded in outbox, not delivered as the service would
                    // deliver it; the entry's third element is the link settings taken from the
                    // request.
                    this.outbox.add(new Object[] {api, email, change[1]});
                    relay.onSucceeded();
                    return;
                }
                break;
            }
            case "updateEmail": {
                String email = (String) ((KindedAuthRequest) request).payload;
                error = email == null || !email.contains("@") ? "INVALID_EMAIL"
                        : owner("password", email) != null && owner("password", email) != account ? "EMAIL_EXISTS" : null;
                if (error == null && account.email != null) {
                    unlink(account, "password");
                }
                error = error != null ? error : linkIdentity(account, "password", email, email);
                if (error == null) {
                    account.email = email;
                }
                break;
            }
            case "updatePassword": {
                String password = (String) ((KindedAuthRequest) request).payload;
                error = password == null || password.length() < 6 ? "WEAK_PASSWORD" : null;
                if (error == null) {
                    this.passwords.put(account.localId, password);
                }
                break;
            }
            case "updatePhoneNumber": {
                PhoneCredential credential = (PhoneCredential) request.credential;
                String[] sent = this.smsCodes.get(credential.identity);
                error = sent == null ? "INVALID_SESSION_INFO" : !sent[1].equals(credential.smsCode) ? "INVALID_CODE"
                        : owner("phone", sent[0]) != null && owner("phone", sent[0]) != account ? "FEDERATED_USER_ID_ALREADY_LINKED" : null;
                if (error == null && account.phoneNumber != null) {
                    unlink(account, "phone");
                }
                error = error != null ? error : linkIdentity(account, "phone", sent[0], null);
                if (error == null) {
                    account.phoneNumber = sent[0];
                }
                break;
            }
            case "updateProfile": {
                ProfileUpdate update = (ProfileUpdate) ((KindedAuthRequest) request).payload;
                account.displayName = update.clearDisplayName ? null : update.displayName != null ? update.displayName : account.displayName;
                account.photoUrl = update.clearPhotoUrl ? null : update.photoUri != null ? update.photoUri.toString() : account.photoUrl;
                break;
            }
            case "unlinkEmailCredential":
            case "unlinkFederatedCredential":
                error = unlink(account, request instanceof ProviderRequest ? ((ProviderRequest) request).providerId : "password")
                        ? null : "NO_SUCH_PROVIDER";
                break;
            case "deleteAccount":
                while (!account.providers.items.isEmpty()) {
                    unlink(account, account.providers.items.get(0).providerId);
                }
                this.accounts.remove(account.localId);
                relay.onSucceeded();
                return;
            case "getAccountInfo":
                relay.onUser(TaskDispatcher.buildUserInfo(this.app, account), null);
                return;
            case "refreshToken": {
                String provider = new TokenResult(((KindedAuthRequest) request).idToken).claims
                        .optJSONObject("firebase").optString("sign_in_provider");
                relay.onUser(TaskDispatcher.buildUserInfo(this.app, account), issueTokens(account, provider));
                return;
            }
            case "finalizeMfaSignIn": {
                MultiFactorSignInRequest finish = (MultiFactorSignInRequest) request;
                account = this.accounts.get(this.pendingSecondFactor.get(finish.pendingCredential));
                PhoneCredential proof = finish.assertion instanceof PhoneSecondFactorAssertion
                        ? ((PhoneSecondFactorAssertion) finish.assertion).credential : null;
                TotpSecondFactorAssertion totp = finish.assertion instanceof TotpSecondFactorAssertion
                        ? (TotpSecondFactorAssertion) finish.assertion : null;
                String[] sent = proof == null ? null : this.smsCodes.get(proof.identity);
                error = account == null ? "INVALID_SESSION_INFO"
                        : totp == null && (sent == null || !sent[1].equals(proof.smsCode)) ? "INVALID_CODE" : null;
                if (error == null) {
                    error = "INVALID_CODE";
                    for (Object factor : account.factorEntries) {
                        if (factor instanceof PhoneFactorInfo && sent != null && ((PhoneFactorInfo) factor).phoneNumber.equals(sent[0])
                                || factor instanceof TotpFactorInfo && totp != null && ((TotpFactorInfo) factor).uid.equals(totp.factorUid)
                                && totpCode(this.totpSecrets.get(totp.factorUid)).equals(totp.code)) {
                            error = null;
                        }
                    }
                }
                if (error == null) {
                    this.pendingSecondFactor.remove(finish.pendingCredential);
                }
                break;
            }
            case "reauthenticateWithCredential": {
                Credential credential = (Credential) request.credential;
                String identity = credential.identity;
                if (credential instanceof PhoneCredential) {
                    String[] sent = this.smsCodes.get(identity);
                    error = sent == null || !sent[1].equals(((PhoneCredential) credential).smsCode) ? "INVALID_CODE" : null;
                    identity = sent == null ? null : sent[0];
                } else if (credential instanceof EmailCredential && !((EmailCredential) credential).password
                        .equals(this.passwords.get(account.localId))) {
                    error = "INVALID_PASSWORD";
                }
                error = error != null ? error : owner(credential.provider, identity) != account ? "USER_MISMATCH" : null;
                break;
            }
            default:
                error = "OPERATION_NOT_ALLOWED";
        }
        if (error != null) {
            relay.onFailure(error);
            return;
        }
        account.lastLoginAt = System.currentTimeMillis();
        relay.onUser(TaskDispatcher.buildUserInfo(this.app, account), issueTokens(account,
                request.credential == null ? "custom" : request.credential.getProvider()));
    }

    private AccountInfo owner(String provider, String identity) {
        return this.accounts.get(this.identities.get(provider + ":" + identity));
    }

    private String linkIdentity(AccountInfo account, String provider, String identity, String email) {
        AccountInfo owner = owner(provider, identity);
        if (owner != null && owner != account) {
            return "password".equals(provider) ? "EMAIL_EXISTS" : "FEDERATED_USER_ID_ALREADY_LINKED";
        }
        for (ProviderInfo info : account.providers.items) {
            if (info.providerId.equals(provider)) {
                return "PROVIDER_ALREADY_LINKED";
            }
        }
        link(account, provider, identity, email);
        return null;
    }

    private void link(AccountInfo account, String provider, String identity, String email) {
        ProviderInfo info = new ProviderInfo();
        info.uid = identity;
        info.providerId = provider;
        info.email = email;
        info.phoneNumber = "phone".equals(provider) ? identity : null;
        account.providers.items.add(info);
        this.identities.put(provider + ":" + identity, account.localId);
    }

    private boolean unlink(AccountInfo account, String provider) {
        for (ProviderInfo info : account.providers.items) {
            if (info.providerId.equals(provider)) {
                account.providers.items.remove(info);
                this.identities.remove(provider + ":" + info.uid);
                return true;
            }
        }
        return false;
    }

    /** The RFC 6238 code of the secret for the current 30-second step: HMAC-SHA1, 6 digits. */
    private static String totpCode(byte[] secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
            int binary = ByteBuffer.wrap(hash, hash[hash.length - 1] & 0xf, 4).getInt() & 0x7fffffff;
            return String.format("%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private TokenPair issueTokens(AccountInfo account, String provider) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject();
        try {
            // These claims lack the issuer and audience that the service's id tokens carry; exp is
            // one hour after iat, matching the 3600 seconds returned as the expiry below.
            claims.put("sub", account.localId).put("iat", now).put("exp", now + 3600).put("auth_time", now)
                    .put("jti", UUID.randomUUID().toString())
                    .put("firebase", new JSONObject().put("sign_in_provider", provider));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String payload = Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        // Unlike the service's tokens, the first and last parts are fixed text rather than a
        // signed header and signature, so only this client's idTokens map makes a token valid; a
        // token it never issued, or one from another AuthApiClient, fails with INVALID_ID_TOKEN.
        String idToken = "e30." + payload + ".sig";
        this.idTokens.put(idToken, account.localId);
        return new TokenPair(UUID.randomUUID().toString(), idToken, 3600L, "Bearer");
    }
}
