// Stand-in for the Mintegral ad SDK's campaign (not served by any registry here): the texts and images of one ad.
package com.mintegral.msdk.out;

public class Campaign {

    // The stand-in serves no campaign, so none is ever filled.
    private String appName;
    private String appDesc;
    private String adCall;
    private String iconUrl;
    private String imageUrl;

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
