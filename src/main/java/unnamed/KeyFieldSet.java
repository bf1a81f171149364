package unnamed;

/**
 * Groups the header and value slots read through the keys below.
 */
public final class KeyFieldSet {
    public static final JsonKey EF_KEY = JsonKey.of("ef");
    public static final JsonKey NAME_VALUE_KEYS = JsonKey.of("nm", "v");
    public HeaderValue headerSlot;
    public SlotValue labelSlot;
    public SlotValue valueSlot;
    public SlotValue extraSlot;
    public SlotValue tailSlot;
}
