/*
 * Holds values read from a JSON object through Gson annotations: version strings and dates under
 * ios_ and and_ keys, lists of notifications and ads, and two untyped JSON entries. Each
 * @SerializedName fixes the JSON key, so a Java field can be renamed without changing which key it
 * reads.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.SwipsNotification;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitialParametersReceived {
    @Expose
    @SerializedName("ios_date")
    String ios_date;
    @Expose
    @SerializedName("ios_ver")
    String ios_ver;
    /**
     * This is an int, so a missing and_ver key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("and_ver")
    int and_ver;
    @Expose
    @SerializedName("and_date")
    String and_date;
    @Expose
    @SerializedName("notification")
    List<SwipsNotification> notification;
    @Expose
    @SerializedName("ad")
    List<AdInfo> ad;
    /**
     * Kept as a raw JsonElement so any JSON shape is accepted. Callers must check whether it is an
     * object, array, primitive or JSON null before reading it.
     */
    @Expose
    @SerializedName("hot_event")
    JsonElement hot_event;
    @Expose
    @SerializedName("fbat")
    JsonElement fbat;

    public List<SwipsNotification> getNotification() {
        return notification;
    }

    public void setNotification(List<SwipsNotification> notification) {
        this.notification = notification;
    }

    public List<AdInfo> getAd() {
        return ad;
    }

    public void setAd(List<AdInfo> ad) {
        this.ad = ad;
    }

    public JsonElement getHot_event() {
        return hot_event;
    }

    public void setHot_event(JsonElement hot_event) {
        this.hot_event = hot_event;
    }

    public JsonElement getFbat() {
        return fbat;
    }

    public void setFbat(JsonElement fbat) {
        this.fbat = fbat;
    }

    public String getIos_date() {
        return ios_date;
    }

    public String getIos_ver() {
        return ios_ver;
    }

    public int getAnd_ver() {
        return and_ver;
    }

    public String getAnd_date() {
        return and_date;
    }
}
