/*
 * Routes MenuWrapperBase's generic collection calls to an ArrayMap or an ArraySet by switching on
 * kind in every method. For a set, key and value are the same element: both index lookups use
 * indexOf, putEntry adds only the key, and getElement ignores the offset. getMap and setValueAt
 * have no set form.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * Shared view over two containers. A kind of 0 means the delegate is an ArrayMap, and any other
 * kind means an ArraySet. A mismatched kind fails with ClassCastException.
 */
public final class CollectionViewAdapter extends MenuWrapperBase {
       public final int kind;
       public final Object delegate;

       public CollectionViewAdapter(Object target, int kind) {
           super(1);
           this.kind = kind;
           this.delegate = target;
       }

       @Override
       public final void clearAll() {
           switch (this.kind) {
               case 0:
                   ((ArrayMap) this.delegate).clear();
                   return;
               default:
                   ((ArraySet) this.delegate).clear();
                   return;
           }

       }

       @Override
       public final Object getElement(int index, int offset) {
           switch (this.kind) {
               case 0:
                   // Keys and values are stored interleaved in the map's array
                   return ((ArrayMap) this.delegate).array[(index << 1) + offset];
               default:
                   return ((ArraySet) this.delegate).array[index];
           }


       }

       @Override
       public final ArrayMap getMap() {
           switch (this.kind) {
               case 0:
                   return (ArrayMap) this.delegate;
               default:
                   throw new UnsupportedOperationException("not a map");
           }

       }

       @Override
       public final int getSize() {
           switch (this.kind) {
               case 0:
                   // For a map this is the entry count, not the array length, because the array
                   // holds two slots per entry.
                   return ((ArrayMap) this.delegate).size;
               default:
                   return ((ArraySet) this.delegate).size;

           }
       }

       @Override
       public final int indexOfKey(Object key) {
           switch (this.kind) {
               case 0:
                   return ((ArrayMap) this.delegate).indexOfKey(key);
               default:
                   return ((ArraySet) this.delegate).indexOf(key);
           }
       }

       @Override
       public final int indexOfValue(Object value) {
           switch (this.kind) {
               case 0:
                   return ((ArrayMap) this.delegate).indexOfValue(value);
               default:
                   return ((ArraySet) this.delegate).indexOf(value);
           }
       }

       @Override
       public final void putEntry(Object key, Object value) {
           switch (this.kind) {
               case 0:
                   ((ArrayMap) this.delegate).put(key, value);
                   return;
               default:
                   ((ArraySet) this.delegate).add(key);
                   return;
           }
       }

       @Override
       public final void removeAt(int index) {
           switch (this.kind) {
               case 0:
                   ((ArrayMap) this.delegate).removeAt(index);
                   return;
               default:
                   ((ArraySet) this.delegate).removeAt(index);

           }
       }

       @Override
       public final Object setValueAt(int index, Object value) {
           switch (this.kind) {
               case 0:
                   // Returns the value previously stored at that index.
                   return ((ArrayMap) this.delegate).setValueAt(index, value);
               default:
                    throw new UnsupportedOperationException("not a map");
           }
       }
}
