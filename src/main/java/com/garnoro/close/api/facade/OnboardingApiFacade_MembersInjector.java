/*
 * Dagger members injector that supplies OnboardingApiFacade with its closerApiClient. Construction
 * and create only keep the Provider, and the client is pulled from it later, during injectMembers.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class OnboardingApiFacade_MembersInjector implements MembersInjector<OnboardingApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    /**
     * The provider is stored, not called, so the client binding is resolved only at injection
     * time.
     */
    public OnboardingApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<OnboardingApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new OnboardingApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(OnboardingApiFacade onboardingApiFacade, CloserApiClient closerApiClient) {
        onboardingApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OnboardingApiFacade onboardingApiFacade) {
        injectCloserApiClient(onboardingApiFacade, this.closerApiClientProvider.get());
    }
}
