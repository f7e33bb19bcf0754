package co.normetec.swips.board;

import static co.normetec.swips.AppTest.idleUntil;
import static co.normetec.swips.AppTest.launch;
import static co.normetec.swips.AppTest.prefs;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.core.util.Pair;
import androidx.test.platform.app.InstrumentationRegistry;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.login.Accounts;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.utils.UtilFuncs;

import java.util.Map;

/** What fans do outside the screen under test: log in, sign up and confirm an e-mail, write posts, leave a screen. */
public final class Fans {

    private Fans() {
    }

    /** The user leaves a screen for another one opened over it: it pauses and stops, and stops hearing the app's bus. */
    public static void leave(Activity screen) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
    }

    /** Logs in as LogInFragment does once the platform's SDK has answered: the account comes from the stand-in. */
    public static void logIn(String platform, String userId, String userName) {
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        LogInFragment login = (LogInFragment) hub.getSupportFragmentManager().findFragmentById(R.id.loginFrameLayout);
        login.postLoginInfoAndGetUserFollowings(platform, "token-" + userId, userId, userName, "", platform.equals("email") ? userId : null);
        idleUntil("the account id", () -> prefs().getString("AccountIdPref", null) != null);
        hub.finish();
    }

    /** Asks for the confirmation mail and follows its link, as the user does in the mail app. */
    public static void confirmEmail(String address) {
        StandIn.call("POST", "v1/user/email/confirm", "{\"email\":\"" + address + "\"}");
        Accounts.open("GET", Accounts.lastLinkTo(address), null);
    }

    /** Writes text posts on a board as StartThreadActivity sends them, as whoever is logged in now; returns the last id. */
    public static int writePosts(int infoType, String infoId, String... texts) {
        int id = 0;
        for (String text : texts) id = writePost(infoType, infoId, text, "", 0, 0);
        return id;
    }

    /** Writes one post; a picture is described as StartThreadActivity sends it once uploaded (ext, width, height), with X-IS-TEXT 0. */
    public static int writePost(int infoType, String infoId, String text, String ext, int width, int height) {
        StartThreadActivity holder = new StartThreadActivity();
        AndroidApplication.getInstance().getOrCreateApplicationComponent().inject(holder);
        PostDelOrPutBoardEntryPresenter writer = holder.postDelOrPutBoardEntryPresenter;
        String[] id = new String[1];
        writer.attachView(new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
            @Override
            public void onInfoReceived(Object info, int position) {
                id[0] = String.valueOf(((Map<?, ?>) info).get("id"));
            }

            @Override
            public void onInfoReceptionComplete() {
            }

            @Override
            public void onErrorWhileReceivingInfo(Throwable e, int respCode, int errCode, Object failed) {
                throw new AssertionError("posting failed", e);
            }
        });
        Pair<String, String> who = UtilFuncs.getAuthPlatformNameAndUserId(prefs());
        BoardPostSent sent = new BoardPostSent();
        sent.setAuth_platform(who.first);
        sent.setUser_id(who.second);
        BoardPostSent.BoardPostElement element = sent.new BoardPostElement();
        BoardPostSent.Img img = sent.new Img();
        img.setExt("");
        element.setImg(img);
        element.setText(text);
        sent.setBoard(element);
        writer.postDelOrPutBoardPostsOnly(0, prefs().getString("userAgent", ""), prefs().getInt("AnonymousKey", 0), "en-US",
                infoType, infoId, "0", "0", sent, 0, 0);
        idleUntil("the post to be written", () -> id[0] != null);
        if (!ext.isEmpty()) {
            String posted = id[0];
            id[0] = null;
            img.setExt(ext);
            img.setWidth(width);
            img.setHeight(height);
            element.setText(null);
            writer.postDelOrPutBoardPostsOnly(100, prefs().getString("userAgent", ""), prefs().getInt("AnonymousKey", 0), "en-US",
                    infoType, infoId, posted, "0", sent, 0, 0);
            idleUntil("the picture to be described", () -> id[0] != null);
        }
        return Integer.parseInt(id[0]);
    }
}
