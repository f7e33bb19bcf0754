// Stand-in for the Mintegral ad SDK's offer-wall screen (not served by any registry here): there is no wall, so it closes at once.
package com.mintegral.msdk.shell;

import android.app.Activity;
import android.os.Bundle;

public class MTGActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
