/*
 * Combines two roles in shared fields. As a view property, get and set use the subclass's
 * getFrom/setOn on API levels at or above sdkVersion. Below that level they fall back to a view
 * tag stored under index, with tagKey as the Class the tag must match. As a cursor over an
 * IndexedMap (the second constructor), tagKey holds the map, index moves past removed slots,
 * modCount catches outside changes, and sdkVersion is the slot remove deletes. The constructor
 * used decides which methods are valid, since each role casts tagKey to its own type.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTagProperty {
	public int index;
	public final Serializable tagKey;
	public int modCount;
	public int sdkVersion;

	public ViewTagProperty(int index, Class<?> type, int modCount, int sdkVersion) {
		this.index = index;
		this.tagKey = type;
		this.modCount = modCount;
		this.sdkVersion = sdkVersion;
	}

	public ViewTagProperty(IndexedMap map) {
		Intrinsics.checkNotNullParameter(map, "map");
		this.tagKey = map;
		// -1 means no current element, so remove before any advance throws IllegalStateException.
		this.sdkVersion = -1;
		this.modCount = map.modCount;
		skipRemovedEntries();
	}

	public final void checkForComodification() {
		if (((IndexedMap) this.tagKey).modCount != this.modCount) {
			throw new ConcurrentModificationException();
		}
	}

	public abstract Object getFrom(View view);

	public abstract void setOn(View view, Object value);

	public abstract boolean valuesEqual(Object old, Object newValue);

	public final Object get(View view) {
		if (Build.VERSION.SDK_INT >= this.sdkVersion) {
			return getFrom(view);
		}
		Object tag = view.getTag(this.index);
		if (((Class) this.tagKey).isInstance(tag)) {
			return tag;
		}
		return null;
	}

	public final void skipRemovedEntries() {
		// A negative position marks a removed slot; the loop stops at the first live slot or at
		// size.
		while (this.index < ((IndexedMap) this.tagKey).size && ((IndexedMap) this.tagKey).positions[this.index] < 0) {
			this.index++;
		}
	}

	public final boolean hasNext() {
		return this.index < ((IndexedMap) this.tagKey).size;
	}

	public final void set(View view, Object obj) {
		if (Build.VERSION.SDK_INT >= this.sdkVersion) {
			setOn(view, obj);
		} else if (valuesEqual(get(view), obj)) {
			WeakHashMap weakHashMap = TagRegistry.tags;
			View.AccessibilityDelegate delegate = ViewAccessibilityHelper.getDelegate(view);
			// An existing bridge is unwrapped to its original wrapper, any other delegate is
			// wrapped, and a missing one gets a fresh wrapper, so a delegate is always installed
			// before the tag is written.
			AccessibilityDelegateWrapper delegateWrapper = delegate == null ? null : delegate instanceof AccessibilityDelegateBridge ? ((AccessibilityDelegateBridge) delegate).original : new AccessibilityDelegateWrapper(delegate);
			if (delegateWrapper == null) {
				delegateWrapper = new AccessibilityDelegateWrapper();
			}
			TagRegistry.setDelegate(view, delegateWrapper);
			view.setTag(this.index, obj);
			TagRegistry.markChanged(this.modCount, view);
		}
	}

	public final void remove() {
		checkForComodification();
		if (sdkVersion == -1) {
			throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
		}
		((IndexedMap) this.tagKey).ensureWritable();
		((IndexedMap) this.tagKey).removeAt(this.sdkVersion);
		// Resetting to -1 makes a second remove without an advance throw.
		this.sdkVersion = -1;
		// Re-syncs with the map's modCount after this cursor's own removal, so the next check does
		// not throw.
		this.modCount = ((IndexedMap) this.tagKey).modCount;
	}
}
