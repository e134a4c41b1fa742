package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 广告列表: the same class is the envelope (result, errCode, data) and each ad in data.
 */
public class HomePageAdBean extends BaseBean<List<HomePageAdBean>> {

    private String imageUrl;
    private String linkUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
