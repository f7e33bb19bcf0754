/*
 * Walks the five-page first-run tutorial as a finger would, using Tutorial.tap, type and withText,
 * which let frames run and find views by their visible text before acting. Each test opens the
 * tutorial with Tutorial.open, moves forward with toPage through each page's own Next control,
 * then checks stored preferences and the follows recorded in Realm through the activity's
 * presenter. page picks a pager fragment by index, and followed turns the preferences of one info
 * type into info ids. When a test leaves the tutorial for another activity, it pauses and stops
 * the tutorial's controller and hands the result back through receiveResult.
 */
package co.normetec.swips.tutorials;

import static co.normetec.swips.tutorials.Tutorial.tap;
import static co.normetec.swips.tutorials.Tutorial.type;
import static co.normetec.swips.tutorials.Tutorial.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import co.normetec.domain.entities.UserPreference;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The first-run tutorial's pages, from the splash on, as a user goes through them. */
public class TutorialsTest extends AppTest {

    @Test
    public void firstPagePicksLanguageAndThemeAndSkipStoresThem() {
        TutorialsActivity tutorial = Tutorial.open().get();
        View page = tutorial.getMypagerAdapter().getFirstFragment().getView();

        // Tapping B.Indonesia colours it with the main colour for theme 0 and switches the page's
        // texts, which the Indonesian welcome line found next confirms.
        tap(withText(page, "B.Indonesia"));
        assertEquals(GUIUtilFuncs.getColorMain(tutorial, 0), withText(page, "B.Indonesia").getCurrentTextColor());
        withText(page, "Selamat datang di SWIPS, feed olahraga Anda!");

        // Terang is the Light choice; it stores theme 1 at once and recolours the pager with the
        // Light feed background.
        tap(withText(page, "Terang"));
        assertEquals(1, prefs().getInt("theme", 0));
        assertEquals(GUIUtilFuncs.getColorFeedBackground(tutorial, 1),
                ((ColorDrawable) tutorial.getMyCustomViewPager().getBackground()).getColor());

        // Lewati ends the tutorial from the first page, storing the language code id, keeping
        // theme 1 and clearing firstTime.
        tap(withText(page, "Lewati"));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("id", prefs().getString("Language", ""));
        assertEquals(1, prefs().getInt("theme", 0));
        assertFalse(prefs().getBoolean("firstTime", true));
        // The main screen opens in Light: its body on Light's feed ground.
        MainActivity mainScreen = launch(next);
        assertEquals(GUIUtilFuncs.getColorFeedBackground(mainScreen, 1),
                ((ColorDrawable) mainScreen.findViewById(R.id.content_main_layout).getBackground()).getColor());
        // Tapping Skor and then finding LANGSUNG shows that the main screen also reads the stored
        // language.
        tap(withText(mainScreen.getWindow().getDecorView(), "Skor"));
        withText(mainScreen.getWindow().getDecorView(), "LANGSUNG");
    }

    @Test
    public void secondPageFollowsLeaguesOfEachSport() {
        TutorialsActivity tutorial = Tutorial.open().get();
        View page = toPage(tutorial, 1);

        // Each sport's name is tapped before its league, since only then can withText find that
        // league on screen.
        tap(withText(page, "Liga Primera"));
        tap(withText(page, "Basketball"));
        tap(withText(page, "Korea Hoops League"));
        tap(withText(page, "Baseball"));
        tap(withText(page, "Major Baseball Association"));

        // The three ids are compared as sets, so the order of follows is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList(87, 140, 225)), new HashSet<>(followed(tutorial, 0)));
    }

    @Test
    public void thirdPageFollowsRecommendedAndSearchedTeams() {
        ActivityController<TutorialsActivity> run = Tutorial.open();
        TutorialsActivity tutorial = run.get();
        View page = toPage(tutorial, 2);
        // The heading is read from the whole activity's texts, not from the page view alone.
        assertTrue(texts(tutorial).contains("Recommended teams"));

        tap(withText(page, "Northbridge United"));
        tap(page.findViewById(R.id.searchForTeam));
        Intent search = nextStarted();
        assertEquals(TeamPlayerSelectionActivity.class.getName(), search.getComponent().getClassName());
        // The search opens with infoType 1, the same type followed(tutorial, 1) reads at the end.
        assertEquals(1, search.getIntExtra("infoType", 0));

        // Pausing the tutorial, building the selection screen, then stopping the tutorial follows
        // the lifecycle order of one activity covering another.
        run.pause();
        ActivityController<TeamPlayerSelectionActivity> searchRun = Robolectric.buildActivity(TeamPlayerSelectionActivity.class, search).setup();
        run.stop();
        TeamPlayerSelectionActivity selection = searchRun.get();
        type(selection.findViewById(R.id.teamPlayerEditText), "Kingsport");
        // The search is limited to the list view, so the match is a result row and not the typed
        // field.
        tap(withText(selection.findViewById(R.id.teamPlayerListView), "Kingsport City"));
        tap(selection.findViewById(R.id.moveBack));
        assertTrue(selection.isFinishing());
        searchRun.pause();
        // The tutorial gets RESULT_CANCELED, yet the team picked on the selection screen must
        // still show up among its follows.
        shadowOf(tutorial).receiveResult(search, Activity.RESULT_CANCELED, null);
        run.restart().resume();
        searchRun.stop().destroy();
        settle();

        assertEquals(new HashSet<>(Arrays.asList(1001, 1003)), new HashSet<>(followed(tutorial, 1)));
        String shown = texts(tutorial);
        // The shown text doubles as the failure message; both names must follow the heading in the
        // order they were tapped.
        assertTrue(shown, shown.contains("Teams you follow\nNorthbridge United\nKingsport City"));
    }

