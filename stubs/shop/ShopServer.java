// Stand-in for the shop's server, which can't be had here: a small com.sun.net.httpserver server that
// answers the app's four calls from a data file of the shape of stubs/shop.json. Unknown paths get 404.
// Run: ShopServer [port (8089, the port of server_url)] [data file (stubs/shop.json)]
package shop;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ShopServer implements HttpHandler {
	private final JSONObject data;

	public ShopServer(String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
	}

	public static HttpServer start(int port, String dataFile) throws IOException, JSONException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new ShopServer(dataFile));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/shop.json");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		JSONObject index = data.optJSONObject("index");
		int rowNum = Integer.parseInt(query.getOrDefault("rowNum", "" + Integer.MAX_VALUE));
		String body;
		switch (exchange.getRequestURI().getPath()) {
		case "/getIndexData":
			body = index.toString();
			break;
		case "/getArtices":
			body = answer("articleList", data.optJSONArray("articles"), rowNum,
					o -> o.optString("typeID").equals(query.get("typeID")));
			break;
		case "/getRecommend":
			List<String> ids = Arrays.asList(showCase(index, query.get("showCaseID")).split(","));
			body = answer("goodsAllList", index.optJSONArray("goodsBiteHomeList"), rowNum,
					o -> ids.contains(o.optString("ID")));
			break;
		case "/getGoodsCata":
			body = answer("goodsCataList", data.optJSONArray("goodsCatas"), rowNum,
					o -> o.optString("parentID").equals(query.get("parentID")));
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The goodsIDS of that showcase; "" when there is none. */
	private static String showCase(JSONObject index, String id) {
		JSONArray cases = index.optJSONArray("goodsShowCaseList");
		for (int i = 0; i < cases.length(); i++) {
			if (cases.optJSONObject(i).optString("ID").equals(id)) {
				return cases.optJSONObject(i).optString("goodsIDS");
			}
		}
		return "";
	}

	/** {key: the first rowNum items that match}, or {key: "none"} when none does. */
	private static String answer(String key, JSONArray items, int rowNum, Predicate<JSONObject> match) {
		JSONArray found = new JSONArray();
		for (int i = 0; i < items.length() && found.length() < rowNum; i++) {
			if (match.test(items.optJSONObject(i))) {
				found.put(items.optJSONObject(i));
			}
		}
		try {
			return new JSONObject().put(key, found.length() == 0 ? "none" : found).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
