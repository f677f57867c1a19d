/*
 * Records a key that arrived with two values and turns it into an IllegalArgumentException whose
 * message names the key with each value, as key=first and key=second.
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException buildException() {
        Object obj = this.key;
        String valueOf = String.valueOf(obj);
        String valueOf2 = String.valueOf(this.firstValue);
        String valueOf3 = String.valueOf(obj);
        String valueOf4 = String.valueOf(this.secondValue);
        // Pre-sizes the builder from the four string lengths plus the fixed text: 33 is the
        // 32-character prefix plus the first "=", 5 is " and ", and 1 is the second "=".
        StringBuilder sb = new StringBuilder(valueOf.length() + 33 + valueOf2.length() + 5 + valueOf3.length() + 1 + valueOf4.length());
        LogFormatter.appendAll(sb, "Multiple entries with same key: ", valueOf, "=", valueOf2);
        return new IllegalArgumentException(AuthInstances.finish(sb, " and ", valueOf3, "=", valueOf4));
    }
}
