/*
 * Drives, through Robolectric, the screens for another user's page, the fans and follow lists, the
 * user's own works and favourites, and the watch history. Each check is made twice: once on the
 * screen and once in the data the backend returns through TestSupport.call. Every test first calls
 * TestSupport.server and signs in user 1 in setUp, and ends in settle. The screen is read with the
 * PersonCenterTest helpers shown, text and relayout, and the server is read back with list and
 * user. Answers arrive asynchronously, so the tests poll with waitUntil instead of asserting right
 * after a click.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.HomeListsTest.receivers;
import static com.meldevo.trunk.PersonCenterTest.relayout;
import static com.meldevo.trunk.PersonCenterTest.server;
import static com.meldevo.trunk.PersonCenterTest.shown;
import static com.meldevo.trunk.PersonCenterTest.text;
import static com.meldevo.trunk.PersonCenterTest.user;
import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.meldevo.trunk.activity.HistoryWatchActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.MediaInfoActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.PersonOtherCenterActivity;
import com.meldevo.trunk.activity.PersonalCollectActivity;
import com.meldevo.trunk.activity.PersonalFansActivity;
import com.meldevo.trunk.activity.PersonalFouceActivity;
import com.meldevo.trunk.activity.PersonalWorksActivity;
import com.meldevo.trunk.adapter.PersonalMvAdapter;
import com.meldevo.trunk.adapter.PersonalSinglesAdapter;
import com.meldevo.trunk.bean.PersonalMvBean;
import com.meldevo.trunk.bean.PersonalSinglesBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.fragment.MediaSinglesFragment;
import com.meldevo.trunk.fragment.PersonalCollectSinglesFragment;
import com.meldevo.trunk.fragment.PersonalFansFragment;
import com.meldevo.trunk.fragment.PersonalFouceFragment;
import com.meldevo.trunk.fragment.PersonalFouceMediaFragment;
import com.meldevo.trunk.fragment.PersonalOtherAlbumsFragment;
import com.meldevo.trunk.fragment.PersonalOtherMvFragment;
import com.meldevo.trunk.fragment.PersonalOtherSinglesFragment;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.service.ServiceManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's page, the fans and follow lists, my works and favourites, the watch history. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {
    /**
     * The tests treat user 1 as the signed-in user and user 2 as someone else, e.g. a fans list
     * opened with userId 1 shows follow buttons and one opened with userId 2 shows none.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        PersonCenterTest.session("1", "小鼓手", "爱打鼓");
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /**
     * Returns the data array of a response. Callers read element 0, so an empty array makes
     * getJSONObject(0) throw JSONException.
     */
    private static JSONArray list(String path, String form) throws Exception {
        return server(path, form).getJSONArray("data");
    }

    /** Ends a pull on a pull-to-refresh view, down or up (from the end), and waits until the screen has its answer. */
    private static void pull(View v, boolean up) throws Exception {
        // WorkPagesTest.pull performs the gesture and returns the view. Polling isRefreshing until
        // it turns false lets callers assert on adapter counts straight after.
        PullToRefreshBase<?> p = WorkPagesTest.pull(v, up);
        waitUntil(() -> !p.isRefreshing());
    }

    /**
     * User 1 opens user 2's page. The page counts as loaded once the nick reads 琴声 and the pager
     * shows 四手联弹. 夏夜鼓点 is one of user 1's own works, so it must not appear here.
     */
    @Test
    public void otherUserIsFollowedUnfollowedAndSentALetter() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonOtherCenterActivity.class).putExtra("userId", "2");
        PersonOtherCenterActivity a = Robolectric.buildActivity(PersonOtherCenterActivity.class, i).setup().get();
        waitUntil(() -> "琴声".equals(text(a, R.id.nick)) && shown(a.findViewById(R.id.viewpager)).contains("四手联弹"));
        assertTrue(shown(a.findViewById(R.id.viewpager)).contains("月光钢琴曲"));
        assertFalse(shown(a.findViewById(R.id.viewpager)).contains("夏夜鼓点"));
        assertEquals("粉丝：0", text(a, R.id.num_fans));

        // The follow is checked on both sides: the button label changes to 已关注, and on the server
        // user 2's fansCount goes from 0 to 1, with user 1 as the first fan.
        a.findViewById(R.id.attention).performClick();
        waitUntil(() -> "已关注".equals(text(a, R.id.attention)));
        assertEquals("1", user("2").getString("fansCount"));
        assertEquals("1", list("/api/relation/getFans.do", "userId=2").getJSONObject(0).getString("userId"));
        // A second tap on the same button unfollows: the label returns to 未关注 and fansCount drops
        // back to 0.
        a.findViewById(R.id.attention).performClick();
        waitUntil(() -> "未关注".equals(text(a, R.id.attention)));
        assertEquals("0", user("2").getString("fansCount"));

        a.findViewById(R.id.privateletter).performClick();
        // The letter dialog is addressed with user 2's nick.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("给琴声发送私信", text(d, R.id.receiveName));
        ((EditText) d.findViewById(R.id.username)).setText("周末一起排练");
        // The toast is reset before sending so that waitToast sees the toast from this send and
        // not one left by an earlier step.
        ShadowToast.reset();
        d.findViewById(R.id.send).performClick();
        PersonCenterTest.waitToast("成功");
        // The sent text must come back as the first message stored for receiverId 2.
        assertEquals("周末一起排练", list("/api/privatemessage/pageShow.json", "receiverId=2").getJSONObject(0).getString("content"));
    }

    /**
     * Four extra videos for user 2 give the MV tab a first page that stops at 5 rows, with a
     * second page behind it.
     */
    @Test
    public void tabsOpenedBeforeTheirFirstPageLoadItOnceAndFitItsRows() throws Exception {
        for (int i = 0; i < 4; i++) {
            call("/api/video/upload.do", "userId=2&videoUrl=http://media.musicapp.example/media/r" + i + ".mp4&name=转载" + i);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonOtherCenterActivity.class).putExtra("userId", "2");
        // The controller is built without setup, so the posted task below can click tabs that
        // setup creates before the looper runs it.
        ActivityController<PersonOtherCenterActivity> c = Robolectric.buildActivity(PersonOtherCenterActivity.class, i);
        PersonOtherCenterActivity a = c.get();
        // the tabs are switched before any page has arrived: the taps are queued ahead of the answers
        new Handler(Looper.getMainLooper()).post(() -> {
            // The sequence is singles, MV, singles. It opens each tab before its data arrives and
            // ends on singles, which is the tab whose height the pager must match.
            for (int tab : new int[] {R.id.tab_singles, R.id.tab_mv, R.id.tab_singles}) a.findViewById(tab).performClick();
        });
        c.setup();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // 雨天 is a single and 转载2 is a video. Waiting for both means the first page of each tab is
        // on screen.
        waitUntil(() -> shown(pager).containsAll(Arrays.asList("雨天", "转载2")));
        ListView singles = null, mv = null;
        // Each pager child is matched by a row it shows, so the test does not depend on the order
        // in which the pager holds its pages.
        for (int n = 0; n < pager.getChildCount(); n++) {
            ListView lv = (ListView) pager.getChildAt(n).findViewById(R.id.lv);
            if (shown(lv).contains("雨天")) singles = lv;
            if (shown(lv).contains("转载2")) mv = lv;
        }
        // the tab on screen is as high as its rows
        assertEquals(CommentUitls.getListViewHeightBasedOnChildren(singles), pager.getLayoutParams().height);

        // page 1 of the MVs counted once: pulling up brings page 2
        a.findViewById(R.id.tab_mv).performClick();
        // 5 rows means the first MV page was added once even though the MV tab was tapped before
        // it arrived. Had it been added once per request, the count would be 10.
        assertEquals(5, mv.getAdapter().getCount());
        // Pulling up from the end of the scroll view asks for page 2, which adds exactly one row:
        // 5 becomes 6.
        pull(a.findViewById(R.id.forum_scrollview), true);
        assertEquals(6, mv.getAdapter().getCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPullUpAfterAnEmptyRefreshRepeatsNoRow() throws Exception {
        // Each entry pairs a list screen with the follow that puts one row in it for user 1: one
        // list where user 2 follows user 1, one where user 1 follows user 2.
        Object[][] lists = {{PersonalFansActivity.class, "userId=2&followId=1"}, {PersonalFouceActivity.class, "userId=1&followId=2"}};
        for (Object[] c : lists) {
            String pair = (String) c[1];
            call("/api/relation/follow.do", pair);
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) c[0], new Intent().putExtra("userId", "1")).setup().get();
            ListView lv = (ListView) a.findViewById(R.id.listView);
            waitUntil(() -> lv.getAdapter().getCount() == 1);
            // meanwhile the follow is undone and made again: the refresh finds no one, the row stays
            call("/api/relation/cancelFollow.do", pair);
            // The pull down runs while the follow is cancelled, so the refresh answer is empty.
            pull(a.findViewById(R.id.forum_scrollview), false);
            call("/api/relation/follow.do", pair);
            pull(a.findViewById(R.id.forum_scrollview), true);
            // The count must stay 1. The follow restored before the pull up must not be appended
            // again on top of the row kept from before the empty refresh.
            assertEquals(1, lv.getAdapter().getCount());
        }
    }

    @Test
    public void fansAreFollowedBackFromMyList() throws Exception {
        // Users 2 and 3 both follow user 1 and user 1 follows neither, so both rows offer 加关注.
        call("/api/relation/follow.do", "userId=2&followId=1");
        call("/api/relation/follow.do", "userId=3&followId=1");
        Intent i = new Intent().putExtra("userId", "1");
        PersonalFansActivity a = Robolectric.buildActivity(PersonalFansActivity.class, i).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.listView);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        // A relayout is needed before reading rows: a ListView creates child views only during
        // layout.
        relayout(a);
        assertEquals(Arrays.asList("琴声", "加关注", "吉他阿三", "加关注"), shown(lv));
        // The detele button on the first row follows 琴声 back. The row's label turns to 取消关注, and
        // on the server user 1 has one follow, followId 2.
        lv.getChildAt(0).findViewById(R.id.detele).performClick();
        waitUntil(() -> shown(lv).contains("取消关注"));
        assertEquals("1", user("1").getString("followCount"));
        assertEquals("2", list("/api/relation/getFollows.do", "userId=1").getJSONObject(0).getString("followId"));

        // someone else's fans list has no buttons; a row opens that user's page
        PersonalFansActivity b = Robolectric.buildActivity(PersonalFansActivity.class, new Intent().putExtra("userId", "2")).setup().get();
        ListView lv2 = (ListView) b.findViewById(R.id.listView);
        waitUntil(() -> lv2.getAdapter().getCount() == 1);
        relayout(b);
        assertEquals(Arrays.asList("小鼓手"), shown(lv2));
        // The only fan of user 2 is user 1. Tapping that row starts PersonCenterActivity, the
        // own-profile screen, and not another user's page.
        lv2.getChildAt(0).performClick();
        assertEquals(PersonCenterActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfollowingRemovesTheRowAndMovesTheCount() throws Exception {
        call("/api/relation/follow.do", "userId=1&followId=2");
        call("/api/relation/follow.do", "userId=1&followId=3");
        // The profile screen is opened first and kept open. The last assertion then shows that
        // unfollowing from the list updates a profile already on display, from 关注：2 to 关注：1.
        PersonCenterActivity c = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitUntil(() -> "关注：2".equals(text(c, R.id.num_fouce)));
        PersonalFouceActivity a = Robolectric.buildActivity(PersonalFouceActivity.class, new Intent().putExtra("userId", "1")).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.listView);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        relayout(a);
        assertEquals(Arrays.asList("琴声", "取消关注", "吉他阿三", "取消关注"), shown(lv));
        // Unfollowing removes the row outright. 吉他阿三, followId 3, remains the only row and the
        // only follow on the server.
        lv.getChildAt(0).findViewById(R.id.detele).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        relayout(a);
        assertEquals(Arrays.asList("吉他阿三", "取消关注"), shown(lv));
        assertEquals("3", list("/api/relation/getFollows.do", "userId=1").getJSONObject(0).getString("followId"));
        assertEquals("关注：1", text(c, R.id.num_fouce));
    }

    @Test
    public void twoUnfollowsTappedBeforeTheFirstReplyEachDropTheirOwnRow() throws Exception {
        call("/api/relation/follow.do", "userId=1&followId=2");
        call("/api/relation/follow.do", "userId=1&followId=3");
        PersonalFouceActivity a = Robolectric.buildActivity(PersonalFouceActivity.class, new Intent().putExtra("userId", "1")).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.listView);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        relayout(a);
        lv.getChildAt(0).findViewById(R.id.detele).performClick();
        // the first reply is back, not yet handled, when the second row is tapped
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(20);
        // The main looper stops being idle once the first reply is queued, so this second tap
        // lands before that reply runs. The wait loop gives up after ten seconds and taps anyway.
        lv.getChildAt(1).findViewById(R.id.detele).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 0);
        // No rows and no follows on the server show that both unfollows reached the server and
        // that both rows went.
        assertEquals(0, list("/api/relation/getFollows.do", "userId=1").length());
    }

    @Test
    public void myWorksAndFavouritesAreListed() throws Exception {
        PersonalWorksActivity w = Robolectric.buildActivity(PersonalWorksActivity.class).setup().get();
        // The works page is ready once 排练现场 shows. 夏夜鼓点 and 鼓的节奏 are user 1's and must be listed,
        // while 月光钢琴曲 belongs to user 2 and must not be.
        waitUntil(() -> shown(w.findViewById(R.id.viewpager)).contains("排练现场"));
        List<String> works = shown(w.findViewById(R.id.viewpager));
        assertTrue(works.containsAll(Arrays.asList("夏夜鼓点", "鼓的节奏")));
        assertFalse(works.contains("月光钢琴曲"));

        // Two favourites of different types are created before the favourites screen opens. Both
        // 吉他专辑 and 月光钢琴曲 must appear, and user 1's own 夏夜鼓点, never favourited, must not.
        call("/api/userfavor/create.do", "type=2&userId=1&resourceId=102");
        call("/api/userfavor/create.do", "type=4&userId=1&resourceId=302");
        PersonalCollectActivity f = Robolectric.buildActivity(PersonalCollectActivity.class).setup().get();
        ViewPager pager = (ViewPager) f.findViewById(R.id.viewpager);
        waitUntil(() -> shown(pager).contains("吉他专辑"));
        assertTrue(shown(pager).contains("月光钢琴曲"));
        assertFalse(shown(pager).contains("夏夜鼓点"));
    }

    @Test
    public void historyPlaysAndClears() throws Exception {
        // 鼓的节奏 opened twice from the home list: still one history row
        HomeActivity home = HomeListsTest.home();
        // The home singles tab must hold its 3 rows before row 0 is tapped.
        MediaSinglesFragment list = HomeListsTest.tab(home, MediaSinglesFragment.class);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        for (int i = 0; i < 2; i++) {
            list.getAdapter().getView(0, null, list.getLv()).performClick();
            // The tap only records a started intent, so a MediaInfoActivity is built from it each
            // time and the same item is opened twice.
            Robolectric.buildActivity(MediaInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        }
        // One-element arrays let the anonymous ServiceManager record its calls from inside the
        // overrides. played starts at -1, so a play call that never happened can be told apart
        // from play(0).
        List<?>[] handed = new List<?>[1];
        int[] played = {-1};
        // A recording subclass replaces AppHelper.mServiceManager, so tapping play records its
        // arguments instead of playing anything.
        AppHelper.mServiceManager = new ServiceManager(RuntimeEnvironment.getApplication()) {
            @Override public void refreshMusicList(List<MusicInfo> l) { handed[0] = l; }
            @Override public void play(int index) { played[0] = index; }
        };
        HistoryWatchActivity a = Robolectric.buildActivity(HistoryWatchActivity.class).setup().get();
        a.findViewById(R.id.tab_singles).performClick();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // The singles page is the pager's second child once the singles tab is chosen.
        View singles = pager.getChildAt(1);
        ListView lv = (ListView) singles.findViewById(R.id.lv);
        relayout(a);
        assertTrue(shown(lv).contains("鼓的节奏"));
        // One row despite two opens: the history keeps 鼓的节奏 once.
        assertEquals(1, lv.getAdapter().getCount());
        lv.getChildAt(0).findViewById(R.id.img_play).performClick();
        // Play goes through the service: index 0 is played, and the list handed over starts with
        // resource 201.
        assertEquals(0, played[0]);
        assertEquals("201", ((MusicInfo) handed[0].get(0)).resourceId);

        // The right top-bar button clears the history. The adapter empties, the 暂无数据 placeholder
        // shows, and the stored history.singles list is empty as well.
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        relayout(a);
        assertEquals(0, lv.getAdapter().getCount());
        assertTrue(shown(singles).contains("暂无数据"));
        assertTrue(AppHelper.context().getHistoryMedia("history.singles").isEmpty());
    }

    @Test
    public void demoFragmentsOpen() {
        Fragment[] demos = {new PersonalFansFragment(), new PersonalFouceFragment(), new PersonalFouceMediaFragment(),
                new PersonalOtherAlbumsFragment(), new PersonalOtherMvFragment(), new PersonalOtherSinglesFragment()};
        for (Fragment f : demos) {
            // Each fragment gets its own new host activity. commitNow adds the fragment at once,
            // so its view exists before it is read.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            // Each of the six fragments must fill its lv with 10 rows.
            assertEquals(10, ((ListView) f.getView().findViewById(R.id.lv)).getAdapter().getCount());
        }
    }

    @Test
    public void recycledRowsShowTheirOwnItem() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView parent = new ListView(host);
        // a row the list hands back for the next item, as when scrolling
        PersonalSinglesAdapter singles = new PersonalSinglesAdapter(host);
        singles.setItems(new Gson().fromJson("{data:[{title:'鼓的节奏',authName:'小鼓手',zanCount:3},"
                + "{title:'远方的歌',authName:'琴声',zanCount:1}]}", PersonalSinglesBean.class).data);
        // The view built for row 0 is passed back as convertView for position 1, so every field
        // read next must have been overwritten with item 1's values.
        View row = singles.getView(1, singles.getView(0, null, parent), parent);
        assertEquals("远方的歌", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("琴声", ((TextView) row.findViewById(R.id.nick)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.num_zan)).getText().toString());

        PersonalMvAdapter mv = new PersonalMvAdapter(host);
        // The first MV item has no nick and the second has one. The user-info block is hidden for
        // the first and must show again when that same view is reused for the second.
        mv.setItems(new Gson().fromJson("{data:[{name:'街头演出'},{name:'四手联弹',nick:'琴声'}]}", PersonalMvBean.class).data);
        row = mv.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.layout_user_info).getVisibility());
        row = mv.getView(1, row, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_user_info).getVisibility());

        // the attention list mixes three row layouts; scrolled down, each row keeps its own
        PersonalFouceMediaFragment attention = new PersonalFouceMediaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, attention).commitNow();
        ListView lv = attention.getView().findViewById(R.id.lv);
        // The list is laid out in 1080 by 300 and scrolled 150 pixels. Its first visible position
        // is then past 0 and its last before 9, so rows have been recycled.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 300);
        lv.scrollListBy(150);
        int first = lv.getFirstVisiblePosition();
        assertTrue(first > 0 && lv.getLastVisiblePosition() < 9);
        String[] kinds = {"专辑", "单曲", "MV"};
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Row kinds repeat every three positions, so position p must read kinds[p % 3]. For
            // example, with first visible 2, child 0 must read MV and child 1 must read 专辑.
            assertEquals(kinds[(first + i) % 3], ((TextView) lv.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void favouriteSinglesBuiltAgainKeepOneReceiver() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        PersonalCollectSinglesFragment f = new PersonalCollectSinglesFragment();
        fm.beginTransaction().add(android.R.id.content, f).commitNow();
        // as a pager does with a page beyond its offscreen limit: the view goes, the fragment stays
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        // After the view has been built twice, exactly one receiver for the querycomplete action
        // must be registered. Removing the fragment must bring the count to 0.
        assertEquals(1, receivers("com.meldevo.trunk.querycomplete.broadcast"));
        fm.beginTransaction().remove(f).commitNow();
        assertEquals(0, receivers("com.meldevo.trunk.querycomplete.broadcast"));
    }
}
