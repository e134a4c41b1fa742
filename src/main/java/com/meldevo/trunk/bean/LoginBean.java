/*
 * Holds result and errCode with a single loginItem in data rather than a list.
 */
package com.meldevo.trunk.bean;

public class LoginBean {

    public String result;
    public String errCode;

    public loginItem data;


    /**
     * loginItem is a non-static inner class, tied to its enclosing LoginBean.
     */
    public class loginItem
    {
        public String id;

         //昵称
        public String artistName;

        public String headImage;

        public String backImage;

        public String brief;

        public String sex;

        public String instrument;

        public String region;
    }
}
