// Stand-in for the Mintegral ad SDK's campaign (not served by any registry here): the texts and images of one ad.
package com.mintegral.msdk.out;

public class Campaign {

    private final String appName;
    private final String appDesc;
    private final String adCall;
    private final String iconUrl;
    private final String imageUrl;

    public Campaign(String appName, String appDesc, String adCall, String iconUrl, String imageUrl) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
