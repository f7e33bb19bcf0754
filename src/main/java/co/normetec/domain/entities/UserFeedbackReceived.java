/*
 * Holds one question and its answer on top of VaryingInfo. Each text sits next to its own time
 * string, ut for the question and answerUt for the answer, and both are stored as given and never
 * parsed.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

/**
 * One question of the user's Q&A list with its answer, as UserFeedbackReceivedMapper builds it.
 * status is 0 while unanswered and 1 once answered; img is null without a picture.
 */
public class UserFeedbackReceived extends VaryingInfo {

    private int id;
    /**
     * status and language have setters but no getters, so values the mapper writes cannot be read
     * back through this class.
     */
    private int status;
    private String language;
    private String feedback;
    private String ut;
    private String answer;
    private String answerUt;
    /**
     * img stays null unless setImg is called, so readers must check it before use.
     */
    private UserGeneratedImgInfo img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerUt() {
        return answerUt;
    }

    public void setAnswerUt(String answerUt) {
        this.answerUt = answerUt;
    }

    public UserGeneratedImgInfo getImg() {
        return img;
    }

    public void setImg(UserGeneratedImgInfo img) {
        this.img = img;
    }
}
