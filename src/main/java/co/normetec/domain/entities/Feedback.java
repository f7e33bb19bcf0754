package co.normetec.domain.entities;

/**
 * Body of a one-shot feedback message: the sender's e-mail and the text.
 */
public class Feedback {

    private String email;
    private String feedback;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
