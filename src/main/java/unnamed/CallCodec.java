/* Names a channel's method codec; the in-process messenger hands calls over as objects. */
package unnamed;

public final class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec("standard");
    public final String name;

    public CallCodec(String name) {
        this.name = name;
    }
}
