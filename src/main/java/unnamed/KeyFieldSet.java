/*
 * Holds JSON name options for the reader and slots for parsed values; EF_KEY matches "ef",
 * NAME_VALUE_KEYS matches "nm" at index 0 and "v" at index 1.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class KeyFieldSet {
    public static final JsonReader.Options EF_KEY = JsonReader.Options.of("ef");
    public static final JsonReader.Options NAME_VALUE_KEYS = JsonReader.Options.of("nm", "v");
    public HeaderValue headerSlot;
    public SlotValue labelSlot;
    public SlotValue valueSlot;
    public SlotValue extraSlot;
    public SlotValue tailSlot;
}
