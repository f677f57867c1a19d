/*
 * A slot source that reports a SlotValue's own size as its size, counting a null value as 1, and
 * that pushes each non-null updated value into the attached controller's cache.
 */
package unnamed;

public final class MutableSlotSource extends BaseSlotSource {
    /**
     * Null until assigned, and updates are dropped while it is null.
     */
    public SlotController controller;

    @Override
    public final int getSize(Object obj) {
        SlotValue slotValue = (SlotValue) obj;
        if (slotValue == null) {
            return 1;
        }
        return slotValue.size();
    }

    public MutableSlotSource(long maxSize) {
        super(maxSize);
    }

    @Override
    public final void onUpdate(Object request, Object value) {
        SlotValue slotValue = (SlotValue) value;
        SlotController controller = this.controller;
        if (controller != null && slotValue != null) {
            controller.cache.store(slotValue, true);
        }
    }
}
