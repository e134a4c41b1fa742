/*
 * Holds the app's shared constants in one interface: player state codes, intent and broadcast
 * action strings, key names, origin codes, and the addresses of the server API and image hosts.
 * Every field is implicitly public, static and final. Each string and int is a compile-time
 * constant, so classes that read one get its value copied in when they are built and must be
 * rebuilt when a value here changes. Nothing here holds mutable state or runs code.
 */
package com.meldevo.trunk.common;

public interface IConstants {

    public static final String PREF_NAME = "creativelocker.pref";

    /**
     * 0x100 is 256, above every other int code in this interface; the highest of the others is 52.
     */
    public static final int REFRESH_PROGRESS_EVENT = 0x100;

    /**
     * The MPS codes are distinct ints: 0 through 3 in sequence, plus -1 kept below that range.
     */
    public static final int MPS_INVALID = 0; // Not initialiazed

    public static final int MPS_PREPARE = 1;

    public static final int MPS_PLAYING = 2;

    public static final int MPS_PAUSE = 3;

    /**
     * Because this is the only negative MPS code, a test such as state >= MPS_INVALID separates it
     * from the other four.
     */
    public static final int MPS_NOFILE = -1;

    /**
     * These key names are the same text as their constant names, and they must stay distinct,
     * since two values stored under one key in the same bundle or map would overwrite each other.
     */
    public static final String PLAY_STATE_NAME = "PLAY_STATE_NAME";

    public static final String PLAY_MUSIC_INDEX = "PLAY_MUSIC_INDEX";

    /**
     * The class name is held as plain text, so a refactoring tool that renames classes does not
     * update it.
     */
    public static final String SERVICE_NAME = "com.meldevo.trunk.service.MediaService";
    /**
     * Broadcast actions are matched as whole strings, so each one must stay unique; the
     * query-complete action does not start with BROADCAST_NAME.
     */
    public static final String BROADCAST_NAME = "com.meldevo.trunk.broadcast";
    public static final String BROADCAST_QUERY_COMPLETE_NAME = "com.meldevo.trunk.querycomplete.broadcast";

    /**
     * This is a custom action string that sits in the android.intent.action namespace, and intent
     * filters match it exactly.
     */
    public static final String ACTION_CROP_IMAGE = "android.intent.action.CROP_TRUNK";

    public final static String IMAGE_URI = "image_uri";
    
    /**
     * These origin codes run 0 to 4 in sequence. The values 0 to 3 also occur among the
     * MEDIA_CHANGE_FROM codes, so a bare int does not tell which set it belongs to.
     */
    public final static int URL_MEDIA_FROM_HOME = 0;
    public final static int URL_MEDIA_FROM_PERSONAL_WORKS = 1;
    public final static int URL_MEDIA_FROM_PERSONAL_COLLECT = 2;
    public final static int URL_MEDIA_FROM_PERSONAL_HISTORY = 3;
    public final static int URL_MEDIA_FROM_PERSONAL_OTHER = 4;
    
    //用户帐户模块URL_______________________________________________________________________________________________________________________________________________

    public static final String BASEURL = "https://android.musicapp.example";
    /**
     * Every API address is built by appending a path to BASEURL, so changing BASEURL moves all of
     * them at once; the image and upload hosts are written out in full and do not follow it.
     */
    public static final String URL_LOGIN_TOLOGIN = BASEURL + "/api/user/login.json";
    public static final String URL_RECORD_TIME = BASEURL + "/api/syscfg/audioTime.json";
    public static final String URL_USER_INFO_UPDATE = BASEURL + "/api/user/modify.json";
    public static final String URL_USER_INFO_UPDATE_PASSWORD = BASEURL + "/api/user/modifyPwd.json";
    public static final String URL_RESET_PASSWORD = BASEURL + "/api/user/resetPwd.json";

    public static final String URL_USER_INFO_UPDATE_SINGATURE = BASEURL + "/api/usersign/modify.json";

    public static final String URL_USER_INFO_OTHER_SEARCH = BASEURL + "/api/user/showInfo.json";

    public static final String URL_REGISTER_ISNEED_INVITE_CODE = BASEURL + "/api/syscfg/registMode.json";// 注册是否需要邀请码
    // 注册验证码
    public static final String URL_REGISTER_SECURITY_CODE = BASEURL + "/api/sms/code.json";
    public static final String URL_REGISTER_SETP1 = BASEURL + "/api/user/registeNew.json";

