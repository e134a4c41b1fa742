package com.meldevo.trunk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表bean
 */
public class TopicListBean implements Serializable {

    public String result;
    public String errCode;

    public List<dataitem> data;

    /**
     * dataitem is non-static and goes through Bundle.putSerializable, so TopicListBean is
     * Serializable too.
     */
    public class dataitem implements Serializable {
        /*话题id*/
        public String topicId;
        /*作者*/
        public String userId;
        public String artistName;
        public String headImage;
        public String title;
        public String content;
        /*图片名, 以逗号分隔*/
        public String image;
        public String pubDate;
        /*是否已收藏*/
        public boolean isFav;
        /*置顶*/
        public boolean isTop;
    }
}
