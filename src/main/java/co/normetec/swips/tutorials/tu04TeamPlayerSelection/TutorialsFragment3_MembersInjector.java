/*
 * Fills the dependency fields of a TutorialsFragment3 through Dagger's MembersInjector contract.
 * The eleven Provider references are stored once, by create or the constructor, and no value is
 * requested until injectMembers runs. Each injection then pulls a value from every provider and
 * writes it into the fragment. The fields declared on the base fragment are filled first through
 * BaseFragment_MembersInjector, and then this class's own fields through the static setters below.
 * Other code can call those setters to set one field alone.
 */
package co.normetec.swips.tutorials.tu04TeamPlayerSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialsFragment3_MembersInjector implements MembersInjector<TutorialsFragment3> {
  /**
   * The two typeface providers are read twice per injection: once for the base-class fields and
   * once for this class's fields.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<TeamPresenter> teamPresenterProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  private final Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider;

  /**
   * Stores the providers as given, with no null check. A null provider fails with a
   * NullPointerException only when injectMembers calls get on it.
   */
  public TutorialsFragment3_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.teamPresenterProvider = teamPresenterProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.updateUserPreferencePresenterProvider = updateUserPreferencePresenterProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor. Swapping
   * two providers of the same type, such as the two Typeface ones, would still compile but would
   * put the bold face into the regular field.
   */
  public static MembersInjector<TutorialsFragment3> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider) {
    return new TutorialsFragment3_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider, prefProvider, realmUserPreferenceSimplePresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, teamPresenterProvider, playerPresenterProvider, updateUserPreferencePresenterProvider);
  }

  /**
   * Every call asks each provider again. Whether two injected fragments share a presenter, context
   * or preferences object therefore depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(TutorialsFragment3 instance) {
    // Base-class fields are filled before this class's own. robotoBoldProvider.get() is called
    // here and again three lines down, so the two assignments receive the same Typeface only if
    // the provider returns the same object both times.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    // None of the setters reads another field, so the order among them after the base-class step
    // carries no dependency between values.
    injectContext(instance, contextProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectPref(instance, prefProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectTeamPresenter(instance, teamPresenterProvider.get());
    injectPlayerPresenter(instance, playerPresenterProvider.get());
    injectUpdateUserPreferencePresenter(instance, updateUserPreferencePresenterProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible from this package.
   * The value is not checked, and null is stored as is.
   */
  public static void injectContext(TutorialsFragment3 instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(TutorialsFragment3 instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(TutorialsFragment3 instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectPref(TutorialsFragment3 instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling it after
   * injectMembers replaces the injected presenter.
   */
  public static void injectRealmUserPreferenceSimplePresenter(TutorialsFragment3 instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(TutorialsFragment3 instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(TutorialsFragment3 instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(TutorialsFragment3 instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectTeamPresenter(TutorialsFragment3 instance,
      TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }

  public static void injectPlayerPresenter(TutorialsFragment3 instance,
      PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }

  public static void injectUpdateUserPreferencePresenter(TutorialsFragment3 instance,
      UpdateUserPreferencePresenter updateUserPreferencePresenter) {
    instance.updateUserPreferencePresenter = updateUserPreferencePresenter;
  }
}
