package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import co.normetec.swips.R;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;

import org.junit.Test;

/**
 * C10: the social tab of a team with a Facebook page and a Twitter account. The tweets come from
 * the stand-in's search; the Graph request for the Facebook posts (with the app token the splash
 * stored) reaches no network here, so it takes its own failure branch and the tab shows the tweets
 * alone.
 */
public class SocialTabTest extends DetailsTest {
    @Test
    public void tweetsShowNewestFirstWithoutTheFacebookPostsAndOpenInTheBrowser() {
        runSplash();
        assertFalse(prefs().getString("fbat", "").isEmpty());
        DetailedActivity page = open(page(1, 1001, 1, "fo", 11, 0));
        assertTrue(header(page).contains("Social"));

        String social = tabShowing(page, 7, "northbridgeunited");
        assertTrue(social, social.indexOf("What a finish! Watch the highlights on our channel.")
                < social.indexOf("Full time. Thank you for the support.")
                && social.indexOf("Full time. Thank you for the support.") < social.indexOf("New signing announced today."));
        assertFalse(social, social.contains("facebook"));

        Fragment tab = tab(page, 7);
        // Only the tweet with a photo takes the card with the picture and its caption.
        assertEquals(R.id.message, withText(tab.getView(), "New signing announced today.").getId());
        assertEquals(R.id.textOnlyMessage, withText(tab.getView(), "Full time. Thank you for the support.").getId());
        first(tab.getView(), R.id.cardLayout).performClick();
        Intent browser = nextStarted();
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://twitter.com/northbridgeunited/status/1890000000000205894", browser.getStringExtra("newsUrl"));
    }
}
