/*
 * Sets the dependencies of a MatchPreviewActivity from one javax.inject Provider per dependency.
 * injectMembers calls get() on each provider and assigns the results. It sets the inherited fields
 * first, through BaseActivity_MembersInjector, then the activity's own fields through the static
 * setters below. Four providers each serve two fields (preferences, context and two Typefaces),
 * with a separate get() per field, so both fields hold the same object only if that provider
 * returns one. The setters write the activity's fields directly, so those fields must be visible
 * from this package.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.PreviewFootballPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class MatchPreviewActivity_MembersInjector implements MembersInjector<MatchPreviewActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Feeds both the inherited bold face and the activity's bold field;
   * regularAndRobotoRegularProvider does the same for the regular face.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Feeds both the inherited original context and the activity's own context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * These two Typefaces go only to the activity's own fields, not to any inherited one.
   */
  private final Provider<Typeface> bungeeProvider;

  private final Provider<Typeface> kanitProvider;

  private final Provider<PreviewFootballPresenter> previewFootballPresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider;

  private final Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider;

  private final Provider<MatchFootballPresenter> matchFootballPresenterProvider;

  private final Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider;

  /**
   * Providers are only stored here; nothing is fetched from them until injectMembers runs.
   */
  public MatchPreviewActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider, Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> bungeeProvider,
      Provider<Typeface> kanitProvider, Provider<PreviewFootballPresenter> previewFootballPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider,
      Provider<MatchFootballPresenter> matchFootballPresenterProvider,
      Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.bungeeProvider = bungeeProvider;
    this.kanitProvider = kanitProvider;
    this.previewFootballPresenterProvider = previewFootballPresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.playersNamesFromWebPresenterProvider = playersNamesFromWebPresenterProvider;
    this.teamsNamesFromWebPresenterProvider = teamsNamesFromWebPresenterProvider;
    this.matchFootballPresenterProvider = matchFootballPresenterProvider;
    this.matchInfoAndMatchPresenterProvider = matchInfoAndMatchPresenterProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; several parameters share the type
   * Provider<Typeface>, so a swapped argument would compile and hand the activity the wrong fonts.
   */
  public static MembersInjector<MatchPreviewActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider, Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> bungeeProvider,
      Provider<Typeface> kanitProvider, Provider<PreviewFootballPresenter> previewFootballPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider,
      Provider<MatchFootballPresenter> matchFootballPresenterProvider,
      Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider) {

      return new MatchPreviewActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, bungeeProvider, kanitProvider, previewFootballPresenterProvider, realmLeagueSimplePresenterProvider,  realmTeamSimplePresenterProvider,realmPlayerSimplePresenterProvider, playersNamesFromWebPresenterProvider, teamsNamesFromWebPresenterProvider, matchFootballPresenterProvider, matchInfoAndMatchPresenterProvider);
  }

  @Override
  public void injectMembers(MatchPreviewActivity instance) {
     // Inherited fields are set first, then the activity's own; each line calls get() afresh, so
     // providers shared with the base fields are queried twice per injection.
     BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // A second get() on the context provider, so context and original context are the same object
    // only if the provider returns the same instance.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectBungee(instance, bungeeProvider.get());
    injectKanit(instance, kanitProvider.get());
    // Each presenter has its own provider and is fetched once per injection.
    injectPreviewFootballPresenter(instance, previewFootballPresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance , realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance , realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance , realmPlayerSimplePresenterProvider.get());
    injectPlayersNamesFromWebPresenter(instance , playersNamesFromWebPresenterProvider.get());
    injectTeamsNamesFromWebPresenter(instance , teamsNamesFromWebPresenterProvider.get());
    injectMatchFootballPresenter(instance , matchFootballPresenterProvider.get());
    injectMatchInfoAndMatchPresenter(instance , matchInfoAndMatchPresenterProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so a single field can be set without
   * running injectMembers.
   */
  public static void injectContext(MatchPreviewActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(MatchPreviewActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(MatchPreviewActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(MatchPreviewActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectBungee(MatchPreviewActivity instance, Typeface bungee) {
    instance.bungee = bungee;
  }

  public static void injectKanit(MatchPreviewActivity instance, Typeface kanit) {
    instance.kanit = kanit;
  }

  public static void injectPreviewFootballPresenter(MatchPreviewActivity instance, PreviewFootballPresenter previewFootballPresenter) {
    instance.previewFootballPresenter = previewFootballPresenter;
  }

  public static void injectRealmLeagueSimplePresenter(MatchPreviewActivity instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(MatchPreviewActivity instance, RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(MatchPreviewActivity instance, RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }
  /**
   * Like the other setters, this replaces any value already in the field.
   */
  public static void injectPlayersNamesFromWebPresenter(MatchPreviewActivity instance, PlayersNamesFromWebPresenter playersNamesFromWebPresenter) {
    instance.playersNamesFromWebPresenter = playersNamesFromWebPresenter;
  }

  public static void injectTeamsNamesFromWebPresenter(MatchPreviewActivity instance, TeamsNamesFromWebPresenter teamsNamesFromWebPresenter) {
    instance.teamsNamesFromWebPresenter = teamsNamesFromWebPresenter;
  }

  public static void injectMatchFootballPresenter(MatchPreviewActivity instance, MatchFootballPresenter matchFootballPresenter) {
    instance.matchFootballPresenter = matchFootballPresenter;
  }

  /**
   * The last field injectMembers sets.
   */
  public static void injectMatchInfoAndMatchPresenter(MatchPreviewActivity instance, MatchInfoAndMatchPresenter matchInfoAndMatchPresenter) {
    instance.matchInfoAndMatchPresenter = matchInfoAndMatchPresenter;
  }

}
