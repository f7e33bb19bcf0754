/*
 * Builds DAO instances for Dagger from four providers: a Context, the SubscribeOn and ObserveOn
 * schedulers, and a RealmConfiguration. The constructor or create only stores the providers. Each
 * get() call then pulls one value from every provider and passes them to a new DAO.
 */
package co.normetec.data.storage;

import android.content.Context;

import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DAO_Factory implements Factory<DAO> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DAO_Factory(
      Provider<Context> contextProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Providers are read on each call, not at construction, so whether DAOs share dependencies is up
   * to each provider. The argument order must match DAO's constructor.
   */
  @Override
  public DAO get() {
    return new DAO(
        contextProvider.get(),
        subscribeOnProvider.get(),
        observeOnProvider.get(),
        realmConfigurationProvider.get());
  }

  public static DAO_Factory create(
      Provider<Context> contextProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DAO_Factory(
        contextProvider, subscribeOnProvider, observeOnProvider, realmConfigurationProvider);
  }
}
