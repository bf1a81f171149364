/*
 * Holds integer codes for video setup and data-source errors and for the idle, playing and paused
 * player states; the nested helper turns an error code into readable message text.
 */
package com.hihonor.adsdk.common.video;

import unnamed.CommonUtils;

public interface VideoErrorCodes {

    /**
     * 视频逻辑错误 - 核心初始化异常.
     */
    int ERROR_PLAYER_SETUP = 30052;

    /**
     * 视频逻辑错误 - 视频地址为空. or 视频地址不是 mp4
     */
    int ERROR_URL_EMPTY =  30053;

    /**
     * 视频逻辑错误 - 数据源读取异常.
     */
    int ERROR_SET_DATA_URL = 30054;

    /**
     * 视频  开始状态.
     */
    int STATUS_IDLE = 0;

    /**
     * 视频 播放.
     */
    int STATUS_PLAYING = 1;

    /**
     * 视频 暂停.
     */
    int STATUS_PAUSED = 2;

    class ErrorMessages {

        /**
         * getErrorMessage.
         *
         * @param type Error Type
         * @return 错误信息
         */
        public static String getErrorMessage(int type) {
            String result = "";
            // Only the empty-URL and data-source codes have their own text; any other value,
            // ERROR_PLAYER_SETUP (30052) included, goes to the default branch, which builds the
            // unknown-error message from the type.
            switch (type) {
                case ERROR_URL_EMPTY:
                    result = "Url is empty or Url is not mp4";
                    break;
                case ERROR_SET_DATA_URL:
                    result = "set data url error";
                    break;
                default:
                    result = CommonUtils.concatInt("Unknown error, type is ", type);
                    break;
            }
            return result;
        }
    }

}
