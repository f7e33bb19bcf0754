package co.normetec.data.storage.model;

/**
 * Body of the password change: the address, the SHA-256 hex of the current password under
 * password and that of the new one under new_password.
 */
public class EmailChangePasswordInfo {

    private String email;
    private String password;
    private String new_password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
