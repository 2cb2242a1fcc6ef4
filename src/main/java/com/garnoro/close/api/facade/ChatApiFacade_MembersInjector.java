/*
 * Dagger members injector that fills the closerApiClient field of an already built ChatApiFacade.
 * The constructor and create only store the Provider, and no client is fetched until injectMembers
 * runs.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatApiFacade_MembersInjector implements MembersInjector<ChatApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public ChatApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<ChatApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new ChatApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ChatApiFacade chatApiFacade, CloserApiClient closerApiClient) {
        chatApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChatApiFacade chatApiFacade) {
        // Each call asks the provider again, so the binding's scope decides whether repeated
        // injections share one client instance.
        injectCloserApiClient(chatApiFacade, this.closerApiClientProvider.get());
    }
}
