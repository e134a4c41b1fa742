/*
 * Holds result and errCode plus one PersonItem in data rather than a list.
 */
package com.meldevo.trunk.bean;

/**
 * 个人信息Bean
 */

public class PersonInfoBean {

    public String result;
    public String errCode;

    public PersonItem data;

    public class PersonItem {
        public String id;
        public String artistName;
        /**
         * fansCount and followCount are strings, so they need parsing before any arithmetic.
         */
        public String fansCount;
        public String followCount;
        public String headImage;
        public String backImage;
        /**
         * flow is false until assigned.
         */
        public boolean flow;
        public String password;
        public String brief;
        public String sex;
        public String instrument;
        public String region;
        public String nativePlace;
    }
}
