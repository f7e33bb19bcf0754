/*
 * Builds ChangePasswordPresenter instances through the dagger Factory interface, drawing one use
 * case from the stored provider for each get call.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.ChangePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {  
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {    
    // Returns a new presenter per call.
    return new ChangePasswordPresenter(changePasswordUseCaseProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {  
    return new ChangePasswordPresenter_Factory(changePasswordUseCaseProvider);
  }
}
