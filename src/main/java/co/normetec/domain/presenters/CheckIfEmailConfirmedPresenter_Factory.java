/*
 * Builds CheckIfEmailConfirmedPresenter instances through the dagger Factory interface. Each get
 * call takes one use case from the stored provider and passes it to a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.CheckIfEmailConfirmedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIfEmailConfirmedPresenter_Factory implements Factory<CheckIfEmailConfirmedPresenter> {
  private final Provider<CheckIfEmailConfirmedUseCase> checkIfEmailConfirmedUseCaseProvider;

  public CheckIfEmailConfirmedPresenter_Factory(
      Provider<CheckIfEmailConfirmedUseCase> checkIfEmailConfirmedUseCaseProvider) {  
    this.checkIfEmailConfirmedUseCaseProvider = checkIfEmailConfirmedUseCaseProvider;
  }

  @Override
  public CheckIfEmailConfirmedPresenter get() {    
    // Each call builds a new presenter with empty view slots, so attachView must be called on that
    // instance.
    return new CheckIfEmailConfirmedPresenter(checkIfEmailConfirmedUseCaseProvider.get());
  }

  public static CheckIfEmailConfirmedPresenter_Factory create(
      Provider<CheckIfEmailConfirmedUseCase> checkIfEmailConfirmedUseCaseProvider) {  
    // Does the same as the constructor.
    return new CheckIfEmailConfirmedPresenter_Factory(checkIfEmailConfirmedUseCaseProvider);
  }
}
