/*
 * Optional boolean that round-trips through an Android Bundle. The no-argument constructor means
 * unset, and the boolean constructor means set to that value. equals and hashCode both use isSet
 * and value, so an unset instance never equals one set to false.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class FlagBundle extends Bundleable {
    public static final BundleCreator CREATOR;
    public static final String FIELD_IS_SET;
    public static final String FIELD_VALUE;
    public final boolean isSet;
    public final boolean value;

    static {
        int i = ArrayUtil.value;
        // Base-36 keys: 1 becomes "1" and 2 becomes "2", so each Bundle key is one character long.
        FIELD_IS_SET = Integer.toString(1, 36);
        FIELD_VALUE = Integer.toString(2, 36);
        CREATOR = new BundleCreator(12);
    }

    public FlagBundle() {
        this.isSet = false;
        this.value = false;
    }

    public FlagBundle(boolean z) {
        this.isSet = true;
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagBundle)) {
            return false;
        }
        FlagBundle flagBundle = (FlagBundle) obj;
        return this.value == flagBundle.value && this.isSet == flagBundle.isSet;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isSet), Boolean.valueOf(this.value)});
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Bundleable.FIELD_TYPE, 0);
        bundle.putBoolean(FIELD_IS_SET, this.isSet);
        bundle.putBoolean(FIELD_VALUE, this.value);
        return bundle;
    }
}
