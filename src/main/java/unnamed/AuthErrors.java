/* The auth status codes: each code's name and message, and the exception a failed status becomes. */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

public final class AuthErrors {
    /**
     * Keyed by status code. Each value pairs the ERROR_-prefixed name with its message. The static
     * block fills it once, and after that the table is only read.
     */
    public static final SparseArray<Pair<String, String>> MESSAGES = new SparseArray<>();

    static {
        put(17004, "INVALID_CREDENTIAL", "The supplied auth credential is incorrect, malformed or has expired.");
        put(17005, "USER_DISABLED", "The user account has been disabled by an administrator.");
        put(17007, "EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        put(17008, "INVALID_EMAIL", "The email address is badly formatted.");
        put(17009, "WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        put(17011, "USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        put(17012, "ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials.");
        put(17014, "REQUIRES_RECENT_LOGIN", "This operation is sensitive and requires recent authentication. Log in again before retrying this request.");
        put(17015, "PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.");
        put(17016, "NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.");
        put(17017, "INVALID_USER_TOKEN", "This user's credential isn't valid for this project. This can happen if the user's token has been tampered with, or if the user isn't for the project associated with this API key.");
        put(17024, "USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.");
        put(17025, "CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.");
        put(17026, "WEAK_PASSWORD", "The given password is invalid.");
        put(17044, "INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure use the verification code provided by the user.");
        put(17046, "INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid.");
        put(17057, "WEB_CONTEXT_ALREADY_PRESENTED", "A headless web operation is already in progress.");
        put(17058, "WEB_CONTEXT_CANCELED", "The web operation was canceled by the user.");
        put(17078, "MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account.");
        // This code is registered like the failures above, so a status carrying 17091 also turns
        // into an exception.
        put(17091, "INTERNAL_SUCCESS_SIGN_OUT", "The user has been signed out.");
    }

    private static void put(int code, String name, String message) {
        // The prefix is added here, so codeName(17009) returns ERROR_WRONG_PASSWORD.
        MESSAGES.put(code, Pair.create("ERROR_" + name, message));
    }

    /**
     * A code that is not registered, such as 17000, falls back to ERROR_INTERNAL_ERROR.
     */
    public static String codeName(int code) {
        Pair<String, String> pair = MESSAGES.get(code);
        return pair != null ? pair.first : "ERROR_INTERNAL_ERROR";
    }

    /**
     * The status's own message is appended in brackets only when it is non-empty. For example,
     * "The email address is badly formatted." with status text x becomes "The email address is
     * badly formatted. [ x ]".
     */
    public static String describe(String message, Status status) {
        return status.getStatusMessage() == null || status.getStatusMessage().isEmpty() ? message
                : message + " [ " + status.getStatusMessage() + " ]";
    }

    /**
     * Takes the name from codeName and the text from the table, or a generic internal-error text
     * for an unknown code, then passes the text through describe. For 17008 with no status text,
     * the result is ERROR_INVALID_EMAIL with "The email address is badly formatted.".
     */
    public static CodedException toException(Status status) {
        Pair<String, String> pair = MESSAGES.get(status.getStatusCode());
        String message = pair != null ? pair.second : "An internal error has occurred.";
        return new CodedException(codeName(status.getStatusCode()), describe(message, status));
    }
}
