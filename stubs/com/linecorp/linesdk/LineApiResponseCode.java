// Stand-in for the LINE SDK's result codes (not served by any registry here).
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    NETWORK_ERROR,
    SERVER_ERROR,
    INTERNAL_ERROR
}
