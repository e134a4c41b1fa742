package com.meldevo.trunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules in AppHelper and CommentUitls that the account, media and history jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {
    @Test
    public void smsCodeHashAndJsonResult() {
        // the SMS code is checked on the phone: md5 of what was typed against the server's hash
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CommentUitls.md5("123456"));
        assertTrue(CommentUitls.isJsonSuccess("{\"result\":\"success\",\"data\":null}"));
        assertFalse(CommentUitls.isJsonSuccess("{\"result\":\"fail\",\"errCode\":\"10004\"}"));
        assertFalse(CommentUitls.isJsonSuccess("<html>busy</html>"));
        assertFalse(CommentUitls.isJsonSuccessAndHasData("{\"result\":\"success\",\"data\":[]}"));
        assertTrue(CommentUitls.isJsonSuccessAndHasData("{\"result\":\"success\",\"data\":[\"k.jpg\"]}"));
    }

    @Test
    public void mobileNumbers() {
        assertTrue(AppHelper.isMobileNO("13800000001"));
        assertFalse(AppHelper.isMobileNO("1380000000"));
        assertFalse(AppHelper.isMobileNO("23800000001"));
        assertFalse(AppHelper.isMobileNO("1380000000a"));
        assertFalse(AppHelper.isMobileNO(""));
    }

    @Test
    public void getUrlCarriesEncodedParameters() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userId", "7");
        p.put("keyWords", "吉他 a&b");
        assertEquals("http://h/api/x.do?userId=7&keyWords=%E5%90%89%E4%BB%96+a%26b",
                AppHelper.context().doGetFormat("http://h/api/x.do", p));
        assertEquals("http://h/x?t=1&userId=7&keyWords=%E5%90%89%E4%BB%96+a%26b",
                AppHelper.context().doGetFormat("http://h/x?t=1", p));
    }

    @Test
    public void sessionStartsAndEnds() {
        AppHelper h = AppHelper.context();
        assertFalse(h.isLogin());
        h.initLogin("42", "nick", "男", "吉他", "北京", "k.jpg");
        assertTrue(h.isLogin());
        assertEquals("42", AppHelper.get("userId", ""));
        assertEquals("k.jpg", h.getUsrHeadImage());
        h.outLogin();
        assertFalse(h.isLogin());
        assertEquals("", AppHelper.get("userId", ""));
    }

    @Test
    public void historyKeepsOneEntryPerWorkNewestFirst() {
        AppHelper h = AppHelper.context();
        h.setHistoryMedia(work("1"), IConstants.HISTORY_MEDIA_MV);
        h.setHistoryMedia(work("2"), IConstants.HISTORY_MEDIA_MV);
        h.setHistoryMedia(work("1"), IConstants.HISTORY_MEDIA_MV);
        h.setHistoryMedia(work("3"), IConstants.HISTORY_MEDIA_SINGLES);
        List<MusicInfo> mv = h.getHistoryMedia(IConstants.HISTORY_MEDIA_MV);
        assertEquals(2, mv.size());
        assertEquals("1", mv.get(0).resourceId);
        assertEquals("title 1", mv.get(0).title);
        h.clearHistoryMedia(IConstants.HISTORY_MEDIA_MV);
        assertTrue(h.getHistoryMedia(IConstants.HISTORY_MEDIA_MV).isEmpty());
        assertEquals(1, h.getHistoryMedia(IConstants.HISTORY_MEDIA_SINGLES).size());
    }

    private static MusicInfo work(String id) {
        MusicInfo m = new MusicInfo();
        m.resourceId = id;
        m.title = "title " + id;
        return m;
    }
}
