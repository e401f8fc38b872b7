/*
 * Stand-in for the scanner API server, which cannot be had here. It serves the REST API that the
 * app's ApiService calls (login, events, assignments, check-in and help-desk scans, exhibitor leads)
 * on 127.0.0.1 from the seed data in seed.json beside it, and keeps what the app sends in memory:
 * logins and their tokens, check-in sessions, scans and exhibitor leads.
 *
 * In a test or the start: StubApiServer.start(), then url(). Alone: main(), which prints its URL.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class StubApiServer {
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final int PER_PAGE = 20;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<JsonObject> sessions = new ArrayList<>();
    private final List<JsonObject> scans = new ArrayList<>();
    private final List<JsonObject> leads = new ArrayList<>();
    private int nextId = 1;
    private final HttpServer server;

    private StubApiServer(int port) throws IOException {
        try (InputStream in = StubApiServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    /** Starts a server with fresh seed data on a free port of 127.0.0.1. */
    public static StubApiServer start() throws IOException {
        return start(0);
    }

    public static StubApiServer start(int port) throws IOException {
        StubApiServer stub = new StubApiServer(port);
        stub.server.start();
        return stub;
    }

    /** The base URL the app is pointed at, ending in /api/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubApiServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server at " + stub.url());
        new CountDownLatch(1).await();
    }

    private static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException e) {
            reply = json(500, failure("Server error: " + e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject body = method.equals("POST") ? readBody(exchange) : new JsonObject();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());

        if (method.equals("POST") && path.equals("auth/login")) {
            return login(body);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) {
            return json(401, failure("Unauthenticated."));
        }

        String[] parts = path.split("/");
        switch (method + " " + path) {
            case "GET events":
                return json(200, envelope("Events", events()));
            case "POST scans":
                return scan(user, body);
            case "POST helpdesk/guest-info":
                return guestInfo(body);
            case "POST helpdesk/guest-workshops":
                return guestWorkshops(body);
            case "POST helpdesk/guest-scan-history":
                return guestScanHistory(body);
            case "GET exhibitor/me":
            case "POST exhibitor/scans":
            case "GET exhibitor/scans":
            case "GET exhibitor/profile":
                JsonObject exhibitor = find("exhibitors", "user_id", user.get("id"));
                if (exhibitor == null) {
                    return json(403, failure("This account is not an exhibitor."));
                }
                switch (method + " " + path) {
                    case "GET exhibitor/me":
                        return json(200, exhibitorMe(user, exhibitor));
                    case "POST exhibitor/scans":
                        return exhibitorScan(exhibitor, body);
                    case "GET exhibitor/scans":
                        return exhibitorScans(exhibitor, query);
                    default:
                        return new Reply(200, "text/html", profilePage(user, exhibitor));
                }
            default:
                if (method.equals("GET") && parts.length == 3 && parts[0].equals("events") && parts[2].equals("assignments")) {
                    return json(200, envelope("Assignments", assignments(Integer.parseInt(parts[1]))));
                }
                return json(404, failure("Not found."));
        }
    }

    // ---- auth

    private Reply login(JsonObject body) {
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(string(body, "email"))
                    && user.get("password").getAsString().equals(string(body, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject reply = new JsonObject();
                reply.addProperty("token", token);
                reply.add("user", apiUser(user));
                reply.addProperty("expires_in", 86400);
                return json(200, reply);
            }
        }
        return json(401, failure("Invalid email or password."));
    }

    private JsonObject apiUser(JsonObject user) {
        JsonObject apiUser = pick(user, "id", "email", "first_name", "last_name", "role");
        apiUser.addProperty("is_active", true);
        return apiUser;
    }

    // ---- events and assignments

    private JsonArray events() {
        JsonArray events = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("events")) {
            JsonObject event = pick(element.getAsJsonObject(),
                    "id", "name", "description", "start_date", "end_date", "is_active", "location");
            event.addProperty("assignments_count", all("assignments", "event_id", event.get("id")).size());
            events.add(event);
        }
        return events;
    }

    private JsonArray assignments(int eventId) {
        int guests = all("guests", "event_id", new JsonPrimitive(eventId)).size();
        JsonArray assignments = new JsonArray();
        for (JsonObject assignment : all("assignments", "event_id", new JsonPrimitive(eventId))) {
            JsonObject item = assignment.deepCopy();
            String lastScan = null;
            int count = 0;
            for (JsonObject scan : scans) {
                if (scan.get("assignment_id").equals(assignment.get("id"))) {
                    count++;
                    lastScan = scan.get("scanned_at").getAsString();
                }
            }
            item.addProperty("checked_in_count", count);
            item.addProperty("total_count", guests);
            item.addProperty("last_scan_time", lastScan);
            assignments.add(item);
        }
        return assignments;
    }

    // ---- attendance scans

    /** A check-in opens a session for the guest at the venue; a check-out closes it. */
    private Reply scan(JsonObject user, JsonObject body) {
        JsonObject guest = guest(body);
        if (guest == null) {
            return invalid("qr_code", "No guest with this QR code at this event.");
        }
        JsonElement venueId = orNull(body, "venue_id");
        JsonObject open = null;
        for (JsonObject session : sessions) {
            if (session.get("guest_id").equals(guest.get("id")) && session.get("venue_id").equals(venueId)
                    && session.get("checkout_at").isJsonNull()) {
                open = session;
            }
        }
        String type = string(body, "scan_type");
        String now = TIME.format(Instant.now());
        String message;
        if ("check_in".equals(type)) {
            if (open != null) {
                return invalid("qr_code", fullName(guest) + " is already checked in.");
            }
            JsonObject session = new JsonObject();
            session.addProperty("id", nextId++);
            session.add("guest_id", guest.get("id"));
            session.add("venue_id", venueId);
            session.addProperty("checkin_at", now);
            session.add("checkout_at", JsonNull.INSTANCE);
            session.add("checkin_gate_id", orNull(body, "gate_id"));
            session.add("checkout_gate_id", JsonNull.INSTANCE);
            session.add("scanner_user_id", user.get("id"));
            session.add("checkout_scanner_user_id", JsonNull.INSTANCE);
            sessions.add(session);
            message = "Checked in: " + fullName(guest);
        } else if ("check_out".equals(type)) {
            if (open == null) {
                return invalid("qr_code", fullName(guest) + " is not checked in.");
            }
            open.addProperty("checkout_at", now);
            open.add("checkout_gate_id", orNull(body, "gate_id"));
            open.add("checkout_scanner_user_id", user.get("id"));
            message = "Checked out: " + fullName(guest);
        } else {
            return invalid("scan_type", "The scan type must be check_in or check_out.");
        }

        JsonObject scan = pick(body, "qr_code", "event_id", "scan_type");
        scan.addProperty("id", nextId++);
        scan.add("user_id", user.get("id"));
        scan.addProperty("scanned_at", now);
        scan.add("assignment_id", JsonNull.INSTANCE);
        for (JsonObject assignment : all("assignments", "event_id", body.get("event_id"))) {
            if (assignment.get("venue_id").equals(venueId) && assignment.get("gate_id").equals(orNull(body, "gate_id"))
                    && assignment.get("workshop_id").equals(orNull(body, "workshop_id"))) {
                scan.add("assignment_id", assignment.get("id"));
                break;
            }
        }
        scans.add(scan);
        JsonObject data = scan.deepCopy();
        data.remove("assignment_id");
        return json(200, envelope(message, data));
    }

    // ---- help desk

    private Reply guestInfo(JsonObject body) {
        JsonObject guest = guest(body);
        if (guest == null) {
            return json(404, failure("Guest not found."));
        }
        JsonObject info = guest.deepCopy();
        info.remove("event_id");
        info.remove("qr_code");
        info.addProperty("full_name", fullName(guest));
        return json(200, envelope("Guest found.", info));
    }

    private Reply guestWorkshops(JsonObject body) {
        JsonObject guest = guest(body);
        if (guest == null) {
            return json(404, failure("Guest not found."));
        }
        JsonArray workshops = new JsonArray();
        for (JsonObject registration : all("registrations", "guest_id", guest.get("id"))) {
            JsonObject item = pick(registration, "id", "status", "registered_at", "summary_email_sent_at");
            JsonObject workshop = find("workshops", "id", registration.get("workshop_id"));
            JsonObject shown = pick(workshop, "id", "title", "description", "starts_at", "ends_at", "capacity");
            shown.add("venue", named("venues", workshop.get("venue_id")));
            item.add("workshop", shown);
            workshops.add(item);
        }
        return guestList(guest, "workshops", workshops, "Workshops.");
    }

    private Reply guestScanHistory(JsonObject body) {
        JsonObject guest = guest(body);
        if (guest == null) {
            return json(404, failure("Guest not found."));
        }
        JsonArray history = new JsonArray();
        for (int i = sessions.size() - 1; i >= 0; i--) {
            JsonObject session = sessions.get(i);
            if (!session.get("guest_id").equals(guest.get("id"))) {
                continue;
            }
            JsonObject item = pick(session, "id", "checkin_at", "checkout_at");
            item.add("venue", named("venues", session.get("venue_id")));
            item.add("checkin_gate", named("gates", session.get("checkin_gate_id")));
            item.add("checkout_gate", named("gates", session.get("checkout_gate_id")));
            item.add("scanner_user", scannerUser(session.get("scanner_user_id")));
            item.add("checkout_scanner_user", scannerUser(session.get("checkout_scanner_user_id")));
            history.add(item);
        }
        return guestList(guest, "scans", history, "Scan history.");
    }

    /** A help-desk list: {guest, [key]: items, total_count}. */
    private Reply guestList(JsonObject guest, String key, JsonArray items, String message) {
        JsonObject basic = pick(guest, "id", "uuid", "email");
        basic.addProperty("full_name", fullName(guest));
        JsonObject data = new JsonObject();
        data.add("guest", basic);
        data.add(key, items);
        data.addProperty("total_count", items.size());
        return json(200, envelope(message, data));
    }

    private JsonElement scannerUser(JsonElement userId) {
        JsonObject user = userId.isJsonNull() ? null : find("users", "id", userId);
        if (user == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject shown = pick(user, "id");
        shown.addProperty("name", fullName(user));
        return shown;
    }

    // ---- exhibitors

    private JsonObject exhibitorMe(JsonObject user, JsonObject exhibitor) {
        JsonObject data = apiUser(user);
        data.addProperty("name", fullName(user));
        data.add("exhibitor", pick(exhibitor, "id", "company_name", "created_at"));
        data.add("event_ids", exhibitor.get("event_ids"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        reply.addProperty("message", "Exhibitor.");
        return reply;
    }

    private Reply exhibitorScan(JsonObject exhibitor, JsonObject body) {
        if (!exhibitor.getAsJsonArray("event_ids").contains(body.get("event_id"))) {
            return json(403, failure("This exhibitor is not at that event."));
        }
        JsonObject guest = guest(body);
        if (guest == null) {
            return json(404, failure("Guest not found."));
        }
        JsonObject lead = new JsonObject();
        lead.addProperty("id", nextId++);
        lead.add("exhibitor_id", exhibitor.get("id"));
        lead.add("guest_id", guest.get("id"));
        lead.add("event_id", body.get("event_id"));
        String now = TIME.format(Instant.now());
        lead.addProperty("scanned_at", body.has("scanned_at") ? string(body, "scanned_at") : now);
        lead.addProperty("created_at", now);
        leads.add(lead);

        JsonObject data = pick(lead, "id", "exhibitor_id", "guest_id", "scanned_at");
        data.add("guest", exhibitorGuest(guest));
        data.add("event", pick(find("events", "id", body.get("event_id")), "id", "name", "slug", "start_date", "end_date"));
        return json(200, envelope("Lead captured: " + fullName(guest), data));
    }

    /** The exhibitor's leads at one event, newest first, a page at a time. */
    private Reply exhibitorScans(JsonObject exhibitor, Map<String, String> query) {
        String eventId = query.get("event_id");
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        List<JsonObject> mine = new ArrayList<>();
        for (int i = leads.size() - 1; i >= 0; i--) {
            JsonObject lead = leads.get(i);
            if (lead.get("exhibitor_id").equals(exhibitor.get("id")) && lead.get("event_id").getAsString().equals(eventId)) {
                mine.add(lead);
            }
        }
        int from = (page - 1) * PER_PAGE;
        int to = Math.min(mine.size(), from + PER_PAGE);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject item = pick(mine.get(i), "id", "exhibitor_id", "guest_id", "scanned_at", "created_at");
            item.add("guest", exhibitorGuest(find("guests", "id", mine.get(i).get("guest_id"))));
            items.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", mine.size());
        pagination.addProperty("per_page", PER_PAGE);
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", Math.max(1, (mine.size() + PER_PAGE - 1) / PER_PAGE));
        pagination.addProperty("from", from < to ? from + 1 : null);
        pagination.addProperty("to", from < to ? to : null);
        JsonObject data = new JsonObject();
        data.add("scans", items);
        data.add("pagination", pagination);
        return json(200, envelope("Scans.", data));
    }

    private JsonObject exhibitorGuest(JsonObject guest) {
        JsonObject shown = pick(guest, "id", "uuid", "first_name", "last_name", "email", "phone", "status");
        shown.addProperty("full_name", fullName(guest));
        shown.add("tag", guest.get("tag").isJsonNull() ? JsonNull.INSTANCE : pick(guest.getAsJsonObject("tag"), "id", "name"));
        return shown;
    }

    private String profilePage(JsonObject user, JsonObject exhibitor) {
        StringBuilder events = new StringBuilder();
        for (JsonElement eventId : exhibitor.getAsJsonArray("event_ids")) {
            events.append("<li>").append(html(find("events", "id", eventId).get("name").getAsString())).append("</li>");
        }
        long count = leads.stream().filter(lead -> lead.get("exhibitor_id").equals(exhibitor.get("id"))).count();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Exhibitor profile</title></head><body>"
                + "<h1>" + html(exhibitor.get("company_name").getAsString()) + "</h1>"
                + "<p>" + html(fullName(user)) + " &lt;" + html(user.get("email").getAsString()) + "&gt;</p>"
                + "<h2>Events</h2><ul>" + events + "</ul>"
                + "<p>Leads scanned: " + count + "</p></body></html>";
    }

    // ---- helpers

    private JsonObject guest(JsonObject body) {
        for (JsonObject guest : all("guests", "event_id", body.get("event_id"))) {
            if (guest.get("qr_code").getAsString().equals(string(body, "qr_code"))) {
                return guest;
            }
        }
        return null;
    }

    private List<JsonObject> all(String table, String key, JsonElement value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(table)) {
            if (Objects.equals(element.getAsJsonObject().get(key), value)) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, JsonElement value) {
        List<JsonObject> rows = all(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** {id, name} of a venue or gate, or null. */
    private JsonElement named(String table, JsonElement id) {
        JsonObject row = id == null || id.isJsonNull() ? null : find(table, "id", id);
        return row == null ? JsonNull.INSTANCE : row.deepCopy();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, orNull(from, key));
        }
        return picked;
    }

    private static JsonElement orNull(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null ? JsonNull.INSTANCE : value.deepCopy();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String fullName(JsonObject person) {
        return person.get("first_name").getAsString() + " " + person.get("last_name").getAsString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject envelope(String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    private static JsonObject failure(String message) {
        JsonObject failure = new JsonObject();
        failure.addProperty("success", false);
        failure.addProperty("message", message);
        return failure;
    }

    /** 422 in the validation shape {message, errors: {field: [text]}}. */
    private Reply invalid(String field, String text) {
        JsonObject errors = new JsonObject();
        JsonArray texts = new JsonArray();
        texts.add(text);
        errors.add(field, texts);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The given data was invalid.");
        reply.add("errors", errors);
        return json(422, reply);
    }

    private Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json", gson.toJson(body));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
