/*
 * Carries the details of one failed request: a request id, an int error type, the HTTP status and
 * business error codes as strings, and a message. The three constructors set different subsets of
 * these fields, and the setters can fill in the rest later; toString renders all five for logging.
 */
package com.hihonor.intelligent.bean;


public class ErrorInfo {
    private String businessErrorCode;

    private String errorMessage;

    private int errorType;

    private String httpStatusCode;

    private String requestId;

    /**
     * Constructor
     * @param requestId requestId
     * @param errorType errorType
     * @param httpStatusCode httpStatusCode
     * @param businessErrorCode businessErrorCode
     * @param errorMessage errorMessage
     */
    public ErrorInfo(String requestId, int errorType, String httpStatusCode, String businessErrorCode,
                     String errorMessage) {
        this.requestId = requestId;
        this.errorType = errorType;
        this.httpStatusCode = httpStatusCode;
        this.businessErrorCode = businessErrorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Constructor
     * @param errorType errorType
     * @param httpStatusCode httpStatusCode
     * @param businessErrorCode businessErrorCode
     * @param errorMessage errorMessage
     */
    public ErrorInfo(int errorType, String httpStatusCode, String businessErrorCode, String errorMessage) {
        // Delegates to the full constructor with an empty requestId, whereas the two-argument form
        // leaves requestId null.
        this("", errorType, httpStatusCode, businessErrorCode, errorMessage);
    }

    /**
     * Constructor
     * @param errorType errorType
     * @param errorMessage errorMessage
     */
    public ErrorInfo(int errorType, String errorMessage) {
        // Sets only two fields, so requestId, httpStatusCode and businessErrorCode stay null until
        // their setters run.
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getBusinessErrorCode() {
        return businessErrorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setBusinessErrorCode(String businessErrorCode) {
        this.businessErrorCode = businessErrorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes: new ErrorInfo(3, "timeout") gives
        // ErrorInfo{requestId='null', errorType=3, httpStatusCode='null',
        // businessErrorCode='null', errorMessage='timeout'}.
        return new StringBuilder("ErrorInfo{requestId='").append(requestId)
               .append("', errorType=").append(errorType).append(", httpStatusCode='").append(httpStatusCode)
               .append("', businessErrorCode='").append(businessErrorCode).append("', errorMessage='")
               .append(errorMessage).append("'}").toString();
    }
}
