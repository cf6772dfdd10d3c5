package server;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Replacement for the library's more-apps and update server, on loopback, answering from the files
 * in its data folder:
 * - /API/Android/CheckUpdate_MoreApp/more_app.php: more_app.json, its "icons/..." image links
 *   pointing at this server;
 * - /API/Android/CheckUpdate_MoreApp/check_update.php?packageName=P: P's line of
 *   check_update.properties, or 404 for a package it does not list;
 * - /icons/NAME: the icon files.
 * Run alone: java stubs/server/MoreAppServer.java PORT [DATA_FOLDER]
 */
public class MoreAppServer {
	static final String API = "/API/Android/CheckUpdate_MoreApp/";

	private final HttpServer mServer;
	private final File mData;
	/** Path and query of each request, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public MoreAppServer(int port, File data) throws IOException {
		mData = data;
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		requests.add(query == null ? path : path + "?" + query);
		byte[] body = null;
		String type = "application/json";
		if (path.equals(API + "more_app.php")) {
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			body = read("more_app.json").replace("\"icons/", "\"" + base + "icons/").getBytes(StandardCharsets.UTF_8);
		} else if (path.equals(API + "check_update.php") && query != null && query.startsWith("packageName=")) {
			Properties packages = new Properties();
			try (FileReader reader = new FileReader(new File(mData, "check_update.properties"))) {
				packages.load(reader);
			}
			String answer = packages.getProperty(query.substring("packageName=".length()));
			body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/icons/") && new File(mData, path).isFile()) {
			body = Files.readAllBytes(new File(mData, path).toPath());
			type = "image/png";
		}
		if (body == null) {
			body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(404, body.length);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(mData, name).toPath()), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		new MoreAppServer(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/server/data"));
		System.out.println("Serving on http://127.0.0.1:" + args[0] + API);
	}
}
