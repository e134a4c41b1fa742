/*
 * Holds app-wide state: the logged-in user's fields, read from and written to the PREF_NAME
 * preferences, an image loader with one shared set of head-image options, and the ServiceManager.
 * onCreate stores the instance first, so the static helpers that go through it (preferences,
 * toasts, dp2px) work only after the Application has been created. Login and logout write the
 * preferences and then reload the in-memory fields, while the plain setters change only the
 * fields. It also keeps per-key viewing history as JSON, builds GET query strings and offers small
 * UI and validation helpers.
 */
package com.meldevo.trunk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.bean.PersonFansBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.service.ServiceManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Application: 全局上下文、登录用户信息(保存在偏好文件PREF_NAME中)、图片加载、播放服务。
 */
public class AppHelper extends Application implements IConstants {

    /**
     * Assigned in onCreate and null before it.
     */
    private static AppHelper instance;
    public static ServiceManager mServiceManager;
    // 拍照和裁剪共用的临时图片
    public static String SD_CARD_TEMP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "temp_trunk.jpg";

    // 录音时长限制(秒), 由服务端"最短/最长"配置更新
    public int MIN_INTERVAL_TIME = 3;
    /**
     * Instance fields rather than static ones, so other code reaches them through context().
     */
    public int MAX_INTERVAL_TIME = 60;