    // 忘记密码
    public static final String URL_FORGET_PASSWORD_GET_SECURITY_CODE = BASEURL + "/api/sms/resetPassword.json";
    public static final String URL_FORGET_PASSWORD_CHECK_SECURITY_CODE = BASEURL + "/api/user/verifyCode.json";

    // 乐器列表接口
    public static final String URL_USER_CENTER_INSTRUMENT_CATEGORY = BASEURL + "/api/tag/instrument.json";

    /**
     * Eight image hosts share the same /img/show path and differ only in the digit of the host
     * name.
     */
    public final static String URL_IMG_GET1 = "http://img1.musicapp.example/img/show";
    public final static String URL_IMG_GET2 = "http://img2.musicapp.example/img/show";
    public final static String URL_IMG_GET3 = "http://img3.musicapp.example/img/show";
    public final static String URL_IMG_GET4 = "http://img4.musicapp.example/img/show";
    public final static String URL_IMG_GET5 = "http://img5.musicapp.example/img/show";
    public final static String URL_IMG_GET6 = "http://img6.musicapp.example/img/show";
    public final static String URL_IMG_GET7 = "http://img7.musicapp.example/img/show";
    public final static String URL_IMG_GET8 = "http://img8.musicapp.example/img/show";
    // 上传接口
    public static final String URL_USER_CENTER_HEAD_IMAGE = "http://img.musicapp.example/img/upload/userCenterImg.json";

    // 图片根链接
    public static final String BASEURL_HEAD_IMG = "http://img3.musicapp.example/img/show";
    /**
     * These image roots, together with BASEURL_HEAD_IMG above, repeat the literals of the
     * URL_IMG_GET fields instead of referring to them: FOUCE matches host 7, SINGLES 6, ALBUMS 4,
     * MV 5, COMMON 8, and HEAD 3. Changing a host therefore means editing both copies.
     */
    public static final String BASEURL_FOUCE_IMG = "http://img7.musicapp.example/img/show";
    public static final String BASEURL_SINGLES_IMG = "http://img6.musicapp.example/img/show";
    public static final String BASEURL_ALBUMS_IMG = "http://img4.musicapp.example/img/show";
    public static final String BASEURL_MV_IMG = "http://img5.musicapp.example/img/show";
    public static final String BASEURL_COMMON_IMG = "http://img8.musicapp.example/img/show";
    /**
     * This upload root is a prefix of the three full upload addresses in this interface, which are
     * all the same literal.
     */
    public static final String BASEURL_UPLOAD_IMG = "http://img.musicapp.example/img/upload";

    // 反馈图片上传L接口
    public static final String URL_USER_CENTER_FEED_BACK_IMG = "http://img.musicapp.example/img/upload/userCenterImg.json";

    // 反馈接口
    public static final String URL_USER_CENTER_FEED_BACK = BASEURL + "/api/comment/submitFeed.json";

    // 用户系统消息
    public static final String URL_USER_LIST_SYSTEMMESSAGE = BASEURL + "/api/systemmessage/pageShow.json";
    /**
     * %s is a String.format placeholder. For example, formatting URL_USER_MARK_SYSTEMMESSAGE with
     * "7" yields BASEURL + "/api/systemmessage/markIsRead.json?id=7". The value is inserted as
     * given, so text containing &, spaces or similar characters must be URL-encoded first.
     */
    public static final String URL_USER_DETELE_SYSTEMMESSAGE = BASEURL + "/api/systemmessage/batchDestroy.json?ids=%s";
    public static final String URL_USER_MARK_SYSTEMMESSAGE = BASEURL + "/api/systemmessage/markIsRead.json?id=%s";

    // 用户 回复消息
    public static final String URL_USER_REPLY_PRIVATEMESSAGE = BASEURL + "/api/privatemessage/reply.json";
    // 用户 私聊消息
    public static final String URL_USER_LIST_PRIVATEMESSAGE = BASEURL + "/api/privatemessage/pageShow.json";
    /**
     * The private-message pair follows the system-message pattern: one %s for the ids of a batch
     * delete and one for the single id to mark as read.
     */
    public static final String URL_USER_DETELE_PRIVATEMESSAGE = BASEURL + "/api/privatemessage/batchDestroy.json?ids=%s";
    public static final String URL_USER_MARK_PRIVATEMESSAGE = BASEURL + "/api/privatemessage/markIsRead.json?id=%s";

