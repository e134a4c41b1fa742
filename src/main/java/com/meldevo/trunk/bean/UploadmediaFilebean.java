/*
 * Holds the audio or video upload reply; data carries the uploaded file's name, id, media url and
 * duration, all as strings.
 */
package com.meldevo.trunk.bean;

/**
 * 音视频文件上传返回
 */
public class UploadmediaFilebean {

    public String result;
    public String errCode;

    public FileItem data;

    public class FileItem {
        public String fileName;
        public String fileId;
        public String mediaUrl;
        public String duration;
    }
}
