package unnamed;

/*
 * A proto3 enum: a number stored in a message maps back through forNumber (null if unknown), and
 * UNRECOGNIZED, which has no number, stands for one this build does not know. Only 0 is known.
 */
public enum RateType {
    RATE_TYPE_UNSPECIFIED,
    UNRECOGNIZED;

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return 0;
    }

    public static RateType forNumber(int number) {
        return number == 0 ? RATE_TYPE_UNSPECIFIED : null;
    }
}
