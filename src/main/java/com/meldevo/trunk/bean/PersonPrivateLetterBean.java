/*
 * Holds result and errCode plus a data list of LetterItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心----私信类型Bean
 */

public class PersonPrivateLetterBean {

    public String result;
    public String errCode;

    public List<LetterItem> data;

    /**
     * Each LetterItem has senderId, senderNickName and senderHeadImage, plus a matching atUserId,
     * atUserNickName and atUserHeadImage trio.
     */
    public class LetterItem {
        public String id;
        public String type;
        public String refId;
        public String title;
        public String content;
        public String publishTime;
        /**
         * read is false until assigned.
         */
        public boolean read;
        public String senderId;
        public String senderNickName;
        public String senderHeadImage;
        public String atUserId;
        public String atUserNickName;
        public String atUserHeadImage;

    }
}
