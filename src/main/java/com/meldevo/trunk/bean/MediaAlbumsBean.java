/*
 * Pairs result and errCode strings with a data list of MusicInfo records.
 */
package com.meldevo.trunk.bean;

import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

public class MediaAlbumsBean {

    public String result;
    public String errCode;

    public List<MusicInfo> data;

}
