/*
 * Enqueues the given ApiCall with a CloserApiCallback built from the success and error functions.
 */
package com.garnoro.close.api;

import kotlin.jvm.functions.Function1;

import network.ApiCall;

public final class CallbackEnqueuer {
    public static void enqueue(Function1 onSuccess, Function1 onError, ApiCall call) {
        call.enqueue(new CloserApiCallback<>(onSuccess, onError));
    }
}
