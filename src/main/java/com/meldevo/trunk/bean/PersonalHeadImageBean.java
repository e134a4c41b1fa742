/*
 * Holds result and errCode plus a data list of plain strings.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心头像Bean
 */

public class PersonalHeadImageBean {

    public String result;
    public String errCode;
    public List<String> data;

}
