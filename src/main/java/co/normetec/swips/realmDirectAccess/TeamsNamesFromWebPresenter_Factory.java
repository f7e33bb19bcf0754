/*
 * Dagger factory for TeamsNamesFromWebPresenter. It keeps a Provider of
 * GetTeamsNamesFromWebByIdsUseCase and, on each get(), asks it for a use case and wraps it in a
 * new presenter. Unlike the no-argument factories, create() builds a new factory on every call.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsNamesFromWebPresenter_Factory
    implements Factory<TeamsNamesFromWebPresenter> {
  private final Provider<GetTeamsNamesFromWebByIdsUseCase> teamsNamesFromWebByIdsUseCaseProvider;

  public TeamsNamesFromWebPresenter_Factory(
      Provider<GetTeamsNamesFromWebByIdsUseCase> teamsNamesFromWebByIdsUseCaseProvider) {
    this.teamsNamesFromWebByIdsUseCaseProvider = teamsNamesFromWebByIdsUseCaseProvider;
  }

  @Override
  public TeamsNamesFromWebPresenter get() {
    // Whether each presenter gets its own use case or a shared one depends on the scope behind the
    // Provider.
    return new TeamsNamesFromWebPresenter(teamsNamesFromWebByIdsUseCaseProvider.get());
  }

  public static TeamsNamesFromWebPresenter_Factory create(
      Provider<GetTeamsNamesFromWebByIdsUseCase> teamsNamesFromWebByIdsUseCaseProvider) {
    return new TeamsNamesFromWebPresenter_Factory(teamsNamesFromWebByIdsUseCaseProvider);
  }
}
