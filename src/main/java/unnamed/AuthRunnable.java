/* Replies the signed-in user's id token, refreshed when forced, with its claims and times. */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRunnable implements Runnable {
    public final AuthArgs args;
    public final ResultWrapper result;
    public final boolean forceRefresh;

    public AuthRunnable(AuthArgs args, ResultWrapper result, boolean forceRefresh) {
        this.args = args;
        this.result = result;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // The app's auth instance is looked up on each run. setTenantId changes that instance
        // itself, not only this call.
        FirebaseAuth auth = AuthInstances.forApp(this.args.appName);
        if (this.args.tenantId != null) {
            auth.setTenantId(this.args.tenantId);
        }
        FirebaseUser user = auth.getCurrentUser();
        // With no signed-in user, the call replies NO_CURRENT_USER and no token is requested.
        if (user == null) {
            this.result.send(new ReplyEnvelope(new FailureResult(new AuthException("NO_CURRENT_USER", "No user currently signed in.", null))));
            return;
        }
        try {
            // Any exception from getting the token or reading its claims goes to the catch below
            // and is replied through ExceptionParser.
            TokenResult token = (TokenResult) TaskResults.await(auth.getAccessToken(user, this.forceRefresh));
            JSONObject firebase = token.claims.optJSONObject("firebase");
            Map<String, Object> reply = new HashMap<>();
            reply.put("token", token.token);
            reply.put("claims", plain(token.claims));
            // These claims are in seconds, so multiplying by 1000 gives milliseconds: an auth_time
            // of 1500 becomes 1500000. A missing claim reads as 0.
            reply.put("authTimestamp", token.claims.optLong("auth_time") * 1000);
            reply.put("issuedAtTimestamp", token.claims.optLong("iat") * 1000);
            reply.put("expirationTimestamp", token.claims.optLong("exp") * 1000);
            // The firebase claim may be absent. In that case both provider fields are null, and so
            // is either key that is missing inside it.
            reply.put("signInProvider", firebase == null ? null : firebase.optString("sign_in_provider", null));
            reply.put("signInSecondFactor", firebase == null ? null : firebase.optString("sign_in_second_factor", null));
            this.result.send(new ReplyEnvelope(reply));
        } catch (Exception e) {
            this.result.send(new ReplyEnvelope(new ErrorResult(ExceptionParser.parse(e))));
        }
    }

    /** A claim's value, with nested JSON objects and arrays as plain Maps and Lists. */
    private static Object plain(Object value) throws JSONException {
        // Recurses, so objects and arrays at any depth become Maps and Lists. Any other value,
        // including JSONObject.NULL, is returned unchanged.
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value;
    }
}
