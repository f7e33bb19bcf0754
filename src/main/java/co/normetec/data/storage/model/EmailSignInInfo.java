package co.normetec.data.storage.model;

/**
 * Body of the e-mail sign-in: the address and the SHA-256 hex of the password.
 */
public class EmailSignInInfo {

    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
