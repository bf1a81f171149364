// Stand-in for the voice/AI SDK's base result bean ExecuteResult (com.hihonor.intelligent), which no registry serves.
package com.hihonor.intelligent.bean;

/** The business code and message every cloud answer carries ("0" or "200" is success); T names the answer type a caller expects. */
public class ExecuteResult<T> {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
