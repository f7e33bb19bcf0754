/*
 * Sets the injected fields of a SearchActivity from seven providers. injectMembers first fills the
 * fields handled by BaseActivity_MembersInjector, then writes pref, robotoRegular, robotoBold and
 * viewModelFactory through the static setters in this class. Compared with SearchActivity2, this
 * activity receives a ViewModelProvider.Factory instead of presenters, and it gets no robotoMedium
 * typeface and no context field of its own.
 */
package co.normetec.swips.setting.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModelProvider;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * Read only once, for BaseActivity_MembersInjector's originalContext; this class has no setter
   * of its own that uses it.
   */
  private final Provider<Context> originalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * The only provider that is specific to SearchActivity; its value is written by
   * injectViewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The argument order must match create and the fields. Swapping the two Provider<Typeface>
   * arguments still compiles but swaps the bold and regular fonts.
   */
  public SearchActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.originalContextProvider = originalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> originalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, originalContextProvider, realmConfigurationProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, originalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Preferences and both typefaces are written a second time, each with a fresh get call, after
    // the base-class writes above.
    injectPref(instance, prefProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPref(SearchActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoRegular(SearchActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(SearchActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  /**
   * A plain assignment with no null check; the factory is stored exactly as the provider returns
   * it.
   */
  public static void injectViewModelFactory(SearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
