package util.mapview;

/**
 * A marker instance holding a {@link Throwable}.
 */
public final class Failure {
    /**
     * The wrapped failure; toString shows it rather than the marker's name.
     */
    public final Throwable throwable;
    public Failure(Throwable aThrowable) {
        throwable = aThrowable;
    }

    @Override
    public String toString() {
        return throwable.toString();
    }
}
