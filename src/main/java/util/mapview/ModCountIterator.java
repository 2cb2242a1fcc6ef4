/*
 * Fail-fast iterator that yields one value at most once, comparing the map's modCount with the
 * copy taken at construction before each read or removal.
 */
package util.mapview;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the single value of a {@link SingletonMap}.
 */
public final class ModCountIterator implements Iterator {
    public boolean consumed;
    public final SingletonMap map;
    /**
     * Snapshot taken once; remove does not refresh it.
     */
    public final int expectedModCount;

    public ModCountIterator(SingletonMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (map.modCount != expectedModCount)
            throw new ConcurrentModificationException("ModCount: " + map.modCount
                                                      + "; expected: " + expectedModCount);
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) throw new NoSuchElementException();
        // Set before the check, so a failing check still uses up the single element.
        consumed = true;
        checkForComodification();
        return map.value;
    }

    @Override
    public final void remove() {
        checkForComodification();
        // Clears the map even when next was never called.
        map.clear();
    }
}
