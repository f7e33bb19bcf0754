/*
 * Lets Dagger create VideoListPresenter objects. get builds a new presenter with the
 * GetVideoListUseCase the stored provider returns on that call. create is a static helper that
 * builds the factory from a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.feedNewUseCase.GetVideoListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final Provider<GetVideoListUseCase> getVideoListUseCaseProvider;

  public VideoListPresenter_Factory(Provider<GetVideoListUseCase> getVideoListUseCaseProvider) {
    this.getVideoListUseCaseProvider = getVideoListUseCaseProvider;
  }

  @Override
  public VideoListPresenter get() {
    return new VideoListPresenter(getVideoListUseCaseProvider.get());
  }

  public static VideoListPresenter_Factory create(
      Provider<GetVideoListUseCase> getVideoListUseCaseProvider) {
    return new VideoListPresenter_Factory(getVideoListUseCaseProvider);
  }
}
