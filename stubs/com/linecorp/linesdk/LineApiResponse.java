// Stand-in for the LINE SDK's API response (not served by any registry here): a result code with its data or its error.
package com.linecorp.linesdk;

public class LineApiResponse<R> {

    private final LineApiResponseCode responseCode;
    private final R responseData;
    private final LineApiError errorData;

    public LineApiResponse(LineApiResponseCode responseCode, R responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public R getResponseData() {
        return responseData;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
