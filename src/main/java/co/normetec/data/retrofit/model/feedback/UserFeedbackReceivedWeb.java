package co.normetec.data.retrofit.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question of the "qnas" list with its answer. status is 0 while unanswered and 1 once
 * answered; ut and answer_ut are UTC "yyyy-MM-dd HH:mm:ss" times. The img_* keys describe the
 * attached picture and are absent or 0 when there is none.
 */
public class UserFeedbackReceivedWeb {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("ut")
    @Expose
    private String ut;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("answer_ut")
    @Expose
    private String answerUt;
    @SerializedName("img_height")
    @Expose
    private Integer imgHeight;
    @SerializedName("img_width")
    @Expose
    private Integer imgWidth;
    @SerializedName("img_ext")
    @Expose
    private String imgExt;
    @SerializedName("img_rot")
    @Expose
    private Integer imgRot;

    public Integer getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getLanguage() {
        return language;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getUt() {
        return ut;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerUt() {
        return answerUt;
    }

    public Integer getImgHeight() {
        return imgHeight;
    }

    public Integer getImgWidth() {
        return imgWidth;
    }

    public String getImgExt() {
        return imgExt;
    }

    public Integer getImgRot() {
        return imgRot;
    }
}
