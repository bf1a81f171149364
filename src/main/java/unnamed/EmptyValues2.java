package unnamed;

import ads_mobile_sdk.DefaultEntry;
import ads_mobile_sdk.FieldType;

/**
 * Holds shared empty default entries.
 */
public abstract class EmptyValues2 {
    public static final DefaultEntry EMPTY_TEXT;

    static {
        // Text entry whose default is the empty string.
        EMPTY_TEXT = new DefaultEntry(FieldType.STRING, FieldType.STRING, "");
    }
}
