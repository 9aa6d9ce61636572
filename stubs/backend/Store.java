// Stand-in for the health backend, which can't be had here: the server's in-memory state (seed.json
// data plus tokens, readings and password resets) and the JSON views of users, prescriptions, schedules.
package backend;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class Store {
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String USER_KEYS = "id first_name last_name full_name email username role birthday address"
            + " city postcode phone mobilephone gender language photo medical_health_record created_at updated_at";

    final Path seedFile;
    final Map<Integer, JsonObject> accounts = new LinkedHashMap<>(), devices = new LinkedHashMap<>(),
            types = new LinkedHashMap<>(), medications = new LinkedHashMap<>(),
            prescriptions = new LinkedHashMap<>(), schedules = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, List<Map<String, String>>> readings = new LinkedHashMap<>();
    final List<String> resets = new ArrayList<>();
    int nextReadingId;
    String stamp;

    Store(Path seedFile) {
        this.seedFile = seedFile;
    }

    static String nowIso() {
        return ISO.format(Instant.now());
    }

    static String nowLocal() {
        return LOCAL.format(LocalDateTime.now());
    }

    synchronized void load() throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        for (Map<?, ?> m : List.of(accounts, devices, types, medications, prescriptions, schedules, tokens, readings))
            m.clear();
        resets.clear();
        nextReadingId = 1;
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        LocalDateTime local = LocalDateTime.ofInstant(now, ZoneId.systemDefault());
        stamp = ISO.format(now);
        index(seed, "accounts", accounts);
        index(seed, "devices", devices);
        index(seed, "medication_types", types);
        index(seed, "medications", medications);
        index(seed, "prescriptions", prescriptions);
        index(seed, "schedules", schedules);
        Map<Integer, LocalDateTime> first = new HashMap<>();
        for (JsonObject s : schedules.values()) {
            LocalDateTime at = local.plusMinutes(s.get("offset_minutes").getAsLong());
            first.merge(s.get("prescription_id").getAsInt(), at, (x, y) -> x.isBefore(y) ? x : y);
            s.addProperty("date", LOCAL.format(at));
            String st = s.has("status") ? s.get("status").getAsString() : "PENDING";
            s.addProperty("status", st);
            s.addProperty("label_status", label(st));
            if (!st.equals("PENDING")) s.addProperty("date_status", LOCAL.format(at));
        }
        for (JsonObject p : prescriptions.values()) {
            for (String k : new String[] {"start", "end"})
                p.addProperty(k + "_at", ISO.format(now.plus(p.get(k + "_offset_days").getAsLong(), ChronoUnit.DAYS)));
            LocalDateTime f = first.get(p.get("id").getAsInt());
            p.addProperty("date_first_schedule",
                    f == null ? p.get("start_at").getAsString() : ISO.format(f.atZone(ZoneId.systemDefault())));
        }
    }

    private void index(JsonObject seed, String key, Map<Integer, JsonObject> into) {
        if (!seed.has(key)) return;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.has("created_at")) o.addProperty("created_at", stamp);
            if (!o.has("updated_at")) o.addProperty("updated_at", stamp);
            into.put(o.get("id").getAsInt(), o);
        }
    }

    static String label(String status) {
        return switch (status) {
            case "YES" -> "Tomado";
            case "NO" -> "Rejeitado";
            default -> "Pendente";
        };
    }

    JsonObject byEmail(String email) {
        for (JsonObject a : accounts.values())
            if (a.get("email").getAsString().equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    List<Integer> ids(JsonObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        if (o != null && o.has(key)) o.getAsJsonArray(key).forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    boolean boundTo(JsonObject acc, String mac) {
        return mac != null && ids(acc, "devices").stream().map(devices::get).anyMatch(
                d -> d != null && d.get("mac_address").getAsString().equalsIgnoreCase(mac.trim()));
    }

    List<Integer> patientsOf(int id) {
        return ids(accounts.get(id), "patients");
    }

    boolean mayActFor(int caller, int userId) {
        return caller == userId || patientsOf(caller).contains(userId);
    }

    /** Copy of src with only the given keys (keep) or without them (!keep); nulls are dropped. */
    static JsonObject copy(JsonObject src, boolean keep, String keys) {
        JsonObject o = new JsonObject();
        List<String> ks = List.of(keys.split(" "));
        src.entrySet().forEach(e -> {
            if (ks.contains(e.getKey()) == keep && !e.getValue().isJsonNull()) o.add(e.getKey(), e.getValue().deepCopy());
        });
        return o;
    }

    JsonObject userJson(JsonObject acc) {
        JsonObject u = copy(acc, true, USER_KEYS);
        JsonArray macs = new JsonArray();
        for (int d : ids(acc, "devices")) {
            if (!devices.containsKey(d)) continue;
            JsonObject m = copy(devices.get(d), true, "id mac_address device_model_id created_at updated_at");
            m.addProperty("laravel_through_key", acc.get("id").getAsString());
            macs.add(m);
        }
        u.add("mac_addresses", macs);
        return u;
    }

    JsonObject prescriptionJson(JsonObject p) {
        JsonObject o = copy(p, false, "start_offset_days end_offset_days");
        JsonObject med = medications.get(p.get("medication_id").getAsInt());
        if (med != null) {
            JsonObject m = med.deepCopy(), type = types.get(med.get("medicationType_id").getAsInt());
            if (type != null) m.add("type", type.deepCopy());
            o.add("medication", m);
        }
        return o;
    }

    JsonObject scheduleJson(JsonObject s) {
        JsonObject o = copy(s, false, "offset_minutes");
        JsonObject p = prescriptions.get(s.get("prescription_id").getAsInt());
        if (p != null) o.add("prescription", prescriptionJson(p));
        return o;
    }

    int patientOfSchedule(JsonObject s) {
        JsonObject p = prescriptions.get(s.get("prescription_id").getAsInt());
        return p == null ? -1 : p.get("user_id").getAsInt();
    }
}
