package com.hihonor.voiceaccess.access;

import java.io.File;
import java.util.List;

/**
 * 语音引擎和数据平台的接口 需要用到的metaData和文件的数据与Bean对象
 *
 */
public class VoiceAccessFileRequest {
    /**
     * 数据主体
     */
    private String metaData;

    /**
     * meteData中所对应的文件的Bean对象集合
     */
    private List<File> files;

    /**
     * VoiceAccessFileRequest的构造函数
     *
     * @param builder VoiceAccessFileRequest的建造类
     */
    public VoiceAccessFileRequest(Builder builder) {
        // The file list is stored by reference and may be null if never set; nothing here checks
        // that the files exist.
        this.metaData = builder.metaData;
        this.files = builder.files;
    }

    /**
     * 获取文件列表
     *
     * @return List 文件列表
     */
    public List<File> getFiles() {
        return files;
    }

    /**
     * 获取请求体的metaData
     *
     * @return String 请求体的metaData
     */
    public String getMetaData() {
        return metaData;
    }

    /**
     * VoiceAccessFileRequest的建造类
     */
    public static class Builder {
        /**
         * The metaData and files are independent; building with neither set gives a request whose
         * getters both return null.
         */
        private String metaData;
        private List<File> files;

        /**
         * build VoiceAccessFileRequest
         *
         * @return VoiceAccessFileRequest
         */
        public VoiceAccessFileRequest build() {
            return new VoiceAccessFileRequest(this);
        }

        /**
         * 设置文件列表
         *
         * @param files 设置文件列表
         * @return Builder 返回对象
         */
        public Builder setFiles(List<File> files) {
            this.files = files;
            return this;
        }

        /**
         * 设置metaData
         *
         * @param metaData 设置metaData
         * @return Builder 返回对象
         */
        public Builder setMetaData(String metaData) {
            this.metaData = metaData;
            return this;
        }
    }
}
