/*
 * Extends BaseUserLoginInfo with a feedback string and a UserGeneratedImgInfo; both are stored as
 * given and stay null until set.
 */
package co.normetec.domain.entities;

public class UserFeedbackToSend extends BaseUserLoginInfo {
    String feedback;
    UserGeneratedImgInfo img;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public UserGeneratedImgInfo getImg() {
        return img;
    }

    public void setImg(UserGeneratedImgInfo img) {
        this.img = img;
    }
}
