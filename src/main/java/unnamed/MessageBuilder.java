package unnamed;

/*
 * Builder of a lite message over its own copy of the default instance. Setters write to instance
 * after copyOnWrite(); build() hands instance out, and the next copyOnWrite() copies it first, so a
 * built message never changes.
 */
public class MessageBuilder {
    public LiteMessage instance;
    private boolean built;

    public MessageBuilder(LiteMessage defaultInstance) {
        instance = defaultInstance.copy();
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public LiteMessage build() {
        built = true;
        return instance;
    }
}
