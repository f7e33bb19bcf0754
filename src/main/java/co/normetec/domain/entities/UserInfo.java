package co.normetec.domain.entities;

/**
 * The server's account for a login: its account id and account type.
 */
public class UserInfo {

    private String account_id;
    private String type;

    public String getAccount_id() {
        return account_id;
    }

    public String getType() {
        return type;
    }
}
