// Stand-in for the GCM HTTP send endpoint (https://android.googleapis.com/gcm/send): takes a POSTed
// JSON send request on loopback and answers with a result per registration id. Nothing is delivered
// to devices; the received bodies are kept for tests. Uses org.json, so run main with android-all on
// the classpath.
package com.google.android.gms.gcm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class PushServer {

	// Bodies of the send requests received so far, oldest first.
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private final HttpServer server;
	private final AtomicLong counter = new AtomicLong();

	private PushServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	// Port 0 picks a free port; read it back with getPort().
	public static PushServer start(int port) throws IOException {
		return new PushServer(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String answer;
		try {
			if (!"POST".equals(ex.getRequestMethod()))
				throw new IllegalArgumentException("POST only");
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(body);
			JSONArray ids = new JSONObject(body).getJSONArray("registration_ids");
			JSONArray results = new JSONArray();
			int success = 0;
			for (int i = 0; i < ids.length(); i++) {
				String id = ids.optString(i, "");
				if (id.trim().isEmpty()) {
					results.put(new JSONObject().put("error", "InvalidRegistration"));
				} else {
					results.put(new JSONObject().put("message_id", "0:" + counter.incrementAndGet()));
					success++;
				}
			}
			answer = new JSONObject().put("multicast_id", counter.incrementAndGet())
					.put("success", success).put("failure", ids.length() - success)
					.put("canonical_ids", 0).put("results", results).toString();
		} catch (Exception e) {
			code = 400;
			answer = e.toString();
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	public static void main(String[] args) throws IOException {
		PushServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Push server on http://127.0.0.1:" + s.getPort() + "/gcm/send");
	}
}
