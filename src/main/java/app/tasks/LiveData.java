package app.tasks;

/**
 * A MutableLiveData holding the value posted from another thread: [f] the pending value ([k] when
 * none) under the lock [a]; a kind-18 TaskRunnable sets it on the main thread.
 */
public class LiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
}
