/*
 * STAND-IN for the app's backend (a server that can't be had here): a small HTTP server on
 * 127.0.0.1 that answers every endpoint of the app's Endpoints interface from its own state,
 * loaded from stubs/backend/data.json. Errors are non-2xx codes with a {"message": ...} body.
 * See README.md, "Stand-ins".
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static class Data {
        public int androidVersion;
        public String versionMessage;
        public JsonArray clients;
        public List<User> users;
    }

    public static class User {
        public int id;
        public String name, phone, password, email, fbToken;
        public int balance;
        public List<Card> cards = new ArrayList<>();
    }

    public static class Card {
        public String token, label;
        /** The stand-in's own 3-D rule: a card whose number starts with 4 needs verification. */
        public boolean secure3d;
    }

    /** What the server answers from; tests may change it. */
    public final Data data;
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Object[]> pendingPayments = new HashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;

    private BackendServer(Data data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        BackendServer backend = new BackendServer(data, HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static class Answer extends RuntimeException {
        final int code;

        Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Object answer;
            synchronized (this) {
                answer = route(exchange);
            }
            if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                body = (String) answer;
            } else {
                body = gson.toJson(answer);
            }
        } catch (Answer e) {
            code = e.code;
            body = gson.toJson(message(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = form(body);
        Matcher m;
        if ((m = match("/clients/(\\d+)/version", path)).matches()) {
            client(m.group(1));
            JsonObject version = message(data.versionMessage);
            version.addProperty("androidVersion", data.androidVersion);
            return version;
        } else if ((m = match("/clients/(\\d+)", path)).matches()) {
            JsonObject client = client(m.group(1)).deepCopy();
            client.addProperty("webUrl", baseUrl() + "clients/" + m.group(1) + "/page");
            return wrap("client", client);
        } else if ((m = match("/clients/(\\d+)/page", path)).matches()) {
            return "<html><body><h1>" + client(m.group(1)).get("name").getAsString() + "</h1></body></html>";
        } else if ((m = match("/clients/(\\d+)/branches/(\\d+)", path)).matches()) {
            for (JsonElement branch : client(m.group(1)).getAsJsonArray("branches")) {
                if (branch.getAsJsonObject().get("id").getAsString().equals(m.group(2))) {
                    return wrap("branchModel", branch);
                }
            }
            throw new Answer(404, "Şube bulunamadı");
        } else if (path.equals("/login")) {
            for (User user : data.users) {
                if (user.phone.equals(form.get("phone")) && user.password.equals(form.get("password"))) {
                    return login(user);
                }
            }
            throw new Answer(401, "Telefon numarası ya da şifre hatalı");
        } else if (path.equals("/login/facebook")) {
            for (User user : data.users) {
                if (user.fbToken != null && user.fbToken.equals(form.get("fb_token"))) {
                    return login(user);
                }
            }
            throw new Answer(404, "Bu Facebook hesabına bağlı kullanıcı yok");
        } else if (path.equals("/register")) {
            String phone = form.get("phone");
            if (phone == null || form.get("name") == null || form.getOrDefault("password", "").length() < 6) {
                throw new Answer(400, "Eksik bilgi");
            }
            for (User user : data.users) {
                if (user.phone.equals(phone)) {
                    throw new Answer(409, "Bu numara ile kayıtlı bir hesap var");
                }
            }
            User user = new User();
            user.id = data.users.size() + 1;
            user.name = form.get("name");
            user.password = form.get("password");
            user.phone = phone;
            user.email = form.get("email");
            user.fbToken = form.get("fb_token");
            data.users.add(user);
            return login(user);
        } else if (path.equals("/password-help")) {
            for (User user : data.users) {
                if (user.phone.equals(form.get("phone"))) {
                    return message("Şifre yenileme bağlantısı gönderildi");
                }
            }
            throw new Answer(404, "Kullanıcı bulunamadı");
        } else if (path.equals("/sms/send")) {
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(form.get("phone"), code);
            System.out.println("SMS to " + form.get("phone") + ": your code is " + code);
            return message("Kod gönderildi");
        } else if (path.equals("/sms/verify")) {
            if (form.get("code") == null || !smsCodes.values().remove(form.get("code"))) {
                throw new Answer(400, "Kod hatalı");
            }
            return message("Numara doğrulandı");
        } else if ((m = match("/payment/verify/([\\w-]+)", path)).matches()) {
            Object[] payment = pendingPayments.remove(m.group(1));
            if (payment == null) {
                throw new Answer(404, "Ödeme bulunamadı");
            }
            ((User) payment[0]).balance += (Integer) payment[1];
            return "<html><body><h1>Ödeme onaylandı</h1></body></html>";
        }
        User user = sessions.get(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            throw new Answer(401, "Oturum açılmamış");
        }
        if (path.equals("/cards") && method.equals("GET")) {
            return wrap("cards", gson.toJsonTree(user.cards));
        } else if (path.equals("/cards")) {
            String number = form.getOrDefault("number", "");
            if (!number.matches("\\d{12,19}") || form.get("holder") == null || !form.getOrDefault("expiry", "").matches("\\d\\d/\\d\\d")
                    || !form.getOrDefault("cvc", "").matches("\\d{3,4}")) {
                throw new Answer(400, "Kart bilgileri geçersiz");
            }
            Card card = new Card();
            card.token = "card-" + UUID.randomUUID();
            card.label = form.get("holder") + " **** " + number.substring(number.length() - 4);
            card.secure3d = number.startsWith("4");
            user.cards.add(card);
            return message("Kart kaydedildi");
        } else if (path.equals("/balance")) {
            JsonObject balance = new JsonObject();
            balance.addProperty("amount", String.valueOf(user.balance));
            return balance;
        } else if (path.equals("/payment")) {
            JsonObject request = gson.fromJson(body, JsonObject.class);
            int amount = request.get("amount").getAsInt();
            Card card = null;
            for (Card each : user.cards) {
                if (each.token.equals(request.get("card_token").getAsString())) {
                    card = each;
                }
            }
            if (card == null || amount <= 0) {
                throw new Answer(400, "Ödeme alınamadı");
            }
            if (card.secure3d) {
                String id = UUID.randomUUID().toString();
                pendingPayments.put(id, new Object[]{user, amount});
                String page = "<html><body><h1>3-D Secure</h1><p>" + amount + " TL</p><form method=\"post\" action=\""
                        + baseUrl() + "payment/verify/" + id + "\"><button type=\"submit\">Onayla</button></form></body></html>";
                JsonObject answer = new JsonObject();
                answer.addProperty("html", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
                return answer;
            }
            user.balance += amount;
            return message(amount + " TL yüklendi");
        } else if (path.equals("/orders")) {
            JsonObject event = event(form.get("event_id"));
            if (!event.get("ticketSaleActive").getAsBoolean()) {
                throw new Answer(400, "Bu etkinlik için bilet satışı yok");
            }
            for (JsonElement ticket : event.getAsJsonArray("tickets")) {
                if (ticket.getAsJsonObject().get("id").getAsString().equals(form.get("ticket_id"))) {
                    int price = ticket.getAsJsonObject().get("price").getAsInt();
                    if (user.balance < price) {
                        throw new Answer(402, "Yetersiz bakiye");
                    }
                    user.balance -= price;
                    return message("Biletiniz alındı: " + ticket.getAsJsonObject().get("name").getAsString());
                }
            }
            throw new Answer(404, "Bilet bulunamadı");
        }
        throw new Answer(404, "Bulunamadı");
    }

    private JsonObject login(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put("Bearer " + token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", user.id);
        profile.addProperty("name", user.name);
        profile.addProperty("webToken", "web-" + UUID.randomUUID());
        answer.add("user", profile);
        return answer;
    }

    private JsonObject client(String id) {
        for (JsonElement client : data.clients) {
            if (client.getAsJsonObject().get("id").getAsString().equals(id)) {
                return client.getAsJsonObject();
            }
        }
        throw new Answer(404, "Müşteri bulunamadı");
    }

    private JsonObject event(String id) {
        for (JsonElement client : data.clients) {
            for (JsonElement branch : client.getAsJsonObject().getAsJsonArray("branches")) {
                for (JsonElement event : branch.getAsJsonObject().getAsJsonArray("events")) {
                    if (event.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return event.getAsJsonObject();
                    }
                }
            }
        }
        throw new Answer(404, "Etkinlik bulunamadı");
    }

    private static Matcher match(String regex, String path) {
        return Pattern.compile(regex).matcher(path);
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
