/*
 * Keeps a list of callbacks and notifies them, while still allowing callbacks to be added and
 * removed during a notification. A removal during delivery is deferred. The callback's index is
 * marked in a bitmask (firstBits for indices 0–63, and bitSetExtra for each further block of 64).
 * notifyCallbacks skips marked entries, and the outermost notifyChanged deletes them once delivery
 * is done. notifyLevel counts nested notifyChanged calls so that only the outermost one compacts
 * the list. The notifier's kind selects how each callback is invoked.
 */
package unnamed;

import androidx.databinding.Observable.OnPropertyChangedCallback;

import java.util.ArrayList;

public class CallbackRegistry implements Cloneable {
    public ArrayList callbacks = new ArrayList<>();
    /**
     * bitSetExtra[k] holds the removal marks for indices 64*(k+1) through 64*(k+1)+63. It stays
     * null until an index of 64 or more is marked.
     */
    public long[] bitSetExtra;
    public long firstBits;
    public final CallbackOwner notifier;
    /**
     * Depth of nested notifyChanged calls. While it is above 0, removals only set marks.
     */
    public int notifyLevel;

    public CallbackRegistry(CallbackOwner callbackOwner) {
        this.firstBits = 0L;
        this.notifier = callbackOwner;
    }

    public final synchronized void add(Object c) {
        if (c == null) {
            throw new IllegalArgumentException("callback cannot be null");
        }
        // A callback is appended only if it is absent or its last entry is marked for removal.
        // This way, a callback removed and added again during delivery gets a fresh entry, and any
        // other duplicate is ignored.
        int iLastIndexOf = this.callbacks.lastIndexOf(c);
        if (iLastIndexOf < 0 || isRemoved(iLastIndexOf)) {
            this.callbacks.add(c);
        }
    }

    /**
     * Index 70, for example, tests bit 6 of bitSetExtra[0]. An index past the end of the array
     * counts as not removed.
     */
    public final boolean isRemoved(int i) {
        boolean z = true;
        if (i < 64) {
            if ((this.firstBits & (1L << i)) == 0) {
                z = false;
            }
            return z;
        }
        long[] jArr = this.bitSetExtra;
        if (jArr == null) {
            return false;
        }
        int i6 = (i / 64) - 1;
        if (i6 >= jArr.length) {
            return false;
        }
        if ((jArr[i6] & (1L << (i % 64))) == 0) {
            z = false;
        }
        return z;
    }

    public final synchronized void notifyChanged(int arg, Object sender) {
        this.notifyLevel++;
        // The size is read before delivery, so callbacks appended during this round beyond the
        // tracked blocks are not notified in it.
        int size = this.callbacks.size();
        long[] jArr = this.bitSetExtra;
        int remainderIndex;
        if (jArr == null) {
            remainderIndex = -1;
        } else {
            remainderIndex = jArr.length - 1;
        }
        // With a bitSetExtra of length 2, remainderIndex is 1, so this call covers indices 0–191
        // and the next call covers 192 up to size with no mask.
        notifyRemainder(arg, sender, remainderIndex);
        // callbacks past the tracked bit ranges have no removal bits
        notifyCallbacks(sender, arg, (remainderIndex + 2) * 64, size, 0L);
        this.notifyLevel--;
        if (this.notifyLevel == 0) {
            long[] jArr2 = this.bitSetExtra;
            if (jArr2 != null) {
                // Blocks are compacted from the highest down. Deleting entries therefore never
                // shifts the indices of marks that are still waiting to be processed.
                for (int length2 = jArr2.length - 1; length2 >= 0; length2--) {
                    long j2 = this.bitSetExtra[length2];
                    if (j2 != 0) {
                        removeBits((length2 + 1) * 64, j2);
                        this.bitSetExtra[length2] = 0L;
                    }
                }
            }
            if (this.firstBits != 0) {
                removeBits(0, this.firstBits);
                this.firstBits = 0L;
            }
        }
    }

    public final synchronized void remove(Object c) {
        // Outside delivery, the callback is removed at once. During delivery, only its last entry
        // is marked, so the indices being iterated stay valid.
        if (this.notifyLevel == 0) {
            this.callbacks.remove(c);
        } else {
            int iLastIndexOf = this.callbacks.lastIndexOf(c);
            if (iLastIndexOf >= 0) {
                setRemoved(iLastIndexOf);
            }
        }
    }

