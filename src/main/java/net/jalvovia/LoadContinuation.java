/*
 * Continuation for a suspended HttpService.load call; resuming saves the delivered value, flags
 * the state and calls load again with this continuation.
 */
package net.jalvovia;

public final class LoadContinuation extends coroutine.ContinuationBase {
    public HttpService receiver;
    public calls.CallToken token;
    public Object lastResult;
    public int state;
    public final HttpService async;

    public LoadContinuation(HttpService async, coroutine.ContinuationBase completion) {
        super(completion);
        this.async = async;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The sign bit marks the call as resumed.
        this.state |= Integer.MIN_VALUE;
        return async.load(null, this);
    }
}
