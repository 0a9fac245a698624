/*
 * Stand-in for the MailChimp API, which can't be had here: serves only the call that SignupDialog
 * makes, "add a member to a list" (POST /3.0/lists/{list id}/members, JSON body with email_address,
 * HTTP Basic auth with the API key as password). The list lives in memory.
 *
 * Start: java stubs/MailingListServer.java PORT API_KEY LIST_ID
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MailingListServer {
    private static final Pattern EMAIL_FIELD = Pattern.compile("\"email_address\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern VALID_EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]+");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String key = args[1];
        String membersPath = "/3.0/lists/" + args[2] + "/members";
        Set<String> members = new HashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/3.0/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher field = EMAIL_FIELD.matcher(body);
            String email = field.find() ? field.group(1).toLowerCase() : "";
            if (!key.equals(password(auth))) {
                error(exchange, 401, "API Key Invalid", "Your API key may be invalid, or you've attempted to access the wrong datacenter.");
            } else if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals(membersPath)) {
                error(exchange, 404, "Resource Not Found", "The requested resource could not be found.");
            } else if (!VALID_EMAIL.matcher(email).matches()) {
                error(exchange, 400, "Invalid Resource", "Please provide a valid email address.");
            } else if (!members.add(email)) {
                error(exchange, 400, "Member Exists", email + " is already a list member.");
            } else {
                System.out.println("subscribed " + email);
                // Answers a new member with only its address and status, while the real MailChimp
                // API returns the full member record.
                send(exchange, 200, "{\"email_address\":\"" + email + "\",\"status\":\"subscribed\"}");
            }
        });
        server.start();
        System.out.println("listening on " + port);
    }

    private static String password(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String userAndPassword = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        return userAndPassword.substring(userAndPassword.indexOf(':') + 1);
    }

    private static void error(HttpExchange exchange, int status, String title, String detail) throws IOException {
        send(exchange, status, "{\"status\":" + status + ",\"title\":\"" + title + "\",\"detail\":\"" + detail + "\"}");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
        exchange.close();
    }
}
