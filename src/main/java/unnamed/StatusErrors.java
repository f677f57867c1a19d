/* Turns a server error code such as "EMAIL_EXISTS", with an optional " : detail", into its Status. */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class StatusErrors {
    /**
     * Maps each server error name to its status code; it is filled once in the static block and
     * only read afterwards.
     */
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        String[] names = {"INVALID_IDP_RESPONSE", "USER_DISABLED", "EMAIL_EXISTS", "INVALID_EMAIL", "INVALID_PASSWORD",
            "EMAIL_NOT_FOUND", "USER_NOT_FOUND", "FEDERATED_USER_ID_ALREADY_LINKED", "CREDENTIAL_TOO_OLD_LOGIN_AGAIN",
            "PROVIDER_ALREADY_LINKED", "NO_SUCH_PROVIDER", "INVALID_ID_TOKEN", "USER_MISMATCH", "WEAK_PASSWORD",
            "INVALID_CODE", "INVALID_SESSION_INFO", "INTERNAL_SUCCESS_SIGN_OUT", "MFA_REQUIRED"};
        // The codes are paired with names by position, so both arrays must keep the same length
        // and order. EMAIL_NOT_FOUND and USER_NOT_FOUND share 17011.
        int[] codes = {17004, 17005, 17007, 17008, 17009, 17011, 17011, 17025, 17014, 17015, 17016, 17017, 17024, 17026,
            17044, 17046, 17091, 17078};
        for (int i = 0; i < names.length; i++) {
            CODES.put(names[i], codes[i]);
        }
    }

    public static Status fromCode(String serverCode) {
        String code = serverCode == null ? "" : serverCode;
        String detail = null;
        // Only the first colon splits the string, and later colons stay in the detail. For
        // example, "WEAK_PASSWORD : Too short" gives the code WEAK_PASSWORD and the detail "Too
        // short". Without a colon the string is used untrimmed, and the lookup is case-sensitive.
        int split = code.indexOf(':');
        if (split >= 0) {
            detail = code.substring(split + 1).trim();
            code = code.substring(0, split).trim();
        }
        Integer status = CODES.get(code);
        // An unknown or null name gives 17499; any detail becomes the Status message either way.
        return new Status(status != null ? status : 17499, detail, null, null);
    }
}
