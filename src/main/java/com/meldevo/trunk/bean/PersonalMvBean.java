/*
 * Holds result and errCode plus a data list of MvItem entries, which PersonalMvAdapter renders.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心编辑目录 MvBean
 */

public class PersonalMvBean {

    public String result;
    public String errCode;

    public List<MvItem> data;

    public class MvItem {
        /**
         * These count strings are passed straight to setText by PersonalMvAdapter.
         */
        public String favoriteCount;
        public String zanCount;
        public String commentCount;
        public String shareCount;
        public String id;
        public String name;
        public String playAddress;
        public String time;
        public String image;
        /**
         * PersonalMvAdapter hides the user-info block when nick is null.
         */
        public String nick;

    }
}
