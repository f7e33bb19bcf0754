package co.normetec.swips.utils;

/**
 * The error body of a refused email sign-in (HTTP 401): its title names the field at fault,
 * "email" or "password".
 */
public class EmailSignInErrorInfo {

    private String title;

    public String getTitle() {
        return title;
    }
}
