/*
 * A Set that keeps its elements in an object array, with a parallel int array holding their hash
 * codes. Lookup is a binary search over the hashes, then an equals scan among the entries that
 * share that hash. Adding opens a slot by shifting later entries right, and removing closes it by
 * shifting left, sometimes moving the entries into smaller arrays. Array pairs of length 4 and 8
 * are handed to two static pools shared by every instance under a lock on the class, and allocate
 * takes them back, so arrays must be copied out before they are recycled.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements java.util.Collection, java.util.Set {
   /**
    * Head of the pool of length-8 arrays; each pooled Object[] holds the next pooled array in slot
    * 0 and its paired int[] in slot 1.
    */
   public static Object[] sharedPool;
   /**
    * Number of arrays in that pool; recycle stops adding once it reaches 10.
    */
   public static int sharedPoolSize;
   public static final int[] EMPTY_INT_ARRAY = new int[0];
   public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
   /**
    * hashes[i] is the hash code of array[i], or 0 for null; its length is the capacity, and only
    * the first size slots are in use.
    */
   public int[] hashes;
   public Object[] array;
   /**
    * Head of the pool of length-4 arrays, with the same slot 0 and slot 1 layout as sharedPool.
    */
   public static Object[] smallPool;
   public static int smallPoolSize;
   /**
    * Number of live entries; slots at or beyond size are not elements.
    */
   public int size;

   /**
    * Copies only the live slots, so the result length equals size, not the capacity.
    */
   @Override
   public final Object[] toArray() {
      Object[] result = new Object[this.size];
      System.arraycopy(this.array, 0, result, 0, this.size);
      return result;
   }

   @Override
   public final Object[] toArray(Object[] target) {
      Object[] result = target;
      // A target that is too short is replaced by a new array of its own component type, sized
      // exactly to size.
      if (target.length < this.size) {
         Class<?> componentType = target.getClass().getComponentType();
         result = (Object[])Array.newInstance(componentType, this.size);
      }

      System.arraycopy(this.array, 0, result, 0, this.size);
      // When the target is longer than needed, the slot just after the last element is set to
      // null, as Collection.toArray(T[]) specifies.
      if (result.length > this.size) {
         result[this.size] = null;
      }

      return result;
   }

   /**
    * A request of zero shares the static empty arrays and allocates nothing; any other request
    * gets arrays of exactly that length, taken from a pool when it is 4 or 8.
    */
   public ArraySet(int size) {
      if (size == 0) {
         this.hashes = EMPTY_INT_ARRAY;
         this.array = EMPTY_OBJECT_ARRAY;
      } else {
         this.allocate(size);
      }
      this.size = 0;
   }

   // Keeps arrays of length 8 or 4 in a small pool (at most 10 each) for later reuse.
   public static void recycle(int[] hashes, Object[] array, int size) {
      // Only the hashes length picks the pool; slots 0 and 1 of the object array are overwritten
      // with the link and the hashes, so the pair's old contents are lost.
      if (hashes.length == 8) {
         synchronized(ArraySet.class){
            if (ArraySet.sharedPoolSize < 10) {
               array[0] = ArraySet.sharedPool;
               array[1] = hashes;

               // Clears slots 2 to size-1 so that a pooled array holds no element references.
               for(int i = size - 1; i >= 2; --i) {
                  array[i] = null;
               }

               ArraySet.sharedPool = array;
               ++ArraySet.sharedPoolSize;
            }
         }
      } else if (hashes.length == 4) {
         synchronized(ArraySet.class){
            if (ArraySet.smallPoolSize < 10) {
               array[0] = ArraySet.smallPool;
               array[1] = hashes;

               for(int i = size - 1; i >= 2; --i) {
                  array[i] = null;
               }

               ArraySet.smallPool = array;
               ++ArraySet.smallPoolSize;
            }
         }
      }
   }

   /**
    * A null element is stored with hash 0 and is located by identity through findNullIndex.
    */
   public final boolean add(Object value) {
      int hash;
      int index;
      if (value == null) {
         hash = 0;
         index = this.findNullIndex();
      } else {
         hash = value.hashCode();
         index = this.findIndex(hash, value);
      }

      // A non-negative index means an equal element is already present, so the set is left
      // unchanged.
      if (index >= 0) {
         return false;
      } else {
         int resultIndex = ~index;
         if (this.size >= this.hashes.length) {
            // Growth goes to 4 below 4 entries, to 8 below 8 entries, and otherwise by half; for
            // example, size 4 gives 8 and size 12 gives 18.
            int n = this.size >= 8 ? this.size + (this.size >> 1) : (this.size >= 4 ? 8 : 4);
            int[] originalHashes = this.hashes;
            Object[] originalArray = this.array;
            this.allocate(n);
            if (this.hashes.length > 0) {
               // The copy must finish before recycle below, which rewrites slots 0 and 1 of the
               // old arrays and clears the rest.
               System.arraycopy(originalHashes, 0, this.hashes, 0, originalHashes.length);
               System.arraycopy(originalArray, 0, this.array, 0, originalArray.length);
            }

            recycle(originalHashes, originalArray, this.size);
         }

         // Entries from resultIndex on move one slot right to keep the hash order; for example,
         // inserting at 1 with size 3 moves slots 1 and 2 to slots 2 and 3.
         if (resultIndex < this.size) {
            System.arraycopy(this.hashes, resultIndex, this.hashes, resultIndex + 1, this.size - resultIndex);
            System.arraycopy(this.array, resultIndex, this.array, resultIndex + 1, this.size - resultIndex);
         }

         this.hashes[resultIndex] = hash;
         this.array[resultIndex] = value;
         this.size++;
         return true;
      }
   }

   public final boolean addAll(Collection collection) {
      boolean isModified = false;
      // Capacity is reserved once for the case with no duplicates, so the adds below never grow
      // the arrays; duplicates leave the extra slots unused.
      int requiredSize = this.size + collection.size();
      if (this.hashes.length < requiredSize) {
         int[] originalHashes = this.hashes;
         Object[] originalArray = this.array;
         this.allocate(requiredSize);
         // Only the size live slots are copied, and this happens before the old pair is recycled.
         if (this.size > 0) {
            System.arraycopy(originalHashes, 0, this.hashes, 0, this.size);
            System.arraycopy(originalArray, 0, this.array, 0, this.size);
         }

         recycle(originalHashes, originalArray, this.size);
      }

      for (Object element : collection) {
         isModified |= this.add(element);
      }
      return isModified;
   }

   // Takes a pooled array pair of length 8 or 4 when one is available, else allocates new arrays.
   public final void allocate(int size) {
      if (size == 8) {
         synchronized(ArraySet.class){
            // Pops the head of the pool: the next link comes from slot 0 and the paired hashes
            // from slot 1, and both slots are cleared before the array is used.
            if (sharedPool != null) {
               array = sharedPool;
               sharedPool = (Object[]) sharedPool[0];
               hashes = (int[]) array[1];
               array[1] = null;
               array[0] = null;
               sharedPoolSize--;
               return;
            }
         }
      } else if (size == 4) {
         synchronized(ArraySet.class){
            if (smallPool != null) {
               array = smallPool;
               smallPool = (Object[]) smallPool[0];
               hashes = (int[]) array[1];
               array[1] = null;
               array[0] = null;
               smallPoolSize--;
               return;
            }
         }
      }
      // Any other size, or an empty pool, gets fresh arrays; callers save the old fields
      // beforehand because both are replaced here.
      hashes = new int[size];
      array = new Object[size];
   }

   public final void clear() {
      // An already empty set keeps its arrays; otherwise the arrays go to the pool and the static
      // empty arrays take their place.
      if (this.size != 0) {
         recycle(this.hashes, this.array, this.size);
         this.hashes = EMPTY_INT_ARRAY;
         this.array = EMPTY_OBJECT_ARRAY;
         this.size = 0;
      }
   }

   public final boolean contains(Object element) {
      return indexOf(element) >= 0;
   }

   /**
    * Stops at the first missing element; an empty collection gives true.
    */
   public final boolean containsAll(Collection collection) {
      for (Object obj : collection) {
         if (!contains(obj)){
            return false;
         }
      }
      return true;
   }

   // Returns the index of the object, or the complement of the position where it would be inserted.
   public final int findIndex(int hash, Object object) {
      if (this.size == 0) {
         return -1;
      } else {
         // Only the first size slots are searched; a negative result means no hash matched, and it
         // is returned unchanged.
         int insertIndex = CoroutineLauncher.binarySearch(this.size, hash, this.hashes);
         if (insertIndex < 0) {
            return insertIndex;
         } else {
            // A hash hit can still be a different object, so equals is checked at the hit first,
            // then forward and backward through neighbours with the same hash.
            if (object.equals(this.array[insertIndex])) {
               return insertIndex;
            } else {
               int checkIndex;
               for(checkIndex = insertIndex + 1; checkIndex < this.size && this.hashes[checkIndex] == hash; ++checkIndex) {
                  if (object.equals(this.array[checkIndex])) {
                     return checkIndex;
                  }
               }

               --insertIndex;

               for(; insertIndex >= 0 && this.hashes[insertIndex] == hash; --insertIndex) {
                  if (object.equals(this.array[insertIndex])) {
                     return insertIndex;
                  }
               }

               // Not found: the result is the complement of the slot just past the run of equal
               // hashes; for hashes {3,5,5,9} and a new object with hash 5 it is ~3, and add
               // inserts at 3.
               return ~checkIndex;
            }
         }
      }
   }

   /**
    * Equal to any Set of the same size that contains every element here; the other set's class and
    * order play no part.
    */
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object instanceof Set) {
         if (this.size != ((Set)object).size()) {
            return false;
         } else {
            try {
               for (int i = 0; i < this.size; ++i) {
                  Object obj = this.array[i];
                  if (!((Set)object).contains(obj)) {
                     return false;
                  }
               }

               return true;
            } catch (NullPointerException e) {
               return false;
            } catch (ClassCastException e) {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Runs the same search as findIndex for hash 0 but matches by == null, since null has no
    * equals; a non-null element whose hash is 0 is stepped over.
    */
   public final int findNullIndex() {
      int insertIndex;
      if (this.size == 0) {
         insertIndex = -1;
      } else {
         insertIndex = CoroutineLauncher.binarySearch(this.size, 0, this.hashes);
         if (insertIndex >= 0) {
            if (this.array[insertIndex] == null) {
               return insertIndex;
            }

            int checkIndex;
            for(checkIndex = insertIndex + 1; checkIndex < this.size && this.hashes[checkIndex] == 0; ++checkIndex) {
               if (this.array[checkIndex] == null) {
                  return checkIndex;
               }
            }

            --insertIndex;

            for(; insertIndex >= 0 && this.hashes[insertIndex] == 0; --insertIndex) {
               if (this.array[insertIndex] == null) {
                  return insertIndex;
               }
            }

            return ~checkIndex;
         }
      }

      return insertIndex;
   }

   public final void removeAt(int index) {
      Object oldValue = this.array[index];
      if (this.size <= 1) {
         // Removing the last element sends both arrays to the pool and falls back to the shared
         // empty arrays.
         recycle(this.hashes, this.array, this.size);
         this.hashes = EMPTY_INT_ARRAY;
         this.array = EMPTY_OBJECT_ARRAY;
         this.size = 0;
      } else {
         // Shrinks the storage when less than a third of it is in use.
         if (this.hashes.length > 8 && this.size < this.hashes.length / 3) {
            // The new capacity is size plus half, or 8 when size is 8 or less; for example,
            // capacity 36 holding 11 entries shrinks to 16.
            int n2 = (this.size > 8) ? this.size + (this.size >> 1) : 8;
            int[] originalHashes = this.hashes;
            Object[] originalArray = this.array;
            this.allocate(n2);
            // size is lowered first, so size - index below is the count of entries after the
            // removed one.
            this.size--;
            if (index > 0) {
               System.arraycopy(originalHashes, 0, this.hashes, 0, index);
               System.arraycopy(originalArray, 0, this.array, 0, index);
            }

            if (index < this.size) {
               System.arraycopy(originalHashes, index + 1, this.hashes, index, this.size - index);
               System.arraycopy(originalArray, index + 1, this.array, index, this.size - index);
            }
         } else {
            this.size--;
            if (index < this.size) {
               System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
               System.arraycopy(this.array, index + 1, this.array, index, this.size - index);
            }

            // The vacated last slot is nulled so the array does not keep a stale reference.
            this.array[this.size] = null;
         }
      }
   }

   /**
    * Sums the stored hashes, with null counting as 0, which matches the Set rule of summing
    * element hash codes; overflow wraps.
    */
   public final int hashCode() {
      int[] hashes = this.hashes;
      int result = 0;
      int i = 0;
      for (int count = this.size; i < count; i++) {
         result += hashes[i];
      }
      return result;
   }

   public final int indexOf(Object object) {
      return object == null ? this.findNullIndex() : this.findIndex(object.hashCode(), object);
   }

   public final boolean isEmpty() {
      return this.size <= 0;
   }

   @Override
   public final Iterator iterator() {
      // Walks the entries by index; remove() takes out the entry last returned.
      return new Iterator() {
         // index is the next slot next() returns; canRemove allows one remove per call to next.
         int index;
         boolean canRemove;

         @Override
         public boolean hasNext() {
            return index < size;
         }

         @Override
         public Object next() {
            if (!hasNext()) {
               throw new java.util.NoSuchElementException();
            }
            canRemove = true;
            return array[index++];
         }

         @Override
         public void remove() {
            if (!canRemove) {
               throw new IllegalStateException();
            }
            // Stepping back makes next() return the element that removeAt shifts into the freed
            // slot.
            index--;
            removeAt(index);
            canRemove = false;
         }
      };
   }

   public final boolean remove(Object object) {
      int index = this.indexOf(object);
      if (index >= 0) {
         this.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   public final boolean removeAll(Collection collection) {
      boolean removed = false;
      for (Object obj : collection) {
         removed |= this.remove(obj);
      }
      return removed;
   }

   public final boolean retainAll(Collection collection) {
      int i = this.size - 1;
      boolean modified = false;
      // Walks from the end so that removeAt shifting later entries left never skips an entry that
      // has not been checked yet.
      for (;i >= 0; i--) {
         if (!collection.contains(this.array[i])) {
            this.removeAt(i);
            modified = true;
         }
      }
      return modified;
   }

   public final int size() {
      return this.size;
   }

   @Override
   public final String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         // Fourteen characters per element is only the starting capacity; the builder grows as
         // needed.
         StringBuilder buffer = new StringBuilder(this.size * 14);
         buffer.append('{');

         for(int i = 0; i < this.size; ++i) {
            if (i > 0) {
               buffer.append(", ");
            }

            Object item = this.array[i];
            // A set that printed itself would recurse without end, so it is shown as fixed text
            // instead.
            if (item != this){
               buffer.append(item);
            } else {
               buffer.append("(this Set)");
            }
         }

         buffer.append('}');
         return buffer.toString();
      }
   }
}
