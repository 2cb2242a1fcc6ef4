/*
 * Dagger members injector for PhotoFilterApiFacade that fills its closerApiClient field from a
 * held Provider. Creating the injector fetches nothing, and the client is read from the provider
 * inside injectMembers.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PhotoFilterApiFacade_MembersInjector implements MembersInjector<PhotoFilterApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public PhotoFilterApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<PhotoFilterApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new PhotoFilterApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Static helper letting a caller assign a client directly; the plain field write requires the
     * field to be visible within this package.
     */
    public static void injectCloserApiClient(PhotoFilterApiFacade photoFilterApiFacade, CloserApiClient closerApiClient) {
        photoFilterApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PhotoFilterApiFacade photoFilterApiFacade) {
        injectCloserApiClient(photoFilterApiFacade, this.closerApiClientProvider.get());
    }
}
