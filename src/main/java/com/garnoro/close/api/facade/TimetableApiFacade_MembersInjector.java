/*
 * Dagger members injector that writes a CloserApiClient into an existing TimetableApiFacade's
 * closerApiClient field. It stores only the Provider and reads the client from it during
 * injectMembers, not when the injector is built.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class TimetableApiFacade_MembersInjector implements MembersInjector<TimetableApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public TimetableApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<TimetableApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new TimetableApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Static helper for assigning a client directly; the plain field write requires that field to
     * be visible in this package.
     */
    public static void injectCloserApiClient(TimetableApiFacade timetableApiFacade, CloserApiClient closerApiClient) {
        timetableApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TimetableApiFacade timetableApiFacade) {
        injectCloserApiClient(timetableApiFacade, this.closerApiClientProvider.get());
    }
}
