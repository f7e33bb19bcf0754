/*
 * Dagger factory for PostLogOutInfoPresenter. Each get() takes a PostLogOutInfoUseCase from the
 * stored provider and returns a new presenter built around it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PostLogOutInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLogOutInfoPresenter_Factory implements Factory<PostLogOutInfoPresenter> {
  private final Provider<PostLogOutInfoUseCase> postLogOutInfoUseCaseProvider;

  public PostLogOutInfoPresenter_Factory(
      Provider<PostLogOutInfoUseCase> postLogOutInfoUseCaseProvider) {
    this.postLogOutInfoUseCaseProvider = postLogOutInfoUseCaseProvider;
  }

  @Override
  public PostLogOutInfoPresenter get() {
    return new PostLogOutInfoPresenter(
        postLogOutInfoUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; the provider is not called yet.
   */
  public static PostLogOutInfoPresenter_Factory create(
      Provider<PostLogOutInfoUseCase> postLogOutInfoUseCaseProvider) {
    return new PostLogOutInfoPresenter_Factory(
        postLogOutInfoUseCaseProvider);
  }
}
