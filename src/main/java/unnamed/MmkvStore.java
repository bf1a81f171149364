/*
 * Wraps one MMKV instance, opened by ID when the object is built, and routes typed reads and
 * writes to it by the runtime class of a value. A read picks the MMKV decode call from the boxed
 * type of the default, so the default sets the result's type and is also returned when the key is
 * absent. A write picks the encode call from the boxed type of the value itself. clearAll copies
 * each named SharedPreferences file into the store and then empties that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

/**
 * The MMKV key-value store that the app's settings holders extend (AppConfig "config",
 * SettingStore, PrefsHolder, AppPreferences, AppConfigSwitch, ActivateFeedBackKvHelper): each
 * subclass names its store in getName2 and the preference files to import in getNames. It is
 * MultiTypeHolder's mode 10 as a class of its own, so the holders do not pull in the other roles
 * of MultiTypeHolder.
 */
public class MmkvStore {

    public int kind;
    public Object store;
    public Object extra;
    public Object payload;

    /**
     * getName2 is called here, before a subclass's own fields are set, so an override must return
     * its name without reading them. extra and payload are set first so that the base getName2 and
     * getNames already work at this point.
     */
    public MmkvStore(int mode) {
        this.kind = mode;
        this.extra = "DefaultMMKV";
        // With an empty list of names, clearAll does nothing unless a subclass overrides getNames.
        this.payload = new String[0];
        this.store = MMKV.mmkvWithID(getName2());
    }

    public final void removeValue(String key) {
        ((MMKV) this.store).remove(key);
    }

    /**
     * readValue in the forms its callers use (getValue, get, getConfig): the stored value under
     * key, typed as defValue.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getValue(T defValue, String key) {
        return (T) readValue(defValue, key);
    }

    public final <T> T get(T defValue, String key) {
        return getValue(defValue, key);
    }

    public final <T> T getConfig(T defValue, String key) {
        return getValue(defValue, key);
    }

    public final Object readValue(Object defValue, String key) {
        Intrinsics.checkNotNull(key, "key");
        // Only Integer, Long, Float, Double, Boolean and String defaults read the store. Any other
        // default, or null, comes back unchanged with no lookup. For example, getValue(5, "count")
        // returns 5 when nothing is stored. A value written by putLong must be read with a Long
        // default such as 0L, not 0, because the default's type picks the decode call.
        if (defValue instanceof Integer) {
            defValue = ((MMKV) this.store).decodeInt(key, ((Number) defValue).intValue());
        } else if (defValue instanceof Long) {
            defValue = ((MMKV) this.store).decodeLong(key, ((Number) defValue).longValue());
        } else if (defValue instanceof Float) {
            defValue = ((MMKV) this.store).decodeFloat(key, ((Number) defValue).floatValue());
        } else if (defValue instanceof Double) {
            defValue = ((MMKV) this.store).decodeDouble(key, ((Number) defValue).doubleValue());
        } else if (defValue instanceof Boolean) {
            defValue = ((MMKV) this.store).decodeBool(key, (Boolean) defValue);
        } else if (defValue instanceof String) {
            defValue = ((MMKV) this.store).decodeString(key, (String) defValue);
        }
        return defValue;
    }

    public String getName2() {
        return (String) this.extra;
    }

    public String[] getNames() {
        return (String[]) this.payload;
    }

    public final String getString(String defaultValue, String key) {
        return getValue(defaultValue, key);
    }

    public final void putLong(String key, long value) {
        putValue(key, Long.valueOf(value));
    }

    public final void putValue(String key, Object value) {
        Intrinsics.checkNotNull(key, "key");
        if (value instanceof Integer) {
            ((MMKV) this.store).encode(key, ((Integer) value).intValue());
            return;
        }
        if (value instanceof Long) {
            ((MMKV) this.store).encode(key, ((Long) value).longValue());
            return;
        }
        if (value instanceof Float) {
            ((MMKV) this.store).encode(key, ((Float) value).floatValue());
            return;
        }
        if (value instanceof Double) {
            ((MMKV) this.store).encode(key, ((Double) value).doubleValue());
            return;
        }
        if (value instanceof Boolean) {
            ((MMKV) this.store).encode(key, (Boolean) value);
            return;
        }
        // Anything that is not a boxed primitive or a String is stored as the string that
        // ActivityUtils.stringify gives. A null value is encoded as a null string.
        if (!(value instanceof String)) {
            ((MMKV) this.store).encode(key, value != null ? ActivityUtils.stringify(value) : null);
            return;
        }
        ((MMKV) this.store).encode(key, (String) value);
    }

    public final void clearAll() {
        for (String name : getNames()) {
            SharedPreferences prefs = AppContextHolder2.getApplication().getBaseContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            ((MMKV) this.store).importFromSharedPreferences(prefs);
            prefs.edit().clear().apply();
        }
    }
}
