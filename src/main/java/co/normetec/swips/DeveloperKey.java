package co.normetec.swips;

import android.content.Context;

/*

    Reads the Google developer key from the string resources.

*/
public class DeveloperKey {
    /**
     * Reads the resource on every call; no value is cached here.
     */
    public static String getDeveloperKey(Context context){
        return context.getString(R.string.google_developer_key);
    }
}
