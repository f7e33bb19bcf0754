/*
 * Builds SwipsViewModelFactory instances for injection from a provider of the ViewModel creator
 * map. Each get() call fetches the map from that provider and returns a new factory. create is a
 * static shortcut that wraps a given provider.
 */
package co.normetec.swips.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SwipsViewModelFactory_Factory implements Factory<SwipsViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public SwipsViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public SwipsViewModelFactory get() {
    return new SwipsViewModelFactory(creatorsProvider.get());
  }

  public static SwipsViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new SwipsViewModelFactory_Factory(creatorsProvider);
  }
}
