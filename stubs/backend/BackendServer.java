// Stand-in for the health backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers every endpoint of the app's Retrofit Api from the state in Store. Standalone:
// `java backend.BackendServer <port> [seedFile]`; in tests: BackendServer.start(0, seedPath).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Reading kind -> its form fields; ":f" marks a decimal, "[]" a repeated integer list. */
    private static final Map<String, String> KINDS = Map.of("oximeters", "oxygen pr pi",
            "thermometers", "temperature:f", "blood-pressures", "sys dia pr", "blood-glucoses", "bs:f",
            "daily-checks", "hr qtc pi graphic_data[] oxy st qrs qt pr pvcs",
            "ecgs", "hr qrs qt qtc st pvcs graphic_data[]");

    private record Reply(int code, JsonObject body) {}

    private record Req(String path, Map<String, List<String>> query, Map<String, List<String>> form,
                       String token, int caller) {
        String q(String k) {
            return query.containsKey(k) ? query.get(k).get(0) : null;
        }

        String f(String k) {
            return form.containsKey(k) ? form.get(k).get(0) : null;
        }
    }

    private interface Route {
        Reply run(Req r);
    }

    private final HttpServer http;
    private final Store store;
    /** While set, each request's connection is closed unanswered, as when the server can't be reached. */
    public volatile boolean unreachable;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        routes.put("POST /api/auth/login", this::login);
        routes.put("POST /api/new-password", this::newPassword);
        routes.put("GET /api/auth/validate-mobile", r -> store.boundTo(store.accounts.get(r.caller()), r.q("mac_address"))
                ? session(store.accounts.get(r.caller()), r.token(), "Sessão válida") : fail(401, "Dispositivo não associado"));
        routes.put("GET /api/auth/logout", r -> {
            store.tokens.remove(r.token());
            return ok(200, "Sessão terminada", null);
        });
        routes.put("GET /api/auth/medications", r -> session(store.accounts.get(r.caller()), r.token(), "Utilizador"));
        routes.put("GET /api/schedules/my-schedules", r -> schedules(r, null));
        routes.put("GET /api/schedules/user-schedules", this::userSchedules);
        routes.put("PUT /api/schedules/{id}/set-status", this::setStatus);
        routes.put("GET /api/prescriptions", r -> prescriptionsOf(r.caller()));
        routes.put("GET /api/prescriptions/user-prescriptions", r -> {
            Integer uid = toInt(r.q("user_id"));
            if (uid == null) return fail(422, "O campo user_id deve ser numérico");
            if (!store.accounts.containsKey(uid)) return fail(404, "Utilizador não encontrado");
            return store.mayActFor(r.caller(), uid) ? prescriptionsOf(uid) : fail(403, "Sem permissão");
        });
        routes.put("GET /api/users/my-patients", r -> patients(r.caller(), null));
        routes.put("GET /api/users/my-patients-paginated", r -> patients(r.caller(), r.q("search")));
        for (String kind : KINDS.keySet()) routes.put("POST /api/" + kind, r -> reading(kind, r));
    }

    public static BackendServer start(int port, Path seedFile) {
        try {
            Store store = new Store(seedFile);
            store.load();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer s = new BackendServer(http, store);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed (schedule dates recomputed from now); drops tokens, readings and resets. */
    public void reset() {
        unreachable = false;
        try {
            store.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stored readings of a kind, e.g. "oximeters"; graphic_data is comma-joined, date "yyyy-MM-dd HH:mm:ss". */
    public List<Map<String, String>> readings(String kind) {
        synchronized (store) {
            return store.readings.getOrDefault(kind, List.of()).stream().<Map<String, String>>map(LinkedHashMap::new).toList();
        }
    }

    /** "PENDING", "YES" or "NO"; null if there is no such schedule. */
    public String scheduleStatus(int scheduleId) {
        synchronized (store) {
            JsonObject s = store.schedules.get(scheduleId);
            return s == null ? null : s.get("status").getAsString();
        }
    }

    /** Accepts the bare token or the whole "Bearer ..." header value. */
    public boolean tokenValid(String token) {
        synchronized (store) {
            return token != null && store.tokens.containsKey(token.replaceFirst("^Bearer ", "").trim());
        }
    }

    public List<String> passwordResets() {
        synchronized (store) {
            return List.copyOf(store.resets);
        }
    }

    /** Args: [port (default 0)] [seedFile (default stubs/backend/seed.json)]; prints the URL, serves until killed. */
    public static void main(String[] args) {
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0, seed).url());
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            if (unreachable) return;
            Reply r;
            try {
                String path = ex.getRequestURI().getPath().replaceFirst("^.*?(?=/api/)", "").replaceFirst("/+$", "");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (store) {
                    r = route(ex.getRequestMethod().toUpperCase(), path, parse(ex.getRequestURI().getRawQuery()),
                            parse(body), ex.getRequestHeaders().getFirst("Authorization"));
                }
            } catch (RuntimeException e) {
                r = fail(500, "Erro interno: " + e);
            }
            byte[] out = GSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.code(), out.length);
            ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // client went away
        }
    }

    private static Map<String, List<String>> parse(String s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (String pair : s == null ? new String[0] : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), x -> new ArrayList<>())
                    .add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return m;
    }

    private Reply route(String method, String path, Map<String, List<String>> query,
                        Map<String, List<String>> form, String auth) {
        Route route = routes.get(method + " " + path.replaceFirst("^(/api/schedules/)\\d+(/set-status)$", "$1{id}$2"));
        if (route == null) return fail(404, "Rota não encontrada: " + method + " " + path);
        if (path.equals("/api/auth/login") || path.equals("/api/new-password"))
            return route.run(new Req(path, query, form, "", 0));
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        Integer caller = store.tokens.get(token);
        if (caller == null || !store.accounts.containsKey(caller)) return fail(401, "Unauthenticated.");
        return route.run(new Req(path, query, form, token, caller));
    }

    /** A reply whose body holds the given key/value pairs; null values are left out. */
    private static Reply reply(int code, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return new Reply(code, o);
    }

    private static Reply fail(int code, String message) {
        return reply(code, "success", false, "message", message);
    }

    private static Reply ok(int code, String message, JsonObject data) {
        return reply(code, "success", true, "message", message, "data", data);
    }

    private static Reply list(List<JsonObject> items) {
        return reply(200, "data", items);
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static Integer toInt(String s) {
        return s != null && s.trim().matches("-?\\d{1,9}") ? Integer.valueOf(s.trim()) : null;
    }

    /** The login shape: success, message, access_token, data (the user), medical_health_record. */
    private Reply session(JsonObject acc, String token, String message) {
        return reply(200, "success", true, "message", message, "access_token", token, "data", store.userJson(acc),
                "medical_health_record", acc.has("medical_health_record") ? acc.get("medical_health_record") : new JsonObject());
    }

    private Reply login(Req r) {
        if (blank(r.f("email")) || blank(r.f("password"))) return fail(422, "Email e password são obrigatórios");
        JsonObject acc = store.byEmail(r.f("email"));
        if (acc == null || !acc.get("password").getAsString().equals(r.f("password")))
            return fail(401, "Credenciais inválidas");
        if (!store.boundTo(acc, r.f("mac_address"))) return fail(403, "Dispositivo não associado a esta conta");
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        store.tokens.put(token, acc.get("id").getAsInt());
        return session(acc, token, "Login efetuado com sucesso");
    }

    private Reply newPassword(Req r) {
        String email = r.q("email") != null ? r.q("email") : r.f("email");
        if (blank(email)) return fail(422, "O campo email é obrigatório");
        if (store.byEmail(email) == null) return fail(404, "Email não encontrado");
        store.resets.add(email.trim());
        return ok(200, "Email enviado", null);
    }

    /** Validates and stores one reading; the stored row keeps the form values as strings. */
    private Reply reading(String kind, Req req) {
        Map<String, String> row = new LinkedHashMap<>();
        JsonObject data = new JsonObject();
        Set<String> errors = new LinkedHashSet<>();
        for (String spec : KINDS.get(kind).split(" ")) {
            String name = spec.replaceAll("\\[]|:f", ""), v = req.f(name);
            if (spec.endsWith("[]")) {
                List<String> vals = req.form().getOrDefault(spec, List.of());
                if (vals.stream().anyMatch(x -> toInt(x) == null)) errors.add(spec + " deve ter só inteiros");
                row.put(name, String.join(",", vals));
                data.add(name, GSON.toJsonTree(vals.stream().map(BackendServer::toInt).toList()));
            } else if (blank(v) || !v.trim().matches(spec.endsWith(":f") ? "-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?" : "-?\\d{1,9}")) {
                errors.add("O campo " + name + (blank(v) ? " é obrigatório" : " deve ser numérico"));
            } else {
                row.put(name, v.trim());
                data.add(name, new JsonPrimitive(new BigDecimal(v.trim())));
            }
        }
        LocalDateTime date = blank(req.f("date")) ? null : parseDate(req.f("date"), false);
        if (date == null) errors.add("O campo date deve ser uma data válida");
        Integer uid = toInt(req.f("user_id"));
        if (uid == null) errors.add("O campo user_id deve ser numérico");
        if (!errors.isEmpty()) return fail(422, String.join("; ", errors));
        if (!store.accounts.containsKey(uid) || !store.mayActFor(req.caller(), uid))
            return fail(403, "Sem permissão para registar dados deste utilizador");
        String now = Store.nowIso(), id = "" + store.nextReadingId++;
        row.put("date", Store.LOCAL.format(date));
        row.put("user_id", "" + uid);
        row.put("created_by", "" + req.caller());
        row.put("created_at", now);
        row.put("id", id);
        store.readings.computeIfAbsent(kind, k -> new ArrayList<>()).add(row);
        data.addProperty("date", row.get("date"));
        data.addProperty("user_id", uid);
        data.addProperty("id", Integer.valueOf(id));
        data.addProperty("created_at", now);
        data.addProperty("updated_at", now);
        return ok(201, "Registo guardado", data);
    }

    /** Accepts yyyy-MM-dd (start or end of that day), yyyy-MM-dd HH:mm[:ss] and yyyy-MM-ddTHH:mm[:ss]. */
    private static LocalDateTime parseDate(String s, boolean endOfDay) {
        try {
            s = s.trim();
            if (s.length() > 10) return LocalDateTime.parse(s.replace(' ', 'T'));
            LocalDate d = LocalDate.parse(s);
            return endOfDay ? d.atTime(23, 59, 59) : d.atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply userSchedules(Req r) {
        Integer pid = toInt(r.q("prescription_id"));
        if (pid == null) return fail(422, "O campo prescription_id deve ser numérico");
        JsonObject p = store.prescriptions.get(pid);
        if (p == null) return fail(404, "Prescrição não encontrada");
        return store.mayActFor(r.caller(), p.get("user_id").getAsInt()) ? schedules(r, pid) : fail(403, "Sem permissão");
    }

    /** Schedules of one prescription (pid != null) or of the caller's own prescriptions, filtered. */
    private Reply schedules(Req r, Integer pid) {
        String status = r.q("status"), start = r.q("start"), end = r.q("end");
        LocalDateTime from = blank(start) ? null : parseDate(start, false), to = blank(end) ? null : parseDate(end, true);
        if ((!blank(start) && from == null) || (!blank(end) && to == null))
            return fail(422, "start e end devem ser yyyy-MM-dd ou yyyy-MM-dd HH:mm:ss");
        return list(store.schedules.values().stream()
                .filter(s -> pid != null ? s.get("prescription_id").getAsInt() == pid
                        : store.patientOfSchedule(s) == r.caller())
                .filter(s -> blank(status) || s.get("status").getAsString().equalsIgnoreCase(status.trim()))
                .filter(s -> {
                    LocalDateTime d = LocalDateTime.parse(s.get("date").getAsString(), Store.LOCAL);
                    return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
                })
                .sorted((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()))
                .map(store::scheduleJson).toList());
    }

    private Reply setStatus(Req r) {
        JsonObject s = store.schedules.get(toInt(r.path().split("/")[3]));
        if (s == null) return fail(404, "Agendamento não encontrado");
        if (!store.mayActFor(r.caller(), store.patientOfSchedule(s))) return fail(403, "Sem permissão");
        String st = blank(r.f("status")) ? "" : r.f("status").trim().toUpperCase();
        if (!st.equals("YES") && !st.equals("NO")) return fail(422, "O campo status deve ser YES ou NO");
        s.addProperty("status", st);
        s.addProperty("label_status", Store.label(st));
        s.addProperty("date_status", Store.nowLocal());
        s.addProperty("updated_at", Store.nowIso());
        return ok(200, st.equals("YES") ? "Toma registada" : "Toma rejeitada", store.scheduleJson(s));
    }

    private Reply prescriptionsOf(int userId) {
        return list(store.prescriptions.values().stream()
                .filter(p -> p.get("user_id").getAsInt() == userId).map(store::prescriptionJson).toList());
    }

    /** The caller's patients; search matches full name or email, case-insensitively. */
    private Reply patients(int caller, String search) {
        String needle = blank(search) ? "" : search.trim().toLowerCase();
        return list(store.patientsOf(caller).stream().map(store.accounts::get)
                .filter(a -> a != null && (a.get("full_name").getAsString() + "\n" + a.get("email").getAsString())
                        .toLowerCase().contains(needle))
                .map(store::userJson).toList());
    }
}
