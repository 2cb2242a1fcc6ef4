package util.mapview;

/**
 * A marker instance standing in for {@code null} values.
 */
public final class NullValue {
    @Override
    public String toString() {
        // Fixed text; every instance prints the same way.
        return "NULL_VALUE";
    }
}
