/*
 * Robolectric tests of the home screen: HomeActivity, the HomeFragment it hosts, and the four
 * media lists that fragment shows as child fragments. Each test starts from the backend's seed
 * data, which setUp restores. It then adds data through TestSupport.call, builds the activity with
 * home(), and finds a list with tab(). It checks rows and footers through expectRows and footer.
 * Every wait pumps the main looper, where the app's HTTP callbacks arrive, so results show up only
 * inside waitUntil. The @After step drains leftover requests before the next test resets the
 * backend.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;
import com.meldevo.loadmore.view.ScrollOverListView;
import com.meldevo.loadmore.view.ScrollOverLoadingView;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.MediaSearchActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.WebInfoActivity;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MyFragmentPagerAdapter;
import com.meldevo.trunk.fragment.BaseAdFragment;
import com.meldevo.trunk.fragment.HomeFragment;
import com.meldevo.trunk.fragment.MediaAlbumsFragment;
import com.meldevo.trunk.fragment.MediaFouceFragment;
import com.meldevo.trunk.fragment.MediaMvFragment;
import com.meldevo.trunk.fragment.MediaSinglesFragment;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity, HomeFragment and the four home lists against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    /**
     * Runs before every test so that follows, uploads and removals made by an earlier test are
     * gone before this one adds its own.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        // Without this, a callback from this test could run inside the next test's set-up, against
        // screens that no longer exist.
        TestSupport.settle();
    }

    /** The session as LoginActivity stores it. */
    static void session(String id) {
        // Writes the id both to the stored values and to the in-memory context. Tests call this
        // before home() so the first list requests already carry the user.
        AppHelper.set("userId", id);
        AppHelper.context().setUsrId(id);
    }

    /**
     * setup() takes the activity through create, start and resume. HomeFragment is not findable
     * straight away, and tab() would throw without it, so this waits up to ten seconds for it.
     */
    static HomeActivity home() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.act_homefrgament) != null);
        return a;
    }

    /**
     * Returns the first child fragment of HomeFragment that is an instance of c. It throws
     * AssertionError rather than returning null, so a missing tab fails the test like an assertion
     * does.
     */
    static <T extends BaseAdFragment> T tab(HomeActivity a, Class<T> c) {
        HomeFragment h = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.act_homefrgament);
        for (Fragment f : h.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getSimpleName() + " not shown");
    }

    /** The titles the list's rows show. */
    static List<String> rows(BaseAdFragment f) {
        // Works on the adapter, not on the ListView, so the ad header and the footer are not
        // counted. Each row is inflated fresh with a null convertView. An empty adapter gives an
        // empty list.
        List<String> out = new ArrayList<>();
        MediaAdapter ad = f.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(((TextView) ad.getView(i, null, f.getLv()).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /**
     * Waits until the titles equal the expected ones, in order.
     */
    static void expectRows(BaseAdFragment f, String... titles) {
        List<String> want = Arrays.asList(titles);
        try {
            waitUntil(() -> rows(f).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, rows(f));
        }
    }

    /**
     * The list is wrapped in a HeaderViewListAdapter, and its last position is the footer. This
     * assumes exactly one footer, added after the rows. The footer button's text tells whether a
     * click can load another page.
     */
    static ScrollOverLoadingView footer(ScrollOverListView lv) {
        HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
        return (ScrollOverLoadingView) a.getView(a.getCount() - 1, null, lv);
    }

    @Test
    public void firstPagesOfTheFourTabsAdsAndRecordTime() throws Exception {
        // Logs in as user 1, who follows user 2 before the home screen loads, so the follow feed
        // has rows on its first request.
        session("1");
        call("/api/relation/follow.do", "userId=1&followId=2");
        HomeActivity a = home();
        MediaMvFragment mv = tab(a, MediaMvFragment.class);
        expectRows(mv, "夏夜鼓点", "街头演出", "四手联弹", "排练现场", "吉他弹唱", "月光钢琴曲");
        expectRows(tab(a, MediaSinglesFragment.class), "鼓的节奏", "远方的歌", "雨天");
        expectRows(tab(a, MediaAlbumsFragment.class), "钢琴小品集", "吉他专辑");
        MediaFouceFragment fouce = tab(a, MediaFouceFragment.class);
        expectRows(fouce, "四手联弹", "月光钢琴曲", "雨天", "钢琴小品集");
        // Four rows fit on one page, so the footer already reports that there is nothing more.
        assertEquals("没有更多了", footer(fouce.getLv()).getFooterButton().getText().toString());
        // the follow feed has no ad header; the others show the ads
        assertEquals(0, fouce.getLv().getHeaderViewsCount());
        // The ad header is looked up in the MV tab. The follow feed's list has no header view at
        // all.
        View header = mv.getView().findViewById(R.id.line_ad);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("新年音乐季", ((TextView) header.findViewById(R.id.title)).getText().toString());
        // The interval values arrive asynchronously from the server. This waits for MAX and then
        // checks MIN once.
        waitUntil(() -> AppHelper.context().getMAX_INTERVAL_TIME() == 120);
        assertEquals(5, AppHelper.context().getMIN_INTERVAL_TIME());
    }

    @Test
    public void eachAdOpensItsOwnPage() throws Exception {
        session("1");
        HomeActivity a = home();
        View header = tab(a, MediaMvFragment.class).getView().findViewById(R.id.line_ad);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        // The slides live in a ViewPager that is the first child of the indicator container. Its
        // children are assumed to follow the order of the ads.
        ViewPager slides = (ViewPager) ((ViewGroup) header.findViewById(R.id.infinite_anim_circle)).getChildAt(0);
        // Each pair is the URL the click must open and the page title. The user and os parameters
        // are appended with "?" to the first URL, which has no query, and with "&" to the second,
        // which already has one.
        String[][] ads = {{"http://www.musicapp.example/activity/1.dhtm?userId=1&os=android", "新年音乐季"},
                {"http://www.musicapp.example/activity/2.dhtm?from=app&userId=1&os=android", "原创征集"}};
        for (int i = 0; i < ads.length; i++) {
            slides.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent its own click started.
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(ads[i][0], web.getStringExtra("url"));
            // Robolectric's WebView does not fetch pages. The test therefore fetches the last
            // loaded URL's path itself with call() and takes the title from the HTML.
            WebInfoActivity w = Robolectric.buildActivity(WebInfoActivity.class, web).setup().get();
            WebView wv = w.findViewById(R.id.webview);
            // as the web view does: load the page, hand its title to the chrome client
            Matcher title = Pattern.compile("<title>(.*)</title>").matcher(call(new URL(shadowOf(wv).getLastLoadedUrl()).getFile(), null));
            assertTrue(title.find());
            shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, title.group(1));
            // The activity copies the title from the chrome client into its top bar.
            assertEquals(ads[i][1], ((TextView) w.findViewById(R.id.topbar_title)).getText().toString());
        }
    }

    @Test
    public void bottomTabsSwitchToAlbumMakingAndTopics() {
        session("1");
        HomeActivity a = home();
        // Each bottom tab is checked with waitUntil, because the fragment switch is not complete
        // right after the click.
        a.findViewById(R.id.tab_2).performClick();
        waitUntil(() -> visible(a, com.meldevo.trunk.fragment.MakeAblumFragment.class));
        assertTrue(a.findViewById(R.id.tab_2).isSelected());
        a.findViewById(R.id.tab_3).performClick();
        waitUntil(() -> visible(a, com.meldevo.trunk.fragment.FriendFragment.class));
        assertFalse(visible(a, com.meldevo.trunk.fragment.MakeAblumFragment.class));
        a.findViewById(R.id.tab_1).performClick();
        waitUntil(() -> visible(a, HomeFragment.class));
        assertFalse(visible(a, com.meldevo.trunk.fragment.FriendFragment.class));
    }

    /**
     * A fragment counts as shown only if it is added and not hidden. A hidden fragment and a
     * removed one both give false.
     */
    private static boolean visible(HomeActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
        }
        return false;
    }

    @Test
    public void followFeedLoadsTheNextPageFromTheFooter() throws Exception {
        session("1");
        // Following users 2 and 3 gives eight works in the feed. The first page holds five, so the
        // footer offers more.
        call("/api/relation/follow.do", "userId=1&followId=2");
        call("/api/relation/follow.do", "userId=1&followId=3");
        MediaFouceFragment fouce = tab(home(), MediaFouceFragment.class);
        expectRows(fouce, "街头演出", "四手联弹", "远方的歌", "吉他弹唱", "月光钢琴曲");
        assertEquals("点击加载更多", footer(fouce.getLv()).getFooterButton().getText().toString());
        // Clicking the footer appends the second page. Five plus three gives the eight rows
        // checked below, after which the footer reports the end.
        footer(fouce.getLv()).performClick();
        expectRows(fouce, "街头演出", "四手联弹", "远方的歌", "吉他弹唱", "月光钢琴曲", "雨天", "吉他专辑", "钢琴小品集");
        assertEquals("没有更多了", footer(fouce.getLv()).getFooterButton().getText().toString());
    }

    /**
     * A RecyclerView creates view holders only after layout, so this measures it and lays it out
     * at 1000 by 100. Without that step, findViewHolderForAdapterPosition returns null. It first
     * waits for all three chips.
     */
    static TextView chip(MediaMvFragment mv, int position) {
        RecyclerView chips = mv.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> chips.getAdapter().getItemCount() == 3);
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 100);
        return chips.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tex);
    }

    @Test
    public void categoryChipFiltersTheMvListAndBackToAllPagesOn() throws Exception {
        session("1");
        // User 2 uploads a work in category 2. This gives seven MV works, one more than the first
        // page holds.
        call("/api/video/upload.do", "userId=2&name=新曲&videoUrl=http://media.musicapp.example/media/102.mp4&category=2");
        MediaMvFragment mv = tab(home(), MediaMvFragment.class);
        // Six is the first page's size, so this marks the first load as done.
        waitUntil(() -> rows(mv).size() == 6);
        TextView piano = chip(mv, 2);
        assertEquals("钢琴", piano.getText().toString());
        ((View) piano.getParent()).performClick();
        // the pinned work stays on top of every category
        expectRows(mv, "夏夜鼓点", "新曲", "四手联弹", "月光钢琴曲");
        // Four rows of one category fit on a single page, so the footer shows there is nothing
        // more.
        assertEquals("没有更多了", footer(mv.getLv()).getFooterButton().getText().toString());
        ((View) chip(mv, 0).getParent()).performClick();
        // Chip 0 goes back to the full list, which is paged again. It shows six rows, with the new
        // upload right below the pinned work.
        expectRows(mv, "夏夜鼓点", "新曲", "街头演出", "四手联弹", "排练现场", "吉他弹唱");
        footer(mv.getLv()).performClick();
        // The footer click fetches the seventh work.
        expectRows(mv, "夏夜鼓点", "新曲", "街头演出", "四手联弹", "排练现场", "吉他弹唱", "月光钢琴曲");
    }

    @Test
    public void userInfoChangeReloadsTheListWithPagingOn() throws Exception {
        session("1");
        call("/api/video/upload.do", "userId=2&name=新曲&videoUrl=http://media.musicapp.example/media/102.mp4&category=2");
        HomeActivity a = home();
        MediaMvFragment mv = tab(a, MediaMvFragment.class);
        waitUntil(() -> rows(mv).size() == 6);
        // Both pages are loaded, giving seven rows, before the broadcast arrives.
        footer(mv.getLv()).performClick();
        waitUntil(() -> rows(mv).size() == 7);
        assertEquals("没有更多了", footer(mv.getLv()).getFooterButton().getText().toString());
        a.sendBroadcast(new Intent("com.meldevo.trunk.broadcast.userinfochange")); // as PersonCenterActivity does
        // The reload starts from page one, so the list drops back to six rows and the footer again
        // offers more.
        expectRows(mv, "夏夜鼓点", "新曲", "街头演出", "四手联弹", "排练现场", "吉他弹唱");
        assertEquals("点击加载更多", footer(mv.getLv()).getFooterButton().getText().toString());
    }

    @Test
    public void pullToRefreshShowsWhatTheServerNowHolds() throws Exception {
        session("1");
        MediaMvFragment mv = tab(home(), MediaMvFragment.class);
        expectRows(mv, "夏夜鼓点", "街头演出", "四手联弹", "排练现场", "吉他弹唱", "月光钢琴曲");
        // The removal and the like go straight to the backend. The list keeps its old rows until
        // it is refreshed.
        call("/api/video/remove.json", "userId=3&id=106");
        call("/api/userZans/zan.do", "type=2&userId=2&resourceId=102");
        ((PtrFrameLayout) mv.getView().findViewById(R.id.rotate_header_list_view_frame)).autoRefresh(true, 0); // no animation: the test clock stands still
        expectRows(mv, "夏夜鼓点", "四手联弹", "排练现场", "吉他弹唱", "月光钢琴曲");
        // Position 4 is the fifth row after the refresh, and it should now show one like.
        View row = mv.getAdapter().getView(4, null, mv.getLv());
        assertEquals("1", ((TextView) row.findViewById(R.id.num_zan)).getText().toString());
    }

    @Test
    public void emptyFollowFeedShowsNoData() {
        session("1");
        // After the reset, user 1 follows nobody, so the feed is empty. The no-data view shows,
        // and the footer reports that there is nothing more.
        MediaFouceFragment fouce = tab(home(), MediaFouceFragment.class);
        View nodata = fouce.getView().findViewById(R.id.layout_nodata);
        waitUntil(() -> nodata.getVisibility() == View.VISIBLE);
        assertEquals(0, fouce.getAdapter().getCount());
        assertEquals("没有更多了", footer(fouce.getLv()).getFooterButton().getText().toString());
    }

    @Test
    public void refusedListShowsBusyToast() {
        session("99"); // a session the server does not know
        MediaFouceFragment fouce = tab(home(), MediaFouceFragment.class);
        // The refusal arrives through an HTTP callback, hence the wait. settle() cleared toasts
        // before this test, so an older toast cannot match.
        waitUntil(() -> "服务器忙，请稍后再试~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, fouce.getAdapter().getCount());
    }

    /** How many receivers are now registered for the action. */
    static int receivers(String action) {
        // Counts the receivers registered on the application that match an intent carrying only
        // this action.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    @Test
    public void pagerPageShownFirstOrBuiltAgainKeepsOneReceiverOfEachKind() {
        session("1");
        // Hosts three list fragments in a bare pager, outside HomeFragment, to drive the page
        // lifecycle directly.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // FragmentPagerAdapter adds its pages into the container by the container's id, so the
        // pager needs one.
        pager.setId(R.id.viewpager);
        host.setContentView(pager);
        MediaSinglesFragment singles = new MediaSinglesFragment();
        // the pager marks its first page visible before the page is attached
        pager.setAdapter(new MyFragmentPagerAdapter(host.getSupportFragmentManager(),
                Arrays.asList(singles, new MediaAlbumsFragment(), new MediaMvFragment())));
        PersonCenterTest.relayout(host);
        expectRows(singles, "鼓的节奏", "远方的歌", "雨天");
        // One receiver after the first load.
        assertEquals(1, receivers("com.meldevo.trunk.querycomplete.broadcast"));
        // beyond the offscreen limit the first page loses its view; coming back builds it again
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        expectRows(singles, "鼓的节奏", "远方的歌", "雨天");
        // The counts still hold after the view is rebuilt, so building it again did not register a
        // second receiver.
        assertEquals(1, receivers("com.meldevo.trunk.broadcast.mediainfochange.home.singles"));
        assertEquals(3, receivers("com.meldevo.trunk.broadcast.userinfochange"));
    }

    @Test
    public void homeHoldsTheScreenOnOnlyWhileInFront() {
        // No session is set, so the wake lock does not depend on a logged-in user.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.act_homefrgament) != null);
        // The latest wake lock is the one the home screen took while it came to the front.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        c.pause();
        assertFalse(lock.isHeld());
        c.resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void avatarAndSearchAreForLoggedInUsers() {
        // Without a session the avatar leads to login. After session(), the same click leads to
        // the person centre.
        HomeActivity a = home();
        a.findViewById(R.id.fram_headimg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        session("1");
        a.findViewById(R.id.fram_headimg).performClick();
        assertEquals(PersonCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        assertEquals(MediaSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        HomeActivity a = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager old = System.getSecurityManager();
        // The empty checkPermission allows everything else, including restoring the old manager in
        // finally. checkExit throws, so System.exit cannot end the test JVM, and the status is
        // carried in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // This line is reached only if the second press did not call System.exit.
            throw new AssertionError("did not exit");
        } catch (SecurityException e) {
            // Status 0 shows the second press ended the program normally.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
