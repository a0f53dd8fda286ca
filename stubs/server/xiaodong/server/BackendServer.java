/*
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1. Each action the app posts (POST /<ACTION>, the body
 * the JSON of the request parameter) is answered by the handler registered for it, working on the
 * in-memory Store; uploads are kept and served back under /files/.
 * Settings (system properties): xiaodong.server.port (default 8080, 0 picks a free port) and
 * xiaodong.seed (the seed file, default stubs/server/seed.json).
 */
package xiaodong.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

	/** One action's work: reads the call's parameter, works on the store, returns the reply. */
	public interface Handler {
		JsonObject handle(Call call);
	}

	private Store store;
	private final Map<String, Handler> handlers = new HashMap<>();
	private final AtomicInteger busy = new AtomicInteger();
	private HttpServer http;

	public BackendServer(Store store) {
		this.store = store;
		StartHandlers.register(this);
		MatchHandlers.register(this);
		TeamHandlers.register(this);
		MyselfHandlers.register(this);
		AccountHandlers.register(this);
		SocialHandlers.register(this);
		FightHandlers.register(this);
		VenueHandlers.register(this);
		TrainHandlers.register(this);
	}

	public void on(String action, Handler handler) {
		handlers.put(action, handler);
	}

	public Store store() {
		return store;
	}

	/** Starts again from the seed alone. */
	public void reset() throws IOException {
		store = Store.seeded();
	}

	public BackendServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The base address the app takes as its xiaodong.server setting. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	/** How many calls are being answered now. */
	public int busy() {
		return busy.get();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		busy.incrementAndGet();
		try {
			if (path.startsWith("files/")) {
				byte[] file = store.file(path.substring("files/".length()));
				reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
				return;
			}
			Handler handler = handlers.get(path);
			if (handler == null) {
				log("no handler for " + path);
				reply(exchange, 404, new byte[0]);
				return;
			}
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			Call call = type != null && type.startsWith("multipart/form-data")
					? Call.multipart(path, store, type, body)
					: new Call(path, store, parse(new String(body, StandardCharsets.UTF_8)), null);
			JsonObject answer;
			synchronized (store) {
				answer = handler.handle(call);
			}
			reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			log(path + " failed: " + e);
			reply(exchange, 500, new byte[0]);
		} finally {
			busy.decrementAndGet();
		}
	}

	private static JsonObject parse(String text) {
		return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	static void log(String line) {
		System.out.println("[server] " + line);
	}

	/** Starts the stand-in on the port the xiaodong.server.port setting gives and keeps it running. */
	public static void main(String[] args) throws IOException {
		BackendServer server = new BackendServer(Store.seeded())
				.start(Integer.getInteger("xiaodong.server.port", 8080));
		log("listening on " + server.baseUrl());
	}
}
