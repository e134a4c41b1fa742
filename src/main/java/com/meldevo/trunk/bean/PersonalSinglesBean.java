/*
 * Holds result and errCode plus a data list of MusicInfo records.
 */
package com.meldevo.trunk.bean;

import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

/**
 * 个人中心编辑目录 单曲Bean
 */

public class PersonalSinglesBean {

    public String result;
    public String errCode;

    public List<MusicInfo> data;

}
