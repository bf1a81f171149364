package com.hihonor.voiceaccess.access;

/**
 * 请求结果返回数据类
 *
 */
public class VoiceAccessResponse {
    private int code;
    private String desc;
    private String responseBody;

    /**
     * VoiceAccessResponse的构造方法
     *
     * @param desc AccessCodeDesc
     */
    public VoiceAccessResponse(AccessCodeDesc desc) {
        // Only the code and text are copied; responseBody stays null for results that never
        // reached the gateway.
        this.code = desc.getCode();
        this.desc = desc.getDesc();
    }

    /**
     * VoiceAccessResponse的构造方法
     *
     * @param desc         AccessCodeDesc
     * @param responseBody 返回的body
     */
    public VoiceAccessResponse(AccessCodeDesc desc, String responseBody) {
        // Used both for success and for a token-expired failure, so a non-null body does not by
        // itself mean success.
        this.code = desc.getCode();
        this.desc = desc.getDesc();
        this.responseBody = responseBody;
    }

    /**
     * 获取信息的code
     *
     * @return int
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取信息的描述
     *
     * @return String
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 获取返回的body
     *
     * @return String
     */
    public String getResponseBody() {
        return responseBody;
    }

    /**
     * 设置请求的返回Body
     *
     * @param responseBody 请求返回的body
     * @return VoiceAccessResponse
     */
    public VoiceAccessResponse setResponseBody(String responseBody) {
        // Returns this so it can be chained; it overwrites any body set by the constructor.
        this.responseBody = responseBody;
        return this;
    }

    @Override
    public String toString() {
        // The body is left out, so logging a response never writes the gateway payload.
        return "code: " + code + ", message: " + desc;
    }


    /**
     * 云上中心的返回 码值数据体
     */
    public static class CommonCloudResponseBody {
        /**
         * 响应码
         */
        private String code;

        /**
         * 响应信息
         */
        private String message;

        /**
         * 获取响应码
         *
         * @return 响应码
         */
        public String getCode() {
            return code;
        }

        /**
         * 获取响应信息
         *
         * @return 响应信息
         */
        public String getMessage() {
            return message;
        }

        /**
         * 设置响应码
         *
         * @param code 响应码
         */
        public void setCode(String code) {
            this.code = code;
        }

        /**
         * 设置响应信息
         *
         * @param message 响应信息
         */
        public void setMessage(String message) {
            this.message = message;
        }
    }
}
