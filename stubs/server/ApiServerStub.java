/*
 * Stand-in for the job board's API server (the one app.network.NetworkApi calls at BASE_URL), which
 * can't be had. It serves exactly the NetworkApi endpoints over plain HTTP on 127.0.0.1, from the
 * jobs, users, applications and saved searches of a JSON data file (stubs/server/api-data.json),
 * and keeps in memory what the requests change: registered device tokens, device reports, deleted
 * saved searches and new applications. Calls that need a session answer 401 to a missing or
 * unknown Authorization token.
 *
 * Start: java stubs/server/ApiServerStub.java [port] [data file]   (defaults: 8089,
 * stubs/server/api-data.json), then run the app with -Dvagas.api.url=http://127.0.0.1:8089/.
 * Only the JDK is needed, so the file also runs on its own.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServerStub {

    private static final int PAGE_SIZE = 10;
    private static final Locale PT_BR = new Locale("pt", "BR");

    /** The keys of a job the app reads (the @Json names of datasource.model.Job). */
    private static final String[] JOB_KEYS = {
            "id", "cargo", "nome_da_empresa", "hierarquia", "local", "modelo_local_trabalho",
            "data_de_publicacao", "exclusiva_para_deficiente", "modelo_contratual", "ja_se_candidatou",
            "logo_empresa", "quantidade_de_posicoes", "salario", "fonte", "local_aceita_candidaturas",
            "smart_vacancy", "recommendation"
    };

    private final Map<String, Object> data;
    private final List<Map<String, Object>> devices = new ArrayList<>();
    private final List<Map<String, Object>> deviceReports = new ArrayList<>();

    private ApiServerStub(Map<String, Object> data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/api-data.json");
        start(port, dataFile);
        System.out.println("ApiServerStub listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts the server on 127.0.0.1:port with the contents of dataFile; stop it with stop(0).
     */
    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        ApiServerStub stub = new ApiServerStub((Map<String, Object>) new Json(text).read());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    /** What a request answers: an HTTP status and a JSON body (null for none). */
    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply reply(int status, Object body) {
        return new Reply(status, body);
    }

    private static Reply error(int status, String description) {
        return new Reply(status, object("error", description));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange);
            }
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body == null ? new byte[0] : Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        if (reply.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> user = userByToken(token);

        if (is(method, path, "GET", "jobs")) {
            return searchJobs(query);
        }
        if (is(method, path, "GET", "jobs", "*")) {
            return jobDetails(path[1]);
        }
        if (is(method, path, "POST", "devices", "reports")) {
            if (user == null && !list(data.get("appTokens")).contains(token)) {
                return error(401, "Unauthorized");
            }
            deviceReports.add(object("token", token, "report", new Json(body(exchange)).read()));
            return reply(204, null);
        }
        boolean known = is(method, path, "POST", "devices")
                || is(method, path, "GET", "recommendations")
                || is(method, path, "GET", "recommendations", "match")
                || is(method, path, "GET", "users", "*", "applications")
                || is(method, path, "GET", "applications", "*")
                || is(method, path, "GET", "saved-searches")
                || is(method, path, "DELETE", "saved-searches", "*")
                || is(method, path, "POST", "jobs", "*", "applications");
        if (!known) {
            return error(404, "Not Found");
        }
        if (user == null) {
            return error(401, "Unauthorized");
        }
        switch (path[0]) {
            case "devices":
                devices.add(object("userId", user.get("id"), "device", new Json(body(exchange)).read()));
                return reply(204, null);
            case "recommendations":
                return path.length == 1 ? reply(200, recommendedJobs(user)) : matchCard(user);
            case "users":
                if (!path[1].equals(String.valueOf(integer(user.get("id"))))) {
                    return error(403, "Forbidden");
                }
                return applications(user, query);
            case "applications":
                return applicationStatus(user, Integer.parseInt(path[1]));
            case "saved-searches":
                return method.equals("GET")
                        ? reply(200, object("savedSearches", list(user.get("savedSearches"))))
                        : deleteSavedSearch(user, Integer.parseInt(path[1]));
            default:
                return apply(user, path[1]);
        }
    }

    /** Whether the request is method on the path given, where "*" stands for any one segment. */
    private static boolean is(String method, String[] path, String expectedMethod, String... expected) {
        if (!method.equals(expectedMethod) || path.length != expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if (!expected[i].equals("*") && !expected[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    // Jobs

    private Map<String, Object> jobById(String id) {
        for (Object job : list(data.get("jobs"))) {
            if (id.equals(map(job).get("id"))) {
                return map(job);
            }
        }
        return null;
    }

    /** The job as the app reads it; ja_se_candidatou says whether this user applied to it. */
    private Map<String, Object> jobFor(Map<String, Object> job, Map<String, Object> user) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : JOB_KEYS) {
            if (job.containsKey(key)) {
                result.put(key, job.get(key));
            }
        }
        result.put("ja_se_candidatou", user != null && applicationFor(user, (String) job.get("id")) != null);
        return result;
    }

    /** Other jobs of the same hierarchy, at most five. */
    private List<Object> similarJobs(Map<String, Object> job, Map<String, Object> user) {
        List<Object> similar = new ArrayList<>();
        for (Object other : list(data.get("jobs"))) {
            Map<String, Object> otherJob = map(other);
            if (!otherJob.get("id").equals(job.get("id"))
                    && otherJob.get("hierarquia").equals(job.get("hierarquia")) && similar.size() < 5) {
                similar.add(jobFor(otherJob, user));
            }
        }
        return similar;
    }

    /** Jobs whose role, company, hierarchy or place holds q (any case), 10 a page from page 1. */
    private Reply searchJobs(Map<String, String> query) {
        String term = query.getOrDefault("q", "").toLowerCase(PT_BR);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<Object> found = new ArrayList<>();
        for (Object job : list(data.get("jobs"))) {
            Map<String, Object> entry = map(job);
            String text = (entry.get("cargo") + " " + entry.get("nome_da_empresa") + " "
                    + entry.get("hierarquia") + " " + entry.get("local")).toLowerCase(PT_BR);
            if (text.contains(term)) {
                found.add(jobFor(entry, null));
            }
        }
        return reply(200, object("jobs", page(found, page), "total", found.size(), "page", page));
    }

    private Reply jobDetails(String id) {
        Map<String, Object> job = jobById(id);
        if (job == null) {
            return error(404, "Not Found");
        }
        Map<String, Object> details = map(job.get("details"));
        return reply(200, object(
                "description", details.get("description"),
                "benefits", list(details.get("benefits")),
                "similarJobs", similarJobs(job, null)));
    }

    // Recommendations

    private List<Object> recommendedJobs(Map<String, Object> user) {
        List<Object> jobs = new ArrayList<>();
        for (Object id : list(user.get("recommendations"))) {
            Map<String, Object> job = jobById((String) id);
            if (job != null) {
                jobs.add(jobFor(job, user));
            }
        }
        return jobs;
    }

    /** The job of the day is the first recommended job, dated today. */
    private Reply matchCard(Map<String, Object> user) {
        List<Object> jobs = recommendedJobs(user);
        if (jobs.isEmpty()) {
            return error(404, "Not Found");
        }
        return reply(200, object("job", jobs.get(0), "date", LocalDate.now().toString()));
    }

    // Applications

    private Map<String, Object> applicationFor(Map<String, Object> user, String jobId) {
        for (Object application : list(user.get("applications"))) {
            if (jobId.equals(map(application).get("jobId"))) {
                return map(application);
            }
        }
        return null;
    }

    /** The user's applications, newest first, 10 a page from page 1, grouped by month. */
    private Reply applications(Map<String, Object> user, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<Object> all = new ArrayList<>(list(user.get("applications")));
        all.sort((a, b) -> {
            int byDate = ((String) map(b).get("date")).compareTo((String) map(a).get("date"));
            return byDate != 0 ? byDate : Integer.compare(integer(map(b).get("id")), integer(map(a).get("id")));
        });
        List<Object> months = new ArrayList<>();
        Map<String, Object> month = null;
        for (Object item : page(all, page)) {
            Map<String, Object> application = map(item);
            LocalDate date = LocalDate.parse((String) application.get("date"));
            String label = date.getMonth().getDisplayName(TextStyle.FULL, PT_BR) + " de " + date.getYear();
            label = label.substring(0, 1).toUpperCase(PT_BR) + label.substring(1);
            if (month == null || !label.equals(month.get("month"))) {
                month = object("month", label, "applications", new ArrayList<>());
                months.add(month);
            }
            Map<String, Object> job = jobById((String) application.get("jobId"));
            list(month.get("applications")).add(object(
                    "id", application.get("id"),
                    "companyName", job.get("nome_da_empresa"),
                    "roleName", job.get("cargo"),
                    "companyPicture", job.get("logo_empresa"),
                    "isVisible", application.get("curriculumViewed")));
        }
        return reply(200, object("total", all.size(), "page", page, "months", months));
    }

    private Reply applicationStatus(Map<String, Object> user, int id) {
        for (Object item : list(user.get("applications"))) {
            Map<String, Object> application = map(item);
            if (integer(application.get("id")) == id) {
                Map<String, Object> job = jobById((String) application.get("jobId"));
                return reply(200, object(
                        "roleName", job.get("cargo"),
                        "companyName", job.get("nome_da_empresa"),
                        "companyPicture", job.get("logo_empresa"),
                        "statusList", list(application.get("status")),
                        "similarJobs", similarJobs(job, user)));
            }
        }
        return error(404, "Not Found");
    }

    /**
     * A closed job is unavailable, a job that takes applications only on the site can't be applied
     * to here, and a job whose requirements are not all among the user's skills is incompatible;
     * otherwise the application is recorded (once) and reported as sent.
     */
    private Reply apply(Map<String, Object> user, String jobId) {
        Map<String, Object> job = jobById(jobId);
        if (job == null) {
            return error(404, "Not Found");
        }
        Map<String, Object> details = map(job.get("details"));
        Object logo = job.get("logo_empresa");
        if (Boolean.TRUE.equals(details.get("closed"))) {
            return reply(200, object("type", "UNAVAILABLE_JOB_N1", "imageUrl", logo,
                    "incompatibleList", new ArrayList<>(), "message", "Esta vaga não recebe mais candidaturas."));
        }
        if (Boolean.TRUE.equals(details.get("applyOnSite"))) {
            return reply(200, object("type", "IMPOSSIBLE_JOB_N5", "imageUrl", logo,
                    "incompatibleList", new ArrayList<>(), "message", "Esta vaga só recebe candidaturas pelo site."));
        }
        List<Object> missing = new ArrayList<>();
        for (Object requirement : list(details.get("requirements"))) {
            if (!list(user.get("skills")).contains(requirement)) {
                missing.add(requirement);
            }
        }
        if (!missing.isEmpty()) {
            return reply(200, object("type", "INCOMPATIBLE_PROFILE_N4", "imageUrl", logo,
                    "incompatibleList", missing, "message", "Seu perfil não atende a todos os requisitos da vaga."));
        }
        if (applicationFor(user, jobId) == null) {
            int nextId = 1;
            for (Object other : list(user.get("applications"))) {
                nextId = Math.max(nextId, integer(map(other).get("id")) + 1);
            }
            String today = LocalDate.now().toString();
            List<Object> status = new ArrayList<>();
            status.add(object("title", "Candidatura enviada", "subtitle", "Seu currículo foi enviado para a empresa.", "date", today));
            list(user.get("applications")).add(object(
                    "id", nextId, "jobId", jobId, "date", today, "curriculumViewed", false, "status", status));
        }
        return reply(200, object("type", "APPLIED_JOB", "imageUrl", logo,
                "incompatibleList", new ArrayList<>(), "message", "Sua candidatura foi enviada."));
    }

    // Saved searches

    private Reply deleteSavedSearch(Map<String, Object> user, int id) {
        List<Object> savedSearches = list(user.get("savedSearches"));
        for (int i = 0; i < savedSearches.size(); i++) {
            if (integer(map(savedSearches.get(i)).get("id")) == id) {
                savedSearches.remove(i);
                return reply(204, null);
            }
        }
        return error(404, "Not Found");
    }

    // Helpers

    private Map<String, Object> userByToken(String token) {
        for (Object user : list(data.get("users"))) {
            if (token != null && token.equals(map(user).get("token"))) {
                return map(user);
            }
        }
        return null;
    }

    private static List<Object> page(List<Object> items, int page) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    private static int integer(Object value) {
        return ((Number) value).intValue();
    }

    /**
     * A small JSON reader and writer: objects become LinkedHashMaps, arrays ArrayLists, numbers
     * Longs (Doubles when they have a fraction or an exponent), and true/false/null their Java values.
     */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object read() {
            Object value = value();
            space();
            if (at != text.length()) {
                throw new IllegalArgumentException("Unexpected text at " + at);
            }
            return value;
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private boolean take(char c) {
            space();
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!take(c)) {
                throw new IllegalArgumentException("Expected '" + c + "' at " + at);
            }
        }

        private Object value() {
            space();
            if (at >= text.length()) {
                throw new IllegalArgumentException("Unexpected end of JSON");
            }
            char c = text.charAt(at);
            if (c == '{') {
                at++;
                Map<String, Object> object = new LinkedHashMap<>();
                if (!take('}')) {
                    do {
                        space();
                        String key = string();
                        expect(':');
                        object.put(key, value());
                    } while (take(','));
                    expect('}');
                }
                return object;
            }
            if (c == '[') {
                at++;
                List<Object> array = new ArrayList<>();
                if (!take(']')) {
                    do {
                        array.add(value());
                    } while (take(','));
                    expect(']');
                }
                return array;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            if (start == at) {
                throw new IllegalArgumentException("Unexpected '" + c + "' at " + at);
            }
            String number = text.substring(start, at);
            return number.contains(".") || number.contains("e") || number.contains("E")
                    ? (Object) Double.parseDouble(number) : (Object) Long.parseLong(number);
        }

        private String string() {
            if (text.charAt(at) != '"') {
                throw new IllegalArgumentException("Expected a string at " + at);
            }
            at++;
            StringBuilder out = new StringBuilder();
            while (text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c == '\\') {
                    char escaped = text.charAt(at++);
                    switch (escaped) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(escaped);
                    }
                } else {
                    out.append(c);
                }
            }
            at++;
            return out.toString();
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object value, StringBuilder out) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    writeString(entry.getKey(), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<Object>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else {
                writeString(value.toString(), out);
            }
        }

        private static void writeString(String text, StringBuilder out) {
            out.append('"');
            for (char c : text.toCharArray()) {
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }
    }
}