    // 用户 @消息
    public static final String URL_USER_LIST_CALLMESSAGE = BASEURL + "/api/atusermessage/pageShow.json";
    /**
     * The @-message pair uses the same two one-placeholder templates.
     */
    public static final String URL_USER_DETELE_CALLMESSAGE = BASEURL + "/api/atusermessage/batchDestroy.json?ids=%s";
    public static final String URL_USER_MARK_CALLMESSAGE = BASEURL + "/api/atusermessage/markIsRead.json?id=%s";

    public static final String URL_USER_LIST_WORK_MEDIA = BASEURL + "/api/opus/pageShow.json";
    public static final String URL_USER_LIST_FAVORITE_MEDIA = BASEURL + "/api/userfavor/pageShow.json";

    public static final String URL_USER_AREA = BASEURL + "/api/area/list.json";
    /**
     * This literal is the same as URL_USER_CENTER_HEAD_IMAGE and URL_USER_CENTER_FEED_BACK_IMG, so
     * all three point at one upload address.
     */
    public static final String URL_USER_CENTER_BACKGROUND = "http://img.musicapp.example/img/upload/userCenterImg.json";

    /**
     * The follow, unfollow and list endpoints share the /api/relation/ path and end in .do, not
     * .json.
     */
    public static final String URL_USER_ACTION_FOUCE = BASEURL + "/api/relation/follow.do";
    public static final String URL_USER_ACTION_FOUCE_CANEL = BASEURL + "/api/relation/cancelFollow.do";
    public static final String URL_USER_LIST_FOUCE = BASEURL + "/api/relation/getFollows.do";
    public static final String URL_USER_LIST_FANS = BASEURL + "/api/relation/getFans.do";

    // 用户中心统计构造
    public static final String URL_USER_CENTER_RELATION_COUNT = BASEURL + "/api/relation/getRelationCount.do";

    public static final int LOGIN_GET_DYNAMIC_PASSWORD_LIMIT_TIME = 60; // 获取动态密码时间间隔

    /**
     * Takes a single %s, which is filled with the mobile number as the query value.
     */
    public static final String URL_LOGIN_DYNAMIC_PASSWORD = BASEURL + "/api/sms/password.json?mobile=%s";

    public static final int MAX_SIGNATURE_LENGTH = 30;

    /**
     * This value ends with a dot and is the exact prefix of every BROADCAST_MEDIA_INFO_CHANGE_FROM
     * action below.
     */
    public static final String BROADCAST_MEDIA_INFO_CHANGE = "com.meldevo.trunk.broadcast.mediainfochange.";

    /**
     * Each source-specific action is the prefix followed by a source segment (home, history,
     * personal, person.collect, search, person.other) and then a media kind.
     */
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HOME_FOUCE = "com.meldevo.trunk.broadcast.mediainfochange.home.fouce";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HOME_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.home.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HOME_MV = "com.meldevo.trunk.broadcast.mediainfochange.home.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HOME_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.home.singles";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HISTORY_MV = "com.meldevo.trunk.broadcast.mediainfochange.history.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HISTORY_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.history.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_HISTORY_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.history.singles";

    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSONAL_MV = "com.meldevo.trunk.broadcast.mediainfochange.personal.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSONAL_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.personal.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSONAL_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.personal.singles";
    
    
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_COLLECT_MV = "com.meldevo.trunk.broadcast.mediainfochange.person.collect.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_COLLECT_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.person.collect.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_COLLECT_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.person.collect.singles";
    

    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_SEARCH_MV = "com.meldevo.trunk.broadcast.mediainfochange.search.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_SEARCH_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.search.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_SEARCH_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.search.singles";
    
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_OTHER_MV = "com.meldevo.trunk.broadcast.mediainfochange.person.other.mv";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_OTHER_ALBUMS = "com.meldevo.trunk.broadcast.mediainfochange.person.other.albums";
    public static final String BROADCAST_MEDIA_INFO_CHANGE_FROM_PERSON_OTHER_SINGLES = "com.meldevo.trunk.broadcast.mediainfochange.person.other.singles";

