/*
 * Holds the drawable ids shown, in order, by the forum's top banner carousel.
 */
package com.meldevo.trunk.common;

import com.meldevo.trunk.R;

public class Constants {

    /** 论坛顶部轮播图 */
    public static int[] symall_pager_banners = { R.drawable.symall_iv_banner, R.drawable.makeablum_topbg };
}
