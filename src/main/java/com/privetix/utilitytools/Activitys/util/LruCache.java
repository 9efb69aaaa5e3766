package com.privetix.utilitytools.Activitys.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
  /**
   * With access order set to true, iteration starts at the least recently used entry. A get() also
   * counts as a use.
   */
  private final LinkedHashMap<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
  private final int initialSize;
  private int currentSize = 0;
  private int maxSize;

  public LruCache(int size) {
    this.initialSize = size;
    this.maxSize = size;
  }

  /**
   * Returns the size of a given item, defaulting to one.
   * <p>
   * <p> Note: This value should not change between calls whilst the item is cached.
   *
   * @param y The item to be measured.
   */
  protected int getSize(Y y) {
    return 1;
  }

  /**
   * A callback method that is called whenever an item is being evicted from the cache,
   * or not cached.
   *
   * @param key        The key of the item being evicted.
   * @param evictedObj The evicted object before it is recycled or null if no supplied object.
   */
  protected void onItemEvicted(T key, Y evictedObj) {
    // optional override
  }

  /**
   * Returns the current size of the cache, using the values returned by
   * {@link #getSize(Object)}.
   */
  public int getCurrentSize() {
    return currentSize;
  }

  /**
   * Returns the cached value, if any for the given key, or null otherwise.
   *
   * @param key The key.
   */
  public Y get(T key) {
    return map.get(key);
  }

  /**
   * Puts the object into the cache, possibly evicting older values to free space if
   * necessary.
   * If the object is not smaller than the current max size of the cache, it is not inserted
   * and {@link #onItemEvicted(Object, Object)} is called for it.
   * The size of this object must be strictly less than the max size of the cache for the
   * object to be inserted.
   *
   * @param key T - The type of the key used to cache the object.
   * @param y        Y - The type of the object to store in the cache.
   * @return The returned object is a return value of {@link LinkedHashMap#put(Object, Object)},
   * i.e. the old value of the key or null if no old value existed.
   */
  public Y put(T key, Y y) {
    Y result = null;
    // An item whose size is greater than or equal to maxSize is never stored and goes straight to
    // onItemEvicted. With maxSize 10, an item of size 10 is rejected.
    if (getSize(y) >= maxSize) {
      onItemEvicted(key, y);
    } else {
      result = map.put(key, y);
      // A null value adds nothing to currentSize.
      if (y != null) {
        currentSize += getSize(y);
      }
      // When a key is replaced, the old value's size is taken off so currentSize counts only live
      // values. The replaced value is not passed to onItemEvicted.
      if (result != null) {
        currentSize -= getSize(result);
      }
      trimToSize();
    }

    return result;
  }

  /**
   * Remove the object for the given key.
   *
   * @param key The key.
   * @return The previous object associated with the key.
   */
  public Y remove(T key) {
    Y value = map.remove(key);
    if (value != null) {
      currentSize -= getSize(value);
    }
    return value;
  }

  /**
   * Removes all items from the cache.
   */
  public void clear() {
    // Evicting down to 0 passes every entry to onItemEvicted.
    evict(0);
  }

  private void trimToSize() {
    evict(maxSize);
  }

  /**
   * Removes items with the least recent access data, calling
   * {@link #onItemEvicted(Object , Object)}
   * on each item that was evicted to bring the current size of the cache to <code>size</code>.
   *
   * @param size The size the cache should be less than or equal to in order to stop evicting
   *             items.
   */
  protected void evict(int size) {
    while (currentSize > size) {
      // The first entry in access order is the least recently used. With maxSize 3 and unit sizes,
      // a fourth put evicts it.
      Map.Entry<T, Y> last = map.entrySet().iterator().next();
      Y toRemove = last.getValue();
      // currentSize is lowered before the callback runs, so an override sees the size after
      // removal.
      currentSize -= getSize(toRemove);
      T key = last.getKey();
      map.remove(key);
      onItemEvicted(key, toRemove);
    }
  }
}