    public static final String BROADCAST_USER_INFO_CHANGE = "com.meldevo.trunk.broadcast.userinfochange";


    /**
     * Each origin group of media-change codes runs MV, SINGLES, ALBUMS in ascending order: 0 to 2
     * for home plus 3 for FOUCE, 10 to 12 for history, then 20, 30, 40 and 50 as the bases of the
     * later groups, each followed by base + 1 and base + 2. No two groups overlap.
     */
    public static final int MEDIA_CHANGE_FROM_HOME_MV = 0;
    public static final int MEDIA_CHANGE_FROM_HOME_SINGLES = MEDIA_CHANGE_FROM_HOME_MV + 1;
    public static final int MEDIA_CHANGE_FROM_HOME_ALBUMS = MEDIA_CHANGE_FROM_HOME_SINGLES + 1;
    public static final int MEDIA_CHANGE_FROM_HOME_FOUCE = MEDIA_CHANGE_FROM_HOME_ALBUMS + 1;
    /**
     * With MEDIA_CHANGE_FROM_HOME_FOUCE = 3, the offsets give SINGLES 3 + 8 = 11, MV 3 + 7 = 10
     * and ALBUMS 3 + 9 = 12. The lines are declared out of value order, but MV is still the
     * lowest. Changing FOUCE shifts all three.
     */
    public static final int MEDIA_CHANGE_FROM_HISTORY_SINGLES = MEDIA_CHANGE_FROM_HOME_FOUCE+ 8;
    public static final int MEDIA_CHANGE_FROM_HISTORY_MV = MEDIA_CHANGE_FROM_HOME_FOUCE+ 7;
    public static final int MEDIA_CHANGE_FROM_HISTORY_ALBUMS = MEDIA_CHANGE_FROM_HOME_FOUCE+ 9;
    
    /**
     * From here on, each group starts at a fixed multiple of ten, so its codes no longer depend on
     * the home group.
     */
    public static final int MEDIA_CHANGE_FROM_SEARCH_MV = 20;
    public static final int MEDIA_CHANGE_FROM_SEARCH_SINGLES = MEDIA_CHANGE_FROM_SEARCH_MV + 1;
    public static final int MEDIA_CHANGE_FROM_SEARCH_ALBUMS = MEDIA_CHANGE_FROM_SEARCH_MV + 2;
    
    
    public static final int MEDIA_CHANGE_FROM_PERSON_COLLECT_MV = 30;
    public static final int MEDIA_CHANGE_FROM_PERSON_COLLECT_SINGLES = MEDIA_CHANGE_FROM_PERSON_COLLECT_MV + 1;
    public static final int MEDIA_CHANGE_FROM_PERSON_COLLECT_ALBUMS = MEDIA_CHANGE_FROM_PERSON_COLLECT_MV + 2;
    
    
    public static final int MEDIA_CHANGE_FROM_PERSONAL_MV = 40;
    public static final int MEDIA_CHANGE_FROM_PERSONAL_SINGLES = MEDIA_CHANGE_FROM_PERSONAL_MV + 1;
    public static final int MEDIA_CHANGE_FROM_PERSONAL_ALBUMS = MEDIA_CHANGE_FROM_PERSONAL_MV + 2;
    
    
    public static final int MEDIA_CHANGE_FROM_PERSON_OTHER_MV = 50;
    public static final int MEDIA_CHANGE_FROM_PERSON_OTHER_SINGLES = MEDIA_CHANGE_FROM_PERSON_OTHER_MV + 1;
    public static final int MEDIA_CHANGE_FROM_PERSON_OTHER_ALBUMS = MEDIA_CHANGE_FROM_PERSON_OTHER_MV + 2;
    

    public static final String URL_MEDIA_HOME_PAGE_AD = BASEURL + "/api/vertisment/list.do";
    public static final String URL_MEDIA_HOME_PAGE_TOP = BASEURL + "/api/topContent/topList.do";

    public static final String URL_MEDIA_CATEGORY_MV = BASEURL + "/api/tag/video.json";
    public static final String URL_MEDIA_CATEGORY_SINGLES = BASEURL + "/api/tag/audio.json";

