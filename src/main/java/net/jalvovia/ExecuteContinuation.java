/*
 * Continuation for a suspended HttpService.execute call; on resume it records the delivered value
 * and re-enters execute with itself as the continuation.
 */
package net.jalvovia;

public final class ExecuteContinuation extends coroutine.ContinuationBase {
    public HttpService receiver;
    public scopes.CallScope scope;
    public calls.CallToken token;
    public payloads.Payload payload;
    public Object lastResult;
    public int state;
    public final HttpService async;

    public ExecuteContinuation(HttpService async, coroutine.ContinuationBase completion) {
        super(completion);
        this.async = async;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The sign bit marks the call as resumed.
        this.state |= Integer.MIN_VALUE;
        return async.execute(null, null, null, null, this);
    }
}
