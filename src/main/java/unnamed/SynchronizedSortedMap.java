package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * 有序映射类，继承自 {@link SynchronizedMap} 并实现了 {@link SortedMap} 接口。
 */
public class SynchronizedSortedMap extends SynchronizedMap implements SortedMap {

    /**
     * 所属的映射容器。
     */
    public final MultiValueMap mutex;

    /**
     * 键集合视图，缓存以避免重复创建。
     */
    public SortedSet keySetView;

    /**
     * 创建一个新的有序映射视图。
     *
     * @param lock 所属的映射容器
     * @param map 要装饰的有序映射
     */
    public SynchronizedSortedMap(MultiValueMap lock, SortedMap map) {
        super(lock, map);
        // The owning multimap is kept so range views and the key set can be built around it.
        this.mutex = lock;
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    /**
     * 创建键集合视图。
     * <p>
     * 如果子类需要使用不同的键集合视图实现，可以覆盖此方法。
     *
     * @return 键集合视图
     */
    public SortedSet createKeySet() {
        return new SortedKeySetView(mutex, getMap());
    }

    /**
     * 获取键集合视图，如果尚未创建则创建一个新的。
     *
     * @return 键集合视图
     */
    public SortedSet getKeySet() {
        // Created on the first call and cached; later calls return the same view.
        if (this.keySetView == null) {
            this.keySetView = createKeySet();
        }
        return this.keySetView;
    }

    @Override
    public final Object firstKey() {
        return getMap().firstKey();
    }

    /**
     * 获取被装饰的有序映射。
     *
     * @return 被装饰的有序映射
     */
    public SortedMap getMap() {
        return (SortedMap) delegate;
    }

    @Override
    public SortedMap headMap(Object toKey) {
        SortedMap map = getMap().headMap(toKey);
        // Range views are wrapped around the same owning multimap as this map.
        return new SynchronizedSortedMap(mutex, map);
    }

    @Override
    public Set keySet() {
        // Returns the cached sorted key set view, so keySet() yields the same instance after the
        // first call.
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return getMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        SortedMap map = getMap().subMap(fromKey, toKey);
        return new SynchronizedSortedMap(mutex, map);
    }
    @Override
    public SortedMap tailMap(Object fromKey) {
        SortedMap map = getMap().tailMap(fromKey);
        return new SynchronizedSortedMap(mutex, map);
    }

}