    public static final String BROADCAST_HIDE_FOUCE_INFO = "com.meldevo.trunk.broadcast.hidefouce";
    public static final String BROADCAST_HEAD_IMAGE_CHANGE = "com.meldevo.trunk.broadcast.headimagechange";
    public static final String BROADCAST_DETELE_FOUCE_PERSON = "com.meldevo.trunk.broadcast.detelefouce";

    /**
     * This is a plain key string.
     */
    public static final String IS_HIDE_FOUCE_INFO = "ishidefouceinfo";

    /**
     * These four key strings are distinct, and the three per-kind keys share the "history."
     * prefix.
     */
    public static final String HISTORY_MEDIA = "history.media";
    public static final String HISTORY_MEDIA_MV = "history.mv";
    public static final String HISTORY_MEDIA_ALBUMS = "history.albums";
    public static final String HISTORY_MEDIA_SINGLES = "history.singles";

    public static final String URL_MEDIA_LIST_FOUCE = BASEURL + "/api/musicsquare/atenttionList.do";
    public static final String URL_MEDIA_LIST_MV = BASEURL + "/api/musicsquare/mvList.do";
    public static final String URL_MEDIA_LIST_ALBUMS = BASEURL + "/api/musicsquare/albumList.do";
    public static final String URL_MEDIA_LIST_SINGLES = BASEURL + "/api/musicsquare/aduidoList.do";

    /**
     * The search address takes no placeholder, unlike the by-ID template below, which fills three
     * %s values in the order userId, type and id.
     */
    public static final String URL_MEDIA_SEARCH = BASEURL + "/api/musicsquare/searchList.do";

    // 根据ID查询
    public static final String URL_MEDIA_SHOW_INFO_BY_ID = BASEURL + "/api/musicsquare/showById.do?userId=%s&type=%s&id=%s";

    // 分享接口
    public static final String URL_MEDIA_SHARE = BASEURL + "/api/usershared/create.do";

    // 作品删除
    public static final String URL_MEDIA_DETELE_MV = BASEURL + "/api/video/remove.json";
    /**
     * Each media kind has its own delete address under a different API path.
     */
    public static final String URL_MEDIA_DETELE_SINGLES = BASEURL + "/api/audio/remove.json";
    public static final String URL_MEDIA_DETELE_ALBUMS = BASEURL + "/api/albuminfo/remove.json";

    // 赞，取消赞接口
    public static final String URL_MEDIA_ZAN = BASEURL + "/api/userZans/zan.do";
    /**
     * Liking and unliking use two separate addresses on the same /api/userZans/ path.
     */
    public static final String URL_MEDIA_ZAN_CANCEL = BASEURL + "/api/userZans/cancel.do";

    // 评论发表接口
    public static final String URL_MEDIA_COMMENT_PUBLISH = BASEURL + "/api/comment/create.do";

    // 评论列表接口
    public static final String URL_MEDIA_LIST_COMMENT = BASEURL + "/api/comment/list.json";

    /**
     * The media type codes are strings, not ints, so they can go straight into String.format or a
     * request parameter; they run "0" to "4".
     */
    public static final String URL_MEDIA_TYPE_DEFAULT = "0";
    public static final String URL_MEDIA_TYPE_TOPIC = "1";
    public static final String URL_MEDIA_TYPE_MV = "2";
    public static final String URL_MEDIA_TYPE_SINGLE = "3";
    public static final String URL_MEDIA_TYPE_ALBUMS = "4";

    // 收藏、取消收藏接口
    public static final String URL_MEDIA_COLLECT = BASEURL + "/api/userfavor/create.do";
    /**
     * Collecting and uncollecting are a create/cancel pair on the /api/userfavor/ path.
     */
    public static final String URL_MEDIA_COLLECT_CANCEL = BASEURL + "/api/userfavor/cancel.do";

    // 系统设置
    public static final String URL_SYSTEM_SETTING_FANS_IS_SHOW = BASEURL + "/api/userConfig/get.do";
    /**
     * Reading the setting uses get.do and changing it uses set.do, both on /api/userConfig/.
     */
    public static final String URL_SYSTEM_SETTING_CHANGE_FANS_IS_SHOW = BASEURL + "/api/userConfig/set.do";

}
