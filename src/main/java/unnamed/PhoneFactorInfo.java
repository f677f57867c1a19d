/*
 * An enrolled phone second factor: the uid goes to FactorInfo, and getFactorId always returns
 * "phone".
 */
package unnamed;

public final class PhoneFactorInfo extends FactorInfo {
    public final String phoneNumber;

    public PhoneFactorInfo(String uid, String phoneNumber) {
        super(uid);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getFactorId() {
        return "phone";
    }
}
