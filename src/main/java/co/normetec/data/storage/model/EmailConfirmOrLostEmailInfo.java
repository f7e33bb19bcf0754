package co.normetec.data.storage.model;

/**
 * Holds a single email string, which stays null until setEmail is called.
 */
public class EmailConfirmOrLostEmailInfo {
    String email;

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }
}
