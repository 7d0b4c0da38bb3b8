// Stand-in for the app's API server (https://service.example/api/), which can't be had: a small
// in-memory server behind the eight calls of app.api.ApiService, on this machine's loopback.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final String currentVersion = System.getProperty("api.server.version", "1.0.1");
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> byReferralCode = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private static class Account {
        String email, fullName, password, referralCode;
        long points;
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> requests = new ArrayList<>();
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api.server.createContext("/api/", api::serve);
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + api.port() + "/api/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        int code = 200;
        try {
            reply = "POST".equals(exchange.getRequestMethod()) ? handle(name, body) : null;
            if (reply == null) {
                code = 404;
                reply = result("error", "Unknown call: " + name);
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = result("error", "Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject handle(String name, String body) {
        if (name.equals("addNewOrder")) {
            return addNewOrder(GSON.fromJson(body, JsonObject.class));
        }
        Map<String, String> form = parseForm(body);
        switch (name) {
            case "userSignUp": case "userLogin": case "userOrderStats": case "getUserPoints":
            case "getUserOrders": case "getUserWithdrawRequest": case "addNewWithdraw":
                break;
            default:
                return null;
        }
        if (!currentVersion.equals(form.get("appVersion"))) {
            return result("upgradeApp", "A new version of the app is available. Please update the app to continue.");
        }
        if (name.equals("userSignUp")) {
            return signUp(form);
        }
        Account account = accounts.get(form.get("email"));
        if (name.equals("userLogin")) {
            if (account == null || !account.password.equals(form.get("password"))) {
                return result("error", "Wrong email or password.");
            }
            JsonObject details = new JsonObject();
            details.addProperty("fullName", account.fullName);
            details.addProperty("email", account.email);
            details.addProperty("referralCode", account.referralCode);
            JsonObject reply = result("success", "Login successful.");
            reply.add("userDetails", details);
            return reply;
        }
        if (account == null) {
            return result("invalidUser", "No account found for this email. Please login again.");
        }
        JsonObject reply = result("success", null);
        switch (name) {
            case "userOrderStats":
                reply.addProperty("totalOrder", account.orders.size());
                reply.addProperty("completedOrder", countOrders(account, "Completed"));
                reply.addProperty("pendingOrder", countOrders(account, "Pending"));
                reply.addProperty("canceledOrder", countOrders(account, "Canceled"));
                return reply;
            case "getUserPoints":
                reply.addProperty("points", account.points);
                return reply;
            case "getUserOrders":
                reply.add("orders", toArray(account.orders));
                return reply;
            case "getUserWithdrawRequest":
                reply.add("requests", toArray(account.requests));
                return reply;
            default:
                return withdraw(account, Long.parseLong(form.get("points")));
        }
    }

    private JsonObject signUp(Map<String, String> form) {
        String email = form.get("email");
        if (accounts.containsKey(email)) {
            return result("error", "An account with this email already exists.");
        }
        Account account = new Account();
        account.email = email;
        account.fullName = (form.getOrDefault("firstName", "") + " " + form.getOrDefault("lastName", "")).trim();
        account.password = form.getOrDefault("password", "");
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            account.referralCode = code.toString();
        } while (byReferralCode.containsKey(account.referralCode));
        Account referrer = byReferralCode.get(form.getOrDefault("referralCode", "").trim());
        if (referrer != null) {
            referrer.points += 10;
            account.points += 10;
        }
        accounts.put(email, account);
        byReferralCode.put(account.referralCode, account);
        return result("success", "Registration successful. Please login.");
    }

    private JsonObject withdraw(Account account, long points) {
        if (points < 1000) {
            return result("error", "Minimum payout is 1000 points.");
        }
        if (points > account.points) {
            return result("error", "You don't have enough points for this withdrawal.");
        }
        account.points -= points;
        JsonObject request = new JsonObject();
        request.addProperty("userEmail", account.email);
        request.addProperty("points", points);
        request.addProperty("status", "Pending");
        account.requests.add(request);
        return result("success", "Your withdrawal request for " + points + " points has been sent.");
    }

    private JsonObject addNewOrder(JsonObject order) {
        Account account = order.has("email") ? accounts.get(order.get("email").getAsString()) : null;
        if (account == null) {
            return result("invalidUser", "No account found for this email. Please login again.");
        }
        order.addProperty("price", order.get("amount").getAsString());
        order.addProperty("status", "Pending");
        account.orders.add(order);
        return result("success", "Your order has been placed. You can follow it under Manage orders.");
    }

    private static int countOrders(Account account, String status) {
        int count = 0;
        for (JsonObject order : account.orders) {
            if (status.equals(order.get("status").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject result(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (message != null) {
            reply.addProperty("message", message);
        }
        return reply;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
