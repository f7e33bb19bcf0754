package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.common.standings.StandingsFragment_MembersInjector;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment_MembersInjector;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment_MembersInjector;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.info.MatchInfoFragment_MembersInjector;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment_MembersInjector;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment_MembersInjector;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment_MembersInjector;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag_MembersInjector;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.details.nonmatch.social.SocialFragment_MembersInjector;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.feeds.FeedsFragment_MembersInjector;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvFrag_MembersInjector;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3_MembersInjector;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4_MembersInjector;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of each fragment type from the providers below. Every inject method
 * sets BaseFragment's bold and regular typefaces first, then the fragment's own fields, and
 * returns the same instance it was given so the caller can use the result directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are held instead of values so each field is resolved when a fragment is injected.
   * Whether repeated get() calls return one shared object depends on how each provider is bound,
   * so the code here assumes nothing about identity between fields.
   */
  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  private Provider<Typeface> provideTypefaceRobotoMediumProvider;

  private Provider<Typeface> provideTypefaceRobotoBoldProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SubscribeOn> provideSubscribeOnProvider;
  
  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * TutorialsFragment3 takes the widest set of dependencies here. The bold and regular typefaces
   * are requested twice, once for the BaseFragment fields and once for its own, so the provider is
   * called twice per injection.
   */
  private TutorialsFragment3 injectTutorialsFragment3(TutorialsFragment3 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment3_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    TutorialsFragment3_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment3_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment3_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    // The Realm presenters are built with new, so every injected fragment owns fresh instances.
    // Nothing they hold is shared with another fragment or with a later injection of the same
    // fragment.
    TutorialsFragment3_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmPlayerSimplePresenter(
        instance, new RealmPlayerSimplePresenter());
    // These three come from component methods and are called again on every injection, unlike the
    // Realm presenters above which are always constructed directly.
    TutorialsFragment3_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    TutorialsFragment3_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    TutorialsFragment3_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    return instance;
  }

  /**
   * Beyond the base typefaces, TutorialsFragment4 receives only preferences and the application
   * context.
   */
  private TutorialsFragment4 injectTutorialsFragment4(TutorialsFragment4 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment4_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment4_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  private TutorialsFragment5 injectTutorialsFragment5(TutorialsFragment5 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment5_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    // The three login and following presenters are fetched in this order before the welcome
    // presenter. No call here reads a field set by an earlier one, so reordering them only changes
    // the order in which the component methods run.
    TutorialsFragment5_MembersInjector.injectPostLoginInfoPresenter(
        instance, getPostLoginInfoPresenter());
    TutorialsFragment5_MembersInjector.injectGetUserFollowingsFromWebPresenter(
        instance, getGetUserFollowingsFromWebPresenter());
    TutorialsFragment5_MembersInjector.injectSyncAllUserFollowingPresenter(
        instance, getSyncAllUserFollowingPresenter());
    TutorialsFragment5_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment5_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    TutorialsFragment5_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment5_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment5_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * FeedsFragment receives both SubscribeOn and ObserveOn as well as the medium typeface. Any new
   * scheduler-dependent fragment needs both providers passed, as SocialFragment and NvFrag also
   * do.
   */
  private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    // Three separate Realm presenters are constructed for each FeedsFragment and are not shared
    // with the tutorial or scores fragments.
    FeedsFragment_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    FeedsFragment_MembersInjector.injectRealmPlayerSimplePresenter(
        instance, new RealmPlayerSimplePresenter());
    FeedsFragment_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    FeedsFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    FeedsFragment_MembersInjector.injectFeed2Presenter(instance, getFeed2Presenter());
    FeedsFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    FeedsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    FeedsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    FeedsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    FeedsFragment_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    FeedsFragment_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    FeedsFragment_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    return instance;
  }

  /**
   * The lineup fragment takes all three typefaces and the preferences through a field named prefs,
   * not pref.
   */
  private MatchLineupFootballFragment injectMatchLineupFootballFragment(
      MatchLineupFootballFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    MatchLineupFootballFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * MatchStatsFoFragment takes typefaces only, with no preferences or context. Adding a
   * preferences field to it means adding an injectPrefs call here.
   */
  private MatchStatsFoFragment injectMatchStatsFoFragment(MatchStatsFoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsFoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchStatsFoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Own typeface fields are set regular before bold here; the order has no effect because each
   * call writes a separate field.
   */
  private MatchStatsBkFragment injectMatchStatsBkFragment(MatchStatsBkFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBkFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    MatchStatsBkFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBkFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    return instance;
  }

  private MatchStatsBsFragment injectMatchStatsBsFragment(MatchStatsBsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MatchStatsBsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private MatchFactsFoFragment injectMatchFactsFoFragment(MatchFactsFoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsFoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchFactsFoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchFactsFoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsFoFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private MatchFactsBsFragment injectMatchFactsBsFragment(MatchFactsBsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBsFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchFactsBsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    // The fragment's field is named regular, but it is still given the RobotoRegular typeface.
    MatchFactsBsFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private NonmatchInfoFragment injectNonmatchInfoFragment(NonmatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NonmatchInfoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    // Bold, medium and regular here are the RobotoBold, RobotoMedium and RobotoRegular providers,
    // matching the longer names used by other fragments.
    NonmatchInfoFragment_MembersInjector.injectBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    NonmatchInfoFragment_MembersInjector.injectMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    NonmatchInfoFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NonmatchInfoFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private SocialFragment injectSocialFragment(SocialFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    SocialFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    SocialFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    // SocialFragment is given SubscribeOn before ObserveOn, while FeedsFragment is given them in
    // the other order. Both write separate fields, so the order does not matter.
    SocialFragment_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    SocialFragment_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    SocialFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    SocialFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    SocialFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    return instance;
  }

  private NvFrag injectNvFrag(NvFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NvFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NvFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    NvFrag_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    NvFrag_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    NvFrag_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    NvFrag_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * ScoresFragment is the only fragment here given the SessionRepository, so session access from
   * other fragments would need a new field and call.
   */
  private ScoresFragment injectScoresFragment(ScoresFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    ScoresFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ScoresFragment_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    ScoresFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    ScoresFragment_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    ScoresFragment_MembersInjector.injectSessionRepository(
        instance, provideSessionRepositoryProvider.get());
    ScoresFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    // The web presenter for team names comes from its own component method and sits alongside the
    // team presenter, which StandingsFragment and TutorialsFragment3 also receive.
    ScoresFragment_MembersInjector.injectTeamsNamesFromWebPresenter(
        instance, getTeamsNamesFromWebPresenter());
    ScoresFragment_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    ScoresFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private MatchInfoFragment injectMatchInfoFragment(MatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    // MatchInfoFragment has two preference fields, prefs and pref, and both are filled from the
    // same SharedPreferences provider. Whether they hold one object depends on that provider's
    // binding.
    MatchInfoFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    MatchInfoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchInfoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchInfoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchInfoFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * LeLeFrag uses the short typeface names bold and regular and takes no medium typeface.
   */
  private LeLeFrag injectLeLeFrag(LeLeFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    LeLeFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    LeLeFrag_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LeLeFrag_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    LeLeFrag_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  private StandingsFragment injectStandingsFragment(StandingsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    StandingsFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    StandingsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    StandingsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    StandingsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    // The team presenter is requested through the same component method as for ScoresFragment and
    // TutorialsFragment3, and that method runs again for each of them.
    StandingsFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    StandingsFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

}
