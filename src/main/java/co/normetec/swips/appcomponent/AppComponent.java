/*
 * Declares the Dagger component that passes dependencies from ApplicationModule to the app's
 * activities, fragments, services, widget factory and one Realm model. Each object calls the
 * inject overload for its own type, and Dagger then fills that object's @Inject members from the
 * module's bindings. Because the component is @Singleton, singleton-scoped bindings are created
 * once per component instance, so sharing them across the app depends on every caller using the
 * same instance. RealmConfiguration is also exposed directly for code that needs it without field
 * injection.
 */
package co.normetec.swips.appcomponent;

import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.appwidget.SwipsWidgetViewFactory;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.StartThreadActivity;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.InputActivity;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.emaillogin.EmailConfirmationActivity;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity;
import co.normetec.swips.emaillogin.EmailLoginSignupActivity;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity1;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity2;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.login.fragment.LogOutFragment;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.services.GcmMessageHandler;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.feedback.FeedbackActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.SearchActivity2;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;
import co.normetec.swips.welcome.WelcomeActivity;

import dagger.Component;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {ApplicationModule.class})
public interface AppComponent {

    // TODO: should subclasses of leaf classes inherit injection from the classes they are extending or should it be done explicitly?
    void inject(BaseActivity baseActivity);
    // Dagger injects only the members of the declared parameter type and its supertypes. A
    // subclass with no overload of its own resolves to this method, so @Inject fields declared in
    // that subclass stay null; the overloads below cover concrete classes so that their own fields
    // are filled.
    void inject(BaseFragment baseFragment);

    // Injects the Application object itself, which receives the same singleton instances that the
    // screens get later.
    void inject(AndroidApplication androidApplication);
    // The model instance is created elsewhere and passed in, and its @Inject members stay null
    // until this call runs.
    void inject(RealmUserPreference realmUserPreference);

    // A provision method rather than an injection method: it returns the RealmConfiguration bound
    // in ApplicationModule, and returns the same object on each call if that binding is
    // @Singleton.
    RealmConfiguration getRealmConfiguration();

    // Covers the widget view factory, so widget code sees the same singleton instances as the
    // activities.
    void inject(SwipsWidgetViewFactory swipsWidgetViewFactory);

    // Java picks the overload at the call site from the argument's static type, so calling
    // inject(this) inside a listed class reaches that class's own overload.
    void inject(BoardActivity boardActivity);
    void inject(StartThreadActivity startThreadActivity);
    void inject(TeamBoardFragment teamBoardFragment);
    void inject(ViewThreadActivity viewThreadActivity);

    // A detail fragment missing from this list would fall back to inject(BaseFragment) if it
    // extends that class, and would miss its own fields.
    void inject(DetailedActivity detailedActivity);
    void inject(TransferCommentsActivity transferCommentsActivity);

    void inject(DiscussionBoardFragment discussionBoardFragment);
    void inject(InputActivity inputActivity);
    void inject(InjuriesFragment injuriesFragment);
    void inject(StandingsFragment standingsFragment);
    void inject(WorldCupPrelimStandingFragment worldCupPrelimStandingFragment);

    // Each fragment class has its own overload, because overloads match exact types; classes in
    // separate packages cannot share one entry.
    void inject(MaCoFrag maCoFrag);
    void inject(MatchFactsBkFragment matchFactsBkFragment);
    void inject(MatchFactsBsFragment matchFactsBsFragment);
    void inject(MatchFactsFoFragment matchFactsFoFragment);
    void inject(MatchInfoFragment matchInfoFragment);
    void inject(MatchLineupFootballFragment matchLineupFootballFragment);
    void inject(MatchStatsBkFragment matchStatsBkFragment);
    void inject(MatchStatsBsFragment matchStatsBsFragment);
    void inject(MatchStatsFoFragment matchStatsFoFragment);

    void inject(NonmatchInfoFragment nonmatchInfoFragment);
    void inject(LeLeFrag leLeFrag);
    void inject(PlStFrag plStFrag);
    void inject(SocialFragment socialFragment);
    void inject(TeRoFrag teRoFrag);

    // The two reset-password activities are separate classes, so each has its own overload.
    void inject(EmailConfirmationActivity emailConfirmationActivity);
    void inject(EmailLoginActivity emailLoginActivity);
    void inject(EmailLoginChangePasswordActivity emailLoginChangePasswordActivity);
    void inject(EmailLoginSignupActivity emailLoginSignupActivity);
    void inject(EmailResetPasswordActivity1 emailResetPasswordActivity1);
    void inject(EmailResetPasswordActivity2 emailResetPasswordActivity2);

    void inject(MatchPreviewActivity matchPreviewActivity);
    void inject(MatchReviewActivity matchReviewActivity);

    void inject(InAppBrowserActivity inAppBrowserActivity);
    void inject(ActivityNewsReply activityNewsReply);

    // The activity and its two fragments are injected separately, because injecting an activity
    // does not reach the fragments it hosts.
    void inject(LogInOrOutActivity logInOrOutActivity);
    void inject(LogInFragment logInFragment);
    void inject(LogOutFragment logOutFragment);

    void inject(MainActivity mainActivity);
    void inject(OngoingOnlyActivity ongoingOnlyActivity);
    void inject(FeedsFragment feedsFragment);
    void inject(MyCommentsActivity myCommentsActivity);
    void inject(NvFrag nvFrag);
    void inject(ScoresFragment scoresFragment);
    void inject(TransferFragment transferFragment);

    // Services are injected through the same component, so background work shares the UI's
    // singleton instances as long as both use one component instance.
    void inject(GcmMessageHandler gcmMessageHandler);
    void inject(RetryFailedAttemptsService retryFailedAttemptsService);

    void inject(AdjustPushItemsActivity adjustPushItemsActivity);
    void inject(ChangeFeedOrderActivity changeFeedOrderActivity);
    void inject(ChangePreferenceActivity changePreferenceActivity);
    void inject(FeedbackActivity feedbackActivity);
    void inject(ViewFeedbackListActivity viewFeedbackListActivity);
    void inject(WriteFeedbackActivity writeFeedbackActivity);
    void inject(LeagueSelectionActivity leagueSelectionActivity);
    // The order of declarations has no effect; SearchActivity2 and SearchActivity are separate
    // overloads chosen by type.
    void inject(SearchActivity2 searchActivity2);
    void inject(SearchActivity searchActivity);
    void inject(SettingActivity settingActivity);
    void inject(TeamPlayerSelectionActivity teamPlayerSelectionActivity);
    void inject(ViewAllFollowingsActivity viewAllFollowingsActivity);
    void inject(ViewAllLeaguesActivity viewAllLeaguesActivity);

    void inject(TutorialsActivity tutorialsActivity);
    // Each tutorial page fragment is listed here; a new page class needs its own overload, or its
    // @Inject fields stay unset.
    void inject(TutorialsFragment1 tutorialsFragment1);
    void inject(TutorialsFragment2 tutorialsFragment2);
    void inject(TutorialsFragment3 tutorialsFragment3);
    void inject(TutorialsFragment4 tutorialsFragment4);
    void inject(TutorialsFragment5 tutorialsFragment5);

    // Adding a class means adding an overload here and calling it from that class; removing a
    // class also means deleting its overload, because this interface refers to every listed type.
    void inject(WelcomeActivity welcomeActivity);
}
