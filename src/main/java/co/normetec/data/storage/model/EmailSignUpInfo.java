package co.normetec.data.storage.model;

/**
 * Body of the e-mail sign-up: the user name, the address and the SHA-256 hex of the password.
 */
public class EmailSignUpInfo {

    private String user_name;
    private String email;
    private String password;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