    /**
     * Walks the block from index i+63 down to i, testing bit 63 first and shifting the mask right
     * each step. Later indices are removed before earlier ones. For j = 0b101 and i = 0, indices 2
     * and then 0 are removed.
     */
    public final void removeBits(int i, long j) {
        long jMin = Long.MIN_VALUE;
        for (int iMin = (i + 63); iMin >= i; iMin--) {
            if ((j & jMin) != 0) {
                this.callbacks.remove(iMin);
            }
            jMin >>>= 1;
        }
    }

    /**
     * Sets bit i%64 of firstBits for indices below 64, or of bitSetExtra[i/64 - 1] otherwise. For
     * example, index 130 sets bit 2 of bitSetExtra[1].
     */
    public final void setRemoved(int i) {
        if (i < 64) {
            this.firstBits = (1L << i) | this.firstBits;
            return;
        }
        int i2 = (i / 64) - 1;
        if (this.bitSetExtra == null) {
            this.bitSetExtra = new long[this.callbacks.size() / 64];
        } else {
            long[] jArr = this.bitSetExtra;
            if (jArr.length <= i2) {
                long[] jArr2 = new long[this.callbacks.size() / 64];
                System.arraycopy(jArr, 0, jArr2, 0, jArr.length);
                this.bitSetExtra = jArr2;
            }
        }
        long[] jArr3 = this.bitSetExtra;
        jArr3[i2] = jArr3[i2] | (1L << (i % 64));
    }

    @Override // java.lang.Object
    public final Object clone() {
        CallbackRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = null;
            try {
                callbackRegistry = (CallbackRegistry) super.clone();
                callbackRegistry.firstBits = 0L;
                callbackRegistry.bitSetExtra = null;
                callbackRegistry.notifyLevel = 0;
                callbackRegistry.callbacks = new ArrayList<>();
                int size = this.callbacks.size();
                for (int i = 0; i < size; i++) {
                    if (!isRemoved(i)) {
                        callbackRegistry.callbacks.add(this.callbacks.get(i));
                    }
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return callbackRegistry;
    }

    /**
     * Delivers to indices i up to i2 and skips any index whose bit in mask j is set. Bit 0 of j
     * belongs to index i, so callers pass the mask word for the block that starts at i.
     */
    public final void notifyCallbacks(Object sender, int arg, int i, int i2, long j) {
        long j2 = 1;
        while (i < i2) {
            if ((j & j2) == 0) {
                Object callback = this.callbacks.get(i);
                switch (((CallbackNotifier) this.notifier).kind) {
                    case 0: {
                        OnPropertyChangedCallback propertyCallback = (OnPropertyChangedCallback) callback;
                        ObservableModel observable = (ObservableModel) sender;
                        WeakFieldListener listener = ((FieldChangeCallback) propertyCallback).listener;
                        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) listener.get();
                        // A null binding means the weak reference was cleared. The listener is
                        // unregistered and nothing is delivered to it.
                        if (binding == null) {
                            listener.unregister();
                        }
                        // The change is forwarded only when the listener still targets the sender,
                        // so a listener that has moved to another observable ignores it.
                        if (binding == null || (ObservableModel) listener.target != observable) {
                            break;
                        }
                        binding.handleFieldChange(listener.localFieldId, observable, arg);
                        break;
                    }
                    default: {
                        CallbackChecks.verify(callback);
                        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) sender;
                        if (arg == 1) {
                            throw null;
                        }
                        if (arg == 2) {
                            throw null;
                        }
                        if (arg == 3) {
                            throw null;
                        }
                        break;
                    }
                }
            }
            j2 <<= 1;
            i++;
        }
    }

    // Notifies the first 64 callbacks, then each extra block of 64 in ascending order.
    public final void notifyRemainder(int arg, Object sender, int remainderIndex) {
        // A remainderIndex of -1 ends the recursion and covers indices 0–63 with firstBits. Each
        // outer call then delivers its own block after the lower blocks are done.
        if (remainderIndex < 0) {
            notifyCallbacks(sender, arg, 0, Math.min(64, this.callbacks.size()), this.firstBits);
        } else {
            long bits = this.bitSetExtra[remainderIndex];
            int start = (remainderIndex + 1) * 64;
            int end = Math.min(this.callbacks.size(), start + 64);
            notifyRemainder(arg, sender, remainderIndex - 1);
            notifyCallbacks(sender, arg, start, end, bits);
        }
    }
}
