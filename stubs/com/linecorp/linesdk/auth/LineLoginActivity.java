// Stand-in for the LINE SDK's login screen (not served by any registry here): there is no LINE service here, so it ends the attempt as cancelled at once.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class LineLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, LineLoginApi.cancelledResultIntent());
        finish();
    }
}
