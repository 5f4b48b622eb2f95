/*
 * Implements a Set backed by two parallel arrays. hashes holds each element's hashCode in
 * ascending order, array holds the element at the same index, and count marks how many slots are
 * in use. Lookups binary-search the hash array and then scan the run of equal hashes for a
 * matching element. add and removeAt shift both arrays together to keep them aligned. Arrays of
 * length 4 and 8 are recycled through two static pools shared by all instances: allocArrays draws
 * from them and freeArrays returns to them.
 */
package com.belnofen.icallscreen.collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final  class ArraySet<E> implements Collection<E>, Set<E> {

    /**
     * Shared zero-length arrays used whenever the set is empty, so emptying the set never
     * allocates.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];
    /**
     * Head of a chain of recycled length-8 object arrays. In each cached array, slot 0 points to
     * the next cached array and slot 1 holds its matching hash array.
     */
    public static Object[] baseCache;
    /**
     * Number of arrays in the length-8 chain, capped at 10 by freeArrays.
     */
    public static int baseCacheSize;
    /**
     * Same chain layout as baseCache, for arrays of length 4.
     */
    public static Object[] smallCache;
    public static int smallCacheSize;
    public Object[] array;
    public int[] hashes;
    public MapCollections mCollections;
    /**
     * Number of live elements; slots from count to the end of both arrays are spare capacity.
     */
    public int count;



    @Override
    public int size(){
        return this.count;
    }

    public int indexOf(Object value) {
        // Null has no hashCode, so it is looked up under its stored hash of 0. Both paths return
        // the index, or a negative value that encodes the insertion point.
        return value == null ? this.indexOfNull() : this.indexOfHashed(value.hashCode(), value);
    }

    // Reuses cached arrays of size 8 or 4 when available, otherwise allocates new ones.
    public final void allocArrays(int size) {
        if (size == 8) {
            // The class lock guards the static pools, which any instance may touch.
            synchronized (ArraySet.class) {
                if (baseCache != null) {
                    Object[] cached = baseCache;
                    this.array = cached;
                    // Pops the head of the chain: the next link and the hash array are read from
                    // slots 0 and 1. Those slots are then cleared so the reused array starts
                    // empty.
                    baseCache = (Object[]) cached[0];
                    hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    baseCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (smallCache != null) {
                    Object[] cached = smallCache;
                    this.array = cached;
                    smallCache = (Object[]) cached[0];
                    hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    smallCacheSize--;
                    return;
                }
            }
        }
        // Any other size, or an empty pool, gets freshly allocated arrays.
        this.hashes = new int[size];
        this.array = new Object[size];
    }


    @Override
    public boolean add(Object obj) {
        int hashCode;
        int index;
        if (obj == null) {
            index = indexOfNull();
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            index = indexOfHashed(hashCode, obj);
        }
        // A non-negative index means an equal element is already present, so the set is left
        // unchanged.
        if (index >= 0) {
            return false;
        }
        // The search returned the bitwise complement of the insertion point, and complementing
        // again recovers it, e.g. -4 becomes 3.
        int insertAt = ~index;
        int oldCount = this.count;
        int[] oldHashes = this.hashes;
        if (oldCount >= oldHashes.length) {
            // Growth steps: fewer than 4 elements grow to 4, 4 to 7 grow to 8, and 8 or more grow
            // by half. For example, a full set of 8 grows to 12 and a full set of 12 grows to 18.
            int newSize = 4;
            if (oldCount >= 8) {
                newSize = (oldCount >> 1) + oldCount;
            } else if (oldCount >= 4) {
                newSize = 8;
            }
            Object[] oldArray = this.array;
            allocArrays(newSize);
            int[] newHashes = this.hashes;
            if (newHashes.length > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
            }
            // The old arrays are handed to freeArrays only after copying, because pooling
            // overwrites their first two slots.
            freeArrays(oldHashes, oldArray, this.count);
        }
        int currentCount = this.count;
        // Inserting before the end shifts the tail of both arrays right by one to open the slot,
        // which keeps hashes sorted.
        if (insertAt < currentCount) {
            int[] currentHashes = this.hashes;
            int next = insertAt + 1;
            System.arraycopy(currentHashes, insertAt, currentHashes, next, currentCount - insertAt);
            Object[] currentArray = this.array;
            System.arraycopy(currentArray, insertAt, currentArray, next, this.count - insertAt);
        }
        int[] targetHashes = this.hashes;


        // Null is stored with hash 0, matching what indexOfNull searches for.
        targetHashes[insertAt] = hashCode;
        this.array[insertAt] = obj;
        this.count++;
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Grows once to exactly the combined size before adding, so the individual adds do not
        // reallocate. Duplicates leave part of that room unused.
        int size = this.count + collection.size();
        int[] oldHashes = this.hashes;
        if (oldHashes.length < size) {
            Object[] oldArray = this.array;
            allocArrays(size);
            int currentCount = this.count;
            if (currentCount > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, currentCount);
                System.arraycopy(oldArray, 0, this.array, 0, this.count);
            }
            freeArrays(oldHashes, oldArray, this.count);
        }
        boolean changed = false;
        for (Object next : collection) {
            // Reports true if at least one element was new.
            changed |= add(next);
        }
        return changed;
    }

    public void clear() {
        if (this.count != 0) {
            // The arrays go back to the pool before the shared empty arrays replace them; an
            // already empty set is left alone.
            freeArrays(this.hashes, this.array, this.count);
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_ARRAY;
            this.count = 0;
        }
    }

    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Object item : collection) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero capacity shares the empty constants, while 4 or 8 may reuse pooled arrays through
     * allocArrays.
     */
    public ArraySet(int capacity) {
        if (capacity == 0) {
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_ARRAY;
        } else {
            allocArrays(capacity);
        }
        this.count = 0;
    }

    // Keeps up to 10 freed arrays of size 8 or 4 for later reuse.
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                // Once 10 arrays are pooled, further freed arrays are simply dropped.
                if (baseCacheSize < 10) {
                    // Slots 0 and 1 become the chain link and the hash array. Slots 2 through size
                    // - 1 are nulled so the pool keeps no element references.
                    array[0] = baseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    baseCache = array;
                    baseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (smallCacheSize < 10) {
                    array[0] = smallCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    smallCache = array;
                    smallCacheSize++;
                }
            }
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Set can match. Sizes must agree and every element here must be contained in the
        // other set; exceptions thrown by the other set's contains count as not equal.
        if (obj instanceof Set) {
            Set<?> set = (Set) obj;
            if (this.count != set.size()) {
                return false;
            }
            for (int i = 0; i < this.count; i++) {
                try {
                    if (!set.contains(this.array[i])) {
                        return false;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int indexOfHashed(int hash, Object obj) {
        int size = this.count;
        if (size == 0) {
            return -1;
        }
        // A negative result means no element has this hash, and it already encodes the insertion
        // point for add.
        int index = ContainerHelpers.binarySearch(size, hash, this.hashes);
        if (index < 0) {
            return index;
        }
        if (obj.equals(this.array[index])) {
            return index;
        }
        // Several elements can share a hash, so the run of equal hashes is scanned forward and
        // then backward from the hit, looking for an equal element.
        int end;
        for (end = index + 1; end < size && this.hashes[end] == hash; end++) {
            if (obj.equals(this.array[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (obj.equals(this.array[i])) {
                return i;
            }
        }
        // No equal element despite a hash match, so the insertion point is just past the run. For
        // example, with hashes [3,5,5,9] a new object with hash 5 yields ~3, and add puts it at
        // index 3.
        return ~end;
    }

    public int indexOfNull() {
        int size = this.count;
        if (size == 0) {
            return -1;
        }
        // Same search as indexOfHashed but with hash 0. It matches by identity with null, since
        // null cannot call equals.
        int index = ContainerHelpers.binarySearch(size, 0, this.hashes);
        if (index < 0) {
            return index;
        }
        if (this.array[index] == null) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && this.hashes[end] == 0; end++) {
            if (this.array[end] == null) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == 0; i--) {
            if (this.array[i] == null) {
                return i;
            }
        }
        return ~end;
    }

    public int hashCode() {
        // Sums the stored hashes. This equals the sum of the elements' hashCodes with null
        // counting as 0, so equal sets from other Set implementations produce the same value.
        int[] currentHashes = this.hashes;
        int size = this.count;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += currentHashes[i];
        }
        return result;
    }

    public boolean isEmpty() {
        return this.count <= 0;
    }

    public Iterator<E> iterator() {
        if (this.mCollections == null) {
            // Mode 1 marks the helper as wrapping a set. The iterator comes from its key-set view,
            // which is created once and cached.
            this.mCollections = new MapCollections(1, this);
        }
        MapCollections mapCollections = this.mCollections;
        if (mapCollections.keySetView == null) {
            mapCollections.keySetView = new MapSetView(mapCollections, 1);
        }
        return mapCollections.keySetView.iterator();
    }

    public boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        removeAt(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean changed = false;
        for (Object item : collection) {
            changed |= remove(item);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = false;
        // Walks from the end so that removals, which shift later elements left, never skip an
        // element that has not been visited.
        for (int i = this.count - 1; i >= 0; i--) {
            if (!collection.contains(this.array[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }


    // Shrinks the backing arrays when they are more than three times larger than needed.
    public void removeAt(int index) {
        Object[] oldArray = this.array;
        Object removed = oldArray[index];
        int oldCount = this.count;
        int newSize = 8;
        // Removing the only remaining element returns the arrays to the pool and resets to the
        // shared empty arrays.
        if (oldCount <= 1) {
            freeArrays(this.hashes, oldArray, oldCount);
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_ARRAY;
            this.count = 0;
            return;
        }
        int[] oldHashes = this.hashes;
        // Stays in place when capacity is at most 8 or the set still fills at least a third of it.
        // The tail shifts left and the vacated last slot is nulled.
        if (oldHashes.length <= 8 || oldCount >= oldHashes.length / 3) {
            int newCount = oldCount - 1;
            this.count = newCount;
            if (index < newCount) {
                int[] currentHashes = this.hashes;
                int next = index + 1;
                System.arraycopy(currentHashes, next, currentHashes, index, newCount - index);
                Object[] currentArray = this.array;
                System.arraycopy(currentArray, next, currentArray, index, this.count - index);
            }
            this.array[this.count] = null;
            return;
        }
        // Otherwise the arrays are reallocated at 8 slots, or at one and a half times the old
        // count when that count is above 8. For example, capacity 30 holding 9 shrinks to 13.
        if (oldCount > 8) {
            newSize = oldCount + (oldCount >> 1);
        }
        Object[] previousArray = oldArray;
        allocArrays(newSize);
        this.count--;
        // Copies the elements before and after the removed index into the new arrays, leaving the
        // removed one out.
        if (index > 0) {
            System.arraycopy(oldHashes, 0, this.hashes, 0, index);
            System.arraycopy(previousArray, 0, this.array, 0, index);
        }
        int currentCount = this.count;
        if (index < currentCount) {
            int next = index + 1;
            System.arraycopy(oldHashes, next, this.hashes, index, currentCount - index);
            System.arraycopy(previousArray, next, this.array, index, this.count - index);
        }
    }

    @Override
    public Object[] toArray() {
        int size = this.count;
        Object[] result = new Object[size];
        System.arraycopy(this.array, 0, result, 0, size);
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Starts the buffer at an estimate of 14 characters per element.
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = this.array[i];
            // A set that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public  <T> T[] toArray(T[] target) {
        // A target that is too small is replaced by a new array of the same component type, sized
        // to count.
        if (target.length < this.count) {
            target = (T[]) ((Object[]) Array.newInstance(target.getClass().getComponentType(), this.count));
        }
        System.arraycopy(this.array, 0, target, 0, this.count);
        // A larger target gets null right after the last element, as the Collection contract
        // describes.
        if (target.length > this.count) {
            target[this.count] = null;
        }
        return target;
    }



}
