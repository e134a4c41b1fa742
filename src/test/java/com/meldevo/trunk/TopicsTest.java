/*
 * Robolectric tests that drive the topic screens against the back end prepared by
 * TestSupport.server() before each test. Results are read from views, toasts and started intents,
 * and server state is checked directly through call and data. The helpers find list views, tap
 * rows while allowing for pull-to-refresh header rows, fire pull listeners by reflection, and
 * restart started intents through a Parcel. Each test sets a session with HomeListsTest.session,
 * builds its screens, and uses waitUntil for asynchronous loads. Tests that fake a network failure
 * replace the default ProxySelector and restore it in finally, because the selector is
 * process-wide and later requests would otherwise stay refused.
 */
package com.meldevo.trunk;

import static com.meldevo.trunk.HomeListsTest.session;
import static com.meldevo.trunk.TestSupport.call;
import static com.meldevo.trunk.TestSupport.type;
import static com.meldevo.trunk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meldevo.trunk.activity.ForumActivity;
import com.meldevo.trunk.activity.ForumCreateForumActivity;
import com.meldevo.trunk.activity.ForumDetailsActivity;
import com.meldevo.trunk.activity.ForumMyTopicListActivity;
import com.meldevo.trunk.activity.FroumListSearchActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.PhotoWallDynamicActivity;
import com.meldevo.trunk.activity.WebInfoActivity;
import com.meldevo.trunk.fragment.FriendFragment;
import com.meldevo.trunk.fragment.MyCollectTopicfragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The topics jobs: the topics tab (FriendFragment; hosted in a plain FragmentActivity, as is the favourites
 * tab), new topic, topic page, my topics, search, favourite topics.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    /**
     * The tab's first page as List.toString renders it. It is compared on first load and again
     * after a favourite is made from search, so its order must match the order of the seeded
     * topics.
     */
    private static final String ALL_FIRST_PAGE = "[社区公约, 周末一起街头演出, 新写的钢琴曲, 鼓棒怎么选, 吉他换弦教程, 练琴时间]";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the seeded data that later asserts
        // count on, such as the four own topics of user 1.
        TestSupport.server();
    }

    /** Lets requests this test left in flight answer while its screens still stand. */
    @After
    public void settle() throws Exception {
        // Runs after each test, including a failed one, so late replies do not reach destroyed
        // screens.
        TestSupport.settle();
    }

    /**
     * Builds and fully sets up a bare FragmentActivity, then adds the fragment to the content
     * view.
     */
    private static ActivityController<FragmentActivity> host(Fragment f) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns; a plain commit would wait for the main looper.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return c;
    }

    /** The topics tab, once its first list has come. */
    private static ActivityController<FragmentActivity> tab() {
        ActivityController<FragmentActivity> c = host(new FriendFragment());
        // A first page counts as loaded once one titled row exists; callers rely on this before
        // they tap rows or compare titles.
        waitUntil(() -> titles(c.get(), R.id.fornum_listview).size() > 0);
        return c;
    }

    /** The titles of the topic rows a list shows. */
    private static List<String> titles(Activity a, int listId) {
        View v = a.findViewById(listId);
        // The id may name a PullToRefreshListView wrapper or a plain ListView; for the wrapper,
        // the adapter sits on its inner ListView.
        ListView lv = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
        List<String> titles = new ArrayList<>();
        // With header views present, ListView.getAdapter returns the header-wrapping adapter, so
        // positions here include the headers.
        ListAdapter adapter = lv.getAdapter();
        // Each row is built fresh from the adapter with no recycled view, so titles reflect the
        // data whether or not the list has been laid out; a null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView t = adapter.getView(i, null, lv).findViewById(R.id.title);
            // Rows with no R.id.title view, such as the pull-to-refresh header, are skipped, so
            // index i of the result is the i-th topic.
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    /** Taps row i of a topic list (a pull-to-refresh list counts its header row first). */
    private static void tapRow(Activity a, int listId, int i) {
        View v = a.findViewById(listId);
        if (v instanceof PullToRefreshListView) {
            ListView lv = ((PullToRefreshListView) v).getRefreshableView();
            // Item-click positions count header views. For example, with one header, topic row 3
            // is clicked at position 4. The null view is enough for the screens' listeners, which
            // the tests drive by position.
            lv.performItemClick(null, i + lv.getHeaderViewsCount(), 0);
        } else {
            ((ListView) v).performItemClick(null, i, 0);
        }
    }

    /** Ends a drag on a pull-to-refresh view: it shows it is loading, and the screen's listener gets the pull, up (from the end) or down. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void pull(Activity a, int id, boolean up) throws Exception {
        // The raw PullToRefreshBase type lets the same code reach the listeners of list and scroll
        // variants alike.
        PullToRefreshBase v = a.findViewById(id);
        // Sets the refreshing state first, as a released drag would, so later asserts can check
        // that the screen ended it.
        v.setRefreshing(false);
        // The library keeps its listeners in private fields. The two-way listener is read first
        // because it is the one that can tell up from down.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 two = (PullToRefreshBase.OnRefreshListener2) f.get(v);
        if (two != null) {
            // Returns after the two-way listener so that a one-way listener is not also called.
            if (up) two.onPullUpToRefresh(v); else two.onPullDownToRefresh(v);
            return;
        }
        // Fallback for screens that set only a one-way listener; `up` is ignored here. If neither
        // listener is set, the null cast call throws and fails the test.
        f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener) f.get(v)).onRefresh(v);
    }

    /** Starts the activity an intent names, its extras passed through a parcel as between two screens. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // Fails early if the started intent targets a different screen than the one about to be
        // built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back sends every extra through
        // serialization, as happens between two screens. An extra that cannot be parcelled fails
        // here.
        intent.writeToParcel(p, 0);
        // Rewinds the parcel to its start; without this, the read would begin at the end of the
        // written data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // setup() takes the copy through create, start and resume, so the screen starts loading
        // before the caller's waitUntil.
        return Robolectric.buildActivity(type, copy).setup();
    }

    private static String toast() {
        // This is the latest toast of the whole test, not of one action. A wait for a text already
        // shown passes at once unless ShadowToast is reset first.
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONArray data(String pathAndQuery) throws Exception {
        // Parses the reply as a JSON object and returns its data array. A reply without that key
        // throws JSONException, which fails the test.
        return new JSONObject(call(pathAndQuery, null)).getJSONArray("data");
    }

    @Test
    public void topicsTabShowsAdCategoriesPinnedAndPagesByCategory() throws Exception {
        // User 2 is logged in, so the pull, chip and banner actions run without being sent to
        // login.
        session("2");
        FragmentActivity a = tab().get();
        assertEquals(ALL_FIRST_PAGE, titles(a, R.id.fornum_listview).toString());
        // The category chips load separately from the list, so they are awaited on their own.
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.forum_toptag)).getAdapter().getItemCount() == 4);

        // The banner's ViewPager is the first child of its container. Its first page should open
        // WebInfoActivity with the detail URL of topic 510.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.forum_viewpager_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebInfoActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/topic/detail.dhtm?id=510"));

        // a load-more that fails keeps the rows and leaves no page out of the next one
        ProxySelector up = offline();
        try {
            // offline() has already swapped the proxy. The finally block restores it even if the
            // wait below times out, so later tests still reach the server.
            pull(a, R.id.forum_scrollview, true);
            // Waiting until the refresh has ended shows that the screen ends a failed pull itself;
            // otherwise the next pull would not fire.
            waitUntil(() -> !((PullToRefreshBase<?>) a.findViewById(R.id.forum_scrollview)).isRefreshing());
        } finally {
            ProxySelector.setDefault(up);
        }
        // After the failure, the already loaded rows stay in view, and the empty-data view stays
        // hidden.
        assertTrue(a.findViewById(R.id.froum_nulldata).getVisibility() != View.VISIBLE);
        pull(a, R.id.forum_scrollview, true);
        // Reaching exactly 10 rows depends on the failed pull not having advanced the page
        // counter, since a skipped page would give a different count.
        waitUntil(() -> titles(a, R.id.fornum_listview).size() == 10);

        // category "乐器交流" (6 topics): page 1 after the pinned one, then page 2
        RecyclerView chips = a.findViewById(R.id.forum_toptag);
        // RecyclerView creates child views only during layout, so it is measured and laid out at a
        // fixed size first; otherwise getChildAt(1) would be null.
        chips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1000, 100);
        assertEquals("乐器交流", ((TextView) chips.getChildAt(1).findViewById(R.id.tex)).getText().toString());
        // Chip 1 is the category checked just above; clicking it reloads the list for that
        // category alone.
        chips.getChildAt(1).performClick();
        // The six rows are the pinned topic plus a first page of five from the category. The pull
        // then adds the last one: 1 + 5 = 6, then 7.
        waitUntil(() -> titles(a, R.id.fornum_listview).size() == 6);
        pull(a, R.id.forum_scrollview, true);
        waitUntil(() -> titles(a, R.id.fornum_listview).size() == 7);
        // The pinned topic stays first, and the category's six topics follow in server order.
        assertEquals("[社区公约, 鼓棒怎么选, 吉他换弦教程, 练琴时间, 节拍器推荐, 指弹入门, 琴房隔音]",
                titles(a, R.id.fornum_listview).toString());
    }

    /**
     * With no session set, each guarded action must send the visitor to LoginActivity and show a
     * toast asking them to log in.
     */
    @Test
    public void topicsTabSendsVisitorsToLogin() {
        FragmentActivity a = tab().get();
        for (int id : new int[] {R.id.forum_createforum, R.id.topbar_mytopic, R.id.fram_headimg, R.id.fornum_listview}) {
            // The list is tapped through tapRow so that the header row is skipped; the other ids
            // are plain buttons.
            if (id == R.id.fornum_listview) tapRow(a, id, 1); else a.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // Checks only for a single character of the login word, so the rest of the toast
            // wording can change.
            assertTrue(toast().contains("登"));
        }
        // Search is the one action a visitor may open without logging in.
        a.findViewById(R.id.topbar_rela_rightbtn).performClick();
        assertEquals(FroumListSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens "new topic" from the tab and picks the category "原创分享". */
    private static ActivityController<ForumCreateForumActivity> newTopic(FragmentActivity tab) {
        // Waits for the four category chips, so the categories are loaded before the new-topic
        // screen opens; its picker then lists three.
        waitUntil(() -> ((RecyclerView) tab.findViewById(R.id.forum_toptag)).getAdapter().getItemCount() == 4);
        tab.findViewById(R.id.forum_createforum).performClick();
        // The tab's started intent goes through start(), so the screen gets its extras as it would
        // on a real transition.
        ActivityController<ForumCreateForumActivity> cc = start(ForumCreateForumActivity.class, shadowOf(tab).getNextStartedActivity());
        ForumCreateForumActivity c = cc.get();
        c.findViewById(R.id.forum_cate).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's list lives in the dialog's window, not in the activity, so it is looked up
        // there.
        ListView cates = picker.getWindow().findViewById(R.id.cate_listview);
        assertEquals(3, cates.getAdapter().getCount());
        // Position 1 is the category whose label is checked on the next line.
        cates.performItemClick(null, 1, 0);
        assertEquals("原创分享", ((TextView) c.findViewById(R.id.forum_cate)).getText().toString());
        return cc;
    }

    @Test
    public void newTopicWithImagesIsUploadedPublishedAndListed() throws Exception {
        // Session 3 is used so that the list query filtered by userId=3 returns only this new
        // topic first.
        session("3");
        ActivityController<FragmentActivity> tab = tab();
        ActivityController<ForumCreateForumActivity> cc = newTopic(tab.get());
        ForumCreateForumActivity c = cc.get();
        GridView grid = c.findViewById(R.id.forum_addimg);
        // Grid position 0 is the add cell; tapping it starts the photo picker.
        grid.performItemClick(null, 0, 0);
        assertEquals(PhotoWallDynamicActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // the picker hands back the chosen files as PhotoWallDynamicActivity does
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            // Each file holds its own name as bytes, so the uploaded image can be matched by
            // content at the check on the second image key.
            File f = new File(Environment.getExternalStorageDirectory(), name);
            try (FileOutputStream out = new FileOutputStream(f)) { out.write(name.getBytes(StandardCharsets.UTF_8)); }
            paths.add(f.getPath());
        }
        // The screen receives the picker's result through onNewIntent; result code 100 with the
        // paths list is what it reads.
        cc.newIntent(new Intent(c, ForumCreateForumActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("code", 100).putStringArrayListExtra("paths", paths));
        // Position 0 remains the add cell and the two picked images follow it, which makes three
        // entries.
        assertEquals(3, grid.getAdapter().getCount());
        type(c, R.id.forum_title, "我的新歌");
        type(c, R.id.forum_content, "刚录好的一段吉他");
        c.findViewById(R.id.createforum_commit).performClick();
        // The screen finishes only after both uploads and the publish call have succeeded, so the
        // server checks below see the topic.
        waitUntil(c::isFinishing);
        assertEquals("话题已经发布成功咯~", toast());

        // The newest topic of user 3 is expected at index 0, which holds because user 3 has no
        // other topics.
        JSONObject topic = data("/api/topic/list.json?currentPage=1&pageSize=10&userId=3").getJSONObject(0);
        assertEquals("我的新歌", topic.getString("title"));
        // The topic stores its image keys comma-separated, one for each upload.
        String[] keys = topic.getString("image").split(",");
        assertEquals(2, keys.length);
        // Fetching the second key returns the contents of b.jpg, which shows that the keys keep
        // the order in which the files were picked.
        assertEquals("b.jpg", call("/img/show/1/0/0/" + keys[1], null));

        // Pausing and resuming the tab makes it reload, so the new topic appears without a pull.
        tab.pause().resume();
        waitUntil(() -> titles(tab.get(), R.id.fornum_listview).contains("我的新歌"));
        // Index 0 is the pinned topic, so the newest topic comes right after it at index 1.
        assertEquals("我的新歌", titles(tab.get(), R.id.fornum_listview).get(1));
    }

    @Test
    public void newTopicChecksItsFieldsAndPublishesWithoutImages() throws Exception {
        session("3");
        FragmentActivity tab = tab().get();
        tab.findViewById(R.id.forum_createforum).performClick();
        ForumCreateForumActivity c = start(ForumCreateForumActivity.class, shadowOf(tab).getNextStartedActivity()).get();
        // Each case holds a title, a content text and the toast expected on commit. The checks run
        // in this order: empty title, empty content, content too short, then a missing category.
        String[][] cases = {{"", "一段很长的内容", "话题标题不能为空"}, {"标题", "", "话题内容不能为空"},
                {"标题", "太短", "话题内容字数过少"}, {"标题", "一段很长的内容", "请选择话题分类"}};
        for (String[] k : cases) {
            type(c, R.id.forum_title, k[0]);
            type(c, R.id.forum_content, k[1]);
            c.findViewById(R.id.createforum_commit).performClick();
            // The toast is compared right away with no wait, so these checks must happen on the
            // screen before any request is sent.
            assertEquals(k[2], toast());
        }
        // Opens a second new-topic screen with a category picked, because the first one has no
        // category set.
        ActivityController<ForumCreateForumActivity> cc = newTopic(tab);
        c = cc.get();
        // the server refuses a blank title: the screen says so and keeps what was typed; the image is then taken away
        File image = new File(Environment.getExternalStorageDirectory(), "c.jpg");
        java.nio.file.Files.write(image.toPath(), "c.jpg".getBytes(StandardCharsets.UTF_8));
        // One picked image; it is removed again before the final publish.
        cc.newIntent(new Intent(c, ForumCreateForumActivity.class).putExtra("code", 100)
                .putStringArrayListExtra("paths", new ArrayList<>(Collections.singletonList(image.getPath()))));
        // A title of one space passes the screen's own checks but is refused by the server, which
        // is why the failure toast is awaited rather than compared at once.
        type(c, R.id.forum_title, " ");
        type(c, R.id.forum_content, "只有文字内容");
        c.findViewById(R.id.createforum_commit).performClick();
        waitUntil(() -> "阿，发布失败，再试试~".equals(toast()));
        // A refused publish must leave the screen open with its fields intact.
        assertFalse(c.isFinishing());
        ((GridView) c.findViewById(R.id.forum_addimg)).performItemClick(null, 1, 0);
        // Grid position 1 is the one picked image (position 0 is the add cell). The positive
        // button of the confirm dialog removes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the dialog before the fields are typed again.
        shadowOf(Looper.getMainLooper()).idle();
        type(c, R.id.forum_title, "没有图片的话题");
        type(c, R.id.forum_content, "只有文字内容");
        c.findViewById(R.id.createforum_commit).performClick();
        waitUntil(c::isFinishing);
        // Queries by category and myUserId; the newest matching topic comes first.
        JSONObject topic = data("/api/topic/list.json?currentPage=1&pageSize=5&category=2&myUserId=3").getJSONObject(0);
        assertEquals("没有图片的话题", topic.getString("title"));
        assertEquals("3", topic.getString("userId"));
        // An empty image field confirms that the removed image was neither uploaded nor
        // referenced.
        assertEquals("", topic.getString("image"));
    }

    /** Opens the topic page of row i of a list, as the screen does. */
    private static ActivityController<ForumDetailsActivity> open(Activity list, int listId, int i) {
        // Row i counts topic rows only; tapRow adds the header offset where the list has one.
        tapRow(list, listId, i);
        // The started intent is replayed through a parcel, so the page sees the extras the list
        // really passed.
        return start(ForumDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Opens the page's menu and taps one of its entries; returns the entry's text before the tap. */
    private static String menu(ForumDetailsActivity d, int entry) {
        d.findViewById(R.id.topbar_menu).performClick();
        // The menu entries sit in the dialog's window, so they are looked up there.
        TextView t = ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(entry);
        // The text is read before the tap because the favourite entry's label reflects the current
        // state, either "favourite" or "cancel".
        String text = t.getText().toString();
        t.performClick();
        return text;
    }

    @Test
    public void topicPageFavouritesReportsAndWritesToTheAuthor() throws Exception {
        session("2");
        FragmentActivity tab = tab().get();
        // Row 3 of the tab is topic 507; its web page URL carries this id and the session user 2.
        ForumDetailsActivity d = open(tab, R.id.fornum_listview, 3).get();
        assertEquals("阅读话题", ((TextView) d.findViewById(R.id.topbar_title)).getText().toString());
        // The page's URL is set asynchronously, so the test waits for the WebView's last loaded
        // URL.
        waitUntil(() -> shadowOf((android.webkit.WebView) d.findViewById(R.id.forumdetails_webview)).getLastLoadedUrl() != null);
        String url = shadowOf((android.webkit.WebView) d.findViewById(R.id.forumdetails_webview)).getLastLoadedUrl();
        assertEquals("https://html5.topicsite.example/topic/detail.dhtm?id=507&userId=2&os=android", url);
        // Fetches the page itself to check that the URL serves this topic.
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("5A和7A有什么区别"));
        }

        assertEquals("收藏", menu(d, R.id.topbarmenu_collection));
        waitUntil(() -> "收藏成功啦~".equals(toast()));
        // The favourite is checked on the server: it is the first entry in user 2's favourite
        // list.
        assertEquals("507", data("/api/topic/favouriteList.json?currentPage=1&pageSize=10&userId=2").getJSONObject(0).getString("topicId"));
        // the tab's row now opens as a favourite
        ForumDetailsActivity again = open(tab, R.id.fornum_listview, 3).get();
        // A second page opened from the same tab row shows the cancel label, so the favourite
        // state is fetched per page rather than taken from the list's cached row.
        assertEquals("取消收藏", menu(again, R.id.topbarmenu_collection));
        waitUntil(() -> "取消成功啦~".equals(toast()));
        assertEquals(0, data("/api/topic/favouriteList.json?currentPage=1&pageSize=10&userId=2").length());

        // Uses the first page, which is still alive, to show that its menu works after the second
        // page has changed the favourite.
        menu(d, R.id.topbarmenu_report);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        // The report dialog reuses the private-letter layout: its heading view is receiveName and
        // its text field is username.
        assertEquals("举报内容", ((TextView) report.findViewById(R.id.receiveName)).getText().toString());
        ((TextView) report.findViewById(R.id.username)).setText("广告");
        // Sends the text typed into the dialog's field.
        report.findViewById(R.id.send).performClick();
        waitUntil(() -> "举报成功啦~".equals(toast()));

        menu(d, R.id.topbarmenu_message);
        android.app.Dialog letter = ShadowDialog.getLatestDialog();
        // The heading names the topic's author; the message query below uses receiverId=1, so the
        // author of topic 507 is user 1.
        assertEquals("给小鼓手发送私信", ((TextView) letter.findViewById(R.id.receiveName)).getText().toString());
        ((TextView) letter.findViewById(R.id.username)).setText("写得好");
        letter.findViewById(R.id.send).performClick();
        waitUntil(() -> "成功".equals(toast()));
        // This query's parameters go in call's second argument, unlike the data() queries.
        assertTrue(call("/api/privatemessage/pageShow.json", "currentPage=1&pageSize=5&receiverId=1").contains("写得好"));
    }

    /** Has user 1 write n more topics with the given title start (through the stand-in, as another client would). */
    private static void write(int n, String title) throws Exception {
        // Each call creates one topic by user 1 in category 1, titled title + i.
        for (int i = 0; i < n; i++) {
            // Title and content are URL-encoded, so spaces and '&' survive the form body. For
            // example, write(1, "R&B 节奏") creates "R&B 节奏0" instead of splitting at '&'.
            call("/api/topic/create.do", "authorId=1&category=1&image=&content=" + java.net.URLEncoder.encode("每天的练习", "UTF-8")
                    + "&title=" + java.net.URLEncoder.encode(title + i, "UTF-8"));
        }
    }

    @Test
    public void searchFindsTopicsAndPagesOnAfterATopicWasRead() throws Exception {
        session("2");
        ActivityController<FroumListSearchActivity> sc = Robolectric.buildActivity(FroumListSearchActivity.class).setup();
        FroumListSearchActivity s = sc.get();
        // An empty keyword is refused on the screen, so the toast is compared without waiting.
        s.findViewById(R.id.forumsearch_search).performClick();
        assertEquals("搜索内容不能为空哦~", toast());
        type(s, R.id.forumsearch_keyword, "小提琴");
        s.findViewById(R.id.forumsearch_search).performClick();
        waitUntil(() -> "没有相关话题数据".equals(toast()));
        // The written topic's title contains '&' and a space, which checks that the search keyword
        // is encoded too.
        write(1, "R&B 节奏");
        type(s, R.id.forumsearch_keyword, "R&B 节奏");
        s.findViewById(R.id.forumsearch_search).performClick();
        waitUntil(() -> titles(s, R.id.forumsearch_listview).size() == 1);
        assertEquals("[R&B 节奏0]", titles(s, R.id.forumsearch_listview).toString());
        // a keyword without topics leaves none of the last keyword's on screen
        type(s, R.id.forumsearch_keyword, "小提琴");
        // Resetting the toasts is needed because the same no-results text is already the latest
        // toast, so the wait below would pass at once.
        ShadowToast.reset();
        s.findViewById(R.id.forumsearch_search).performClick();
        waitUntil(() -> "没有相关话题数据".equals(toast()));
        // A search with no results also empties the list, instead of leaving the previous
        // keyword's row.
        assertEquals(0, titles(s, R.id.forumsearch_listview).size());

        // Ten diary topics plus the two seeded topics matching the keyword make 12 results: a full
        // first page of 10, then 2.
        write(10, "练琴日记");
        type(s, R.id.forumsearch_keyword, "练琴");
        s.findViewById(R.id.forumsearch_search).performClick();
        waitUntil(() -> titles(s, R.id.forumsearch_listview).size() == 10);
        // Opening a topic and then pausing and resuming the search screen must not reset its page
        // counter, so the next pull still loads page 2.
        open(s, R.id.forumsearch_listview, 0);
        sc.pause().resume();
        pull(s, R.id.forumsearch_listview, true);
        waitUntil(() -> titles(s, R.id.forumsearch_listview).size() == 12);
        // Page 2 holds the two older seeded topics after the ten new ones.
        assertEquals("[练琴时间, 琴房隔音]", titles(s, R.id.forumsearch_listview).subList(10, 12).toString());
    }

    /** Takes the network down: every connection the app opens is refused. Returns what brings it back. */
    private static ProxySelector offline() {
        // The current default is saved and returned so the caller can restore it.
        ProxySelector up = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI is routed to a proxy on local port 1, where connections are expected
                // to be refused. This affects only clients that consult the default ProxySelector.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Failures are ignored so that no recovery step changes the outcome.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Callers restore this in finally, because the default is process-wide.
        return up;
    }

    /** A failed pull-up ends the pull on my topics and on search, so the next pull loads the page. */
    @Test
    public void failedLoadMoreEndsThePullSoTheNextOneLoads() throws Exception {
        // User 1 already owns four topics, as the my-topics test shows.
        session("1");
        // Ten more topics make 14 for user 1: a first page of 10, then 4.
        write(10, "练琴日记");
        ForumMyTopicListActivity m = Robolectric.buildActivity(ForumMyTopicListActivity.class).setup().get();
        waitUntil(() -> titles(m, R.id.forumsearch_listview).size() == 10);
        FroumListSearchActivity s = Robolectric.buildActivity(FroumListSearchActivity.class).setup().get();
        type(s, R.id.forumsearch_keyword, "练琴");
        s.findViewById(R.id.forumsearch_search).performClick();
        waitUntil(() -> titles(s, R.id.forumsearch_listview).size() == 10);
        // The same failure-then-retry sequence runs on both screens, which share the list and
        // empty-view ids.
        for (Activity a : new Activity[] {m, s}) {
            ProxySelector up = offline();
            try {
                pull(a, R.id.forumsearch_listview, true);
                // The failure toast is checked while the network is still down, before the proxy
                // is restored.
                TestSupport.toast("加载数据失败");
            } finally {
                ProxySelector.setDefault(up);
            }
            // Checked with no wait, so the refresh must already have ended by the time the failure
            // toast showed.
            assertFalse(((PullToRefreshListView) a.findViewById(R.id.forumsearch_listview)).isRefreshing());
            assertTrue(a.findViewById(R.id.forumsearch_nulldata).getVisibility() != View.VISIBLE); // the rows stay in view
            pull(a, R.id.forumsearch_listview, true);
            // More than 10 rows shows that the retry loaded page 2 rather than a page further on.
            waitUntil(() -> titles(a, R.id.forumsearch_listview).size() > 10);
        }
        // 4 seeded topics plus 10 written ones: 10 on the first page and 4 on the second.
        assertEquals(14, titles(m, R.id.forumsearch_listview).size());
        // The search's second page again holds the two older seeded topics.
        assertEquals("[练琴时间, 琴房隔音]", titles(s, R.id.forumsearch_listview).subList(10, 12).toString());
    }

    /** The forum screen nothing in the app starts: it opens, slides its banner and stops sliding while away. */
    @Test
    public void forumScreenOpensAndSlidesItsBannerOnlyWhileShown() {
        // No session is set; the screen opens without one.
        ActivityController<ForumActivity> c = Robolectric.buildActivity(ForumActivity.class).setup();
        ForumActivity f = c.get();
        assertEquals("论坛", ((TextView) f.findViewById(R.id.topbar_title)).getText().toString());
        ViewGroup dots = f.findViewById(R.id.forum_ad_dotline);
        // Two banner pages give two dots, and the first dot starts as the checked one.
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.dot_checked, dot(dots, 0));
        // Idling the main looper by two seconds is enough for the banner to slide to its second
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.dot_checked, dot(dots, 1));
        c.pause();
        // While paused, ten seconds pass without the checked dot moving, so sliding stops with the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(R.drawable.dot_checked, dot(dots, 1));
        c.resume();
        // Resuming puts the banner back on its first page.
        assertEquals(R.drawable.dot_checked, dot(dots, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.drawable.dot_checked, dot(dots, 1));
    }

    /** The image a banner dot shows. */
    private static int dot(ViewGroup dots, int i) {
        // Reads the resource id the dot's drawable was created from, which tells the checked image
        // from the unchecked one.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteFromSearchUpdatesThatTopicInTheTab() {
        session("2");
        FragmentActivity tab = tab().get();
        tab.findViewById(R.id.topbar_rela_rightbtn).performClick();
        FroumListSearchActivity s = start(FroumListSearchActivity.class, shadowOf(tab).getNextStartedActivity()).get();
        type(s, R.id.forumsearch_keyword, "练琴");
        s.findViewById(R.id.forumsearch_search).performClick();
        // The keyword matches two seeded topics. Row 0 is the same topic as row 5 of the tab's
        // first page.
        waitUntil(() -> titles(s, R.id.forumsearch_listview).size() == 2);
        menu(open(s, R.id.forumsearch_listview, 0).get(), R.id.topbarmenu_collection);
        waitUntil(() -> "收藏成功啦~".equals(toast()));
        // Favouriting from search leaves the tab's rows and their order unchanged.
        assertEquals(ALL_FIRST_PAGE, titles(tab, R.id.fornum_listview).toString());
        // Tab row 5 is the topic favourited from search, and its page shows the cancel label, so
        // the tab sees the new state.
        assertEquals("取消收藏", menu(open(tab, R.id.fornum_listview, 5).get(), R.id.topbarmenu_collection));
    }

    @Test
    public void myTopicsListsOwnTopicsAndDeletesOne() throws Exception {
        session("1");
        FragmentActivity tab = tab().get();
        tab.findViewById(R.id.topbar_mytopic).performClick();
        // The my-topics screen is reached from the tab's button as a user would reach it.
        ForumMyTopicListActivity m = start(ForumMyTopicListActivity.class, shadowOf(tab).getNextStartedActivity()).get();
        assertEquals("我发表的话题", ((TextView) m.findViewById(R.id.topbar_title)).getText().toString());
        waitUntil(() -> titles(m, R.id.forumsearch_listview).size() == 4);
        assertEquals("[社区公约, 鼓棒怎么选, 节拍器推荐, 我的第一首原创]", titles(m, R.id.forumsearch_listview).toString());
        ListView lv = ((PullToRefreshListView) m.findViewById(R.id.forumsearch_listview)).getRefreshableView();
        // Position 1 of the data is offset by the header count, because the adapter here includes
        // the header views.
        View row = lv.getAdapter().getView(lv.getHeaderViewsCount() + 1, null, lv);
        // The delete control is visible on the user's own rows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.detele).getVisibility());
        row.findViewById(R.id.detele).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "删除成功".equals(toast()));
        // The second topic is gone, and the others keep their order without a reload.
        assertEquals("[社区公约, 节拍器推荐, 我的第一首原创]", titles(m, R.id.forumsearch_listview).toString());
        // The server agrees: three topics remain for user 1.
        assertEquals(3, data("/api/topic/list.json?currentPage=1&pageSize=10&userId=1").length());
        // After the delete, row 1 is topic 504, which shows that the rows' ids shifted along with
        // their titles.
        assertEquals("504", open(m, R.id.forumsearch_listview, 1).get().getIntent().getStringExtra("forumid"));
    }

    @Test
    public void favouriteTopicsArePagedAndEmptyShowsItsImage() throws Exception {
        session("3");
        // User 3 starts with no favourites, so the empty image must show.
        FragmentActivity empty = host(new MyCollectTopicfragment()).get();
        waitUntil(() -> empty.findViewById(R.id.collecttopic_datanull).getVisibility() == View.VISIBLE);

        write(1, "鼓的练习");
        // Lists every topic visible to user 3, with a page size of 20 so a single query returns
        // them all.
        JSONArray all = data("/api/topic/list.json?currentPage=1&pageSize=20&category=&myUserId=3");
        // Index -1 favourites topic 510 before the listed topics, so the count goes past one page
        // of 10.
        for (int i = -1; i < all.length(); i++) {
            String id = i < 0 ? "510" : all.getJSONObject(i).getString("topicId");
            call("/api/userfavor/create.do", "type=1&userId=3&resourceId=" + id);
        }
        // A second fragment is hosted so that it loads the new favourites from scratch.
        FragmentActivity a = host(new MyCollectTopicfragment()).get();
        waitUntil(() -> titles(a, R.id.collecttopic_listview).size() == 10);
        pull(a, R.id.collecttopic_listview, true);
        // One pull brings the 11th favourite on page 2.
        waitUntil(() -> titles(a, R.id.collecttopic_listview).size() == 11);
        // Row 10, the first row of page 2, must open as a favourite.
        ForumDetailsActivity d = open(a, R.id.collecttopic_listview, 10).get();
        assertEquals("取消收藏", menu(d, R.id.topbarmenu_collection));
    }
}
