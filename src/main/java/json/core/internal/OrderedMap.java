package json.core.internal;

import java.util.LinkedHashMap;

/**
 * Keeps members in insertion order, so an object prints its members in the order they were added.
 */
public final class OrderedMap<K, V> extends LinkedHashMap<K, V> {
}
