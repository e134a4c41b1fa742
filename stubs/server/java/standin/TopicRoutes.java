/*
 * Registers the forum routes on a Backend and works directly on the seed's topic, category and
 * topic-ad lists, so every change lands in those lists. It wraps the handler that b.handler
 * returns for /api/topContent/topList.do: it answers type 1 with the pinned topics and passes
 * every other type on to that handler. A listing by category leaves out pinned topics. New topics
 * go to the front of the list, and only a topic's author may remove it. favour removes the user
 * before adding them again, so a user appears at most once in a topic's favourites.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The stand-in backend's routes for the forum: topics, categories, favourites, reports. */
final class TopicRoutes {
    /** A topic; image holds the stored image keys, comma-separated. */
    static final class Topic {
        String topicId, userId, title, content, image, category, pubDate;
        boolean isTop;
        List<String> favs = new ArrayList<>();
    }

    /** A topic category or a video/audio tag, as TopicCateBean.TopCate reads it. */
    static final class Cate {
        String tagId, tagName, shortCut;
    }

    private final Backend b;
    /** Newest first. */
    final List<Topic> topics;
    final List<Cate> cates;
    /** The topics tab's ads (/api/vertisment/list.json?type=2). */
    final List<MediaRoutes.Ad> ads;

    TopicRoutes(Backend b, Backend.Seed seed) {
        this.b = b;
        topics = seed.topics;
        cates = seed.topicTags;
        ads = seed.topicAds;
        b.route("/api/tag/topic.json", q -> Backend.ok(cates));
        b.route("/api/vertisment/list.json", q -> Backend.ok("2".equals(q.p("type")) ? ads : new ArrayList<MediaRoutes.Ad>()));
        // pinned content: type "1" is the topics tab's; other types go to the works' handler registered before
        Function<StandInServer.Req, Object> works = b.handler("/api/topContent/topList.do");
        b.route("/api/topContent/topList.do", q -> "1".equals(q.p("type")) ? pinned() : works.apply(q));
        b.route("/api/topic/list.json", this::list);
        b.route("/api/topic/favouriteList.json", this::favourites);
        b.route("/api/topic/create.do", this::create);
        b.route("/api/topic/remove.json", this::remove);
        b.route("/api/report/reportContent.json", this::report);
        b.route("/topic/detail.dhtm", this::page);
    }

    /** Sets or clears userId's favourite on a topic; false when there is no such topic. */
    boolean favour(String topicId, String userId, boolean on) {
        Topic t = byId(topicId);
        if (t == null) return false;
        t.favs.remove(userId);
        if (on) t.favs.add(userId);
        return true;
    }

    Topic byId(String id) {
        for (Topic t : topics) if (t.topicId.equals(id)) return t;
        return null;
    }

    /** A topic as TopicListBean.dataitem reads it. */
    private Map<String, Object> json(Topic t, String viewerId) {
        Backend.User a = b.userById(t.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicId", t.topicId);
        m.put("userId", t.userId);
        m.put("artistName", a == null ? "" : a.artistName);
        m.put("headImage", a == null ? "" : a.headImage);
        m.put("title", t.title);
        m.put("content", t.content);
        m.put("image", t.image);
        m.put("pubDate", t.pubDate);
        m.put("isFav", viewerId != null && t.favs.contains(viewerId));
        m.put("isTop", t.isTop);
        return m;
    }

    private Object pinned() {
        List<Object> data = new ArrayList<>();
        for (Topic t : topics) if (t.isTop) data.add(json(t, null));
        return Backend.ok(data.isEmpty() ? "" : data);
    }

    /** One page of topics: by author (userId), by keyword (keyWords) or by category (category, "" = all; pinned ones are listed apart). */
    private Object list(StandInServer.Req q) {
        String userId = q.p("userId"), words = q.p("keyWords"), category = q.p("category");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Topic t : topics) {
            if (userId != null && !t.userId.equals(userId)) continue;
            if (words != null && !(t.title.contains(words.trim()) || t.content.contains(words.trim()))) continue;
            if (category != null && (t.isTop || !category.isEmpty() && !category.equals(t.category))) continue;
            found.add(json(t, userId != null ? userId : q.p("myUserId")));
        }
        return Backend.ok(Backend.page(found, q.i("currentPage", 1), q.i("pageSize", 10)));
    }

    private Object favourites(StandInServer.Req q) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Topic t : topics) if (t.favs.contains(q.p("userId"))) found.add(json(t, q.p("userId")));
        return Backend.ok(Backend.page(found, q.i("currentPage", 1), q.i("pageSize", 10)));
    }

    private Object create(StandInServer.Req q) {
        if (b.userById(q.p("authorId")) == null) return Backend.fail("10007");
        boolean known = false;
        for (Cate c : cates) known |= c.tagId.equals(q.p("category"));
        if (!known || isEmpty(q.p("title")) || isEmpty(q.p("content"))) return Backend.fail("10009");
        Topic t = new Topic();
        t.topicId = b.newId();
        t.userId = q.p("authorId");
        t.title = q.p("title");
        t.content = q.p("content");
        t.image = q.p("image") == null ? "" : q.p("image");
        t.category = q.p("category");
        t.pubDate = Backend.now();
        topics.add(0, t);
        return Backend.ok(t.topicId);
    }

    /** Only the author removes a topic. */
    private Object remove(StandInServer.Req q) {
        Topic t = byId(q.p("id"));
        if (t == null || !t.userId.equals(q.p("userId"))) return Backend.fail("10008");
        topics.remove(t);
        return Backend.ok(null);
    }

    private Object report(StandInServer.Req q) {
        if (b.userById(q.p("reportUserId")) == null || isEmpty(q.p("contentId"))) return Backend.fail("10007");
        return Backend.ok(null);
    }

    /** The topic's html5 page: title, author, text and images. */
    private Object page(StandInServer.Req q) {
        Topic t = byId(q.p("id"));
        if (t == null) return null;
        Backend.User a = b.userById(t.userId);
        StringBuilder h = new StringBuilder("<h1>").append(esc(t.title)).append("</h1><p>")
                .append(a == null ? "" : esc(a.artistName)).append(" ").append(t.pubDate).append("</p><p>")
                .append(esc(t.content)).append("</p>");
        for (String key : t.image.split(",")) {
            if (!key.isEmpty()) h.append("<img src=\"/img/show/1/0/0/").append(esc(key)).append("\">");
        }
        return MediaRoutes.html(h.toString(), esc(t.title));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
