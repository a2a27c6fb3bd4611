// Stand-in for the radio API server that the app talks to (core/ApiUrls).
package radioapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the radio API server the app talks to (core/ApiUrls), which can't be had here. It
 * serves every URL a request task calls from its own data set (radio-data.json beside it),
 * computing each answer from the request inside the errno/error/server_time envelope, and serves
 * silent WAV audio for on-demand items and live streams.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=radioapi.RadioApiServer
 * (port 8642, core/Config's default; another port as the first argument or RADIO_API_PORT).
 */
public class RadioApiServer {
    /** Audio is 8-bit mono at this rate: one byte per sample. */
    private static final int SAMPLE_RATE = 1000;

    /** The data file, read again when it changes; null for the data beside this class. */
    private final File dataFile;
    private long dataVersion;
    private volatile JsonObject data;
    private final HttpServer server;

    /**
     * Arguments: the port, and a data file to use instead of the one beside this class.
     */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getenv("RADIO_API_PORT");
        RadioApiServer server = start(port == null ? 8642 : Integer.parseInt(port), args.length > 1 ? new File(args[1]) : null);
        System.out.println("Radio API stub server at " + server.baseUrl());
    }

    public static JsonObject defaultData() {
        InputStream in = RadioApiServer.class.getResourceAsStream("radio-data.json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Listens on 127.0.0.1 at port (0 for a free one) until stop().
     */
    public static RadioApiServer start(int port, File dataFile) throws IOException {
        return new RadioApiServer(port, dataFile);
    }

    private RadioApiServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.data = dataFile == null ? defaultData() : null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "radio-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** A request the data can't answer: a non-zero errno with this text. */
    static class BadRequest extends RuntimeException {
        final int errno;
        final JsonElement data;

        BadRequest(int errno, String error) {
            this(errno, error, null);
        }

        BadRequest(int errno, String error, JsonElement data) {
            super(error);
            this.errno = errno;
            this.data = data;
        }
    }

    private void loadData() throws IOException {
        synchronized (this) {
            if (dataFile != null && dataFile.lastModified() != dataVersion) {
                dataVersion = dataFile.lastModified();
                data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            loadData();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/audio/") || path.startsWith("/live/stream/")) {
                serveAudio(ex, path);
                return;
            }
            if (path.startsWith("/apk/")) {
                // a version's download: a stand-in package, not an installable one
                byte[] apk = ("stub package " + path).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, apk.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(apk);
                }
                return;
            }
            Map<String, String> p = params(ex);
            JsonElement body;
            try {
                JsonElement answer = answer(path, p);
                if (answer == null) {
                    JsonObject notFound = new JsonObject();
                    notFound.addProperty("message", "no such API: " + path);
                    send(ex, 404, notFound);
                    return;
                }
                body = envelope(0, "", answer);
            } catch (BadRequest e) {
                body = envelope(e.errno, e.getMessage(), e.data);
            }
            send(ex, 200, body);
        } catch (RuntimeException e) {
            JsonObject broken = new JsonObject();
            broken.addProperty("message", String.valueOf(e));
            send(ex, 500, broken);
        }
    }

    private JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/tingradio/get_ting_radio_class_list": return classList();
            case "/tingradio/get_choice_list": return choiceList();
            case "/tingradio/get_guangbo_area_list": return categoryList(required(p, "type"));
            case "/tingradio/get_ting_radio_list": return radioList(p);
            case "/tingradio/get_area_fm_list": return areaFmList(p);
            case "/tingradio/get_liupai_fm_list": return liupaiFmList(p);
            case "/tingradio/get_ting_radio_programs_list": return programsList(radio(intParam(p, "radio_id")), p.get("custom_program_keys"));
            case "/tingradio/get_ting_radio_program_all_audios": return programAudios(p);
            case "/tingradio/get_ting_radio_all_programs": return allPrograms(radio(intParam(p, "radio_id")));
            case "/tingradio/get_first_play_vod": return firstPlay(p);
            case "/live/play_fm_v1_3": return playFm(p);
            case "/tingradio/check_version": return versions("check_version");
            case "/tingradio/get_tingfm_version": return versions("tingfm");
            default: return null;
        }
    }

    // ---- the answers

    private JsonArray classList() {
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("classes")) out.add(category(c.getAsJsonObject()));
        return out;
    }

    private static JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("name", c.get("name").getAsString());
        o.add("tag_list", c.has("tags") ? c.get("tags") : new JsonArray());
        return o;
    }

    private JsonArray choiceList() {
        JsonArray out = new JsonArray();
        for (JsonObject s : select("stations", s -> s.has("choice") && s.get("choice").getAsBoolean())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("full_name", s.get("name").getAsString());
            o.addProperty("radio_type", 1);
            o.addProperty("program_type", 0);
            o.addProperty("has_program_list", 1);
            o.addProperty("frequency", s.get("frequency").getAsString());
            out.add(o);
        }
        return out;
    }

    /**
     * "guangbo" and "guowai" list the areas of that kind ("guangbo" then the genres, as tags of
     * one entry); "music" lists one class, music_class, with its tags and stations, then the
     * on-demand radios.
     */
    private JsonArray categoryList(String type) {
        JsonArray out = new JsonArray();
        if (type.equals("music")) {
            out.add(category(byId("classes", data.get("music_class").getAsInt())));
            for (JsonElement r : data.getAsJsonArray("radios")) out.add(category(r.getAsJsonObject()));
            return out;
        }
        for (JsonObject a : select("areas", a -> a.get("type").getAsString().equals(type))) out.add(category(a));
        if (out.size() == 0) throw new BadRequest(1002, "unknown type: " + type);
        if (type.equals("guangbo")) {
            // the stations by genre, one tag a genre
            JsonObject byGenre = data.getAsJsonObject("genre_entry").deepCopy();
            byGenre.add("tags", data.getAsJsonArray("genres"));
            out.add(category(byGenre));
        }
        return out;
    }

    private JsonObject radioList(Map<String, String> p) {
        int classId = intParam(p, "class_id");
        int tagId = p.containsKey("tag_id") ? intParam(p, "tag_id") : 0;
        byId("classes", classId);
        JsonArray stations = new JsonArray();
        for (JsonObject s : select("stations", s -> s.get("class").getAsInt() == classId
                && (tagId == 0 || s.get("tag").getAsInt() == tagId))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("frequency", s.get("frequency").getAsString());
            o.addProperty("program_type", 0);
            stations.add(o);
        }
        return page(stations, p, "radio_list");
    }

    private JsonObject areaFmList(Map<String, String> p) {
        JsonObject area = byId("areas", intParam(p, "area_id"));
        JsonArray fms = new JsonArray();
        for (JsonObject s : select("stations", s -> s.get("area").getAsInt() == area.get("id").getAsInt())) {
            JsonObject o = fm(s);
            o.addProperty("week_play_times", playTimes(s));
            JsonObject now = currentProgram();
            JsonObject current = new JsonObject();
            current.addProperty("program_id", programId(s.get("id").getAsInt(), now));
            current.addProperty("st", now.get("start").getAsString());
            current.addProperty("et", now.get("end").getAsString());
            current.addProperty("program_name", now.get("name").getAsString());
            o.add("fm_current_program", current);
            fms.add(o);
        }
        JsonObject out = page(fms, p, "fm_list");
        out.addProperty("area_name", area.get("name").getAsString());
        return out;
    }

    private JsonObject liupaiFmList(Map<String, String> p) {
        JsonObject genre = byId("genres", intParam(p, "fm_content_class_id"));
        JsonArray fms = new JsonArray();
        for (JsonObject s : select("stations", s -> s.get("genre").getAsInt() == genre.get("id").getAsInt())) {
            JsonObject o = fm(s);
            o.addProperty("radio_id", s.get("id").getAsInt());
            o.addProperty("total_play_times", playTimes(s));
            fms.add(o);
        }
        JsonObject out = page(fms, p, "fm_list");
        out.addProperty("fm_content_class_name", genre.get("name").getAsString());
        out.addProperty("page_name", genre.get("name").getAsString());
        return out;
    }

    private static JsonObject fm(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("fm_id", s.get("id").getAsInt());
        o.addProperty("has_program_list", 1);
        o.addProperty("is_collection", 0);
        o.addProperty("name", s.get("name").getAsString());
        o.addProperty("frequency", s.get("frequency").getAsString());
        o.addProperty("cover_base_url", "");
        return o;
    }

    private static int playTimes(JsonObject station) {
        return station.get("id").getAsInt() % 97 * 13;
    }

    /**
     * A radio's programs; custom_program_keys ("album_3011,vod_3012") keeps those only.
     */
    private JsonObject programsList(JsonObject radio, String customKeys) {
        boolean custom = customKeys != null && !customKeys.isEmpty();
        java.util.List<String> keys = custom ? Arrays.asList(customKeys.split(",")) : null;
        JsonArray list = new JsonArray();
        for (JsonElement e : radio.getAsJsonArray("programs")) {
            JsonObject program = e.getAsJsonObject();
            if (custom && !keys.contains(program.get("type").getAsString() + "_" + program.get("id").getAsInt())) continue;
            JsonObject o = programSummary(program);
            JsonArray audios = program.getAsJsonArray("audios");
            o.addProperty("audios_num", audios.size());
            o.add("first_vod_info", audio(audios.get(0).getAsJsonObject()));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("programs_list", list);
        out.addProperty("is_default", !custom);
        return out;
    }

    private static JsonObject programSummary(JsonObject program) {
        JsonObject o = new JsonObject();
        o.addProperty("id", program.get("id").getAsInt());
        o.addProperty("recommend_title", program.get("title").getAsString());
        o.addProperty("type", program.get("type").getAsString());
        o.addProperty("play_type", program.get("play_type").getAsInt());
        return o;
    }

    private JsonObject audio(JsonObject a) {
        JsonObject o = new JsonObject();
        int id = a.get("vod_id").getAsInt();
        int duration = a.get("duration").getAsInt();
        o.addProperty("vod_id", id);
        o.addProperty("audio_name", a.get("audio_name").getAsString());
        o.addProperty("duration", duration);
        o.addProperty("performer", a.get("performer").getAsString());
        o.addProperty("cover_base_url", "");
        o.addProperty("speaker_status_name", "Host");
        JsonArray anchors = new JsonArray();
        JsonObject anchor = new JsonObject();
        anchor.addProperty("anchor_id", id);
        anchor.addProperty("anchor_name", a.get("performer").getAsString());
        anchor.addProperty("userid", 0);
        anchors.add(anchor);
        o.add("anchors_info_list", anchors);
        String url = baseUrl() + "/audio/" + id + ".wav?duration=" + duration;
        o.addProperty("play_url", url);
        o.addProperty("play_hls", url);
        return o;
    }

    private JsonObject programAudios(Map<String, String> p) {
        JsonObject radio = radio(intParam(p, "radio_id"));
        int id = intParam(p, "id");
        for (JsonElement e : radio.getAsJsonArray("programs")) {
            JsonObject program = e.getAsJsonObject();
            if (program.get("id").getAsInt() != id) continue;
            JsonArray audios = new JsonArray();
            for (JsonElement a : program.getAsJsonArray("audios")) audios.add(audio(a.getAsJsonObject()));
            JsonObject out = new JsonObject();
            out.addProperty("recommend_title", program.get("title").getAsString());
            out.add("audios_info_list", audios);
            return out;
        }
        throw new BadRequest(1003, "unknown program id: " + id);
    }

    private JsonObject allPrograms(JsonObject radio) {
        JsonArray list = new JsonArray();
        for (JsonElement e : radio.getAsJsonArray("programs")) list.add(programSummary(e.getAsJsonObject()));
        JsonObject out = new JsonObject();
        out.add("programs_list", list);
        return out;
    }

    /**
     * The area nearest to lat/lng and its first station.
     */
    private JsonObject firstPlay(Map<String, String> p) {
        double lat = doubleParam(p, "lat");
        double lng = doubleParam(p, "lng");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            double d = Math.pow(a.get("lat").getAsDouble() - lat, 2) + Math.pow(a.get("lng").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                nearest = a;
            }
        }
        int areaId = nearest.get("id").getAsInt();
        JsonObject station = select("stations", s -> s.get("area").getAsInt() == areaId)[0];
        JsonObject out = new JsonObject();
        out.addProperty("level_1", nearest.get("type").getAsString().equals("guowai") ? "foreign" : "guangbo");
        out.add("level_2", level(nearest));
        out.add("level_3", level(station));
        return out;
    }

    private static JsonObject level(JsonObject o) {
        JsonObject l = new JsonObject();
        l.addProperty("id", o.get("id").getAsInt());
        l.addProperty("name", o.get("name").getAsString());
        return l;
    }

    /**
     * A station's day: its schedule on program_list_date (today when absent), with replays for the
     * programs that have ended, and the dates of the last week.
     */
    private JsonObject playFm(Map<String, String> p) {
        JsonObject station = byId("stations", intParam(p, "fm_id"));
        int fmId = station.get("id").getAsInt();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setLenient(false);
        String today = day.format(new Date());
        String date = p.containsKey("program_list_date") && !p.get("program_list_date").isEmpty()
                ? p.get("program_list_date") : today;
        try {
            day.parse(date);
        } catch (ParseException e) {
            throw new BadRequest(1004, "bad program_list_date: " + date);
        }
        String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        JsonArray programs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("schedule")) {
            JsonObject s = e.getAsJsonObject();
            String start = s.get("start").getAsString();
            String end = s.get("end").getAsString();
            boolean current = date.equals(today) && start.compareTo(now) <= 0 && now.compareTo(end) < 0;
            boolean ended = date.compareTo(today) < 0 || date.equals(today) && end.compareTo(now) <= 0;
            int programId = programId(fmId, s);
            JsonObject o = new JsonObject();
            o.addProperty("program_id", programId);
            o.addProperty("program_name", s.get("name").getAsString());
            o.addProperty("start_time", start);
            o.addProperty("end_time", end);
            o.addProperty("is_current_program", current ? 1 : 0);
            o.addProperty("album_id", 0);
            o.addProperty("album_type", 0);
            o.addProperty("liveId", fmId);
            o.addProperty("cover_base_url", "");
            o.add("anchors_info_list", new JsonArray());
            // A program that has ended can be heard again; one that hasn't has no audio yet.
            int duration = ended ? seconds(end) - seconds(start) : 0;
            String url = ended ? baseUrl() + "/audio/" + programId + ".wav?duration=" + duration : "";
            JsonObject vod = new JsonObject();
            vod.addProperty("vod_id", ended ? programId : 0);
            vod.addProperty("audio_name", ended ? s.get("name").getAsString() : "");
            vod.addProperty("duration", duration);
            vod.addProperty("play_url", url);
            vod.addProperty("play_hls", url);
            o.add("fm_program_vod_info", vod);
            programs.add(o);
        }
        JsonArray dates = new JsonArray();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", day.format(c.getTime()));
            d.addProperty("title", i == 0 ? "Today" : i == 1 ? "Yesterday" : new SimpleDateFormat("EEE", Locale.US).format(c.getTime()));
            dates.add(d);
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        JsonObject area = byId("areas", station.get("area").getAsInt());
        JsonObject genre = byId("genres", station.get("genre").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("fm_id", fmId);
        out.addProperty("fm_name", station.get("name").getAsString());
        out.addProperty("radio_name", station.get("name").getAsString());
        out.addProperty("frequency", station.get("frequency").getAsString());
        out.addProperty("fm_area_name", area.get("name").getAsString());
        out.addProperty("fm_genre_name", genre.get("name").getAsString());
        out.addProperty("fm_cover_base_url", "");
        out.addProperty("source_name", "Radio API stub");
        out.addProperty("is_favorite", 0);
        out.addProperty("live_status", 1);
        out.addProperty("play_times", playTimes(station));
        out.addProperty("kt_live_url", baseUrl() + "/live/stream/" + fmId + ".wav");
        out.add("fm_program_list", programs);
        out.add("available_dates_list", dates);
        return out;
    }

    private JsonObject currentProgram() {
        String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        JsonObject last = null;
        for (JsonElement e : data.getAsJsonArray("schedule")) {
            last = e.getAsJsonObject();
            if (now.compareTo(last.get("end").getAsString()) < 0) break;
        }
        return last;
    }

    private int programId(int fmId, JsonObject scheduleItem) {
        int index = 0;
        for (JsonElement e : data.getAsJsonArray("schedule")) {
            if (e.equals(scheduleItem)) break;
            index++;
        }
        return fmId * 100 + index;
    }

    private static int seconds(String time) {
        String[] t = time.split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }

    /**
     * The version the data holds under key. Without one, new_versions is absent and errno 0 comes
     * with the text the app shows.
     */
    private JsonElement versions(String key) {
        JsonElement v = data.getAsJsonObject("versions").get(key);
        JsonObject out = new JsonObject();
        if (v == null || v.isJsonNull()) {
            throw new BadRequest(0, "This is the latest version", out);
        }
        out.add("new_versions", v);
        return out;
    }

    // ---- data and parameters

    private JsonObject[] select(String list, Predicate<JsonObject> test) {
        return data.getAsJsonArray(list).asList().stream().map(JsonElement::getAsJsonObject)
                .filter(test).toArray(JsonObject[]::new);
    }

    private JsonObject byId(String list, int id) {
        JsonObject[] found = select(list, o -> o.get("id").getAsInt() == id);
        if (found.length == 0) throw new BadRequest(1001, "unknown id " + id + " in " + list);
        return found[0];
    }

    private JsonObject radio(int id) {
        return byId("radios", id);
    }

    /**
     * One page of items under key, with page, limit and the totals. Pages count from 1.
     */
    private static JsonObject page(JsonArray items, Map<String, String> p, String key) {
        int page = Math.max(1, intParam(p, "page"));
        int limit = intParam(p, "limit");
        if (limit <= 0) throw new BadRequest(1005, "limit must be positive");
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) slice.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("limit", limit);
        out.addProperty("total_records", items.size());
        out.addProperty("total_page", (items.size() + limit - 1) / limit);
        out.add(key, slice);
        return out;
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new BadRequest(1000, "missing parameter: " + name);
        return v;
    }

    private static int intParam(Map<String, String> p, String name) {
        try {
            return (int) Double.parseDouble(required(p, name));
        } catch (NumberFormatException e) {
            throw new BadRequest(1000, "bad parameter: " + name);
        }
    }

    private static double doubleParam(Map<String, String> p, String name) {
        try {
            return Double.parseDouble(required(p, name));
        } catch (NumberFormatException e) {
            throw new BadRequest(1000, "bad parameter: " + name);
        }
    }

    /**
     * The query's parameters and, for a form POST, the body's.
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(int errno, String error, JsonElement answer) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("error", error);
        o.addProperty("server", "radio-api-stub");
        o.addProperty("server_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        o.add("data", answer == null ? JsonNull.INSTANCE : answer);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * /audio/{id}.wav?duration=s: silence of that many seconds. /live/stream/{fm_id}.wav: a stream
     * of unknown length, silence until the listener closes it.
     */
    private void serveAudio(HttpExchange ex, String path) throws IOException {
        boolean live = path.startsWith("/live/stream/");
        Map<String, String> p = params(ex);
        long dataLength;
        if (live) {
            byId("stations", Integer.parseInt(path.replaceAll("\\D", "")));
            dataLength = 0xFFFFFFFFL;
        } else {
            dataLength = (long) intParam(p, "duration") * SAMPLE_RATE;
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) Math.min(36 + dataLength, 0xFFFFFFFFL));
        header.put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII));
        header.putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, live ? 0 : 44 + dataLength);
        byte[] silence = new byte[SAMPLE_RATE];
        Arrays.fill(silence, (byte) 0x80);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(header.array());
            for (long left = dataLength; left > 0; left -= silence.length) {
                out.write(silence, 0, (int) Math.min(left, silence.length));
            }
        } catch (IOException closedByListener) {
            // the player read what it needed and hung up
        }
    }
}
