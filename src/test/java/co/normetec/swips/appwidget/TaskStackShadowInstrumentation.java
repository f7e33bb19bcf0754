package co.normetec.swips.appwidget;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host's part Robolectric leaves out on SDK 35: ContextImpl.startActivities (a TaskStackBuilder
 * started from a receiver) goes through execStartActivitiesAsUser, which Robolectric doesn't record.
 * Records those activities as started, the way it records the other start paths.
 */
@Implements(Instrumentation.class)
public class TaskStackShadowInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return 0;
    }
}