    @Test
    public void fourthPageSetsPushAndDataLevels() {
        TutorialsActivity tutorial = Tutorial.open().get();
        View page = toPage(tutorial, 3);

        tap(page.findViewById(R.id.pushLevel1));
        // pushLevel1 stores notificationLevel 2 and imageUsageLevel3 stores dataLevel 0, so the
        // number in a control's id is not the stored value; the -1 defaults make an unwritten key
        // fail.
        assertEquals(2, prefs().getInt("notificationLevel", -1));
        assertEquals(tutorial.getString(R.string.WO020), ((TextView) page.findViewById(R.id.pushLevelDescription)).getText().toString());
        tap(page.findViewById(R.id.imageUsageLevel3));
        assertEquals(0, prefs().getInt("dataLevel", -1));
        assertEquals(tutorial.getString(R.string.FS010), ((TextView) page.findViewById(R.id.imageUsageDescription)).getText().toString());
    }

    @Test
    public void lastPageStartsWithoutLoginAndStoresTheChoices() {
        TutorialsActivity tutorial = Tutorial.open().get();
        // Following Premier Division first gives the final step a league to store; SplashTest
        // reads that league from Realm under id 47.
        tap(withText(toPage(tutorial, 1), "Premier Division"));
        View page = toPage(tutorial, 4);

        tap(page.findViewById(R.id.emailLoginLayout));
        Intent email = nextStarted();
        assertEquals(EmailLoginActivity.class.getName(), email.getComponent().getClassName());
        // The email login is started and then cancelled, leaving the tutorial on its last page for
        // the no-login choice.
        shadowOf(tutorial).receiveResult(email, Activity.RESULT_CANCELED, null);

        // The control is found by the text of SS010 in the current language.
        tap(withText(page, tutorial.getString(R.string.SS010)));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("fe01FirstTime", false));
        assertFalse(prefs().getBoolean("firstTime", true));
        // logInType 0 is stored for the start without login.
        assertEquals(0, prefs().getInt("logInType", -1));
        assertEquals(Arrays.asList(47), followed(tutorial, 0));
        // Info type 21 holds a single id 0, and league 47 gets a positive push count under le, so
        // the final step also writes push settings for the followed league.
        assertEquals(Arrays.asList(0), tutorial.realmUserPreferenceSimplePresenter.getUserPreferenceIdsOfCertainInfoType(tutorial.getRealm(), 21));
        assertTrue(tutorial.realmUserPreferenceSimplePresenter.getUserPushesNumber(tutorial.getRealm(), 47, "le") > 0);

        MainActivity mainScreen = launch(main);
        // The main screen lists the league followed during the tutorial.
        assertTrue(texts(mainScreen).contains("Premier Division"));
    }

    @Test
    public void googleAccountWithoutPhotoLogsInAndOpensTheMainScreen() throws Exception {
        TutorialsActivity tutorial = Tutorial.open().get();
        View page = toPage(tutorial, 4);

        tap(page.findViewById(R.id.gLoginLayout));
        Intent signIn = nextStarted();
        // Play services hands the account back in this extra (built from the form it stores one in): no photo.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-4417\",\"tokenId\":\"t-4417\","
                + "\"email\":\"mina@example.com\",\"displayName\":\"Mina\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"g-4417\",\"grantedScopes\":[]}");
        // The account is handed straight to the tutorial as the sign-in screen's OK result.
        shadowOf(tutorial).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Each value is read against a -1 or empty default, so a missing key fails: logInType 2,
        // the account id as GoogleId, and lastPostLogInOrOutResult 0.
        assertEquals(2, prefs().getInt("logInType", -1));
        assertEquals("g-4417", prefs().getString("GoogleId", ""));
        assertEquals(0, prefs().getInt("lastPostLogInOrOutResult", -1));
    }

    /** Goes on to the page through each page's own "Next"; returns the page's view. */
    private static View toPage(TutorialsActivity tutorial, int index) {
        // Control ids by page: pages 0 and 1 use next_fragment_layout, pages 2 and 3 use
        // nextFragment, and page 4 has no entry because nothing follows it.
        int[] next = {R.id.next_fragment_layout, R.id.next_fragment_layout, R.id.nextFragment, R.id.nextFragment};
        // Starts from the pager's current item, so a second call in one test only taps forward
        // from where the first one stopped, and each tap must advance exactly one page.
        for (int i = tutorial.getMyCustomViewPager().getCurrentItem(); i < index; i++) {
            tap(page(tutorial, i).findViewById(next[i]));
            assertEquals(i + 1, tutorial.getMyCustomViewPager().getCurrentItem());
        }
        return page(tutorial, index);
    }

    private static View page(TutorialsActivity tutorial, int index) {
        TutorialsActivity.MyPagerAdapter pages = tutorial.getMypagerAdapter();
        // Indexes 0 to 4 map to the adapter's first to fifth fragment getters, read again on each
        // call.
        Fragment[] all = {pages.getFirstFragment(), pages.getSecondFragment(), pages.getThirdFragment(),
                pages.getFourthFragment(), pages.getFifthFragment()};
        return all[index].getView();
    }

    /**
     * Keeps only the info ids of one info type's preferences, in the order the presenter returns
     * them; callers that compare several ids wrap the list in a set.
     */
    private static List<Integer> followed(TutorialsActivity tutorial, int infoType) {
        List<Integer> ids = new ArrayList<>();
        for (UserPreference preference : tutorial.realmUserPreferenceSimplePresenter
                .getUserPreferencesOfCertainInfoTypeFromLeTePlMa(tutorial.getRealm(), infoType)) {
            ids.add(preference.getInfoId());
        }
        return ids;
    }
}
