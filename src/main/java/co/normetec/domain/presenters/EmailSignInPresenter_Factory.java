/*
 * Builds EmailSignInPresenter instances for Dagger. Each get asks the held Provider for an
 * EmailSignInUseCase and passes it to a new presenter, and create wraps a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.EmailSignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSignInPresenter_Factory implements Factory<EmailSignInPresenter> {
  private final Provider<EmailSignInUseCase> emailSignInUseCaseProvider;

  public EmailSignInPresenter_Factory(Provider<EmailSignInUseCase> emailSignInUseCaseProvider) {
    this.emailSignInUseCaseProvider = emailSignInUseCaseProvider;
  }

  /**
   * No instance is cached, so every call returns a new presenter.
   */
  @Override
  public EmailSignInPresenter get() {
    return new EmailSignInPresenter(emailSignInUseCaseProvider.get());
  }

  public static EmailSignInPresenter_Factory create(
      Provider<EmailSignInUseCase> emailSignInUseCaseProvider) {
    return new EmailSignInPresenter_Factory(emailSignInUseCaseProvider);
  }
}
