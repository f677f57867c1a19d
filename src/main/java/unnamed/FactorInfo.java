package unnamed;

/** A second factor enrolled on an account. */
public abstract class FactorInfo {
    public final String uid;

    public FactorInfo(String uid) {
        this.uid = uid;
    }

    public abstract String getFactorId();
}
