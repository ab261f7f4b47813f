package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Stand-in for the SDK's immutable map: a read-only copy of the given map. */
public final class FrozenMap<K, V> extends ForwardingMap<K, V> {
    private final Map<K, V> map;

    public FrozenMap(Map<K, V> map) {
        this.map = ImmutableMap.copyOf(map);
    }

    @Override
    protected final Map<K, V> delegate() {
        return map;
    }
}
