// Stand-in for the LINE SDK's API client (not served by any registry here): there is no network to LINE here, so every call answers a network error.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

public class LineApiClient {

    private final String channelId;

    LineApiClient(String channelId) {
        this.channelId = channelId;
    }

    public LineApiResponse<LineProfile> getProfile() {
        return noNetwork("profile");
    }

    public LineApiResponse<?> logout() {
        return noNetwork("logout");
    }

    private <R> LineApiResponse<R> noNetwork(String call) {
        return new LineApiResponse<>(LineApiResponseCode.NETWORK_ERROR, null,
                new LineApiError(-1, call + " for channel " + channelId + ": no network to LINE here"));
    }
}
