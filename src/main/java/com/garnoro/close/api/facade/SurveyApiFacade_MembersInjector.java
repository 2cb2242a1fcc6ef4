/*
 * Dagger members injector for SurveyApiFacade that fills its closerApiClient field. The
 * constructor and create only keep the Provider, and the client is fetched later when
 * injectMembers is invoked.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class SurveyApiFacade_MembersInjector implements MembersInjector<SurveyApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public SurveyApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<SurveyApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new SurveyApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Static, so a client can be assigned without any provider; the plain write requires the field
     * to be reachable in this package.
     */
    public static void injectCloserApiClient(SurveyApiFacade surveyApiFacade, CloserApiClient closerApiClient) {
        surveyApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SurveyApiFacade surveyApiFacade) {
        injectCloserApiClient(surveyApiFacade, this.closerApiClientProvider.get());
    }
}
