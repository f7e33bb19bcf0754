package co.normetec.data.twitter;

/**
 * Answer of oauth2/token: the token type ("bearer") and the token to send as
 * "Authorization: Bearer <access_token>".
 */
public class TwitterToken {

    String token_type;
    String access_token;
}
