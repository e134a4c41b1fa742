package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in backend's state and its answers, in the shapes the app's beans parse
 * ({@code result}, {@code errCode}, {@code data}). State is in memory, seeded from seed.json.
 */
final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Raw bytes with their content type (images, media files, pages). */
    static final class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class User {
        String id, mobile, password, artistName, sex, region, instrument, brief, headImage, backImage;
    }

    /** A work: type "2" MV, "3" single, "4" album. */
    static final class Work {
        String id, type, authId, name, performer, descrption, imageUrl, contentUrl, category, pubDate;
        int duration, readCount, shareCount;
        boolean isTop;
        List<String> zans = new ArrayList<>(), favs = new ArrayList<>();
    }

    static final class Tag {
        int Id;
        String tagName, shortCut;
        boolean isSelected;
    }

    /** What seed.json holds. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Tag> instruments = new ArrayList<>();
        List<Work> works = new ArrayList<>();
        List<UploadRoutes.Template> templates = new ArrayList<>();
        List<PeopleRoutes.Area> areas = new ArrayList<>();
        List<PeopleRoutes.Message> messages = new ArrayList<>();
        List<TopicRoutes.Topic> topics = new ArrayList<>();
        List<TopicRoutes.Cate> topicTags = new ArrayList<>();
        List<MediaRoutes.Ad> topicAds = new ArrayList<>();
        String audioTime;
        List<MediaRoutes.Ad> ads = new ArrayList<>();
        List<TopicRoutes.Cate> videoTags = new ArrayList<>(), audioTags = new ArrayList<>();
        List<MediaRoutes.Comment> comments = new ArrayList<>();
    }

    private final Map<String, Function<StandInServer.Req, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final List<User> users;
    final List<Tag> instruments;
    final List<Work> works;
    final List<UploadRoutes.Template> templates;
    final Seed seed;
    /** Who follows whom: "followerId>followedId". */
    final java.util.Set<String> follows = new java.util.LinkedHashSet<>();
    /** Uploaded images and media files by key, served back by /img/show and the media paths. */
    final Map<String, Blob> files = new HashMap<>();
    /** The SMS gateway: last code sent per mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1000;

    Backend() throws IOException {
        Seed seed;
        try (Reader r = openSeed()) {
            seed = GSON.fromJson(r, Seed.class);
        }
        users = seed.users;
        instruments = seed.instruments;
        works = seed.works;
        templates = seed.templates;
        this.seed = seed;

        // Reset rereads seed.json into a new Backend and puts it in StandInServer.backend, so
        // users, follows, uploaded files and SMS codes added since start are all dropped.
        routes.put("/standin/reset", q -> {
            try {
                StandInServer.backend = new Backend();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return ok(null);
        });
        routes.put("/standin/sms", q -> ok(smsCodes.get(q.p("mobile"))));

        routes.put("/api/user/login.json", this::login);
        routes.put("/api/sms/code.json", q -> sendCode(q.p("mobile"), false));
        routes.put("/api/sms/resetPassword.json", q -> sendCode(q.p("mobile"), true));
        routes.put("/api/user/verifyCode.json", q -> codeMatches(q) ? ok(null) : fail("10003"));
        routes.put("/api/user/registeNew.json", this::register);
        routes.put("/api/user/resetPwd.json", this::resetPassword);
        routes.put("/api/tag/instrument.json", q -> ok(instruments));
        routes.put("/img/upload/userCenterImg.json", this::uploadImage);
        routes.put("/img/upload/createTopicImg.json", this::uploadImage);

        // shared by several areas: follows, likes and favourites (type "1" is a topic, "2"-"4" a work)
        routes.put("/api/relation/follow.do", q -> follow(q.p("userId"), q.p("followId"), true));
        routes.put("/api/relation/cancelFollow.do", q -> follow(q.p("userId"), q.p("followId"), false));
        routes.put("/api/userZans/zan.do", q -> mark(q, true, true));
        routes.put("/api/userZans/cancel.do", q -> mark(q, true, false));
        routes.put("/api/userfavor/create.do", q -> mark(q, false, true));
        routes.put("/api/userfavor/cancel.do", q -> mark(q, false, false));

        media = new MediaRoutes(this, seed);
        people = new PeopleRoutes(this);
        topics = new TopicRoutes(this, seed);
        uploads = new UploadRoutes(this);
    }

    final MediaRoutes media;
    final PeopleRoutes people;
    final TopicRoutes topics;
    final UploadRoutes uploads;

    /** Area route classes add theirs here. */
    void route(String path, Function<StandInServer.Req, Object> handler) {
        routes.put(path, handler);
    }

    /** The handler registered for a path so far (null if none), for an area that answers part of a shared path. */
    Function<StandInServer.Req, Object> handler(String path) {
        return routes.get(path);
    }

    private static Reader openSeed() throws IOException {
        String file = System.getProperty("standin.seed", "stubs/server/seed.json");
        return new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8);
    }

    synchronized Object route(StandInServer.Req q) {
        if (q.path.startsWith("/img/show/")) {
            // /img/show + CommentUitls.getImgRandomParm(type, w, h) + key
            return files.get(q.path.substring(q.path.lastIndexOf('/') + 1));
        }
        // "/media/" is seven characters long, so substring(7) leaves just the file key: for
        // example, /media/f1001.wav looks up f1001.wav.
        if (q.path.startsWith("/media/")) return files.get(q.path.substring(7)); // a work's contentUrl
        Function<StandInServer.Req, Object> f = routes.get(q.path);
        return f == null ? null : f.apply(q);
    }

    /** Stores an uploaded file under a new key and returns the key. */
    String store(byte[] bytes, String fileName, String type) {
        // The extension keeps its dot. For example, photo.jpg with nextId 1000 gives the key
        // f1000.jpg, and a null name or a name without a dot gives f1000.
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String key = "f" + newId() + ext;
        files.put(key, new Blob(bytes, type));
        return key;
    }

    /** An image upload (multipart, one file part): data is the list of stored keys. */
    private Object uploadImage(StandInServer.Req q) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
            keys.add(store(f.getValue(), q.fileNames.get(f.getKey()), "image/jpeg"));
        }
        return keys.isEmpty() ? fail("10006") : ok(keys);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "success");
        m.put("errCode", "0");
        m.put("data", data);
        return m;
    }

    /** A refusal; some callers read the reason from "errCode", others from "code". */
    static Map<String, Object> fail(String errCode) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "fail");
        m.put("errCode", errCode);
        m.put("code", errCode);
        m.put("data", null);
        return m;
    }

    /** The time now, as the app's dates read. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Work workById(String id) {
        for (Work w : works) if (w.id.equals(id)) return w;
        return null;
    }

    boolean following(String followerId, String followedId) {
        return follows.contains(followerId + ">" + followedId);
    }

    /**
     * A work as the app's MusicInfo parsers read it. The parsers read different names for the same
     * thing (UserActionUtils.InitMusicJson formats 0-4), so every name is sent.
     */
    Map<String, Object> workJson(Work w, String viewerId) {
        User a = userById(w.authId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resourceId", w.id);
        m.put("id", w.id);
        m.put("type", w.type);
        m.put("title", w.name);
        m.put("name", w.name);
        m.put("performer", w.performer);
        m.put("authId", w.authId);
        m.put("authName", a == null ? "" : a.artistName);
        m.put("nickName", a == null ? "" : a.artistName);
        m.put("headImage", a == null ? "" : a.headImage);
        m.put("region", a == null ? "" : a.region);
        m.put("pubDate", w.pubDate);
        m.put("pubDateTime", w.pubDate);
        m.put("imageUrl", w.imageUrl);
        m.put("image", w.imageUrl);
        m.put("contentUrl", w.contentUrl);
        m.put("playAddress", w.contentUrl);
        m.put("descrption", w.descrption);
        m.put("duration", w.duration);
        m.put("readCount", String.valueOf(w.readCount));
        m.put("shareCount", w.shareCount);
        m.put("zanCount", w.zans.size());
        m.put("favoriteCount", w.favs.size());
        m.put("commentCount", commentCount(w));
        m.put("isZan", viewerId != null && w.zans.contains(viewerId));
        m.put("isFav", viewerId != null && w.favs.contains(viewerId));
        m.put("isFollow", viewerId != null && following(viewerId, w.authId));
        m.put("isMine", w.authId.equals(viewerId));
        m.put("isTop", w.isTop);
        return m;
    }

    /** Comments are kept by the media routes. */
    int commentCount(Work w) {
        return media.count(w.id);
    }

    /** One page (currentPage from 1) of a list. */
    static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        // Page 2 of size 5 starts at index 5, and page 0 or a negative page is clamped to index 0.
        // A start past the end gives an empty list. The result is a copy of the sublist.
        int from = Math.max(0, (currentPage - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Object follow(String userId, String followId, boolean on) {
        // Unknown users and following oneself give 10007. Because follows is a set, following
        // twice leaves one entry and cancelling an absent follow still succeeds.
        if (userById(userId) == null || userById(followId) == null || userId.equals(followId)) return fail("10007");
        if (on) follows.add(userId + ">" + followId); else follows.remove(userId + ">" + followId);
        return ok(null);
    }

    /** A like (zan) or a favourite, set or cleared, by userId on resourceId of the given type. */
    private Object mark(StandInServer.Req q, boolean zan, boolean on) {
        String userId = q.p("userId");
        if (userById(userId) == null) return fail("10007");
        if ("1".equals(q.p("type")) && !zan) {
            return topics.favour(q.p("resourceId"), userId, on) ? ok(null) : fail("10008");
        }
        Work w = workById(q.p("resourceId"));
        if (w == null) return fail("10008");
        // Removing the user before adding keeps at most one entry per user, so liking twice still
        // counts once and cancelling twice is harmless.
        List<String> who = zan ? w.zans : w.favs;
        who.remove(userId);
        if (on) who.add(userId);
        return ok(null);
    }

    // ---- accounts ----

    private Object login(StandInServer.Req q) {
        User u = userByMobile(q.p("mobile"));
        if (u == null) return fail("10005");
        if (!u.password.equals(q.p("password"))) return fail("10004");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("artistName", u.artistName);
        d.put("headImage", u.headImage);
        d.put("backImage", u.backImage);
        d.put("brief", u.brief);
        d.put("sex", u.sex);
        d.put("instrument", u.instrument);
        d.put("region", u.region);
        return ok(d);
    }

    /** The SMS gateway stand-in: a random code, kept per mobile and logged; nothing of it goes back. */
    private Object sendCode(String mobile, boolean forReset) {
        if (mobile == null || mobile.isEmpty()) return fail("10002");
        boolean known = userByMobile(mobile) != null;
        if (!forReset && known) return fail("10001");
        if (forReset && !known) return fail("10005");
        // The code is zero-padded to six digits, so 4821 becomes 004821. A later request for the
        // same mobile replaces the earlier code.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in sms] to " + mobile + ": " + code);
        return ok(null);
    }

    private boolean codeMatches(StandInServer.Req q) {
        String code = smsCodes.get(q.p("mobile"));
        return code != null && code.equals(q.p("code"));
    }

    private Object register(StandInServer.Req q) {
        // The code is checked before the duplicate-mobile test. After a successful registration
        // the code is removed, so it cannot be used a second time.
        if (!codeMatches(q)) return fail("10003");
        if (userByMobile(q.p("mobile")) != null) return fail("10001");
        User u = new User();
        u.id = newId();
        u.mobile = q.p("mobile");
        u.password = q.p("password");
        u.artistName = q.p("artistName");
        u.sex = q.p("sex");
        u.instrument = q.p("instrument");
        u.region = q.p("region");
        u.headImage = q.p("headImage");
        u.brief = "";
        u.backImage = "";
        users.add(u);
        smsCodes.remove(u.mobile);
        return ok(u.id);
    }

    private Object resetPassword(StandInServer.Req q) {
        User u = userByMobile(q.p("mobile"));
        if (u == null) return fail("10005");
        if (!codeMatches(q)) return fail("10003");
        u.password = q.p("newPwd");
        smsCodes.remove(u.mobile);
        return ok(null);
    }
}
