/*
 * Tests the media search screen and the MV and album web pages, each with a logged-in user 1. The
 * search helpers find a ViewPager page by the type of its list adapter, read that page's row
 * titles, and check its no-data view. openRow waits for a home tab's list, clicks a row and
 * returns the intent it started. The tests then build the detail screen from that intent, fetch
 * its URL and call the JavaScript bridge. pull fires a page's two-way refresh listener by
 * reflection.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.HomeListsTest.session;
import static com.meldevo.trunk.MediaInfoTest.text;
import static com.meldevo.trunk.MediaInfoTest.toast;
import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import com.meldevo.trunk.activity.AblumDetailsActivity;
import com.meldevo.trunk.activity.HomeActivity;
import com.meldevo.trunk.activity.MediaInfoDetailsActivity;
import com.meldevo.trunk.activity.MediaSearchActivity;
import com.meldevo.trunk.activity.PersonOtherCenterActivity;
import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.fragment.BaseAdFragment;
import com.meldevo.trunk.fragment.MediaAlbumsFragment;
import com.meldevo.trunk.fragment.MediaMvFragment;
import com.meldevo.trunk.model.JavaScript;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The search, and the MV and album pages (web pages with the JavaScript bridge). */
@RunWith(RobolectricTestRunner.class)
public class WorkPagesTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Every test here runs with user 1 logged in, which the page URLs' userId values reflect.
        session("1");
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        TestSupport.settle();
    }

    /** The search page whose list uses the given adapter. */
    static View page(MediaSearchActivity s, Class<?> adapter) {
        // Pages are matched by adapter type rather than by index, so their order does not matter.
        // Only pages that the ViewPager currently holds as children are searched.
        ViewPager vp = s.findViewById(R.id.viewpager);
        for (int i = 0; i < vp.getChildCount(); i++) {
            ListView lv = vp.getChildAt(i).findViewById(R.id.lv);
            if (adapter.isInstance(lv.getAdapter())) return vp.getChildAt(i);
        }
        // No page with that adapter fails the test, naming the adapter.
        throw new AssertionError(adapter.getSimpleName());
    }

    static List<String> rows(MediaSearchActivity s, Class<?> adapter) {
        ListView lv = page(s, adapter).findViewById(R.id.lv);
        List<String> out = new ArrayList<>();
        // Rows are built with no recycled view, so titles come from the data whether or not the
        // list has been laid out.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(text(lv.getAdapter().getView(i, null, lv), R.id.title));
        return out;
    }

    static boolean noData(MediaSearchActivity s, Class<?> adapter) {
        // No-data means the page's layout_nodata view is visible; the list itself may still hold
        // older rows.
        return page(s, adapter).findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchFindsAWordOfATitleAndNotAnUnknownWord() {
        MediaSearchActivity s = Robolectric.buildActivity(MediaSearchActivity.class).setup().get();
        // An empty keyword is refused on the screen, so the toast is checked at once.
        s.findViewById(R.id.search).performClick();
        assertTrue(toast("搜索内容不能为空!"));
        TestSupport.type(s, R.id.edit, "吉他");
        s.findViewById(R.id.search).performClick();
        // One word of a title is enough to match: the keyword finds one MV and one album, while
        // the singles page shows no data. All three conditions are awaited together because the
        // pages load separately.
        waitUntil(() -> rows(s, MediaMvAdapter.class).equals(Arrays.asList("吉他弹唱"))
                && rows(s, MediaAlbumsAdapter.class).equals(Arrays.asList("吉他专辑")) && noData(s, MediaSinglesAdapter.class));
        TestSupport.type(s, R.id.edit, "口琴");
        s.findViewById(R.id.search).performClick();
        // An unknown word must show no data on both pages.
        waitUntil(() -> noData(s, MediaMvAdapter.class) && noData(s, MediaAlbumsAdapter.class));
        // The old MV row is also cleared, not just hidden behind the no-data view.
        assertEquals(0, rows(s, MediaMvAdapter.class).size());
    }

    static Intent openRow(HomeActivity home, BaseAdFragment f, int count, int row) {
        // Waits for the expected row count so that the row tapped is the right one.
        waitUntil(() -> f.getAdapter().getCount() == count);
        // The row view is clicked directly, so its own click listener starts the screen.
        f.getAdapter().getView(row, null, f.getLv()).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void mvRowOpensItsPageWithTheBridge() throws Exception {
        HomeActivity home = HomeListsTest.home();
        // The MV tab holds six rows; row 1 is the video with id 106.
        Intent open = openRow(home, HomeListsTest.tab(home, MediaMvFragment.class), 6, 1);
        // Opening a row first records it at the front of the MV history.
        assertEquals("街头演出", AppHelper.context().getHistoryMedia("history.mv").get(0).title);
        MediaInfoDetailsActivity d = Robolectric.buildActivity(MediaInfoDetailsActivity.class, open).setup().get();
        WebView wv = d.findViewById(R.id.mediainfo_webview);
        // The WebView's URL is set asynchronously, so the test waits for it.
        waitUntil(() -> shadowOf(wv).getLastLoadedUrl() != null);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertEquals("https://html5.sample-media.example/mv/detail.dhtm?id=106&userId=1&play=1&os=android", url);
        // Fetches the page itself to check that the URL serves this video.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("街头演出"));
        }
        // the page calls the app through the bridge
        JavaScript js = (JavaScript) shadowOf(wv).getJavascriptInterface(JavaScript.NAME);
        // Opening another user's centre passes that user's id on as the userId extra.
        js.toPersoanlCenter("3");
        Intent other = shadowOf(d).getNextStartedActivity();
        assertEquals(PersonOtherCenterActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("3", other.getStringExtra("userId"));
        // The page can close its own screen through the bridge.
        js.CloseActivity();
        assertTrue(d.isFinishing());
    }

    @Test
    public void albumRowOpensItsPageWithTheBridge() throws Exception {
        HomeActivity home = HomeListsTest.home();
        // The album tab holds two rows; row 1 is album 302.
        Intent open = openRow(home, HomeListsTest.tab(home, MediaAlbumsFragment.class), 2, 1);
        // Opening a row first records it at the front of the album history.
        assertEquals("吉他专辑", AppHelper.context().getHistoryMedia("history.albums").get(0).title);
        ActivityController<AblumDetailsActivity> c = Robolectric.buildActivity(AblumDetailsActivity.class, open).setup();
        WebView wv = c.get().findViewById(R.id.ablumdetails_webview);
        // No wait is needed here: the album page's URL is already loaded by the end of setup().
        String url = shadowOf(wv).getLastLoadedUrl();
        assertEquals("https://html5.example-app.example/simplealbums/simpleView.dhtm?id=302&userId=1&os=android", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("吉他专辑"));
        }
        assertTrue(shadowOf(wv).getJavascriptInterface(JavaScript.NAME) instanceof JavaScript);
        // a call or the home key pauses the page; it is there again on return, and goes with the screen
        c.pause().resume();
        // A pause and resume keep the WebView alive.
        assertFalse(shadowOf(wv).wasDestroyCalled());
        c.pause().stop().destroy();
        // Destroying the screen destroys its WebView as well.
        assertTrue(shadowOf(wv).wasDestroyCalled());
    }

    /** Ends a pull on the forum_scrollview of a page (or that view itself) as a released drag does: refreshing, then the screen's listener. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static PullToRefreshBase pull(View page, boolean up) throws Exception {
        // Expects the view under forum_scrollview; the argument may be a page or that view itself.
        PullToRefreshBase v = page.findViewById(R.id.forum_scrollview);
        // Sets the refreshing state first, as a released drag would, so the caller can check
        // whether the screen ended it.
        v.setRefreshing(false);
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        // Only the two-way listener is used; a screen without one makes the call below throw and
        // fail the test.
        PullToRefreshBase.OnRefreshListener2 l = (PullToRefreshBase.OnRefreshListener2) f.get(v);
        if (up) l.onPullUpToRefresh(v); else l.onPullDownToRefresh(v);
        return v;
    }

    @Test
    public void searchPagesOnAndANewWordStartsAtItsFirstPage() throws Exception {
        // Six videos match the keyword, but the page size is five, so a pull loads the sixth.
        for (int i = 1; i <= 6; i++) { // six reposted videos: more than a page of five
            call("/api/video/upload.do", "userId=1&videoUrl=http://media.musicapp.example/media/101.mp4&name=晨练曲" + i);
        }
        MediaSearchActivity s = Robolectric.buildActivity(MediaSearchActivity.class).setup().get();
        TestSupport.type(s, R.id.edit, "晨练");
        s.findViewById(R.id.search).performClick();
        waitUntil(() -> rows(s, MediaMvAdapter.class).size() == 5 && noData(s, MediaSinglesAdapter.class));
        // a pull on a tab without results ends at once
        assertFalse(pull(page(s, MediaSinglesAdapter.class), true).isRefreshing());
        assertFalse(pull(page(s, MediaSinglesAdapter.class), false).isRefreshing());
        // A pull on the MV page loads page 2, which holds one row: 5 + 1 = 6.
        pull(page(s, MediaMvAdapter.class), true);
        waitUntil(() -> rows(s, MediaMvAdapter.class).size() == 6);
        // The new keyword matches the same six videos.
        TestSupport.type(s, R.id.edit, "练曲");
        s.findViewById(R.id.search).performClick();
        // Five rows again means the new keyword started at page 1 instead of continuing from page
        // 2.
        waitUntil(() -> rows(s, MediaMvAdapter.class).size() == 5);
        pull(page(s, MediaMvAdapter.class), true);
        // Paging works again from the new first page.
        waitUntil(() -> rows(s, MediaMvAdapter.class).size() == 6);
    }
}
