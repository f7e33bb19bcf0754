package co.normetec.domain.entities;

/**
 * Answer of a successful e-mail sign-in: the account's user name and picture.
 */
public class EmailSignInResponseInfo {

    private String user_name;
    private String picture_url;

    public String getUser_name() {
        return user_name;
    }

    public String getPicture_url() {
        return picture_url;
    }
}
