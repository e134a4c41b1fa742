/*
 * Same shape as MediaAlbumsBean: result, errCode and a MusicInfo data list.
 */
package com.meldevo.trunk.bean;

import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

public class MediaFouceBean {

    public String result;
    public String errCode;

    public List<MusicInfo> data;
}
