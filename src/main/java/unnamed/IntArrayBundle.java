/*
 * Wraps a SparseBooleanKeys and writes it to a Bundle as an integer list of its keys under
 * FIELD_VALUES. Equality and hash code follow the wrapped object.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class IntArrayBundle implements Bundleable {

	public static final String FIELD_VALUES;
	
	public final SparseBooleanKeys values;

	public IntArrayBundle(SparseBooleanKeys sparseBooleanArray) {
		this.values = sparseBooleanArray;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
            return true;
        }
        if (obj instanceof IntArrayBundle) {
            return values.equals(((IntArrayBundle) obj).values);
        }
        return false;
	}

	public final int hashCode() {
		return values.hashCode();
	}

	@Override
	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		ArrayList arrayList = new ArrayList();
		int i = 0;
		// Saves keyAt(i) for each index below the size of the inner values, so the boolean entries
		// are not written; for keys 3 and 7 the list is [3, 7].
		while (true) {
			SparseBooleanKeys sparseBooleanArray = this.values;
			if (i >= sparseBooleanArray.values.size()) {
				break;
			}
			arrayList.add(Integer.valueOf(sparseBooleanArray.keyAt(i)));
			i++;
		}
		bundle.putIntegerArrayList(FIELD_VALUES, arrayList);
		return bundle;
	}

	static {
		new SparseBooleanArray();
		ClickThrottle.check(!false);
		
		int i = ObjectEquality.level;
		// Integer.toString(0, 36) is "0", so the bundle key is "0".
		FIELD_VALUES = Integer.toString(0, 36);
	}
}
