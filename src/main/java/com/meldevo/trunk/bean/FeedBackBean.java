/*
 * Holds result and errCode strings plus a data list of plain strings.
 */
package com.meldevo.trunk.bean;

import java.util.List;

public class FeedBackBean {

    public String result;
    public String errCode;

    public List<String> data;
}
