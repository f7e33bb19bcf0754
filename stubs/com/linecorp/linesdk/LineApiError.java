// Stand-in for the LINE SDK's error data (not served by any registry here): the HTTP code (-1 when no request was made) and a message.
package com.linecorp.linesdk;

public class LineApiError {

    private final int httpResponseCode;
    private final String message;

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getMessage() {
        return message;
    }
}
