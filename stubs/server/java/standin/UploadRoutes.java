package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in backend's routes for album templates, media file uploads and reposts, and the new works they make. */
final class UploadRoutes {
    /** Where uploaded media files are served back. */
    static final String MEDIA_HOST = "http://media.musicapp.example/media/";

    /** An album template, with the field names AblumTempBean.TempItem reads (seed.json "templates"). */
    static final class Template {
        String id, albumInfoId, name, description, url, image, pubDateTime, authorId;
        int pubState, usedCount, songCount, flag;
        boolean top;
    }

    private final Backend b;
    /** Videos whose details are in (/api/video/upload.json) but whose file is not yet: by id. */
    private final Map<String, Backend.Work> pendingVideos = new HashMap<>();
    /** Uploaded audio files not yet made a work: fileId -> media URL. */
    private final Map<String, String> audioFiles = new HashMap<>();

    UploadRoutes(Backend b) {
        this.b = b;
        b.route("/api/albumtemplate/pageShow.json",
                q -> Backend.ok(Backend.page(b.templates, q.i("currentPage", 1), q.i("pageSize", 5))));
        b.route("/albumtemplate/make.dhtm", this::templatePage);
        b.route("/audio/upload.json", this::audioFile);
        b.route("/api/audio/upload.do", this::audioWork);
        b.route("/api/video/upload.json", this::videoWork);
        b.route("/video/upload.json", this::videoFile);
        b.route("/api/video/upload.do", this::reprint);
    }

    /** The page a template opens in AblumTempPreviewActivity: the app uploads an image for it through "daci". */
    private Object templatePage(StandInServer.Req q) {
        Template t = null;
        for (Template x : b.templates) if (x.id.equals(q.p("id"))) t = x;
        if (t == null) return null;
        return MediaRoutes.html("<h3>" + t.name
                + "</h3><img id=\"img\" width=\"300\"><p><button onclick=\"daci.H5UploadImg('H5UploadImgCallBack')\">"
                + "上传图片</button></p><script>function H5UploadImgCallBack(n){document.getElementById('img').src="
                + "'http://img8.musicapp.example/img/show/1/300/300/'+n;}</script>", t.name);
    }

    /** Stores the file part under a new key and serves it at MEDIA_HOST + path; null when the md5 does not match. */
    private String storeMedia(StandInServer.Req q, String path, String type) {
        byte[] bytes = q.files.get("file");
        if (bytes == null || !Backend.md5(bytes).equals(q.p("filemd5"))) return null;
        if (path == null) return b.store(bytes, q.fileNames.get("file"), type);
        b.files.put(path, new Backend.Blob(bytes, type)); // Backend serves /media/<path> from the files
        return path;
    }

    private Object audioFile(StandInServer.Req q) {
        String key = storeMedia(q, null, "audio/aac");
        if (key == null) return Backend.fail("10009");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("fileName", q.p("name"));
        d.put("fileId", key);
        d.put("mediaUrl", MEDIA_HOST + key);
        d.put("duration", "0");
        audioFiles.put(key, MEDIA_HOST + key);
        return Backend.ok(d);
    }

    private Object audioWork(StandInServer.Req q) {
        String url = audioFiles.get(q.p("fileId"));
        if (b.userById(q.p("userId")) == null || url == null) return Backend.fail("10009");
        audioFiles.remove(q.p("fileId"));
        Backend.Work w = work(q, "3", url);
        b.works.add(w);
        return Backend.ok(w.id);
    }

    private Object videoWork(StandInServer.Req q) {
        if (b.userById(q.p("userId")) == null) return Backend.fail("10009");
        Backend.Work w = work(q, "2", MEDIA_HOST + q.p("fileName"));
        pendingVideos.put(w.id, w);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", w.id);
        d.put("videoUrl", w.contentUrl);
        return Backend.ok(d);
    }

    private Object videoFile(StandInServer.Req q) {
        Backend.Work w = pendingVideos.get(q.p("videoId"));
        if (w == null || !w.contentUrl.equals(q.p("videoUrl"))
                || storeMedia(q, w.contentUrl.substring(MEDIA_HOST.length()), "video/mp4") == null) {
            return Backend.fail("10009");
        }
        pendingVideos.remove(w.id);
        b.works.add(w);
        return Backend.ok(null);
    }

    /** A video reposted by its URL (NetWorkReprintActivity): the URL is the work's media. */
    private Object reprint(StandInServer.Req q) {
        if (b.userById(q.p("userId")) == null || q.p("videoUrl") == null || q.p("videoUrl").isEmpty()) return Backend.fail("10009");
        Backend.Work w = work(q, "2", q.p("videoUrl"));
        b.works.add(w);
        return Backend.ok(w.id);
    }

    private Backend.Work work(StandInServer.Req q, String type, String contentUrl) {
        Backend.Work w = new Backend.Work();
        w.id = b.newId();
        w.type = type;
        w.authId = q.p("userId");
        w.name = q.p("name");
        w.performer = q.p("performer");
        w.descrption = q.p("description");
        w.imageUrl = q.p("image");
        w.category = q.p("category");
        w.contentUrl = contentUrl;
        w.pubDate = Backend.now();
        return w;
    }
}
