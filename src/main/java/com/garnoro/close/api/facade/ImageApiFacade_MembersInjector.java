/*
 * Dagger members injector that assigns a CloserApiClient to the closerApiClient field of an
 * existing ImageApiFacade. It keeps only the Provider and fetches the client lazily during
 * injectMembers.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ImageApiFacade_MembersInjector implements MembersInjector<ImageApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public ImageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<ImageApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new ImageApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ImageApiFacade imageApiFacade, CloserApiClient closerApiClient) {
        imageApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ImageApiFacade imageApiFacade) {
        // The provider is queried on every injection, so its scope decides whether facades share
        // one client.
        injectCloserApiClient(imageApiFacade, this.closerApiClientProvider.get());
    }
}
