package com.garnoro.close.api;

import functions.OneArgFunction;

import network.ApiCall;

public final class CallbackEnqueuer {
    public static void enqueue(OneArgFunction onSuccess, OneArgFunction onError, ApiCall call) {
        // Success and error handlers keep their order when handed to CloserApiCallback, so callers
        // must not swap them.
        call.enqueue(new CloserApiCallback<>(onSuccess, onError));
    }
}
