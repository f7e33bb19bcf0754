/*
 * Supplies LostPasswordPresenter instances for injection: create wraps a provider of
 * LostPasswordUseCase in a factory, and each get() builds a new presenter around whatever use case
 * that provider returns at that moment.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.LostPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostPasswordPresenter_Factory implements Factory<LostPasswordPresenter> {
    private final Provider<LostPasswordUseCase> checkIfEmailConfirmedUseCaseProvider;

    public LostPasswordPresenter_Factory(
            Provider<LostPasswordUseCase> checkIfEmailConfirmedUseCaseProvider) {
        this.checkIfEmailConfirmedUseCaseProvider = checkIfEmailConfirmedUseCaseProvider;
    }

    @Override
    public LostPasswordPresenter get() {
        // Nothing is cached here, so two get() calls yield two separate presenters, each with its
        // own view slot.
        return new LostPasswordPresenter(checkIfEmailConfirmedUseCaseProvider.get());
    }

    public static LostPasswordPresenter_Factory create(
            Provider<LostPasswordUseCase> checkIfEmailConfirmedUseCaseProvider) {
        return new LostPasswordPresenter_Factory(checkIfEmailConfirmedUseCaseProvider);
    }
}
