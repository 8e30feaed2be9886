// Stand-in for the plantation server (stubs/, not the real one). It answers the calls of the app's
// Remote.IMyAPI on loopback: the tehsil, block, gram panchayat and town lists from
// stubs/server/masters.json, the photo upload and the record save, which it keeps in a data folder.
// Start it with: java plantation.PlantationServer <port> <data folder> (the README gives the command).
package plantation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlantationServer {
    public static final String RECORDS = "records.jsonl";
    private static final Pattern PHOTO_PART = Pattern.compile("name=\"reducedFile\"; filename=\"([^\"]+)\"");
    private final JsonObject masters;
    private final File dataDir;
    private final HttpServer server;

    public PlantationServer(int port, File dataDir) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/masters.json")), StandardCharsets.UTF_8);
        masters = new JsonParser().parse(text).getAsJsonObject();
        this.dataDir = dataDir;
        dataDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/LoadTehsil", exchange -> list(exchange, "tehsil"));
        server.createContext("/LoadBlock", exchange -> list(exchange, "block"));
        server.createContext("/LoadGP", exchange -> list(exchange, "gp"));
        server.createContext("/LoadNagar", exchange -> list(exchange, "nagar"));
        server.createContext("/upload_jav2025", this::upload);
        server.createContext("/SaveJanAndolan2025", this::save);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PlantationServer server = new PlantationServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Plantation server on http://localhost:" + server.getPort() + "/, data in " + args[1]);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The rows of one level whose parent keys (all but MasterId and MasterName) equal the call's
     * parameters. "error" reads "true" when there are rows, as the screen expects.
     */
    private void list(HttpExchange exchange, String level) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : masters.getAsJsonArray(level)) {
            JsonObject row = element.getAsJsonObject();
            boolean matches = true;
            for (String key : row.keySet()) {
                if (!key.startsWith("Master") && !row.get(key).getAsString().equals(query.get(key))) {
                    matches = false;
                }
            }
            if (matches) {
                JsonObject item = new JsonObject();
                item.add("MasterId", row.get("MasterId"));
                item.add("MasterName", row.get("MasterName"));
                rows.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", rows.size() > 0 ? "true" : "false");
        answer.add("User", rows);
        send(exchange, 200, answer.toString());
    }

    /** Stores the multipart part "reducedFile" in the data folder under its file name. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(boundary, 2, boundary.length), 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, blankLine, start);
            int end = headersEnd < 0 ? -1 : indexOf(body, boundary, headersEnd);
            if (end < 0) {
                break;
            }
            Matcher photo = PHOTO_PART.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (photo.find()) {
                Path target = new File(dataDir, new File(photo.group(1)).getName()).toPath();
                Files.write(target, Arrays.copyOfRange(body, headersEnd + blankLine.length, end));
                send(exchange, 200, "");
                return;
            }
            start = end + 2;
        }
        send(exchange, 400, "no reducedFile part");
    }

    /** Appends the record to the records file when the photo it names was uploaded. */
    private void save(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject record = new JsonParser().parse(body).getAsJsonObject();
        JsonElement image = record.get("image_name");
        JsonObject answer = new JsonObject();
        if (image != null && new File(dataDir, new File(image.getAsString()).getName()).isFile()) {
            Files.write(new File(dataDir, RECORDS).toPath(), (record + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer.addProperty("error", false);
            answer.addProperty("message", "वृक्षारोपण की जानकारी सुरक्षित हो गई");
        } else {
            answer.addProperty("error", true);
            answer.addProperty("message", "फोटो अपलोड नहीं हुई है");
        }
        send(exchange, 200, answer.toString());
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
