/*
 * Implements lookup, equality, hashing and printing for a map stored as two parallel arrays. The
 * hashes array holds key hash codes sorted ascending, and array holds each key at slot 2i with its
 * value at slot 2i+1. Lookups binary-search hashes through ArrayUtils, then walk the neighbouring
 * entries that share the same hash. equals relies on indexOf and indexOfNull to find this map's
 * keys in the other map. Nothing here grows or sorts the arrays, so whoever fills them must keep
 * hashes sorted and size within both arrays.
 */
package com.belnofen.icallscreen.collection2;

import java.util.Map;

public final class ArrayMap {
    public int[] hashes;

    public Object[] array;

    public int size;

    /**
     * Finds the null key, which is stored under hash 0. It returns the entry index, or a negative
     * value whose complement is where a null key would be inserted.
     */
    public final int indexOfNull() {
        int i = this.size;
        if (i == 0) {
            return -1;
        } else {
            int index = ArrayUtils.binarySearch(i, 0, this.hashes);
            // No entry has hash 0, so the encoded insertion point from the binary search is passed
            // straight back.
            if (index < 0) {
                return index;
            } else if (this.array[index << 1] == null) {
                return index;
            } else {
                int end;
                // Several keys can share hash 0, so this scans right through the run of equal
                // hashes and then left; end stops just past the run.
                for (end = index + 1; end < i && this.hashes[end] == 0; end++) {
                    if (this.array[end << 1] == null) {
                        return end;
                    }
                }

                int i2 = index - 1;

                while (i2 >= 0 && this.hashes[i2] == 0) {
                    if (this.array[i2 << 1] == null) {
                        return i2;
                    }

                    i2--;
                }

                // The run holds no matching key, so ~end points just after it; for example, a run
                // at indexes 2..3 gives end 4 and returns -5.
                return ~end;
            }
        }
    }

    /**
     * Same search as indexOfNull, but matches with key.equals, so key must be non-null; an empty
     * map returns -1, meaning insert at index 0.
     */
    public final int indexOf(int hash, Object key) {
        int n = this.size;
        if (n == 0) {
            return -1;
        } else {
            int index = ArrayUtils.binarySearch(n, hash, this.hashes);
            if (index < 0) {
                return index;
            } else if (key.equals(this.array[index << 1])) {
                return index;
            } else {
                int end;
                for (end = index + 1; end < n && this.hashes[end] == hash; end++) {
                    if (key.equals(this.array[end << 1])) {
                        return end;
                    }
                }

                int i2 = index - 1;

                while (i2 >= 0 && this.hashes[i2] == hash) {
                    if (key.equals(this.array[i2 << 1])) {
                        return i2;
                    }

                    i2--;
                }

                return ~end;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            try {
                int size;
                int i;
                Object[] thisArray;
                Object k;
                Object otherValue;
                if (other instanceof ArrayMap) {
                    size = this.size;
                    if (size != ((ArrayMap) other).size) {
                        return false;
                    }

                    // Each key of this map is looked up in the other map and its value compared
                    // with the value found there.
                    for (i = 0; i < size; ++i) {
                        thisArray = this.array;
                        k = thisArray[i << 1];
                        otherValue = thisArray[(i << 1) + 1];
                        int indexOfKey;
                        if (k == null) {
                            indexOfKey = ((ArrayMap) other).indexOfNull();
                        } else {
                            indexOfKey = ((ArrayMap) other).indexOf(k.hashCode(), k);
                        }

                        Object foundValue;
                        if (indexOfKey >= 0) {
                            foundValue = ((ArrayMap) other).array[(indexOfKey << 1) + 1];
                        } else {
                            foundValue = null;
                        }

                        compare:
                        {
                            // A null value matches only if the other map also yields null and
                            // really holds the key, because a missing key also yields null.
                            if (otherValue == null) {
                                if (foundValue != null) {
                                    return false;
                                }

                                if (k == null) {
                                    indexOfKey = ((ArrayMap) other).indexOfNull();
                                } else {
                                    indexOfKey = ((ArrayMap) other).indexOf(k.hashCode(), k);
                                }

                                if (indexOfKey < 0) {
                                    return false;
                                }
                                break compare;
                            }

                            if (!otherValue.equals(foundValue)) {
                                return false;
                            }
                        }
                    }

                    return true;
                } else if (other instanceof Map) {
                    if (this.size != ((Map<?, ?>) other).size()) {
                        return false;
                    }

                    size = this.size;
                    i = 0;

                    while (i < size) {
                        thisArray = this.array;
                        k = thisArray[i << 1];
                        otherValue = thisArray[(i << 1) + 1];
                        Object mapValue = ((Map<?, ?>) other).get(k);
                        if (otherValue == null) {
                            if (mapValue != null || !((Map<?, ?>) other).containsKey(k)) {
                                return false;
                            }
                        } else if (!otherValue.equals(mapValue)) {
                            return false;
                        }

                        i++;
                    }

                    return true;
                }

                return false;
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {

                return false;
            }

        }
    }

    @Override
    public final int hashCode() {
        int nativeHash = 0;
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int v = 1;
        int i = 0;

        // Sums hashes[i] XOR the hash of value i, where v tracks value slot 2i+1; addition makes
        // the result independent of entry order, e.g. hashes 3 and 5 with value hashes 1 and 1
        // give (3^1)+(5^1)=2+4=6.
        for (int n = this.size; i < n; v += 2) {
            Object value = array[v];
            nativeHash += hashes[i] ^ (value != null ? value.hashCode() : 0);
            ++i;
        }

        return nativeHash;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        } else {
            // The capacity assumes about 28 characters per entry; the builder grows if more are
            // needed.
            StringBuilder buffer = new StringBuilder(this.size * 28);
            buffer.append('{');
            int count = this.size;

            for (int i = 0; i < count; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                Object key = this.array[i << 1];
                // A key or value that is this map itself prints as "(this Map)", so printing
                // cannot recurse forever.
                if (key != this) {
                    buffer.append(key);
                } else {
                    buffer.append("(this Map)");
                }

                buffer.append('=');
                Object value = this.array[(i << 1) + 1];
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            String result = buffer.toString();
            return result;
        }
    }
}
