// Stand-in for the themes server at Utils.BaseURL (the themes, background, keypad_wallpaper, call_button, testing
// and ringtone endpoints of interfaces/ApiInterface, and the images, videos and sounds their items name), which
// can't be had here. It serves the JSON files and media under stubs/themes-server/ on this machine (127.0.0.1, a
// free port), with "{base}" in the JSON replaced by its own address. start() also points the app at it: it sets
// Utils.BaseURL and gives RetrofitClient a client for that address built as RetrofitClient builds it, with the one
// thing Retrofit does by itself on a phone and not on the JVM that plays the host here: callbacks on the main thread.
// By hand: java host.ThemesServer [data dir] prints the address and serves until stopped.
package host;

import android.os.Handler;
import android.os.Looper;

import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.utils.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ThemesServer {

    private final HttpServer server;
    public final File dir;
    public final String url;

    private ThemesServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts the server on the data of stubs/themes-server and points the app's BaseURL at it. */
    public static ThemesServer start() {
        try {
            ThemesServer themes = new ThemesServer(new File("stubs/themes-server"));
            Utils.BaseURL = themes.url;
            Handler main = new Handler(Looper.getMainLooper());
            RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(Utils.BaseURL)
                    .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build();
            return themes;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        File file = path.startsWith("files/") ? new File(dir, path) : new File(dir, path + ".json");
        byte[] body;
        if (path.contains("..") || !file.isFile()) {
            body = "{\"error\": \"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", url).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ThemesServer themes = new ThemesServer(new File(args.length > 0 ? args[0] : "stubs/themes-server"));
        System.out.println("Themes server at " + themes.url + " (set Utils.BaseURL to it); Ctrl-C stops it.");
    }
}
