/*
 * Drives MediaInfoActivity, a work's page, under Robolectric against the server
 * TestSupport.server() prepares, and checks each action in up to three places: on screen, in the
 * server's own JSON fetched with call, and in the home list row the page was opened from. Most
 * tests log in with session, open a single through open(), and poll with waitUntil because the
 * page's requests answer asynchronously. The static helpers text, toast, work and comments read
 * views, the latest toast and server data without touching the app's code. settle runs after every
 * test so replies still in flight land while the screens exist.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.HomeListsTest.session;
import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.MediaInfoActivity;
import com.meldevo.trunk.activity.PrivateLetterActivity;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.fragment.MediaSinglesFragment;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.UserActionUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A work's page (MediaInfoActivity) opened from a home list row, and deleting an own work. */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    /**
     * Set by open(), so a test can look back at the home tab and its singles list after the work
     * page is built; both stay null in tests that never call open().
     */
    private HomeActivity home;
    private MediaSinglesFragment singles;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /** Opens the single in the given row of the home singles tab (鼓的节奏, 远方的歌, 雨天). */
    private MediaInfoActivity open(int row) {
        // The singles tab loads from the server, so the click waits until all three rows are
        // present; clicking earlier could hit a row that does not exist yet.
        home = HomeListsTest.home();
        singles = HomeListsTest.tab(home, MediaSinglesFragment.class);
        waitUntil(() -> singles.getAdapter().getCount() == 3);
        singles.getAdapter().getView(row, null, singles.getLv()).performClick();
        // Robolectric only records the Intent the click started, so the page is built from it
        // here, and setup() takes it through create, start and resume; getNextStartedActivity also
        // removes that Intent from the queue.
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MediaInfoActivity.class, next).setup().get();
    }

    /**
     * Casts to TextView, so an id naming any other kind of view throws ClassCastException instead
     * of returning text.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Only the most recent toast counts, so a matching older toast is missed; calling equals on
     * the expected text makes a missing toast (null) give false rather than throw.
     */
    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The work as the server now holds it, seen by user 1. */
    static JSONObject work(String type, String id) throws Exception {
        return new JSONObject(call("/api/musicsquare/showById.do?userId=1&type=" + type + "&id=" + id, null)).getJSONObject("data");
    }

    @Test
    public void likeThenUnlikeOnScreenOnTheServerAndInTheList() throws Exception {
        session("1");
        // Row 1 is the second single; the server calls it type 3, id 203, which is what every
        // work("3", "203") check below reads.
        MediaInfoActivity a = open(1);
        assertEquals("远方的歌", text(a, R.id.title));
        a.findViewById(R.id.line_zan).performClick();
        // The count on screen moves from 0 to 1 only after the server answers, hence the wait
        // instead of an immediate assertion.
        waitUntil(() -> text(a, R.id.num_zan).equals("1"));
        assertTrue(work("3", "203").getBoolean("isZan"));
        // the row it was opened from shows the like too
        assertEquals("1", text(singles.getAdapter().getView(1, null, singles.getLv()), R.id.num_zan));
        a.findViewById(R.id.line_zan).performClick();
        waitUntil(() -> text(a, R.id.num_zan).equals("0"));
        assertEquals(0, work("3", "203").getInt("zanCount"));
    }

    @Test
    public void likeOrFollowWhileOfflineSaysSoAndChangesNothing() throws Exception {
        session("1");
        MediaInfoActivity a = open(1);
        // With no active network info the app sees itself as offline, so both clicks should stop
        // at the toast and send nothing.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.line_zan, R.id.add_fouce}) {
            // Cleared before each click so that the assertion sees this click's toast and not the
            // one left by the previous pass.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertTrue(toast("当前网络异常，达此君获取不到数据"));
        }
        assertEquals("0", text(a, R.id.num_zan));
        assertFalse(work("3", "203").getBoolean("isZan"));
        assertFalse(work("3", "203").getBoolean("isFollow"));
    }

    @Test
    public void collectThenUncollectFromTheTopMenu() throws Exception {
        session("1");
        MediaInfoActivity a = open(1);
        // Each step pairs the label the menu should show before the click with the toast expected
        // after it; the second pass proves the label switched once the work was collected.
        for (String[] step : new String[][] {{"收藏", "收藏成功啦~"}, {"取消收藏", "取消成功啦~"}}) {
            a.findViewById(R.id.topbar_menu).performClick();
            // The top menu opens as a dialog, and the latest dialog is the one this click just
            // showed.
            TextView collect = ShadowDialog.getLatestDialog().findViewById(R.id.topbarmenu_collection);
            assertEquals(step[0], collect.getText().toString());
            collect.performClick();
            waitUntil(() -> toast(step[1]));
            // isFav must be true after the first step and false after the second.
            assertEquals(step[0].equals("收藏"), work("3", "203").getBoolean("isFav"));
        }
    }

    @Test
    public void followTheAuthorAndShare() throws Exception {
        session("1");
        MediaInfoActivity a = open(1);
        a.findViewById(R.id.add_fouce).performClick();
        // The follow button hides only once the server has confirmed the follow.
        waitUntil(() -> a.findViewById(R.id.add_fouce).getVisibility() == View.GONE);
        assertTrue(work("3", "203").getBoolean("isFollow"));
        a.findViewById(R.id.line_share).performClick();
        // Read at once, before any wait, so the share count has to rise on screen before the
        // server's toast arrives.
        assertEquals("1", text(a, R.id.num_share));
        waitUntil(() -> toast("分享成功啦~"));
        assertEquals(1, work("3", "203").getInt("shareCount"));
    }

    /**
     * Builds every row through the adapter instead of reading the ListView's children, so it works
     * without a layout pass; the order is the adapter's order.
     */
    static List<String> comments(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(text(lv.getAdapter().getView(i, null, lv), R.id.comment));
        return out;
    }

    @Test
    public void commentsListPostAndReply() throws Exception {
        session("1");
        MediaInfoActivity a = open(0);
        ListView lv = a.findViewById(R.id.lv);
        // Work 201, opened from row 0, starts with two comments on the server.
        waitUntil(() -> comments(lv).equals(Arrays.asList("我也想学鼓", "节奏感真好")));
        assertEquals("评论列表(2)", text(a, R.id.totalnum));
        a.findViewById(R.id.pub).performClick();
        // Publishing with an empty box is refused with a toast, and nothing is posted.
        waitUntil(() -> toast("评论为空,请重新输入!"));
        TestSupport.type(a, R.id.edit, "好听");
        a.findViewById(R.id.pub).performClick();
        // The new comment appears at the top, ahead of the two older ones.
        waitUntil(() -> comments(lv).equals(Arrays.asList("好听", "我也想学鼓", "节奏感真好")));
        assertTrue(toast("成功"));
        // tapping a comment starts a reply to its author
        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        EditText edit = a.findViewById(R.id.edit);
        assertEquals("@琴声:", edit.getText().toString());
        edit.append("谢谢");
        a.findViewById(R.id.pub).performClick();
        // Both the count of 4 and the text of the top row are checked, so a stale list of three
        // rows cannot pass.
        waitUntil(() -> comments(lv).size() == 4 && comments(lv).get(0).equals("@琴声:谢谢"));
        // The reply must be on the server too, on the first page of five comments for work 201.
        assertTrue(call("/api/comment/list.json?refId=201&currentPage=1&pageSize=5", null).contains("@琴声:谢谢"));
    }

    @Test
    public void replyToACommentIsAnAtMessageThatOpensTheWork() throws Exception {
        // Posted straight to the server as user 1 before anything opens, so user 2 sees three
        // comments on work 201.
        call("/api/comment/create.do", "authorId=1&refId=201&title=鼓的节奏&content=多练习"); // 小鼓手's comment
        session("2");
        MediaInfoActivity a = open(0);
        ListView lv = a.findViewById(R.id.lv);
        waitUntil(() -> comments(lv).size() == 3);
        // Row 0 holds the newest comment, the one just posted by user 1.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        ((EditText) a.findViewById(R.id.edit)).append("谢谢");
        a.findViewById(R.id.pub).performClick();
        waitUntil(() -> comments(lv).get(0).equals("@小鼓手:谢谢"));
        // 小鼓手's @ tab lists the reply, and the row opens the work
        session("1");
        PrivateLetterActivity p = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        // tab_f2 selects the @ tab; tabShowing then waits for the pager page whose list shows the
        // notice.
        p.findViewById(R.id.tab_f2).performClick();
        ListView at = MessagesSettingsTest.tabShowing(p, "琴声在鼓的节奏评论中@了你");
        assertEquals("@小鼓手:谢谢", text(at.getChildAt(0), R.id.info));
        at.performItemClick(at.getChildAt(0), 0, 0);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(MediaInfoActivity.class.getName(), next.getComponent().getClassName());
        // Opening the row must also mark the @ message as read on the server.
        waitUntil(() -> MessagesSettingsTest.holds("atuser", "", "\"read\":true"));
        // The page is built from the row's Intent; its title loads asynchronously, hence the wait.
        MediaInfoActivity w = Robolectric.buildActivity(MediaInfoActivity.class, next).setup().get();
        waitUntil(() -> "鼓的节奏".equals(text(w, R.id.title)));
    }

    @Test
    public void workDeletedSinceItsAtMessageIsAnEmptyPageNotACrash() throws Exception {
        // User 3 removes work 203 before user 1 opens it.
        call("/api/audio/remove.json", "userId=3&id=203"); // its author deletes it
        session("1");
        // as an @ message row opens it
        Intent at = new Intent().putExtra("info", true).putExtra("userId", "1").putExtra("type", "3").putExtra("resId", "203");
        MediaInfoActivity a = Robolectric.buildActivity(MediaInfoActivity.class, at).setup().get();
        // Waits for the dialog the page raised to close, that is, for its load to end.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Share and the top menu are tapped on the empty page; the test passes only if neither
        // throws, the title stays empty and the page does not finish.
        a.findViewById(R.id.line_share).performClick();
        a.findViewById(R.id.topbar_menu).performClick();
        assertEquals("", text(a, R.id.title));
        assertFalse(a.isFinishing());
    }

    @Test
    public void rowsAskToLogInFirst() {
        // No session is set, so tapping a row must send the user to LoginActivity instead of the
        // work's page.
        MediaSinglesFragment s = HomeListsTest.tab(HomeListsTest.home(), MediaSinglesFragment.class);
        waitUntil(() -> s.getAdapter().getCount() == 3);
        s.getAdapter().getView(1, null, s.getLv()).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(s.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAnOwnWorkFromItsRow() throws Exception {
        session("1");
        // A bare Activity hosts the adapter, so MediaMvAdapter is exercised without the screen it
        // normally lives in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a row of the user's own works list
        List<MusicInfo> mine = new ArrayList<>();
        for (String id : new String[] {"104", "105"}) {
            // Each work is fetched as user 1 and parsed with the app's own parser; isPerson is set
            // true for these rows of the user's own works list.
            MusicInfo m = UserActionUtils.ParseMusicItemJson(call("/api/musicsquare/showById.do?userId=1&type=2&id=" + id, null));
            m.isPerson = true;
            mine.add(m);
        }
        MediaMvAdapter ad = new MediaMvAdapter(host);
        ad.setItems(mine);
        ListView lv = new ListView(host);
        lv.setAdapter(ad);
        // The adapter is given the same ListView it feeds, before any row is built.
        ad.setLv(lv);
        // 105 is not the user's: the server refuses
        ad.getView(1, null, lv).findViewById(R.id.line_detele).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> toast("失败"));
        ad.getView(0, null, lv).findViewById(R.id.line_detele).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The confirmation dialog's title is checked before confirming the delete of work 104.
        assertEquals("你真的要抛弃它吗？", text(d.getWindow().getDecorView(), R.id.title));
        d.findViewById(R.id.sure).performClick();
        // Only the deleted row goes; the one left is work 105, whose title is checked next.
        waitUntil(() -> ad.getCount() == 1);
        assertEquals("四手联弹", ad.getItem(0).title);
        // Work 104's title must also be gone from the first page of five in the server's MV list.
        assertFalse(call("/api/musicsquare/mvList.do?currentPage=1&pageSize=5", null).contains("排练现场"));
    }
}
