/*
 * Builds a FeedNewDataRepository for Dagger by taking a Context, a RestApi and a DAO from three
 * providers each time get() is called. The static create() only wraps the providers and builds
 * nothing yet.
 */
package co.normetec.data;

import android.content.Context;

import co.normetec.data.retrofit.RestApi;
import co.normetec.data.storage.DAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedNewDataRepository_Factory implements Factory<FeedNewDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DAO> mDAOProvider;

  public FeedNewDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<RestApi> restApiProvider,
      Provider<DAO> mDAOProvider) {
    this.contextProvider = contextProvider;
    this.restApiProvider = restApiProvider;
    this.mDAOProvider = mDAOProvider;
  }

  @Override
  public FeedNewDataRepository get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return new FeedNewDataRepository(
        contextProvider.get(), restApiProvider.get(), mDAOProvider.get());
  }

  public static FeedNewDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<RestApi> restApiProvider,
      Provider<DAO> mDAOProvider) {
    return new FeedNewDataRepository_Factory(contextProvider, restApiProvider, mDAOProvider);
  }
}
