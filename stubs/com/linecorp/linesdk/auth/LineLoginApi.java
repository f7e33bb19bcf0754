// Stand-in for the LINE SDK's login API (not served by any registry here): with no LINE service here, every login attempt ends cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginApi {

    private static final String EXTRA_RESPONSE_CODE = "line_login_response_code";
    private static final String EXTRA_ERROR_MESSAGE = "line_login_error_message";
    private static final String CANCELLED = "login cancelled: no LINE service here";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineLoginActivity.class).putExtra("channel_id", channelId);
    }

    /** Reads back the result the login screen set; no result (null data) is a cancelled attempt too. */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra(EXTRA_RESPONSE_CODE);
        if (code == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError(-1, CANCELLED));
        }
        return new LineLoginResult(LineApiResponseCode.valueOf(code), null, null,
                new LineApiError(-1, data.getStringExtra(EXTRA_ERROR_MESSAGE)));
    }

    static Intent cancelledResultIntent() {
        return new Intent()
                .putExtra(EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name())
                .putExtra(EXTRA_ERROR_MESSAGE, CANCELLED);
    }
}
