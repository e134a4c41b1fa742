package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in backend's routes for home lists, a work's pages, comments, search, delete, share: the
 * record-time setting, ads, pinned works, video/audio tags, the four home lists, one work, its
 * comments (a reply that @s someone makes an @ message), the search, deleting an own work, recording a
 * share, the html5 pages, the ads' pages and the media files.
 */
final class MediaRoutes {
    /** A comment on a work. */
    static final class Comment {
        String topicCommentId, refId, authorId, content, title, pubDateTime;
        int type;
    }

    /** An ad of the home lists or of the topics tab, as HomePageAdBean reads it. */
    static final class Ad {
        String imageUrl, linkUrl, title;
    }

    private final Backend b;
    final List<Comment> comments;

    MediaRoutes(Backend b, Backend.Seed seed) {
        this.b = b;
        comments = seed.comments;
        for (Backend.Work w : b.works) {
            // the seed has no recordings: each seeded work's media path serves a second of silence
            b.files.putIfAbsent(w.contentUrl.substring(w.contentUrl.lastIndexOf('/') + 1), silence());
        }
        b.route("/api/syscfg/audioTime.json", q -> Backend.ok(seed.audioTime));
        b.route("/api/vertisment/list.do", q -> Backend.ok(seed.ads));
        b.route("/api/tag/video.json", q -> Backend.ok(seed.videoTags));
        b.route("/api/tag/audio.json", q -> Backend.ok(seed.audioTags));
        b.route("/api/topContent/topList.do", q -> Backend.ok(json(works(w -> w.isTop && w.type.equals(q.p("type"))), null)));
        b.route("/api/musicsquare/mvList.do", q -> list(q, "2"));
        b.route("/api/musicsquare/aduidoList.do", q -> list(q, "3"));
        b.route("/api/musicsquare/albumList.do", q -> list(q, "4"));
        b.route("/api/musicsquare/atenttionList.do", q -> known(q.p("userId")) ? page(q, works(w -> b.following(q.p("userId"), w.authId))) : Backend.fail("10007"));
        b.route("/api/musicsquare/searchList.do", q -> page(q, works(w -> w.type.equals(q.p("type"))
                && q.p("keyWord") != null && !q.p("keyWord").isEmpty() && w.name.contains(q.p("keyWord")))));
        b.route("/api/musicsquare/showById.do", q -> {
            Backend.Work w = b.workById(q.p("id"));
            return w == null ? Backend.fail("10008") : Backend.ok(b.workJson(w, q.p("userId")));
        });
        b.route("/api/comment/list.json", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).refId.equals(q.p("refId"))) rows.add(commentJson(comments.get(i)));
            }
            return Backend.ok(Backend.page(rows, q.i("currentPage", 1), q.i("pageSize", 5)));
        });
        b.route("/api/comment/create.do", this::comment);
        b.route("/api/video/remove.json", q -> remove(q, "2"));
        b.route("/api/audio/remove.json", q -> remove(q, "3"));
        b.route("/api/albuminfo/remove.json", q -> remove(q, "4"));
        b.route("/api/usershared/create.do", q -> {
            Backend.Work w = b.workById(q.p("resourceId"));
            if (b.userById(q.p("userId")) == null || w == null) return Backend.fail("10007");
            w.shareCount++;
            return Backend.ok(null);
        });
        b.route("/mv/detail.dhtm", this::page);
        b.route("/sound/detail.dhtm", this::page);
        b.route("/simplealbums/simpleView.dhtm", this::page);
        for (Ad ad : seed.ads) b.route(java.net.URI.create(ad.linkUrl).getPath(), q -> html("<h1>" + ad.title + "</h1>", ad.title));
    }

    /** A list's caller is anyone; an id the server does not know is refused. */
    private boolean known(String userId) {
        return userId == null || userId.isEmpty() || b.userById(userId) != null;
    }

    /** A home list of one type, newest first, pinned works apart (topList brings them). */
    private Object list(StandInServer.Req q, String type) {
        if (!known(q.p("userId"))) return Backend.fail("10007");
        String category = q.p("category");
        return page(q, works(w -> w.type.equals(type) && !w.isTop && (category == null || category.equals(w.category))));
    }

    private Object page(StandInServer.Req q, List<Backend.Work> all) {
        return Backend.ok(json(Backend.page(all, q.i("currentPage", 1), q.i("pageSize", 5)), q.p("userId")));
    }

    private List<Backend.Work> works(Predicate<Backend.Work> which) {
        List<Backend.Work> out = new ArrayList<>();
        for (Backend.Work w : b.works) if (which.test(w)) out.add(w);
        out.sort(Comparator.comparing((Backend.Work w) -> w.pubDate).reversed());
        return out;
    }

    private List<Map<String, Object>> json(List<Backend.Work> ws, String viewerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Backend.Work w : ws) out.add(b.workJson(w, viewerId));
        return out;
    }

    private Map<String, Object> commentJson(Comment c) {
        Backend.User u = b.userById(c.authorId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicCommentId", c.topicCommentId);
        m.put("authorId", c.authorId);
        m.put("type", c.type);
        m.put("title", c.title);
        m.put("content", c.content);
        m.put("pubDateTime", c.pubDateTime);
        m.put("artistName", u == null ? "" : u.artistName);
        m.put("artistImage", u == null ? "" : u.headImage);
        return m;
    }

    int count(String workId) {
        int n = 0;
        for (Comment c : comments) if (c.refId.equals(workId)) n++;
        return n;
    }

    private Object comment(StandInServer.Req q) {
        Backend.Work w = b.workById(q.p("refId"));
        if (b.userById(q.p("authorId")) == null) return Backend.fail("10007");
        if (w == null) return Backend.fail("10008");
        if (q.p("content") == null || q.p("content").trim().isEmpty()) return Backend.fail("10009");
        Comment c = new Comment();
        c.topicCommentId = b.newId();
        c.refId = w.id;
        c.type = Integer.parseInt(w.type);
        c.authorId = q.p("authorId");
        c.content = q.p("content");
        c.title = q.p("title");
        c.pubDateTime = Backend.now();
        comments.add(c);
        if ("true".equals(q.p("isAtMessage")) && b.userById(q.p("atUserId")) != null) {
            // an @ message for the author of the comment replied to; atUserId is who wrote it
            PeopleRoutes.Message m = new PeopleRoutes.Message();
            m.kind = "at";
            m.id = b.newId();
            m.type = w.type;
            m.refId = w.id;
            m.title = w.name;
            m.content = c.content;
            m.publishTime = c.pubDateTime;
            m.atUserId = c.authorId;
            m.receiverId = q.p("atUserId");
            b.seed.messages.add(0, m);
        }
        return Backend.ok(null);
    }

    /** Deleting a work: only its author may, and only through the path of its type. */
    private Object remove(StandInServer.Req q, String type) {
        Backend.Work w = b.workById(q.p("id"));
        if (w == null || !w.type.equals(type)) return Backend.fail("10008");
        if (!w.authId.equals(q.p("userId"))) return Backend.fail("10007");
        b.works.remove(w);
        comments.removeIf(c -> c.refId.equals(w.id));
        return Backend.ok(null);
    }

    /** The html5 page of a work: its title and description. */
    private Object page(StandInServer.Req q) {
        Backend.Work w = b.workById(q.p("id"));
        return html(w == null ? "<p>作品不存在</p>" : "<h1>" + w.name + "</h1><p>" + w.descrption + "</p>", "作品详情");
    }

    /** A plain html page (the topics' and templates' pages too). */
    static Backend.Blob html(String body, String title) {
        return new Backend.Blob(("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file. */
    private static Backend.Blob silence() {
        byte[] wav = new byte[44 + 8000];
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 0x80);
        return new Backend.Blob(wav, "audio/wav");
    }
}
