/*
 * Supplies the activity passed at construction as the unqualified Context binding for graphs that
 * use this module.
 */
package co.normetec.swips.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    Context provideContext() {
        return mActivity;
    }
}