    private String usrId;
    private String usrNick;
    private String usrSex;
    private String usrPlace;
    private String usrGoodAt;
    private String usrHeadImage;
    private String usrBackImage;
    private String usrSignature;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public static AppHelper context() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before loadSession, which reaches the preferences through instance.
        instance = this;
        loadSession();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // 头像图片
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_headimg_big)
                .showImageForEmptyUri(R.drawable.default_headimg_big)
                .showImageOnFail(R.drawable.default_headimg_big)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        mServiceManager = new ServiceManager(this);
    }

    // 未登录时用户id为空串, 其他信息为null
    private void loadSession() {
        // The empty default for userId is what isLogin treats as logged out. The other fields
        // default to null.
        usrId = get("userId", "");
        usrNick = get("userNick", null);
        usrSex = get("userSex", null);
        usrPlace = get("userPlace", null);
        usrGoodAt = get("userGoodAt", null);
        usrHeadImage = get("userHeadImage", null);
        usrBackImage = get("userBackImage", null);
        usrSignature = get("userSignature", null);
    }

    private static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    // 注册完成后保存新用户
    public void initLogin(String id, String nick, String sex, String goodAt, String city, String img) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("userId", id);
        editor.putString("userNick", nick);
        editor.putString("userSex", sex);
        editor.putString("userGoodAt", goodAt);
        editor.putString("userPlace", city);
        editor.putString("userHeadImage", img);
        // Background and signature start as empty strings, unlike the nulls that loadSession gives
        // for missing keys.
        editor.putString("userBackImage", "");
        editor.putString("userSignature", "");
        editor.apply();
        // Reloading right after apply works because apply updates the in-memory preferences at
        // once and writes to disk later.
        loadSession();
    }

    // 退出登录, 清除用户信息
    public void outLogin() {
        getPreferences().edit()
                .remove("userId").remove("userNick").remove("userSex").remove("userPlace")
                .remove("userGoodAt").remove("userHeadImage").remove("userBackImage")
                .remove("userSignature")
                .apply();
        // With the keys removed, usrId falls back to its empty default, so isLogin turns false.
        loadSession();
    }

    public boolean isLogin() {
        // A null id counts as logged out too, since setUsrId can store null.
        return usrId != null && usrId.length() > 0;
    }

    /**
     * 已登录返回true; 未登录时提示并打开登录页, 返回false
     */
    public boolean filterUser(Context context) {
        if (isLogin()) {
            return true;
        }
        // On false the user has been sent to the login screen, and the caller should stop its
        // action.
        CommentUitls.LoginTipToast(context);
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public String getUsrId() {
        return usrId;
    }

    /**
     * These setters touch only the in-memory fields. The preferences keep their old values, and
     * the next loadSession overwrites the fields.
     */
    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getUsrNick() {
        return usrNick;
    }

    public void setUsrNick(String usrNick) {
        this.usrNick = usrNick;
    }

    public String getUsrSex() {
        return usrSex;
    }

    public void setUsrSex(String usrSex) {
        this.usrSex = usrSex;
    }

    public void setUsrPlace(String usrPlace) {
        this.usrPlace = usrPlace;
    }

    public void setUsrGoodAt(String usrGoodAt) {
        this.usrGoodAt = usrGoodAt;
    }

    public String getUsrHeadImage() {
        return usrHeadImage;
    }

    public void setUsrHeadImage(String usrHeadImage) {
        this.usrHeadImage = usrHeadImage;
    }

    public void setUsrBackImage(String usrBackImage) {
        this.usrBackImage = usrBackImage;
    }

    public void setUsrSignature(String usrSignature) {
        this.usrSignature = usrSignature;
    }

    // 是否隐藏关注和粉丝信息, 与偏好IS_HIDE_FOUCE_INFO一致
    public boolean isHideFouceInfo() {
        // Read from the preferences on every call, not cached.
        return getPreferences().getBoolean(IS_HIDE_FOUCE_INFO, false);
    }

    public void setHideFouceInfo(boolean hideFouceInfo) {
        set(IS_HIDE_FOUCE_INFO, hideFouceInfo);
    }

    public int getMIN_INTERVAL_TIME() {
        return MIN_INTERVAL_TIME;
    }

    public void setMIN_INTERVAL_TIME(int time) {
        MIN_INTERVAL_TIME = time;
    }

    public int getMAX_INTERVAL_TIME() {
        return MAX_INTERVAL_TIME;
    }

    public void setMAX_INTERVAL_TIME(int time) {
        MAX_INTERVAL_TIME = time;
    }

    /**
     * 观看记录, 按key(history.mv / history.singles / history.albums)分别保存, 最新的在前, 同一作品只保留一条
     */
    public void setHistoryMedia(MusicInfo music, String key) {
        List<MusicInfo> list = getHistoryMedia(key);
        // Iterator.remove lets matching entries be dropped while looping without a
        // ConcurrentModificationException.
        Iterator<MusicInfo> it = list.iterator();
        while (it.hasNext()) {
            MusicInfo m = it.next();
            // An entry whose resourceId is null never matches, so such entries are not replaced.
            if (m.resourceId != null && m.resourceId.equals(music.resourceId)) {
                it.remove();
            }
        }
        // Example: stored [A, B, C], and B is added again. The loop drops the old B, this puts it
        // first, giving [B, A, C], and the whole list is written back under the same key.
        list.add(0, music);
        set(key, new Gson().toJson(list));
    }

    public List<MusicInfo> getHistoryMedia(String key) {
        String json = get(key, null);
        List<MusicInfo> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<List<MusicInfo>>() {
            }.getType());
        }
        // Returns a new empty list when the key is missing or the JSON parses to null, so
        // setHistoryMedia can always add to the result.
        return list != null ? list : new ArrayList<MusicInfo>();
    }

    public void clearHistoryMedia(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * 把参数拼到GET地址上: url?k=v&k2=v2
     */
    public String doGetFormat(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // If the URL already has a query, parameters are joined with & instead. Example: "list"
        // with a = "x y" and b = null gives "list?a=x+y&b=", in the map's iteration order. Keys
        // are appended unencoded.
        String sep = url.contains("?") ? "&" : "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            sb.append(sep).append(entry.getKey()).append("=").append(value);
            sep = "&";
        }
        return sb.toString();
    }

    // 演示页面用的占位数据
    public List<PersonFansBean> getDemoData() {
        List<PersonFansBean> list = new ArrayList<PersonFansBean>();
        // Ten default-constructed beans.
        for (int i = 0; i < 10; i++) {
            list.add(new PersonFansBean());
        }
        return list;
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int resId) {
        Toast.makeText(instance, resId, Toast.LENGTH_SHORT).show();
    }

    // 大陆11位手机号
    public static boolean isMobileNO(String mobiles) {
        // Example: "13800000000" matches, "12800000000" fails on the second digit, and any length
        // other than 11 fails.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isImage(String fileName) {
        // Lowercasing makes the check case-insensitive, so "A.JPG" counts.
        String name = fileName.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public static int dp2px(int dp) {
        float density = instance.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which truncates to 5.
        return (int) (dp * density + 0.5f);
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works through the view's window token, so it acts on the window that the view is
        // attached to.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void ShowKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
