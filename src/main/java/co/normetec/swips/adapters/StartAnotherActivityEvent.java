/*
 * Carries a request to open another activity: the target class, an optional Bundle and a request
 * code. The one-argument constructor leaves the Bundle null and the request code 0, and the
 * getters return the stored values unchanged.
 */
package co.normetec.swips.adapters;

import android.os.Bundle;

public class StartAnotherActivityEvent {
    private Class activityClass;
    private Bundle bundle;
    private int requestCode;

    public StartAnotherActivityEvent(Class activityClass, Bundle bundle, int requestCode){
        this.activityClass = activityClass;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    public StartAnotherActivityEvent(Class activityClass){
        this.activityClass = activityClass;
        bundle = null;
        requestCode = 0;
    }


    public Class getClass1() {
        return activityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
