/*
 * Holds result, errCode and a list of TopCate entries, each with a tagId, tagName and shortCut.
 */
package com.meldevo.trunk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页话题分类页面bean
 */
public class TopicCateBean implements Serializable {

    public String result;
    public String errCode;

    public List<TopCate> data;

    /**
     * TopCate is Serializable too, because list elements must be for the whole bean to serialize.
     */
    public class TopCate implements Serializable {
        /*id*/
        public String tagId;
        /*分类名称*/
        public String tagName;
        /*简易*/
        public String shortCut;
    }
}
