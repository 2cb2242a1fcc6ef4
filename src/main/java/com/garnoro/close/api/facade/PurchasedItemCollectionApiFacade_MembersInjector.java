/*
 * Dagger members injector that sets the closerApiClient field on an existing
 * PurchasedItemCollectionApiFacade. It stores the Provider at construction and pulls the client
 * from it only when injectMembers is called.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PurchasedItemCollectionApiFacade_MembersInjector implements MembersInjector<PurchasedItemCollectionApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public PurchasedItemCollectionApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<PurchasedItemCollectionApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new PurchasedItemCollectionApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade, CloserApiClient closerApiClient) {
        purchasedItemCollectionApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade) {
        // The provider is asked on each call, so its scope decides whether instances share a
        // client.
        injectCloserApiClient(purchasedItemCollectionApiFacade, this.closerApiClientProvider.get());
    }
}
