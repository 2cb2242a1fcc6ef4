/*
 * Dagger members injector that sets UserApiFacade's closerApiClient field from a held Provider.
 * Creating the injector fetches nothing, and the client comes from the provider at injectMembers
 * time.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class UserApiFacade_MembersInjector implements MembersInjector<UserApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public UserApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<UserApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new UserApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(UserApiFacade userApiFacade, CloserApiClient closerApiClient) {
        userApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(UserApiFacade userApiFacade) {
        // The provider is called on each injection, so the binding's scope controls whether the
        // client is shared.
        injectCloserApiClient(userApiFacade, this.closerApiClientProvider.get());
    }
}
