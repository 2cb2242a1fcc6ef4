/*
 * Contract for fetching an Iterable of the values stored under a key.
 */
package util.mapview;

public interface KeyedIterable {
    Iterable valuesFor(Object key);
}
