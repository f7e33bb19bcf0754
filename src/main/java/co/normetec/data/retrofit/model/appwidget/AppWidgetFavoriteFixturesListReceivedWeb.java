/*
 * Wraps the JSON object whose "following" array Gson decodes into a list of fixture records; the
 * list stays null if that key is absent.
 */
package co.normetec.data.retrofit.model.appwidget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppWidgetFavoriteFixturesListReceivedWeb {

    @SerializedName("following")
    @Expose
    private List<AppWidgetFavoriteFixturesReceivedWeb> following;

    public List<AppWidgetFavoriteFixturesReceivedWeb> getFollowing() {
        return following;
    }

    public void setFollowing(List<AppWidgetFavoriteFixturesReceivedWeb> following) {
        this.following = following;
    }

}
