/*
 * Holds the list Gson builds from the JSON key "qnas"; the list stays null when that key is
 * absent, so callers check before iterating.
 */
package co.normetec.data.retrofit.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFeedbackListReceivedWeb {

    @SerializedName("qnas")
    @Expose
    List<UserFeedbackReceivedWeb> qnas;

    public List<UserFeedbackReceivedWeb> getQnas() {
        return qnas;
    }

    public void setQnas(List<UserFeedbackReceivedWeb> qnas) {
        this.qnas = qnas;
    }
}
