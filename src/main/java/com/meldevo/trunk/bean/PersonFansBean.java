/*
 * Holds result and errCode plus a data list of FanItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心仓库管理-----粉丝信息Bean
 */

public class PersonFansBean {

    public String result;
    public String errCode;

    public List<FanItem> data;

    /**
     * FanItem pairs userId, userName and userImg with followId, followName and fllowUserImg;
     * isFlow is false until assigned.
     */
    public class FanItem {
        public String id;
        public String userId;
        public String userName;
        public String userImg;
        public String followId;
        public String followName;
        public String fllowUserImg;
        /**
         * 是否加关注
         */
        public boolean isFlow;
    }
}
