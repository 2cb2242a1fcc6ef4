/*
 * Dagger members injector that assigns the closerApiClient field of an already built
 * ShowApiFacade. It holds the Provider and fetches the client lazily within injectMembers.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShowApiFacade_MembersInjector implements MembersInjector<ShowApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public ShowApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<ShowApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new ShowApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ShowApiFacade showApiFacade, CloserApiClient closerApiClient) {
        showApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ShowApiFacade showApiFacade) {
        // Each injection calls the provider anew, so its scope decides whether the client is
        // shared.
        injectCloserApiClient(showApiFacade, this.closerApiClientProvider.get());
    }
}
