package co.normetec.swips.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.normetec.swips.AppTest;
import co.normetec.swips.tutorials.TutorialsActivity;

import org.junit.Test;

public class SplashTest extends AppTest {

    @Test
    public void firstRunFetchesKeySettingsAndInfoThenOpensTutorial() {
        Intent next = runSplash();
        assertEquals(TutorialsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getInt("AnonymousKey", 0) > 0);
        assertEquals("98", prefs().getString("version", ""));
    }
}
