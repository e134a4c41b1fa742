/*
 * Holds result and errCode plus a data list of AreaItem code and name pairs.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心地址Bean
 */

public class PersonalAreaBean {

    public String result;
    public String errCode;

    public List<AreaItem> data;


    public class AreaItem {
        public String code;
        public String name;
    }
}
