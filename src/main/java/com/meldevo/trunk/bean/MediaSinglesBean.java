/*
 * Holds result and errCode plus a data list of MediaItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

public class MediaSinglesBean {

    public String result;
    public String errCode;

    public List<MediaItem> data;


    /**
     * Every MediaItem field is a String, counts included, so any arithmetic on the counts needs
     * parsing first.
     */
    public class MediaItem
    {
        public String authId;

        public String contentUrl;

        public String authName;

        public String favoriteCount;

        public String region;

        public String zanCount;

        public String descrption;

        public String title;

        public String commentCount;

        public String shareCount;

        public String id;

        public String type;

        public String pubDate;

        public String headImage;

        public String imageUrl;
    }

}
