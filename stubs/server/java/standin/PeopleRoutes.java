package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in backend's routes for profiles, follows, works and favourites by user, messages, settings, feedback. */
final class PeopleRoutes {
    /** A region: a province (no pcode) or one of its cities. */
    static final class Area {
        String code, name, pcode;
    }

    /** A system, @ or private message (kind "system", "at", "private"), in the fields the app's LetterItem reads. */
    static final class Message {
        String kind, receiverId, id, type, refId, title, content, publishTime, senderId, atUserId;
        boolean read;
    }

    static final class Feedback {
        String userId, content, url;
    }

    private final Backend b;
    private final List<Message> messages;
    /** Users who hide their follow info (userConfig isFollowOpen = false). */
    private final Set<String> followHidden = new HashSet<>();
    final List<Feedback> feedback = new ArrayList<>();

    PeopleRoutes(Backend b) {
        this.b = b;
        messages = b.seed.messages;
        b.route("/api/user/showInfo.json", this::showInfo);
        b.route("/api/usersign/modify.json", q -> modify(q.p("userId"), "brief", q.p("content")));
        b.route("/api/user/modify.json", q -> {
            // Only the first non-null field, in this order, is changed per request. If both
            // artistName and brief are sent, only artistName is set.
            for (String f : new String[] {"artistName", "brief", "sex", "region", "instrument", "headImage", "backImage"}) {
                if (q.p(f) != null) return modify(q.p("userId"), f, q.p(f));
            }
            return Backend.fail("10002");
        });
        b.route("/api/user/modifyPwd.json", q -> {
            Backend.User u = b.userById(q.p("userId"));
            if (u == null || !u.password.equals(q.p("oldPwd"))) return Backend.fail("10004");
            u.password = q.p("newPwd");
            return Backend.ok(null);
        });
        b.route("/api/userConfig/get.do", q -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("value", !followHidden.contains(q.p("userId")));
            item.put("label", "isFollowOpen");
            return Backend.ok(Arrays.asList(item));
        });
        b.route("/api/userConfig/set.do", q -> {
            if (b.userById(q.p("userId")) == null || !"isFollowOpen".equals(q.p("key"))) return Backend.fail("10002");
            if ("false".equals(q.p("value"))) followHidden.add(q.p("userId")); else followHidden.remove(q.p("userId"));
            return Backend.ok(null);
        });
        b.route("/api/area/list.json", q -> {
            List<Area> list = new ArrayList<>();
            // Without a code, only provinces (null pcode) are listed. With a code, only the areas
            // whose pcode equals it are listed.
            for (Area a : b.seed.areas) if (q.p("code") == null ? a.pcode == null : q.p("code").equals(a.pcode)) list.add(a);
            return Backend.ok(list);
        });
        b.route("/api/relation/getFans.do", q -> relations(q, true));
        b.route("/api/relation/getFollows.do", q -> relations(q, false));
        b.route("/api/opus/pageShow.json", q -> works(q, false));
        b.route("/api/userfavor/pageShow.json", q -> works(q, true));
        for (String kind : new String[] {"system", "at", "private"}) {
            String base = "/api/" + ("at".equals(kind) ? "atuser" : kind) + "message/";
            b.route(base + "pageShow.json", q -> messagePage(kind, q));
            b.route(base + "markIsRead.json", q -> {
                Message m = message(kind, q.p("id"));
                if (m == null) return Backend.fail("10008");
                m.read = true;
                return Backend.ok(null);
            });
            b.route(base + "batchDestroy.json", q -> {
                // A missing ids parameter becomes the string "null", which matches no message id,
                // so the request ends in 10008.
                List<String> ids = Arrays.asList(String.valueOf(q.p("ids")).split(","));
                return messages.removeIf(m -> m.kind.equals(kind) && ids.contains(m.id)) ? Backend.ok(null) : Backend.fail("10008");
            });
        }
        b.route("/api/privatemessage/reply.json", q -> {
            if (b.userById(q.p("senderId")) == null || b.userById(q.p("receiverId")) == null) return Backend.fail("10007");
            Message m = new Message();
            m.kind = "private";
            m.id = b.newId();
            m.senderId = q.p("senderId");
            m.receiverId = q.p("receiverId");
            m.content = q.p("content");
            m.publishTime = Backend.now();
            messages.add(0, m);
            return Backend.ok(null);
        });
        b.route("/api/comment/submitFeed.json", q -> {
            if (b.userById(q.p("userId")) == null || q.p("content") == null || q.p("content").isEmpty()) return Backend.fail("10002");
            Feedback f = new Feedback();
            f.userId = q.p("userId");
            f.content = q.p("content");
            f.url = q.p("url");
            feedback.add(f);
            return Backend.ok(null);
        });
        // the stand-in's own: what feedback it holds
        b.route("/standin/feedback", q -> Backend.ok(feedback));
    }

    private Object showInfo(StandInServer.Req q) {
        Backend.User u = b.userById(q.p("userId"));
        if (u == null) return Backend.fail("10007");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("artistName", u.artistName);
        // Counts are taken from the "a>b" keys: the entry 7>9 adds one to user 9's fans and one to
        // user 7's follows.
        d.put("fansCount", String.valueOf(b.follows.stream().filter(f -> f.endsWith(">" + u.id)).count()));
        d.put("followCount", String.valueOf(b.follows.stream().filter(f -> f.startsWith(u.id + ">")).count()));
        d.put("headImage", u.headImage);
        d.put("backImage", u.backImage);
        d.put("flow", q.p("myUserId") != null && b.following(q.p("myUserId"), u.id));
        d.put("brief", u.brief);
        d.put("sex", u.sex);
        d.put("instrument", u.instrument);
        d.put("region", u.region);
        return Backend.ok(d);
    }

    private Object modify(String userId, String field, String value) {
        Backend.User u = b.userById(userId);
        if (u == null) return Backend.fail("10007");
        try {
            // The field name comes either from the fixed list above or from "brief", and
            // reflection sets that String field of the User to the value.
            Backend.User.class.getDeclaredField(field).set(u, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return Backend.ok(null);
    }

    /** A page of userId's fans (each with isFlow: userId follows them back) or of the users userId follows. */
    private Object relations(StandInServer.Req q, boolean fans) {
        String userId = q.p("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String f : b.follows) {
            String[] ab = f.split(">");
            // For fans, an entry is kept when its right side is userId. For follows, it is kept
            // when its left side is userId. ab[0] is always the follower.
            if (!(fans ? ab[1] : ab[0]).equals(userId)) continue;
            Backend.User fan = b.userById(ab[0]), followed = b.userById(ab[1]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f);
            m.put("userId", fan.id);
            m.put("userName", fan.artistName);
            m.put("userImg", fan.headImage);
            m.put("followId", followed.id);
            m.put("followName", followed.artistName);
            m.put("fllowUserImg", followed.headImage);
            m.put("isFlow", b.following(userId, fan.id));
            list.add(m);
        }
        return Backend.ok(Backend.page(list, q.i("currentPage", 1), q.i("pageSize", 15)));
    }

    /** A page of userId's works, or of the works userId has made favourite, of one mediaType. */
    private Object works(StandInServer.Req q, boolean favourites) {
        String userId = q.p("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Backend.Work w : b.works) {
            if (w.type.equals(q.p("mediaType")) && (favourites ? w.favs.contains(userId) : w.authId.equals(userId))) {
                list.add(b.workJson(w, q.p("myUserId")));
            }
        }
        return Backend.ok(Backend.page(list, q.i("currentPage", 1), q.i("pageSize", 5)));
    }

    private Object messagePage(String kind, StandInServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Message m : messages) {
            // Private messages are filtered by receiverId. System and @ messages are filtered by
            // kind only, so every caller gets the same list of them.
            if (!m.kind.equals(kind) || ("private".equals(kind) && !m.receiverId.equals(q.p("receiverId")))) continue;
            Backend.User sender = b.userById(m.senderId), at = b.userById(m.atUserId);
            com.google.gson.JsonObject d = Backend.GSON.toJsonTree(m).getAsJsonObject();
            d.addProperty("senderNickName", sender == null ? "" : sender.artistName);
            d.addProperty("senderHeadImage", sender == null ? "" : sender.headImage);
            d.addProperty("atUserNickName", at == null ? "" : at.artistName);
            d.addProperty("atUserHeadImage", at == null ? "" : at.headImage);
            list.add(d);
        }
        return Backend.ok(Backend.page(list, q.i("currentPage", 1), q.i("pageSize", 5)));
    }

    private Message message(String kind, String id) {
        for (Message m : messages) if (m.kind.equals(kind) && m.id.equals(id)) return m;
        return null;
    }
}
