/*
 * Stand-in for the job board's API server (app.network.NetworkApi at BASE_URL), which can't be had.
 * It serves exactly the NetworkApi endpoints on 127.0.0.1 from the jobs, users, applications and
 * saved searches of stubs/server/api-data.json, keeps in memory what requests change (device
 * tokens and reports, deleted saved searches, new applications) and answers 401 to a missing or
 * unknown Authorization token where a session is needed.
 * Start: java stubs/server/ApiServerStub.java [port=8089] [data file=stubs/server/api-data.json]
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
    /** The job keys the app reads (the @Json names of datasource.model.Job). */
    private static final String[] JOB_KEYS = {"id", "cargo", "nome_da_empresa", "hierarquia", "local",
            "modelo_local_trabalho", "data_de_publicacao", "exclusiva_para_deficiente", "modelo_contratual",
            "logo_empresa", "quantidade_de_posicoes", "salario", "fonte", "local_aceita_candidaturas",
            "smart_vacancy", "recommendation"};

    private final Map<String, Object> data;
    private final List<Object> devices = new ArrayList<>();
    private final List<Object> deviceReports = new ArrayList<>();

    private ApiServerStub(Map<String, Object> data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/api-data.json"));
        System.out.println("ApiServerStub listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1:port with the contents of dataFile; stop it with stop(0). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        ApiServerStub stub = new ApiServerStub(map(new Json(Files.readString(dataFile)).value()));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object[] reply;
        synchronized (this) {
            reply = route(exchange);
        }
        byte[] bytes = reply[1] == null ? new byte[0] : Json.write(reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object[] reply(int status, Object body) {
        return new Object[]{status, body};
    }

    private static Object[] error(int status, String description) {
        return reply(status, object("error", description));
    }

    private Object[] route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> user = null;
        for (Object candidate : list(data.get("users"))) {
            if (token != null && token.equals(map(candidate).get("token"))) {
                user = map(candidate);
            }
        }
        if (is(method, path, "GET", "jobs")) {
            return searchJobs(query.getOrDefault("q", ""), page(query));
        }
        if (is(method, path, "GET", "jobs", "*")) {
            return jobDetails(path[1]);
        }
        if (is(method, path, "POST", "devices", "reports")) {
            if (user == null && !list(data.get("appTokens")).contains(token)) {
                return error(401, "Unauthorized");
            }
            deviceReports.add(object("token", token, "report", new Json(body(exchange)).value()));
            return reply(204, null);
        }
        boolean known = is(method, path, "POST", "devices") || is(method, path, "GET", "recommendations")
                || is(method, path, "GET", "recommendations", "match")
                || is(method, path, "GET", "users", "*", "applications") || is(method, path, "GET", "applications", "*")
                || is(method, path, "GET", "saved-searches") || is(method, path, "DELETE", "saved-searches", "*")
                || is(method, path, "POST", "jobs", "*", "applications");
        if (!known) {
            return error(404, "Not Found");
        }
        if (user == null) {
            return error(401, "Unauthorized");
        }
        switch (path[0]) {
            case "devices":
                devices.add(object("userId", user.get("id"), "device", new Json(body(exchange)).value()));
                return reply(204, null);
            case "recommendations":
                List<Object> jobs = recommendedJobs(user);
                if (path.length == 1) {
                    return reply(200, jobs);
                }
                // The job of the day is the first recommended job, dated today.
                return jobs.isEmpty() ? error(404, "Not Found")
                        : reply(200, object("job", jobs.get(0), "date", LocalDate.now().toString()));
            case "users":
                if (!path[1].equals(user.get("id").toString())) {
                    return error(403, "Forbidden");
                }
                return applications(user, page(query));
            case "applications":
                return applicationStatus(user, Long.parseLong(path[1]));
            case "saved-searches":
                List<Object> savedSearches = list(user.get("savedSearches"));
                if (method.equals("GET")) {
                    return reply(200, object("savedSearches", savedSearches));
                }
                return savedSearches.removeIf(s -> map(s).get("id").toString().equals(path[1]))
                        ? reply(204, null) : error(404, "Not Found");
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

    /** Up to five other jobs of the same hierarchy. */
    private List<Object> similarJobs(Map<String, Object> job, Map<String, Object> user) {
        List<Object> similar = new ArrayList<>();
        for (Object other : list(data.get("jobs"))) {
            if (map(other) != job && map(other).get("hierarquia").equals(job.get("hierarquia")) && similar.size() < 5) {
                similar.add(jobFor(map(other), user));
            }
        }
        return similar;
    }

    /** Jobs whose role, company, hierarchy or place holds the term (any case), a page at a time. */
    private Object[] searchJobs(String term, int page) {
        List<Object> found = new ArrayList<>();
        for (Object item : list(data.get("jobs"))) {
            Map<String, Object> job = map(item);
            String text = job.get("cargo") + " " + job.get("nome_da_empresa") + " " + job.get("hierarquia") + " " + job.get("local");
            if (text.toLowerCase(PT_BR).contains(term.toLowerCase(PT_BR))) {
                found.add(jobFor(job, null));
            }
        }
        return reply(200, object("jobs", page(found, page), "total", found.size(), "page", page));
    }

    private Object[] jobDetails(String id) {
        Map<String, Object> job = jobById(id);
        if (job == null) {
            return error(404, "Not Found");
        }
        Map<String, Object> details = map(job.get("details"));
        List<Object> benefits = new ArrayList<>();
        for (Object name : list(details.get("benefits"))) {
            benefits.add(object("name", name));
        }
        return reply(200, object("description", details.get("description"), "benefits", benefits,
                "similarJobs", similarJobs(job, null)));
    }

    private List<Object> recommendedJobs(Map<String, Object> user) {
        List<Object> jobs = new ArrayList<>();
        for (Object id : list(user.get("recommendations"))) {
            jobs.add(jobFor(jobById((String) id), user));
        }
        return jobs;
    }

    private Map<String, Object> applicationFor(Map<String, Object> user, String jobId) {
        for (Object application : list(user.get("applications"))) {
            if (jobId.equals(map(application).get("jobId"))) {
                return map(application);
            }
        }
        return null;
    }

    /** The user's applications, newest first, a page at a time, grouped by month. */
    private Object[] applications(Map<String, Object> user, int page) {
        List<Object> all = new ArrayList<>(list(user.get("applications")));
        all.sort((a, b) -> (map(b).get("date") + "" + (100000 + (Long) map(b).get("id")))
                .compareTo(map(a).get("date") + "" + (100000 + (Long) map(a).get("id"))));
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
            list(month.get("applications")).add(object("id", application.get("id"),
                    "companyName", job.get("nome_da_empresa"), "roleName", job.get("cargo"),
                    "companyPicture", job.get("logo_empresa"), "isVisible", application.get("curriculumViewed")));
        }
        return reply(200, object("total", all.size(), "page", page, "months", months));
    }

    private Object[] applicationStatus(Map<String, Object> user, long id) {
        for (Object item : list(user.get("applications"))) {
            if ((Long) map(item).get("id") == id) {
                Map<String, Object> job = jobById((String) map(item).get("jobId"));
                return reply(200, object("roleName", job.get("cargo"), "companyName", job.get("nome_da_empresa"),
                        "companyPicture", job.get("logo_empresa"), "statusList", map(item).get("status"),
                        "similarJobs", similarJobs(job, user)));
            }
        }
        return error(404, "Not Found");
    }

    /**
     * A closed job is unavailable, a job that takes applications only on its site can't be applied
     * to here, a job with requirements missing from the user's skills is incompatible; otherwise the
     * application is recorded (once) and reported as sent.
     */
    private Object[] apply(Map<String, Object> user, String jobId) {
        Map<String, Object> job = jobById(jobId);
        if (job == null) {
            return error(404, "Not Found");
        }
        Map<String, Object> details = map(job.get("details"));
        List<Object> missing = new ArrayList<>(list(details.get("requirements")));
        missing.removeAll(list(user.get("skills")));
        String type = "APPLIED_JOB";
        String message = "Sua candidatura foi enviada.";
        if (Boolean.TRUE.equals(details.get("closed"))) {
            type = "UNAVAILABLE_JOB_N1";
            message = "Esta vaga não recebe mais candidaturas.";
        } else if (Boolean.TRUE.equals(details.get("applyOnSite"))) {
            type = "IMPOSSIBLE_JOB_N5";
            message = "Esta vaga só recebe candidaturas pelo site.";
        } else if (!missing.isEmpty()) {
            type = "INCOMPATIBLE_PROFILE_N4";
            message = "Seu perfil não atende a todos os requisitos da vaga.";
        } else if (applicationFor(user, jobId) == null) {
            long nextId = 1;
            for (Object other : list(user.get("applications"))) {
                nextId = Math.max(nextId, (Long) map(other).get("id") + 1);
            }
            String today = LocalDate.now().toString();
            List<Object> status = new ArrayList<>();
            status.add(object("title", "Candidatura enviada", "subtitle", "Seu currículo foi enviado para a empresa.", "date", today));
            list(user.get("applications")).add(object("id", nextId, "jobId", jobId, "date", today,
                    "curriculumViewed", false, "status", status));
        }
        if (!type.equals("INCOMPATIBLE_PROFILE_N4")) {
            missing.clear();
        }
        return reply(200, object("type", type, "imageUrl", job.get("logo_empresa"), "incompatibleList", missing,
                "message", message));
    }

    private static int page(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("page", "1"));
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
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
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

    /**
     * A small JSON reader and writer: objects are LinkedHashMaps, arrays ArrayLists, numbers Longs
     * (Doubles with a fraction or exponent), true/false/null their Java values.
     */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text.strip();
        }

        private boolean take(char c) {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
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

        Object value() {
            if (take('{')) {
                Map<String, Object> object = new LinkedHashMap<>();
                if (!take('}')) {
                    do {
                        String key = (String) value();
                        expect(':');
                        object.put(key, value());
                    } while (take(','));
                    expect('}');
                }
                return object;
            }
            if (take('[')) {
                List<Object> array = new ArrayList<>();
                if (!take(']')) {
                    do {
                        array.add(value());
                    } while (take(','));
                    expect(']');
                }
                return array;
            }
            if (take('"')) {
                StringBuilder out = new StringBuilder();
                for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                    if (c == '\\') {
                        c = text.charAt(at++);
                        int escape = "bfnrt".indexOf(c);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                            at += 4;
                        } else if (escape >= 0) {
                            c = "\b\f\n\r\t".charAt(escape);
                        }
                    }
                    out.append(c);
                }
                return out.toString();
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
            String number = text.substring(start, at);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("Unexpected JSON at " + at);
            }
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        @SuppressWarnings("unchecked")
        static String write(Object value) {
            if (value instanceof Map) {
                List<String> members = new ArrayList<>();
                ((Map<String, Object>) value).forEach((k, v) -> members.add(write(k) + ":" + write(v)));
                return "{" + String.join(",", members) + "}";
            }
            if (value instanceof List) {
                List<String> items = new ArrayList<>();
                ((List<Object>) value).forEach(v -> items.add(write(v)));
                return "[" + String.join(",", items) + "]";
            }
            if (!(value instanceof String)) {
                return String.valueOf(value);
            }
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
            }
            return out.append('"').toString();
        }
    }
}
