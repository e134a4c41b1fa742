package com.meldevo.trunk.bean;

import java.util.List;

/**
 * The ad list: the same class is the envelope (result, errCode, data) and each ad in data.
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
