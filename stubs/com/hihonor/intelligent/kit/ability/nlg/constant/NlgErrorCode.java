// Stand-in for the voice kit SDK's text generation (NLG) ability error codes (com.hihonor.intelligent.kit.ability.nlg.constant), which no registry serves: the cloud
// and device paths' errors its callers report, with codes that tell them apart.
package com.hihonor.intelligent.kit.ability.nlg.constant;

public final class NlgErrorCode {
    private NlgErrorCode() {
    }

    public enum CloudNlgErrorCode {
        SCENE_NOT_SUPPORT(1001, "this scene type is not support"),
        BUSINESS_REQUEST_INFOS_NULL(1002, "business request infos is null");

        private final int code;
        private final String message;

        CloudNlgErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum DeviceNlgErrorCode {
        SCENE_NOT_SUPPORT(2001, "this scene type is not support"),
        BUSINESS_REQUEST_INFOS_NULL(2002, "business request infos is null");

        private final int code;
        private final String message;

        DeviceNlgErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
