/*
 * Fills the injectable fields of a MatchReviewActivity from sixteen providers. A component builds
 * the injector through create, which only forwards the providers to the constructor, and later
 * calls injectMembers with the activity. injectMembers first sets the base-class fields through
 * BaseActivity_MembersInjector and then sets the activity's own fields through the static setters
 * below. The Context, SharedPreferences and two of the Typeface providers are each read twice,
 * once for a base-class field and once for an activity field. Each read is a separate get() call.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.MatchReviewFootballPresenter;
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

public final class MatchReviewActivity_MembersInjector
        implements MembersInjector<MatchReviewActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds both the base-class pref injection and this class's injectPref.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * Supplies both the base-class robotoBold field and the activity's bold field.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  /**
   * Supplies both the base-class robotoRegular field and the activity's regular field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Supplies both the base-class originalContext field and the activity's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Four of the providers share the Typeface type, so only their position in the constructor tells
   * bungee and kanit apart from the bold and regular ones.
   */
  private final Provider<Typeface> bungeeProvider;

  private final Provider<Typeface> kanitProvider;

  private final Provider<MatchReviewFootballPresenter> matchReviewFootballPresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider;

  private final Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider;

  private final Provider<MatchFootballPresenter> matchFootballPresenterProvider;

  private final Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider;

  /**
   * Only stores the providers and never calls get(), so no dependency is created until
   * injectMembers runs. The arguments are matched by position. Swapping two Typeface providers, or
   * the two presenter providers of the same shape, would still compile and would put the wrong
   * font in a field.
   */
  public MatchReviewActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> bungeeProvider,
      Provider<Typeface> kanitProvider,
      Provider<MatchReviewFootballPresenter> matchReviewFootballPresenterProvider,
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
    this.matchReviewFootballPresenterProvider = matchReviewFootballPresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.playersNamesFromWebPresenterProvider = playersNamesFromWebPresenterProvider;
    this.teamsNamesFromWebPresenterProvider = teamsNamesFromWebPresenterProvider;
    this.matchFootballPresenterProvider = matchFootballPresenterProvider;
    this.matchInfoAndMatchPresenterProvider = matchInfoAndMatchPresenterProvider;
  }

  /**
   * Static factory with the same positional parameter order as the constructor. The same rule
   * applies: arguments of identical type can be swapped without a compile error.
   */
  public static MembersInjector<MatchReviewActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> bungeeProvider,
      Provider<Typeface> kanitProvider,
      Provider<MatchReviewFootballPresenter> matchReviewFootballPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider,
      Provider<MatchFootballPresenter> matchFootballPresenterProvider,
      Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider) {
    return new MatchReviewActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, bungeeProvider, kanitProvider, matchReviewFootballPresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, playersNamesFromWebPresenterProvider, teamsNamesFromWebPresenterProvider, matchFootballPresenterProvider, matchInfoAndMatchPresenterProvider);
  }

  /**
   * Base-class fields are set before the subclass's fields. Anything the base class reads from its
   * own fields is therefore in place before the activity-specific values land. Every field is
   * overwritten on each call.
   */
  @Override
  public void injectMembers(MatchReviewActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // This is a second get() on the provider already used for originalContext. Whether both fields
    // end up holding the same object depends on how the provider is scoped.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // Sets pref again through this class's setter, using a fresh get() from the provider already
    // used for the base-class injection.
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectBungee(instance, bungeeProvider.get());
    injectKanit(instance, kanitProvider.get());
    // The presenters are injected last and each comes from its own provider. None of them is read
    // during injection, so their relative order here has no effect.
    injectMatchReviewFootballPresenter(instance, matchReviewFootballPresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectPlayersNamesFromWebPresenter(instance, playersNamesFromWebPresenterProvider.get());
    injectTeamsNamesFromWebPresenter(instance, teamsNamesFromWebPresenterProvider.get());
    injectMatchFootballPresenter(instance, matchFootballPresenterProvider.get());
    injectMatchInfoAndMatchPresenter(instance, matchInfoAndMatchPresenterProvider.get());
  }

  /**
   * Each static setter assigns one field directly on the instance. The activity's fields must
   * therefore stay visible from this package, or these assignments will not compile.
   */
  public static void injectContext(MatchReviewActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(MatchReviewActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(MatchReviewActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(MatchReviewActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * bungee and kanit have no base-class counterpart, so they are set only here.
   */
  public static void injectBungee(MatchReviewActivity instance, Typeface bungee) {
    instance.bungee = bungee;
  }

  public static void injectKanit(MatchReviewActivity instance, Typeface kanit) {
    instance.kanit = kanit;
  }

  /**
   * Presenter setters follow the same pattern: a plain field assignment with no null check, so a
   * null from a provider is stored as is.
   */
  public static void injectMatchReviewFootballPresenter(MatchReviewActivity instance,
      MatchReviewFootballPresenter matchReviewFootballPresenter) {
    instance.matchReviewFootballPresenter = matchReviewFootballPresenter;
  }

  public static void injectRealmLeagueSimplePresenter(MatchReviewActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(MatchReviewActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(MatchReviewActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectPlayersNamesFromWebPresenter(MatchReviewActivity instance,
      PlayersNamesFromWebPresenter playersNamesFromWebPresenter) {
    instance.playersNamesFromWebPresenter = playersNamesFromWebPresenter;
  }

  public static void injectTeamsNamesFromWebPresenter(MatchReviewActivity instance,
      TeamsNamesFromWebPresenter teamsNamesFromWebPresenter) {
    instance.teamsNamesFromWebPresenter = teamsNamesFromWebPresenter;
  }

  public static void injectMatchFootballPresenter(MatchReviewActivity instance,
      MatchFootballPresenter matchFootballPresenter) {
    instance.matchFootballPresenter = matchFootballPresenter;
  }

  public static void injectMatchInfoAndMatchPresenter(MatchReviewActivity instance,
      MatchInfoAndMatchPresenter matchInfoAndMatchPresenter) {
    instance.matchInfoAndMatchPresenter = matchInfoAndMatchPresenter;
  }
}
