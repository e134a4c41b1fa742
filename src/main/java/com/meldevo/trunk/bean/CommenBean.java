/*
 * Holds only the result and errCode strings shared by the other beans here.
 */
package com.meldevo.trunk.bean;

/**
 * 公用的JSON解析Bean
 */

public class CommenBean {

    public String result;
    public String errCode;

}
