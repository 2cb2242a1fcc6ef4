/*
 * Dagger members injector that writes a CloserApiClient into the closerApiClient field of a
 * constructed PaymentApiFacade. It stores the Provider and obtains the client only when
 * injectMembers runs.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PaymentApiFacade_MembersInjector implements MembersInjector<PaymentApiFacade> {
    private final Provider<CloserApiClient> closerApiClientProvider;

    public PaymentApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector<PaymentApiFacade> create(Provider<CloserApiClient> closerApiClientProvider) {
        return new PaymentApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PaymentApiFacade paymentApiFacade, CloserApiClient closerApiClient) {
        paymentApiFacade.closerApiClient = closerApiClient;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PaymentApiFacade paymentApiFacade) {
        // A new get on the provider per call, so the binding's scope controls client sharing.
        injectCloserApiClient(paymentApiFacade, this.closerApiClientProvider.get());
    }
}
