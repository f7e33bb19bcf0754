/*
 * Dagger factory that builds a SessionDataRepository from six providers: a Context, the RestApi, a
 * DAO and three web mappers for football previews, teams and players. The constructor only stores
 * the providers, and nothing is resolved until get() is called. Each get() asks every provider
 * again, so any sharing of the RestApi, DAO or mappers comes from how those providers are scoped.
 * create() is a static equivalent of the constructor.
 */
package co.normetec.data;

import android.content.Context;

import co.normetec.data.retrofit.RestApi;
import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper;
import co.normetec.data.storage.DAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDataRepository_Factory implements Factory<SessionDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DAO> mDAOProvider;

  private final Provider<PreviewFtWebMapper> previewFtWebMapperProvider;

  private final Provider<TeamWebMapper> teamWebMapperProvider;

  private final Provider<PlayerWebMapper> playerWebMapperProvider;

  public SessionDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<RestApi> restApiProvider,
      Provider<DAO> mDAOProvider,
      Provider<PreviewFtWebMapper> previewFtWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider,
      Provider<PlayerWebMapper> playerWebMapperProvider) {
    this.contextProvider = contextProvider;
    this.restApiProvider = restApiProvider;
    this.mDAOProvider = mDAOProvider;
    this.previewFtWebMapperProvider = previewFtWebMapperProvider;
    this.teamWebMapperProvider = teamWebMapperProvider;
    this.playerWebMapperProvider = playerWebMapperProvider;
  }

  @Override
  public SessionDataRepository get() {
    // Arguments follow the SessionDataRepository constructor's parameter order. Any new
    // constructor parameter needs a matching provider field here, plus a parameter in both the
    // constructor and create().
    return new SessionDataRepository(
        contextProvider.get(),
        restApiProvider.get(),
        mDAOProvider.get(),
        previewFtWebMapperProvider.get(),
        teamWebMapperProvider.get(),
        playerWebMapperProvider.get());
  }

  /**
   * Does not call get() on any provider; they are resolved later, on each get() of the returned
   * factory.
   */
  public static SessionDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<RestApi> restApiProvider,
      Provider<DAO> mDAOProvider,
      Provider<PreviewFtWebMapper> previewFtWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider,
      Provider<PlayerWebMapper> playerWebMapperProvider) {
    return new SessionDataRepository_Factory(
        contextProvider,
        restApiProvider,
        mDAOProvider,
        previewFtWebMapperProvider,
        teamWebMapperProvider,
        playerWebMapperProvider);
  }
}
