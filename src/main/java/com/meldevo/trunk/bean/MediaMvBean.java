/*
 * Same shape as MediaFouceBean: result, errCode and a MusicInfo data list.
 */
package com.meldevo.trunk.bean;

import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

public class MediaMvBean {

    public String result;
    public String errCode;

    public List<MusicInfo> data;
}
