/*
 * Builds EmailSignUpPresenter instances for Dagger. Each get asks the held Provider for an
 * EmailSignUpUseCase and passes it to a new presenter, and create wraps a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.EmailSignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSignUpPresenter_Factory implements Factory<EmailSignUpPresenter> {
  private final Provider<EmailSignUpUseCase> emailSignUpUseCaseProvider;

  public EmailSignUpPresenter_Factory(Provider<EmailSignUpUseCase> emailSignUpUseCaseProvider) {
    this.emailSignUpUseCaseProvider = emailSignUpUseCaseProvider;
  }

  /**
   * No instance is cached, so every call returns a new presenter.
   */
  @Override
  public EmailSignUpPresenter get() {
    return new EmailSignUpPresenter(emailSignUpUseCaseProvider.get());
  }

  public static EmailSignUpPresenter_Factory create(
      Provider<EmailSignUpUseCase> emailSignUpUseCaseProvider) {
    return new EmailSignUpPresenter_Factory(emailSignUpUseCaseProvider);
  }
}
