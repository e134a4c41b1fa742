/*
 * Holds result and errCode plus a data list of FouceItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心仓库管理---关注
 */

public class PersonFouceBean {

    public String result;
    public String errCode;

    public List<FouceItem> data;

    /**
     * Carries the follow fields of PersonFansBean.FanItem without the user fields or isFlow.
     */
    public class FouceItem {
        public String id;
        public String followId;
        public String followName;
        public String fllowUserImg;
    }
}
