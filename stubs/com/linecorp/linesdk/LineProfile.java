// Stand-in for the LINE SDK's user profile (not served by any registry here).
package com.linecorp.linesdk;

import android.net.Uri;

public class LineProfile {

    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null when the user has no picture. */
    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
