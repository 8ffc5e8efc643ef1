/*
 * Stand-in for the app's servers (recipe API, recipe web page, config API, Aliyun OSS), compiled
 * with the tests only. It listens on 127.0.0.1 at a free port, sets the system property
 * cookmenu.server to its address (the app then sends every request here) and answers GET and POST
 * from files in a data folder. A missing file answers 404.
 *
 * Layout of the data folder (paths are the request paths):
 *   <path>                                   any other path, e.g. androiADConfig.json, or an OSS
 *                                            object read cookmenu/video/学做菜/1.汤.mp4
 *   xzc/api/queryDgKeywordList               keyword list (JSON array)
 *   xzc/api/queryKeyworListByKeyword/<keyword>/<pageNum>.json   search page (query keyword, pageNum)
 *   xzc/api/queryRecipesDetails/<cookId>.json                   (query cookId)
 *   xzc/api/queryRecipesMajors/<detailid>.json                  (query detailid)
 *   xzc/api/queryRecipesCooksteps/<detailid>.json               (query detailid)
 *   juhe/food/webDetail.do/<id>.html                            recipe page (query id)
 *   m/api/queryConfigByKey/<key>.json                           config (form field key)
 *   cookmenu/...                             OSS bucket "cookmenu": a GET with a prefix query on
 *                                            /cookmenu/ lists the files below this folder whose
 *                                            key starts with the prefix, as ListBucketResult XML
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TestServer {
    private static final Map<String, String[]> KEYED = Map.of(
            "/xzc/api/queryKeyworListByKeyword", new String[]{"keyword", "pageNum"},
            "/xzc/api/queryRecipesDetails", new String[]{"cookId"},
            "/xzc/api/queryRecipesMajors", new String[]{"detailid"},
            "/xzc/api/queryRecipesCooksteps", new String[]{"detailid"},
            "/juhe/food/webDetail.do", new String[]{"id"},
            "/m/api/queryConfigByKey", new String[]{"key"});

    private final File dataDir;
    private final HttpServer server;
    /** The paths asked for, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private TestServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TestServer start(File dataDir) throws IOException {
        TestServer s = new TestServer(dataDir);
        System.setProperty("cookmenu.server", "http://127.0.0.1:" + s.server.getAddress().getPort());
        return s;
    }

    public void stop() {
        System.clearProperty("cookmenu.server");
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body = null;
        String type = null;
        File file = new File(dataDir, path);
        if (KEYED.containsKey(path)) {
            StringBuilder name = new StringBuilder(path);
            for (String key : KEYED.get(path)) name.append('/').append(params.get(key));
            file = new File(dataDir, name + (path.endsWith(".do") ? ".html" : ".json"));
        } else if (params.containsKey("prefix") && file.isDirectory()) {
            body = listing(file, params.get("prefix")).getBytes(StandardCharsets.UTF_8);
            type = "application/xml";
        }
        if (body == null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            type = file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                    : URLConnection.guessContentTypeFromName(file.getName());
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static String listing(File bucket, String prefix) throws IOException {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>")
                .append(bucket.getName()).append("</Name><Prefix>").append(escape(prefix))
                .append("</Prefix><Marker></Marker><MaxKeys>1000</MaxKeys><Delimiter></Delimiter><IsTruncated>false</IsTruncated>");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(bucket.toPath())) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path p : files) {
            String key = bucket.toPath().relativize(p).toString().replace(File.separatorChar, '/');
            if (!key.startsWith(prefix)) continue;
            xml.append("<Contents><Key>").append(escape(key)).append("</Key><LastModified>")
                    .append(iso.format(new Date(p.toFile().lastModified()))).append("</LastModified><ETag>\"")
                    .append(Integer.toHexString(key.hashCode())).append("\"</ETag><Type>Normal</Type><Size>")
                    .append(p.toFile().length()).append("</Size><StorageClass>Standard</StorageClass></Contents>");
        }
        return xml.append("</ListBucketResult>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
