package com.meldevo.trunk.bean;

/**
 * The answer to the video details: the new video's id and the url its file is uploaded for.
 */
public class UploadVideoBean {

    public String result;
    public String errCode;

    public VideoItem data;

    public class VideoItem {
        public String id;
        public String videoUrl;
    }
}
