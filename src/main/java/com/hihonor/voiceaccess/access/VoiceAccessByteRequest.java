/*
 * Holds the payload for a byte-stream upload: a list of named in-memory byte buffers, a second
 * list of named buffers that describe them, and a metadata string. Values are collected through
 * the nested Builder and handed to the request on build, after which the request exposes only
 * getters. Each FileBytesInfo pairs a file name with a ByteArrayOutputStream that carries that
 * file's content.
 */
package com.hihonor.voiceaccess.access;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 语音引擎和数据平台的接口 需要用到的文件的流数据与Bean对象
 *
 */
public class VoiceAccessByteRequest {
    /**
     * 文件流对象
     */
    private List<FileBytesInfo> fileBytesInfoList;
    /**
     * 流文件对应来的描述
     */
    private List<FileBytesInfo> metaDataFileList;
    /**
     * 请求体中的metaData
     */
    private String metaData;

    /**
     * VoiceAccessByteRequest的构造函数
     *
     * @param builder VoiceAccessByteRequest的建造类
     */
    public VoiceAccessByteRequest(Builder builder) {
        // Fields take the builder's references without copying, so later changes to a list passed
        // to the builder show up in this request; any field left unset on the builder stays null
        // here.
        this.metaData = builder.metaData;
        this.fileBytesInfoList = builder.fileBytesInfoList;
        this.metaDataFileList = builder.metaDataFileList;
    }

    /**
     * 获取文件流的组成的列表
     *
     * @return List
     */
    public List<FileBytesInfo> getFileBytesInfoList() {
        // Null when setFileBytesInfoList was never called or was given null.
        return fileBytesInfoList;
    }

    /**
     * 获取metaData
     *
     * @return String
     */
    public String getMetaData() {
        return metaData;
    }

    /**
     * 获取metaData的列表
     *
     * @return List
     */
    public List<FileBytesInfo> getMetaDataFileList() {
        // Same element type as the file list, so each metadata entry is also a named byte stream
        // rather than plain text.
        return metaDataFileList;
    }

    /**
     * FileBytesInfo的静态内部类
     */
    public static class FileBytesInfo {
        private String fileName;
        /**
         * The stream object is shared with whoever created this entry, so bytes written to it
         * later also change what the request holds.
         */
        private ByteArrayOutputStream byteArrayOutputStream;

        /**
         * FileBytesInfo的构造函数
         *
         * @param fileName              文件名称的名字
         * @param byteArrayOutputStream 文件输入流
         */
        public FileBytesInfo(String fileName, ByteArrayOutputStream byteArrayOutputStream) {
            this.fileName = fileName;
            this.byteArrayOutputStream = byteArrayOutputStream;
        }

        /**
         * 返回文件流对象
         *
         * @return ByteArrayOutputStream Bean对象的字节流输出对象
         */
        public ByteArrayOutputStream getByteArrayOutputStream() {
            return byteArrayOutputStream;
        }

        /**
         * 返回文件的名称
         *
         * @return String 文件的名字
         */
        public String getFileName() {
            return fileName;
        }
    }

    /**
     * VoiceAccessByteRequest的建造类
     */
    public static class Builder {
        private List<FileBytesInfo> fileBytesInfoList;
        private List<FileBytesInfo> metaDataFileList;
        private String metaData;

        /**
         * build VoiceAccessByteRequest
         *
         * @return VoiceAccessByteRequest
         */
        public VoiceAccessByteRequest build() {
            // Can be called more than once; each request built from the same builder shares the
            // builder's current list references.
            return new VoiceAccessByteRequest(this);
        }

        /**
         * 设置文件字节流的集合对象
         *
         * @param fileBytesInfoList 设置文件字节流的集合对象
         * @return Builder 返回对象
         */
        public Builder setFileBytesInfoList(List<FileBytesInfo> fileBytesInfoList) {
            this.fileBytesInfoList = fileBytesInfoList;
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

        /**
         * 设置上传文件时的metaData
         *
         * @param metaDataFileList 设置上传文件时的metaData
         * @return Builder 返回对象的值
         */
        public Builder setMetaDataFileList(List<FileBytesInfo> metaDataFileList) {
            this.metaDataFileList = metaDataFileList;
            return this;
        }
    }
}
