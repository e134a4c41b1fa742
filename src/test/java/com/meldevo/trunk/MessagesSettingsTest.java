/*
 * Tests the messages screen (PrivateLetterActivity), system settings and feedback against the
 * server TestSupport.server() prepares, logged in by setUp as user 1. Each action is checked both
 * on screen and on the server, through messages(), holds() and PersonCenterTest.server(). Screens
 * load asynchronously, so every step polls with waitUntil; tabShowing finds the ViewPager page
 * that shows a given text, whichever tab it belongs to. Views are read with PersonCenterTest's
 * helpers, and relayout is called before reading list children so that rows added since the last
 * pass exist.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.PersonCenterTest.relayout;
import static com.meldevo.trunk.PersonCenterTest.server;
import static com.meldevo.trunk.PersonCenterTest.session;
import static com.meldevo.trunk.PersonCenterTest.shown;
import static com.meldevo.trunk.PersonCenterTest.text;
import static com.meldevo.trunk.PersonCenterTest.waitToast;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.meldevo.trunk.activity.AgreementActivity;
import com.meldevo.trunk.activity.FeedBackActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.PhotoWallActivity;
import com.meldevo.trunk.activity.PrivateLetterActivity;
import com.meldevo.trunk.activity.SystemSettingsActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages (PrivateLetterActivity), settings (SystemSettingsActivity), feedback, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Logs in user 1 with the name and third value the profile tests also use.
        session("1", "小鼓手", "爱打鼓");
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /**
     * kind is joined into the endpoint, so "system" asks /api/systemmessage/pageShow.json and
     * "private" asks /api/privatemessage/pageShow.json; form is the request body, "" when no
     * filter is sent.
     */
    private static JSONArray messages(String kind, String form) throws Exception {
        return server("/api/" + kind + "message/pageShow.json", form).getJSONArray("data");
    }

    /** The list of the letter tab page that shows the given text. */
    static ListView tabShowing(PrivateLetterActivity a, String text) {
        // A one-slot array because the lambda cannot assign a local; each poll lays the activity
        // out again so that new pages have their rows, and if several pages show the text the last
        // one in the pager wins.
        ListView[] found = new ListView[1];
        waitUntil(() -> {
            relayout(a);
            ViewGroup pager = (ViewGroup) a.findViewById(R.id.viewpager);
            for (int i = 0; i < pager.getChildCount(); i++) {
                ListView lv = (ListView) pager.getChildAt(i).findViewById(R.id.listView);
                if (shown(lv).contains(text)) found[0] = lv;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Wraps the checked exceptions so that it can be called inside waitUntil lambdas.
     */
    static boolean holds(String kind, String form, String text) {
        try {
            return messages(kind, form).toString().contains(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void systemMessagesAreReadDeletedAndCleared() throws Exception {
        PrivateLetterActivity a = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        // The page with the welcome message holds both system messages.
        ListView lv = tabShowing(a, "欢迎来到音乐社区");
        assertEquals(2, lv.getAdapter().getCount());
        // Clicking the first row marks it read; messages0Read then polls the server's read flag
        // for the first system message.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        waitUntil(() -> messages0Read());
        // the row greys out once the app's callback has run
        waitUntil(() -> {
            relayout(a);
            return ((TextView) lv.getChildAt(0).findViewById(R.id.content)).getCurrentTextColor() == 0x66000000;
        });

        // swipe the first row to the left: its menu (the delete item) comes out
        ViewGroup row = (ViewGroup) lv.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 600, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 600, y, 0));
        assertEquals(AppHelper.dp2px(60), row.getScrollX());
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        // Only the deleted message is gone from the server; the other system message stays.
        assertFalse(holds("system", "", "欢迎来到音乐社区"));
        assertTrue(holds("system", "", "周末有线上演奏会"));

        // The top right button asks for confirmation before clearing the whole list.
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("真的要清空所有吗？", text(d, R.id.title));
        d.findViewById(R.id.sure).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 0);
        assertEquals(0, messages("system", "").length());
    }

    /**
     * Throws, wrapped, if the list is empty, since getJSONObject(0) finds no entry.
     */
    private static boolean messages0Read() {
        try {
            return messages("system", "").getJSONObject(0).getBoolean("read");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the clear confirmation and accepts it without waiting; callers wait for the outcome
     * themselves.
     */
    private static void clearAll(PrivateLetterActivity a) {
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
    }

    @Test
    public void clearingShowsWhatIsLeftAndARefusalSaysSo() throws Exception {
        // Five letters from user 2 to user 1 join the one the server already holds, six in all,
        // while the tab's first page shows five.
        for (int i = 1; i <= 5; i++) {
            TestSupport.call("/api/privatemessage/reply.json", "senderId=2&receiverId=1&content=第" + i + "封");
        }
        PrivateLetterActivity a = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        a.findViewById(R.id.tab_f3).performClick();
        ListView lv = tabShowing(a, "第5封");
        assertEquals(5, lv.getAdapter().getCount());
        // the first page is cleared; the sixth letter is still on the server, and on the screen
        clearAll(a);
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals(1, messages("private", "receiverId=1").length());
        assertEquals(lv, tabShowing(a, "你好，一起合奏吗？"));

        // cleared to the end: the server refuses to clear an empty list, the screen says so and stays usable
        clearAll(a);
        View nodata = ((View) lv.getParent()).findViewById(R.id.layout_nodata);
        waitUntil(() -> nodata.getVisibility() == View.VISIBLE);
        // A third clear on the empty list is refused by the server; the page toasts the network
        // error string and the list stays enabled.
        clearAll(a);
        waitToast(a.getString(R.string.network_err));
        assertTrue(lv.isEnabled());
    }

    @Test
    public void replyReachesTheOtherUsersLetters() throws Exception {
        PrivateLetterActivity a = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        a.findViewById(R.id.tab_f3).performClick();
        // tab_f3 is the letters tab; its first row begins with the sender's name.
        ListView lv = tabShowing(a, "你好，一起合奏吗？");
        assertTrue(shown(lv).get(0).startsWith("琴声"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Clicking a letter opens a send dialog addressed to its sender.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("给琴声发送私信", text(d, R.id.receiveName));
        ((EditText) d.findViewById(R.id.username)).setText("好啊，周六见");
        d.findViewById(R.id.send).performClick();
        waitToast("发送成功!");
        // The first letter the server lists for receiver 2 must come from user 1.
        JSONObject sent = messages("private", "receiverId=2").getJSONObject(0);
        assertEquals("1", sent.getString("senderId"));

        // Logged in as user 2, a freshly built screen shows user 1's reply first, under user 1's
        // name.
        session("2", "琴声", "");
        PrivateLetterActivity b = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        b.findViewById(R.id.tab_f3).performClick();
        assertTrue(shown(tabShowing(b, "好啊，周六见")).get(0).startsWith("小鼓手"));
    }

    @Test
    public void hidingFollowInfoReachesTheServerAndTheProfile() throws Exception {
        // a stale "hidden" setting on the phone, put right by each screen's userConfig/get.do
        AppHelper.set("ishidefouceinfo", true);
        PersonCenterActivity c = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // The area text and the enabled follow count both mark that the profile has finished
        // loading.
        waitUntil(() -> "北京".equals(text(c, R.id.area)) && c.findViewById(R.id.num_fouce).isEnabled());
        // Set again because PersonCenterActivity's own config load has already replaced the stale
        // value.
        AppHelper.set("ishidefouceinfo", true);
        SystemSettingsActivity s = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
        waitUntil(() -> "隐藏我的关注信息".equals(text(s, R.id.tv1)));

        // tv1 toggles hiding: the label flips, the profile's count turns to dashes, and the
        // server's first config value goes false, so false means hidden.
        s.findViewById(R.id.tv1).performClick();
        waitUntil(() -> "显示我的关注信息".equals(text(s, R.id.tv1)));
        waitUntil(() -> "关注：----".equals(text(c, R.id.num_fouce)));
        assertFalse(server("/api/userConfig/get.do", "userId=1").getJSONArray("data").getJSONObject(0).getBoolean("value"));

        // Toggled back, the count shows 0 and the server's value is true again.
        s.findViewById(R.id.tv1).performClick();
        waitUntil(() -> "关注：0".equals(text(c, R.id.num_fouce)));
        assertTrue(server("/api/userConfig/get.do", "userId=1").getJSONArray("data").getJSONObject(0).getBoolean("value"));

        // hidden again, then every setting reset: shown on the server, the profile and the button
        s.findViewById(R.id.tv1).performClick();
        waitUntil(() -> "关注：----".equals(text(c, R.id.num_fouce)));
        // tv4 resets every setting, which must undo the hiding on the server, the profile and
        // tv1's label.
        s.findViewById(R.id.tv4).performClick();
        waitUntil(() -> "关注：0".equals(text(c, R.id.num_fouce)) && "隐藏我的关注信息".equals(text(s, R.id.tv1)));
        assertTrue(server("/api/userConfig/get.do", "userId=1").getJSONArray("data").getJSONObject(0).getBoolean("value"));
    }

    /**
     * Fills the old password, the new one and its repeat, then taps complete.
     */
    private static void passwords(Dialog d, String old, String n1, String n2) {
        ((EditText) d.findViewById(R.id.edit)).setText(old);
        ((EditText) d.findViewById(R.id.edit1)).setText(n1);
        ((EditText) d.findViewById(R.id.edit2)).setText(n2);
        d.findViewById(R.id.complete).performClick();
    }

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() throws Exception {
        SystemSettingsActivity s = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
        s.findViewById(R.id.tv3).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Each row is old, new, repeat and the expected toast; these four are refused on the
        // phone, so the latest toast is read at once, without waiting.
        String[][] refused = {{"", "654321", "654321", "密码为空请重新输入"},
                {"123456", "654321", "654322", "两次输入的新密码不一致,请重新输入!"},
                {"123456", "123456", "123456", "新密码不能和原来一致,请重新输入!"},
                {"123456", "12345", "12345", "新密码太短,请重新输入!"}};
        for (String[] r : refused) {
            passwords(d, r[0], r[1], r[2]);
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
        }
        // A well-formed change with a wrong old password reaches the server and fails; the right
        // one then succeeds and closes the dialog.
        passwords(d, "000000", "654321", "654321");
        waitToast("修改失败");
        passwords(d, "123456", "654321", "654321");
        waitToast("新密码修改成功啦~");
        assertFalse(d.isShowing());
        // The new password now logs in, while the old one gets error code 10004.
        assertEquals("success", server("/api/user/login.json", "mobile=13800000001&password=654321").getString("result"));
        assertEquals("10004", server("/api/user/login.json", "mobile=13800000001&password=123456").getString("errCode"));
    }

    @Test
    public void logOutEndsTheSessionAndAgreementOpens() {
        SystemSettingsActivity s = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
        // tv6 opens the agreement page.
        s.findViewById(R.id.tv6).performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Cancelling the logout dialog keeps the session; confirming it starts HomeActivity in a
        // new, cleared task, removes the stored userId and finishes settings.
        s.findViewById(R.id.tv2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(AppHelper.context().isLogin());
        s.findViewById(R.id.tv2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertFalse(AppHelper.context().isLogin());
        assertNull(AppHelper.get("userId", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackWithPhotoIsKept() throws Exception {
        // The controller is kept so that the picker's answer can be delivered later through
        // newIntent.
        ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity f = c.get();
        // Submitting with no text is refused with a toast.
        f.findViewById(R.id.line_submit).performClick();
        waitToast("内容为空,请重新输入!");
        // The image button opens PhotoWallActivity, tagged with from=feedback.
        f.findViewById(R.id.img).performClick();
        Intent pick = shadowOf(f).getNextStartedActivity();
        assertEquals(PhotoWallActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("feedback", pick.getStringExtra("from"));
        // what the photo picker hands back
        c.newIntent(new Intent().putExtra("code", 100)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(PersonCenterTest.image().getPath()))));
        waitToast("图片上传成功~");
        ((EditText) f.findViewById(R.id.edit)).setText("播放页偶尔卡顿");
        f.findViewById(R.id.line_submit).performClick();
        waitToast("提交成功");
        assertTrue(f.isFinishing());
        // The first feedback entry the server keeps must carry user 1, the text typed and a
        // non-null url for the uploaded photo.
        JSONObject kept = server("/standin/feedback", null).getJSONArray("data").getJSONObject(0);
        assertEquals("1", kept.getString("userId"));
        assertEquals("播放页偶尔卡顿", kept.getString("content"));
        assertFalse(kept.isNull("url"));
    }
}
