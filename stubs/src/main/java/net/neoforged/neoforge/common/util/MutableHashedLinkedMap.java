// Stand-in for NeoForge 21.1: an insertion-ordered map with a custom hash strategy (creative tab entries).
package net.neoforged.neoforge.common.util;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenCustomHashMap;
import java.util.Iterator;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

/**
 * Only appends, lookups and iteration are supported, while NeoForge's map also inserts first,
 * before or after an entry, and removes.
 */
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Object2ObjectLinkedOpenCustomHashMap<K, V> entries;
    private final MergeFunction<K, V> merge;

    public MutableHashedLinkedMap(Hash.Strategy<? super K> strategy, MergeFunction<K, V> merge) {
        this.entries = new Object2ObjectLinkedOpenCustomHashMap<>(strategy);
        this.merge = merge;
    }

    @Nullable
    public V put(K key, V value) {
        V old = entries.get(key);
        if (old != null) {
            V merged = merge.apply(key, old, value);
            return entries.put(key, merged);
        }
        return entries.put(key, value);
    }

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.entrySet().iterator();
    }

    @FunctionalInterface
    public interface MergeFunction<Key, Value> {
        Value apply(Key key, Value left, Value right);
    }
}
