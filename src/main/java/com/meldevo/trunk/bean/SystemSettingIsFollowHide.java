/*
 * Holds result and errCode plus a data list of FollowItem pairs, each a boolean value and a label.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 系统设置是否接收推送消息
 */

public class SystemSettingIsFollowHide {

    public String result;
    public String errCode;

    public List<FollowItem> data;

    public class FollowItem {
        public boolean value;
        public String label;
    }
}
