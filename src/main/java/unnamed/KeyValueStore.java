package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store named "history" over MMKV, as the app's other named stores open theirs: the
 * saved search history words as one JSON array under "keys" (SearchHistoryUtil reads and writes
 * it) and the guess-search words under "key_guess_search". Each read returns the stored value, or
 * the default given as its first argument, typed as that default.
 */
public final class KeyValueStore {

    public static final KeyValueStore INSTANCE = new KeyValueStore();

    /** The same store under the name the callers use. */
    public static final KeyValueStore instance = INSTANCE;

    private final MMKV mmkv = MMKV.mmkvWithID("history");

    /** The MMKV instance behind the store. */
    public final Object getMmkv() {
        return this.mmkv;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getValue(T defValue, String key) {
        Object value = defValue;
        if (defValue instanceof Integer) {
            value = mmkv.decodeInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = mmkv.decodeLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            value = mmkv.decodeBool(key, (Boolean) defValue);
        } else if (defValue instanceof String) {
            value = mmkv.decodeString(key, (String) defValue);
        }
        return (T) value;
    }

    public final <T> T get(T defValue, String key) {
        return getValue(defValue, key);
    }

    public final String getString(String defValue, String key) {
        return getValue(defValue, key);
    }

    public final void put(String key, Object value) {
        if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof String || value == null) {
            mmkv.encode(key, (String) value);
        } else {
            // Other values (the guess-search word list) are stored as their JSON text.
            mmkv.encode(key, ActivityUtils.stringify(value));
        }
    }

    public final void putString(String key, String value) {
        put(key, value);
    }

    public final void remove(String key) {
        mmkv.remove(key);
    }
}
