/*
 * Dagger members injector that gives a ShopProductApiFacade its closerApiClient. Only the Provider
 * is kept, and the client is obtained from it when injectMembers runs rather than at creation.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShopProductApiFacade_MembersInjector implements MembersInjector<ShopProductApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public ShopProductApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<ShopProductApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new ShopProductApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ShopProductApiFacade shopProductApiFacade, CloserApiClient closerApiClient) {
        // Static so code holding a client can inject it without a provider; the direct field write
        // requires package visibility of that field.
        shopProductApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ShopProductApiFacade shopProductApiFacade) {
        injectCloserApiClient(shopProductApiFacade, this.closerApiClientProvider.get());
    }
}
