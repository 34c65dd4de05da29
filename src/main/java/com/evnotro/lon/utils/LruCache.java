/*
 * Keeps key-value pairs in a LinkedList ordered from most recently used at the head to least
 * recently used at the tail, with a weight per entry. putSized inserts at the head and drops tail
 * entries while the summed weight exceeds maxSize; get moves a hit to the head and stamps its
 * access time. evictExpired removes entries by age, and evictAll empties the list. Evictions are
 * reported to the optional listener, but a key replaced by putSized is not. Lookups scan the list,
 * and the reading and mutating methods synchronize on the cache.
 */
package com.evnotro.lon.utils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 最近最少使用缓存
 */
public class LruCache<K, V> {
    private LinkedList<Entry<K, V>> entries;
    /**
     * This is a weight limit rather than an entry count; a value of 0 or less makes get, the put
     * methods and both evict methods do nothing.
     */
    private int maxSize;
    /**
     * Sum of entrySize over the list, kept in step with every insert and removal.
     */
    private int size;
    private EntryRemovedListener<K, V> entryRemovedListener;

    @SuppressWarnings("unused")
    private class Entry<K, V> {
        public K key;
        public V value;
        /**
         * Set on insert and on each get hit; evictExpired compares it against a cutoff time.
         */
        private long lastAccess;
        /**
         * Weight passed to putSized; put always passes 1.
         */
        private int entrySize;
    }

    public abstract class EntryRemovedListener<K, V> {
        public void onEntryRemoved(K key, V value) {

        }
    }

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        entries = new LinkedList<>();
    }

    public synchronized int getSize() {
        return size;
    }

    public synchronized void evictAll() {
        if (entries == null || maxSize <= 0) {
            return;
        }

        // Without a listener a plain clear is enough. With one, entries are taken from the tail so
        // the least recently used is reported first; size is forced to 0 afterwards in both
        // branches.
        if (entryRemovedListener == null) {
            entries.clear();
        } else {
            while (entries.size() > 0) {
                Entry<K, V> entry = entries.removeLast();
                if (entry != null) {
                    size -= entry.entrySize;
                    if (entryRemovedListener != null) {
                        entryRemovedListener.onEntryRemoved(entry.key, entry.value);
                    }
                }
            }
        }
        size = 0;
    }

    public void setEntryRemovedListener(EntryRemovedListener<K, V> entryRemovedListener) {
        this.entryRemovedListener = entryRemovedListener;
    }

    /**
     * Removes every entry whose lastAccess is earlier than the cutoff, in currentTimeMillis
     * milliseconds, then trims by weight. For example, a cutoff of now minus 60000 drops entries
     * unused for over a minute.
     */
    public synchronized void evictExpired(long expiredTimeMSLatest) {
        if (entries == null || maxSize <= 0) {
            return;
        }

        // Walking backward from the tail means removing index i does not shift the indexes still
        // to be visited.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).lastAccess < expiredTimeMSLatest) {
                Entry<K, V> entry = entries.remove(i);
                if (entry != null) {
                    size -= entry.entrySize;
                    if (entryRemovedListener != null) {
                        entryRemovedListener.onEntryRemoved(entry.key, entry.value);
                    }
                }
            }
        }

        while (size > maxSize) {
            Entry<K, V> entry = entries.removeLast();
            if (entry != null) {
                size -= entry.entrySize;
                if (entryRemovedListener != null) {
                    entryRemovedListener.onEntryRemoved(entry.key, entry.value);
                }
            }
        }
    }

    public synchronized V get(K key) {
        if (entries == null || maxSize <= 0) {
            return null;
        }
        try {
            // Trims any overweight tail before the lookup.
            while (size > maxSize) {
                Entry<K, V> entry = entries.removeLast();
                if (entry != null) {
                    size -= entry.entrySize;
                    if (entryRemovedListener != null) {
                        entryRemovedListener.onEntryRemoved(entry.key, entry.value);
                    }
                }
            }

            Entry<K, V> entry = null;
            Iterator<Entry<K, V>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Entry<K, V> testEntry = iterator.next();
                // A null key matches only a null key; any other key is compared with equals.
                if (testEntry != null && ((key == null && testEntry.key == null) || (key != null && key.equals(testEntry.key)))) {
                    entry = testEntry;
                    break;
                }
            }

            if (entry != null) {
                // 移到队首
                entries.remove(entry);
                entries.add(0, entry);
                entry.lastAccess = System.currentTimeMillis();
                return entry.value;
            }
            return null;
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * With maxSize 3, putting a with weight 2 and b with weight 1 gives size 3. Putting c with
     * weight 2 raises size to 5, so the tail entry a is dropped, leaving c and b at size 3. A
     * value heavier than maxSize evicts everything, itself included, yet the method still returns
     * true.
     */
    public synchronized boolean putSized(K key, V value, int sizeOfValue) {
        if (entries == null || maxSize <= 0) {
            return false;
        }

        try {
            // a key put again replaces its old entry
            Iterator<Entry<K, V>> iterator = entries.iterator();
            // Removes the old entry for the same key without calling the listener, so the key
            // never appears twice.
            while (iterator.hasNext()) {
                Entry<K, V> oldEntry = iterator.next();
                if (oldEntry != null && java.util.Objects.equals(key, oldEntry.key)) {
                    iterator.remove();
                    size -= oldEntry.entrySize;
                    break;
                }
            }

            Entry<K, V> entry = new Entry<>();
            entry.key = key;
            entry.value = value;
            entry.lastAccess = System.currentTimeMillis();
            entry.entrySize = sizeOfValue;
            entries.add(0, entry);
            size += sizeOfValue;

            // Evicts from the tail, the least recently used end, until the total weight fits.
            while (size > maxSize) {
                entry = entries.removeLast();
                if (entry != null) {
                    size -= entry.entrySize;
                    if (entryRemovedListener != null) {
                        entryRemovedListener.onEntryRemoved(entry.key, entry.value);
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Each entry weighs 1, so with put alone maxSize caps the number of entries.
     */
    public synchronized boolean put(K key, V value) {
        return putSized(key, value, 1);
    }
}
