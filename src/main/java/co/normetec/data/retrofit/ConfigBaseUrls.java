/*
 * Host and version prefix that endpoint paths such as "v1/user/feedback" are built from.
 */
package co.normetec.data.retrofit;

public interface ConfigBaseUrls {

    String VERSION = "v1/";

    String URL_BASE = "https://api.app.example/";

}
