/*
 * Dagger members injector for ChatMessageApiFacade that sets its closerApiClient field from a
 * stored Provider. The client is obtained only when injectMembers is invoked, not when the
 * injector is created.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatMessageApiFacade_MembersInjector implements MembersInjector<ChatMessageApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public ChatMessageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<ChatMessageApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new ChatMessageApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Static, so a caller holding a client can set it without a provider; the plain field write
     * requires the field to be reachable from this package.
     */
    public static void injectCloserApiClient(ChatMessageApiFacade chatMessageApiFacade, CloserApiClient closerApiClient) {
        chatMessageApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChatMessageApiFacade chatMessageApiFacade) {
        injectCloserApiClient(chatMessageApiFacade, this.closerApiClientProvider.get());
    }
}
