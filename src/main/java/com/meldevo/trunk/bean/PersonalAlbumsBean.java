/*
 * Holds result and errCode plus a data list of AlbumsItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心编辑目录 专辑Bean
 */

public class PersonalAlbumsBean {

    public String result;
    public String errCode;

    public List<AlbumsItem> data;

    /**
     * AlbumsItem has every field of PersonalMvBean.MvItem plus description, and all of its fields
     * are strings, counts included.
     */
    public class AlbumsItem {
        public String id;
        public String time;
        public String name;
        public String playAddress;
        public String zanCount;
        public String commentCount;
        public String shareCount;
        public String favoriteCount;
        public String image;
        public String description;
        public String nick;
    }
}
