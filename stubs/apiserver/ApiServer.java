/*
 * Stand-in for the app's remote API (http://tuku-wap.m.jia.com/v1.2.4/hybrid/...), which can't be
 * reached here. It answers the seven paths the app POSTs to from a JSON data file, filtering and
 * paging its lists by what each request sends. The app reaches it through the JVM's proxy settings
 * (http.proxyHost/http.proxyPort), so a request line carries the absolute URL; only its path counts.
 *
 * Data file (api-data.json), top-level arrays, each element with an "id":
 *   diaries  - live diaries: the detail records, and also the rows of the home style feed (a diary
 *              is in a style's feed when that style is one of the comma-separated tags of its
 *              "style") and of the owner shares (by its "labels"); "rec" = ids of recommended diaries
 *   cases    - design cases: the detail records, and also the plan rows (by "label_ids");
 *              "rec" = ids of recommended cases
 *   stages   - renovation stages {id, title, banner}
 *   articles - articles, listed under their "stage"; a number in "record_list" stands for the
 *              article with that id (a row that opens it)
 * An unknown path or id gets 404, a malformed body 400.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final String PREFIX = "/v1.2.4/hybrid/";
    // Row shapes, as "name" or "name=path" (a dotted path into the source; a number indexes an array).
    private static final String DIARY_ROW = "id,title,cover_url=cover.url,nickname,avatar,house_type,area,budget,style";
    private static final String STYLE_ROW =
            "id,title,user_name=nickname,user_photo=avatar,image=cover,house_type,area,style,page_view_str";
    private static final String CASE_ROW = "design_case_id=id,title,designer_name,designer_photo_url,"
            + "image=cover_image,house_type,house_style=decorate_style_list.0";
    private static final String CASE_REF = "id,title,cover_image_url=cover_image.url,cover_image,description";
    private static final String ARTICLE_ROW = "id,article_id=id,title,sub_title,image_url=image.url,user_name,user_photo";
    private static final String ARTICLE_REF = "id,title,sub_title,article_type,image";

    private final JsonObject data;
    private final Map<String, Map<String, JsonObject>> index = new HashMap<>();

    private ApiServer(JsonObject data) {
        this.data = data;
        for (String name : data.keySet()) {
            Map<String, JsonObject> byId = new HashMap<>();
            for (JsonElement e : data.getAsJsonArray(name)) byId.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            index.put(name, byId);
        }
    }

    /** Reads the data file and starts answering on 127.0.0.1:port (0 = any free port). */
    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        ApiServer api = new ApiServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    /** Arguments: [port (8080)] [data file (stubs/apiserver/api-data.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/apiserver/api-data.json";
        HttpServer server = start(port, file);
        System.out.println("ApiServer on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath();
            String body = new String(in.readAllBytes(), UTF_8);
            JsonElement reply = null;
            if (path != null && path.startsWith(PREFIX)) {
                JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                reply = answer(path.substring(PREFIX.length()), req);
            }
            if (reply == null) code = 404;
            out = reply != null ? reply.toString() : "{\"status\":\"not found\",\"status_code\":404}";
        } catch (RuntimeException e) {
            code = 400;
            out = "{\"status\":\"bad request\",\"status_code\":400}";
        }
        byte[] bytes = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The reply for one path, or null (404) for an unknown path or id. */
    private JsonElement answer(String op, JsonObject q) {
        switch (op) {
            case "index/search/label": {
                String label = str(q, "label");
                return page(list("diaries", d -> Arrays.asList(str(d, "style").split(",")).contains(label), d -> pick(d, STYLE_ROW)), q, 1);
            }
            case "design-case/search": {
                JsonArray sort = q.has("sort_list") ? q.getAsJsonArray("sort_list") : new JsonArray();
                int label = sort.size() > 0 ? num(sort.get(0).getAsJsonObject(), "label_ids", 0) : 0;
                return page(list("cases", c -> label == 0 || has(c.get("label_ids"), new JsonPrimitive(label)), c -> pick(c, CASE_ROW)), q, 0);
            }
            case "whd/search": {
                String label = str(q, "label");
                return page(list("diaries", d -> "全部".equals(label) || has(d.get("labels"), new JsonPrimitive(label)), d -> pick(d, DIARY_ROW)), q, 0);
            }
            case "design-case/find": {
                JsonObject c = find("cases", q, "design_case_id");
                if (c == null) return null;
                c = c.deepCopy();
                c.addProperty("id", str(c, "id"));
                c.remove("label_ids");
                c.add("cover_image_url", at(c, "cover_image.url"));
                c.add("recommend_design_cases", refs("cases", c.remove("rec"), ApiServer::caseRef));
                return c;
            }
            case "live-diary/detail": {
                JsonObject d = find("diaries", q, "id");
                if (d == null) return null;
                JsonObject diary = pick(d, DIARY_ROW + ",live_diary_info_list");
                diary.add("recommend_list", array(obj("recommend_title", "相似推荐", "target_label", "",
                        "live_diary_list", refs("diaries", d.get("rec"), r -> pick(r, DIARY_ROW)))));
                diary.add("comment_list", new JsonArray());
                return obj("status", "success", "status_code", 200, "live_diary", diary);
            }
            case "new/strategy/tag/stage": {
                JsonObject s = find("stages", q, "id");
                if (s == null) return null;
                JsonArray articles = list("articles", a -> str(a, "stage").equals(str(s, "id")), a -> pick(a, ARTICLE_ROW));
                JsonObject strategy = paging("novice_article_list", articles, 1, articles.size());
                strategy.add("id", s.get("id"));
                strategy.add("title", s.get("title"));
                strategy.add("image_url", s.get("banner"));
                JsonObject tags = paging("novice_article_list", new JsonArray(), 1, 10);
                tags.add("title", s.get("title"));
                tags.addProperty("strategy_count", articles.size());
                return obj("banner_response", obj("image_url", s.get("banner"), "address", ""),
                        "tag_response", tags, "strategy_data_response", strategy);
            }
            case "article/detail": {
                JsonObject a = find("articles", q, "article_id");
                if (a == null) return null;
                a = a.deepCopy();
                JsonArray rows = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("record_list"))   // a number: a row opening that article
                    rows.addAll(e.isJsonPrimitive() ? refs("articles", array(e), r -> pick(r, ARTICLE_REF)) : array(e));
                a.add("record_list", rows);
                if (!a.has("comment_list")) a.add("comment_list", new JsonArray());
                return a;
            }
            default:
                return null;
        }
    }

    private static JsonObject caseRef(JsonObject c) {
        JsonObject o = pick(c, CASE_REF);
        o.addProperty("id", str(c, "id"));
        return o;
    }

    /** The rows of a top-level array that pass the filter, each in the shape made by row. */
    private JsonArray list(String name, Predicate<JsonObject> filter, Function<JsonObject, JsonObject> row) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(name)) if (filter.test(e.getAsJsonObject())) out.add(row.apply(e.getAsJsonObject()));
        return out;
    }

    /** One page of rows; page_index counts from first, page_size defaults to 10. */
    private static JsonObject page(JsonArray all, JsonObject q, int first) {
        int size = num(q, "page_size", 10), pageIndex = num(q, "page_index", first);
        if (size <= 0) size = 10;
        long from = (long) (pageIndex - first) * size;
        JsonArray records = new JsonArray();
        for (long i = Math.max(from, 0); from >= 0 && i < Math.min(all.size(), from + size); i++) records.add(all.get((int) i));
        JsonObject o = paging("records", records, pageIndex, size);
        o.addProperty("total_records", all.size());
        return o;
    }

    /** A reply with paging fields and the rows under key; total_records counts the rows. */
    private static JsonObject paging(String key, JsonArray rows, int pageIndex, int size) {
        return obj("status", "success", "status_code", 200, "total_records", rows.size(),
                "page_index", pageIndex, "page_size", size, key, rows);
    }

    /** An object from name, value pairs (values: JSON elements, numbers or strings). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The element of array name whose id equals the request's field key (number or string). */
    private JsonObject find(String name, JsonObject q, String key) {
        JsonElement id = q.get(key);
        return id == null || !id.isJsonPrimitive() ? null : index.get(name).get(id.getAsString());
    }

    /** Rows for a list of ids of array name; unknown ids are left out. */
    private JsonArray refs(String name, JsonElement ids, Function<JsonObject, JsonObject> row) {
        JsonArray out = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject o = index.get(name).get(id.getAsString());
                if (o != null) out.add(row.apply(o));
            }
        }
        return out;
    }

    /** A new object with the fields named in spec ("name" or "name=dotted.path") copied from src. */
    private static JsonObject pick(JsonObject src, String spec) {
        JsonObject o = new JsonObject();
        for (String field : spec.split(",")) {
            String[] kv = field.split("=");
            JsonElement v = at(src, kv[kv.length - 1]);
            if (v != null) o.add(kv[0], v);
        }
        return o;
    }

    private static JsonElement at(JsonElement v, String path) {
        for (String p : path.split("\\.")) {
            if (v != null && v.isJsonObject()) v = v.getAsJsonObject().get(p);
            else if (v != null && v.isJsonArray() && p.matches("\\d+") && Integer.parseInt(p) < v.getAsJsonArray().size())
                v = v.getAsJsonArray().get(Integer.parseInt(p));
            else return null;
        }
        return v;
    }

    private static boolean has(JsonElement values, JsonPrimitive wanted) {
        return values != null && values.isJsonArray() && values.getAsJsonArray().contains(wanted);
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }
}
