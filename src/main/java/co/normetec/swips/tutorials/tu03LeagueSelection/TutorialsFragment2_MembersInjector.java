/*
 * A Dagger MembersInjector that fills the fields of a TutorialsFragment2 from eight providers. The
 * constructor and create only store the providers. injectMembers then calls get() on each provider
 * and passes the results on. The two base-class font fields go through
 * BaseFragment_MembersInjector, and the rest go through the static setters here. Because the
 * setters assign instance fields directly, those fields must be visible from this package.
 */
package co.normetec.swips.tutorials.tu03LeagueSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a TutorialsFragment2 from the providers it holds. One instance
 * can inject any number of fragments.
 */
public final class TutorialsFragment2_MembersInjector implements MembersInjector<TutorialsFragment2> {
  /**
   * Read twice per injection, once for the base-class field and once for the fragment's own field.
   */
  private final Provider<Typeface> robotoBoldProvider;

  /**
   * Also read twice per injection, like robotoBoldProvider.
   */
  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider;

  private final Provider<LeaguePresenter> leaguePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  /**
   * Its get() runs last in injectMembers.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * Only stores the providers. No dependency is obtained until injectMembers runs, so each
   * injection asks the providers afresh.
   */
  public TutorialsFragment2_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.updateUserPreferencePresenterProvider = updateUserPreferencePresenterProvider;
    this.leaguePresenterProvider = leaguePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<TutorialsFragment2> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<SharedPreferences> prefProvider) {
    // Argument order matters beyond type checking. The two Typeface providers share a type, so
    // swapping them would compile and quietly exchange the bold and regular fonts.
    return new TutorialsFragment2_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider, realmUserPreferenceSimplePresenterProvider, updateUserPreferencePresenterProvider, leaguePresenterProvider, realmLeagueSimplePresenterProvider, prefProvider);
  }

  /**
   * Sets the base-class fields first, then this fragment's own fields, in the order the
   * component sets them.
   */
  @Override
  public void injectMembers(TutorialsFragment2 instance) {
    // Base-class fields come first. If a provider returns a new object on each call, these fields
    // and the fragment's font fields set below may hold different Typeface instances.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    // Each get() runs at its own step. A provider that throws leaves the fields before it assigned
    // and the later ones untouched.
    injectContext(instance, contextProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectUpdateUserPreferencePresenter(instance, updateUserPreferencePresenterProvider.get());
    injectLeaguePresenter(instance, leaguePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    // The fragment's own font fields get a second get() on the same providers.
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    // Nothing here reads a field after setting it, so the order only decides which fields are
    // already set if a provider throws.
    injectPref(instance, prefProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no null check.
   */
  public static void injectContext(TutorialsFragment2 instance, Context context) {
    instance.context = context;
  }

  public static void injectRealmUserPreferenceSimplePresenter(TutorialsFragment2 instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectUpdateUserPreferencePresenter(TutorialsFragment2 instance,
      UpdateUserPreferencePresenter updateUserPreferencePresenter) {
    instance.updateUserPreferencePresenter = updateUserPreferencePresenter;
  }

  public static void injectLeaguePresenter(TutorialsFragment2 instance,
      LeaguePresenter leaguePresenter) {
    // Overwrites any earlier value. Running injectMembers again replaces every field with fresh
    // get() results.
    instance.leaguePresenter = leaguePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(TutorialsFragment2 instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRobotoRegular(TutorialsFragment2 instance, Typeface robotoRegular) {
    // Called by injectMembers after the presenter setters, separately from the base-class
    // injectRobotoRegular.
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(TutorialsFragment2 instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectPref(TutorialsFragment2 instance, SharedPreferences pref) {
    // Calling this directly sets only pref and leaves every other field as it was.
    instance.pref = pref;
  }
}
