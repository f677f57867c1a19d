/* A callback picked by kind; each kind's owner fills in its branch (auth: 3 profile update, 4 phone number). */
package unnamed;

public class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object onResult(Object value) {
        Errors.failUnexpected();
        return null;
    }
}
