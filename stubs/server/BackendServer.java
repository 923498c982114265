package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * A stand-in for the app's backend, which can't be had. It is a small HTTP server
 * (com.sun.net.httpserver) that keeps its own state in memory, seeded from seed.json, and answers
 * every call the app makes (the URLs its code builds; see Api), each computed from the request and that state.
 * It also takes the user-action report over UDP: each datagram is stored and answered "01".
 *
 * The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=httpPort()), so requests come in proxy form (absolute URI) for any host. They
 * are routed by path: everything up to and including "api/v1/" is removed; other calls
 * (cms/admin/..., svc/version, service/transmit, app/unloadback/unload, images, article pages)
 * are matched on their tail. Query and form-body parameters are merged and trimmed; multipart
 * bodies are parsed (file parts by name, e.g. "userportrait").
 *
 * The app puts raw UTF-8 and spaces ("page= 1") into query strings. java.net.URI, which the JDK
 * server uses, rejects some raw UTF-8 bytes and cuts the line at a space, so the HTTP port is a
 * small front that percent-encodes such bytes in the request line, marks the request
 * "Connection: close" and passes it on to the JDK server; all other bytes pass unchanged.
 *
 * The same port is the https proxy (https.proxyHost, https.proxyPort) for Weibo's user API
 * (api.weibo.com/2/users/show.json): see relay.
 *
 * SMS codes: no SMS is sent. The code issued for a phone is random; it is kept per phone,
 * printed, and readable with authCode(phone). Only that code is accepted.
 */
public final class BackendServer {
	public static final int DEFAULT_HTTP_PORT = 18080, DEFAULT_UDP_PORT = 18081;

	private final Store store;
	private final Api api;
	private final ExecutorService pool;
	private final CountDownLatch stopped = new CountDownLatch(1);
	private HttpServer http;
	private ServerSocket front;
	private DatagramSocket udp;
	private volatile boolean running = true;

	/** Starts a server with fresh state from seed.json; a port of 0 takes any free port. */
	public static BackendServer start(int httpPort, int udpPort) {
		try {
			return new BackendServer(httpPort, udpPort);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private BackendServer(int httpPort, int udpPort) throws IOException {
		store = new Store(readSeed());
		api = new Api(store);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stub");
			t.setDaemon(true);
			return t;
		});
		InetAddress lo = InetAddress.getLoopbackAddress();
		try {
			http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
			http.createContext("/", this::handle);
			http.setExecutor(pool);
			http.start();
			front = new ServerSocket();
			front.setReuseAddress(true);
			front.bind(new InetSocketAddress(lo, httpPort));
			udp = new DatagramSocket(new InetSocketAddress(lo, udpPort));
		} catch (IOException e) {
			stop();
			throw e;
		}
		pool.execute(this::acceptLoop);
		pool.execute(this::udpLoop);
	}

	public int httpPort() {
		return front.getLocalPort();
	}

	public int udpPort() {
		return udp.getLocalPort();
	}

	public void stop() {
		if (stopped.getCount() == 0)
			return;
		running = false;
		try {
			if (front != null)
				front.close();
		} catch (IOException ignored) {
		}
		if (udp != null)
			udp.close();
		if (http != null)
			http.stop(0);
		pool.shutdownNow();
		stopped.countDown();
	}

	/** The user-action records received over UDP, oldest first. */
	public List<String> userActions() {
		synchronized (store) {
			return new ArrayList<>(store.udpRecords);
		}
	}

	/** The user-action uploads received over HTTP (svc/api/v1/userAction) as JSON text, oldest first. */
	public List<String> httpActions() {
		synchronized (store) {
			List<String> out = new ArrayList<>();
			for (JSONObject o : store.httpActions)
				out.add(o.toJSONString());
			return out;
		}
	}

	/** The pictures uploaded with a post, in order (none for an unknown post). */
	public List<byte[]> postImages(String bbsNoteId) {
		synchronized (store) {
			return new ArrayList<>(store.postImages.getOrDefault(bbsNoteId, new ArrayList<>()));
		}
	}

	/** How many requests came in for a path (as the app sends it, e.g. "/2/users/show.json"). */
	public int hits(String path) {
		synchronized (store) {
			return store.hits.getOrDefault(path, 0);
		}
	}

	/** The SMS code last issued for a phone number, or null. */
	public String authCode(String phone) {
		synchronized (store) {
			return store.authCodes.get(phone);
		}
	}

	/** Runs the server alone: args [httpPort [udpPort]], defaults 18080 and 18081. */
	public static void main(String[] args) throws InterruptedException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_HTTP_PORT,
				args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_UDP_PORT);
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("backend stub: http=" + s.httpPort() + " udp=" + s.udpPort());
		s.stopped.await();
	}

	private static String readSeed() throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			if (in != null)
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
	}

	// ---------------------------------------------------------------- front: request-line fix

	private void acceptLoop() {
		while (running) {
			try {
				Socket c = front.accept();
				pool.execute(() -> relay(c));
			} catch (IOException e) {
				if (!running)
					return;
			}
		}
	}

	/**
	 * Passes one request to the JDK server with its request line encoded, and the answer back. A
	 * CONNECT (an https proxy's tunnel) is answered "200 Connection established"; the tunnel is then
	 * taken as a TLS server with the key of the keystore that stub.tls.keystore names, and the one
	 * request inside it is passed on the same way.
	 */
	private void relay(Socket c) {
		try (Socket client = c) {
			client.setSoTimeout(60000);
			InputStream in = new BufferedInputStream(client.getInputStream());
			byte[] head = readHead(in);
			if (head != null && new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				try (SSLSocket tls = (SSLSocket) tunnelTls().getSocketFactory().createSocket(client, null, client.getPort(), true)) {
					tls.setUseClientMode(false);
					in = new BufferedInputStream(tls.getInputStream());
					pass(readHead(in), in, tls.getOutputStream());
				}
			} else
				pass(head, in, client.getOutputStream());
		} catch (IOException ignored) {
		}
	}

	private SSLContext tls;

	private synchronized SSLContext tunnelTls() throws IOException {
		try {
			if (tls == null) {
				char[] pass = "changeit".toCharArray();
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(KeyStore.getInstance(new java.io.File(System.getProperty("stub.tls.keystore")), pass), pass);
				tls = SSLContext.getInstance("TLS");
				tls.init(kmf.getKeyManagers(), null, null);
			}
			return tls;
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new IOException("no TLS key for the tunnel (stub.tls.keystore)", e);
		}
	}

	private void pass(byte[] head, InputStream in, OutputStream back) throws IOException {
		if (head == null)
			return;
		try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
			OutputStream out = inner.getOutputStream();
			out.write(fixHead(head));
			out.flush();
			pool.execute(() -> {
				try {
					in.transferTo(out);
					inner.shutdownOutput();
				} catch (IOException ignored) {
				}
			});
			inner.getInputStream().transferTo(back);
			back.flush();
		}
	}

	private static byte[] readHead(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c, n = 0;
		while ((c = in.read()) >= 0) {
			b.write(c);
			n = c == '\n' ? n + 1 : c == '\r' ? n : 0;
			if (n == 2)
				return b.toByteArray();
			if (b.size() > 65536)
				throw new IOException("request head too long");
		}
		return b.size() == 0 ? null : b.toByteArray();
	}

	static byte[] fixHead(byte[] head) {
		String[] lines = new String(head, StandardCharsets.ISO_8859_1).split("\r?\n");
		StringBuilder sb = new StringBuilder();
		String line = lines[0];
		int a = line.indexOf(' '), b = line.lastIndexOf(' ');
		if (a > 0 && b > a)
			line = line.substring(0, a + 1) + encodeTarget(line.substring(a + 1, b)) + line.substring(b);
		sb.append(line).append("\r\n");
		for (int i = 1; i < lines.length; i++) {
			String l = lines[i].toLowerCase();
			if (!lines[i].isEmpty() && !l.startsWith("connection:") && !l.startsWith("proxy-connection:")
					&& !l.startsWith("keep-alive:"))
				sb.append(lines[i]).append("\r\n");
		}
		return sb.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Percent-encodes the bytes (one char each) that java.net.URI does not take raw. */
	static String encodeTarget(String t) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.length(); i++) {
			char ch = t.charAt(i);
			boolean badPercent = ch == '%' && !(i + 2 < t.length() && hex(t.charAt(i + 1)) >= 0 && hex(t.charAt(i + 2)) >= 0);
			if (ch <= 0x20 || ch >= 0x7f || "\"<>\\^`{|}#".indexOf(ch) >= 0 || badPercent)
				sb.append(String.format("%%%02X", (int) ch & 0xff));
			else
				sb.append(ch);
		}
		return sb.toString();
	}

	private static int hex(char c) {
		return Character.digit(c, 16);
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		Api.Reply r;
		try {
			URI uri = ex.getRequestURI();
			Map<String, String> p = new LinkedHashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			form(uri.getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (ct.toLowerCase().startsWith("multipart/form-data"))
				multipart(body, ct, p, files);
			else
				form(new String(body, StandardCharsets.ISO_8859_1), p);
			synchronized (store) {
				store.hits.merge(uri.getPath(), 1, Integer::sum);
				r = answer(uri.getPath(), ex.getRequestMethod().toUpperCase(), p, files);
			}
		} catch (Exception e) {
			r = json(500, Api.err("500", "服务器错误: " + e));
		}
		ex.getResponseHeaders().set("Content-Type", r.type);
		ex.getResponseHeaders().set("Connection", "close");
		ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
		if (r.body.length > 0)
			ex.getResponseBody().write(r.body);
		ex.close();
	}

	private Api.Reply answer(String path, String method, Map<String, String> p, Map<String, byte[]> files) {
		int i = path.indexOf("api/v1/");
		String route;
		if (i >= 0)
			route = path.substring(i + 7);
		else {
			Api.Reply res = resource(path, p);
			if (res != null)
				return res;
			route = tail(path);
		}
		Object out = null;
		if (route != null) {
			while (route.endsWith("/"))
				route = route.substring(0, route.length() - 1);
			out = api.call(route, method, p, files);
		}
		if (out == null)
			return json(404, Api.err("404", "未知接口: " + path));
		if (out instanceof Api.Reply)
			return (Api.Reply) out;
		if (out instanceof String)
			return new Api.Reply(200, "text/plain;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
		return json(200, out);
	}

	private static String tail(String path) {
		int c = path.indexOf("cms/admin/");
		if (c >= 0)
			return path.substring(c);
		if (path.endsWith("/version"))
			return "svc/version";
		if (path.endsWith("/transmit"))
			return "transmit";
		if (path.endsWith("unloadback/unload"))
			return "unloadback/unload";
		if (path.equals("/2/users/show.json"))
			return "2/users/show.json";
		return null;
	}

	private static Api.Reply json(int status, Object o) {
		return new Api.Reply(status, "application/json;charset=UTF-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
	}

	/** Parses "a=1&b=2" (percent-encoded or raw UTF-8) into p; a later non-empty value wins. */
	static void form(String raw, Map<String, String> p) {
		if (raw == null)
			return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
			String val = eq < 0 ? "" : decode(pair.substring(eq + 1)).trim();
			if (!k.isEmpty() && (!p.containsKey(k) || !val.isEmpty()))
				p.put(k, val);
		}
	}

	/** Decodes %XX and '+'; other chars below 256 stand for one byte each; the bytes are UTF-8. */
	static String decode(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '+')
				b.write(' ');
			else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
				b.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
				i += 2;
			} else if (c < 256)
				b.write(c);
			else
				b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

	/** Parses a multipart/form-data body: text parts into p, file parts into files (a repeated name as name#2, name#3, ...). */
	static void multipart(byte[] body, String contentType, Map<String, String> p, Map<String, byte[]> files) {
		Matcher bm = BOUNDARY.matcher(contentType);
		if (!bm.find())
			return;
		byte[] delim = ("--" + bm.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break;
			if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n')
				start += 2;
			int next = indexOf(body, delim, start);
			if (next < 0)
				break;
			int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
			int hEnd = indexOf(body, crlf2, start);
			if (hEnd >= 0 && hEnd < end) {
				String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
				Matcher nm = NAME.matcher(headers), fm = FILENAME.matcher(headers);
				byte[] data = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, end));
				if (nm.find()) {
					if (fm.find()) {
						String key = nm.group(1);
						for (int n = 2; files.containsKey(key); n++)
							key = nm.group(1) + "#" + n;
						files.put(key, data);
					} else {
						String val = new String(data, StandardCharsets.UTF_8).trim();
						if (!p.containsKey(nm.group(1)) || !val.isEmpty())
							p.put(nm.group(1), val);
					}
				}
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- images and pages

	private static final Pattern AVATAR = Pattern.compile("custom/protrait/(?:source/)?(\\d+)\\.(?:jpg|jpeg|png)$");
	private static final Pattern ITEM_IMAGE = Pattern.compile("custom/item-image/(\\d+)\\.(?:jpg|jpeg|png)$");
	private static final Pattern ARTICLE_PAGE = Pattern.compile("cms/article/(\\d+)\\.html$");
	private static final Map<Integer, byte[]> PNGS = new HashMap<>();

	/** Images, article and share pages and the APK; null when the path is none of these. */
	private Api.Reply resource(String path, Map<String, String> p) {
		Matcher m;
		if ((m = AVATAR.matcher(path)).find()) {
			if (store.user(m.group(1)) == null)
				return notFound();
			byte[] up = store.avatars.get(m.group(1));
			return up != null ? new Api.Reply(200, "image/jpeg", up) : png(0x9E9E9E);
		}
		if ((m = ITEM_IMAGE.matcher(path)).find())
			return store.project(m.group(1)) == null ? notFound() : png(0xF39C12);
		if ((m = ARTICLE_PAGE.matcher(path)).find())
			return page(api.articlePage(m.group(1)));
		if (path.endsWith("project/info"))
			return page(api.projectPage(p.getOrDefault("projectId", "")));
		if (path.endsWith(".apk")) {
			String url = store.config.getJSONObject("version").getString("downLoadUrl");
			return url.endsWith(path) ? new Api.Reply(200, "application/vnd.android.package-archive",
					"placeholder apk".getBytes(StandardCharsets.US_ASCII)) : notFound();
		}
		if (path.matches("(?i).*\\.(jpg|jpeg|png|gif)$")) {
			for (JSONObject pr : store.projects) {
				List<String> paths = new ArrayList<>(Arrays.asList(Store.g(pr, "projectimage"), Store.g(pr, "projectlogo")));
				String shows = Store.g(pr, "displayimages");
				if (shows.startsWith("["))
					for (Object o : JSONArray.parseArray(shows))
						paths.add(String.valueOf(o));
				for (String s : paths)
					if (!s.isEmpty() && path.endsWith(s))
						return png(0x4A90D9);
			}
			for (JSONObject w : store.weiboUsers)
				if (URI.create(Store.g(w, "avatar_large")).getPath().equals(path))
					return png(0xE6162D);
			return notFound();
		}
		return null;
	}

	private static Api.Reply notFound() {
		return new Api.Reply(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.US_ASCII));
	}

	private static Api.Reply page(String html) {
		return html == null ? notFound() : new Api.Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	/** A small solid-colour PNG. */
	private static synchronized Api.Reply png(int rgb) {
		byte[] b = PNGS.get(rgb);
		if (b == null) {
			if (System.getProperty("java.awt.headless") == null)
				System.setProperty("java.awt.headless", "true");
			BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(rgb));
			g.fillRect(0, 0, 32, 32);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			PNGS.put(rgb, b = out.toByteArray());
		}
		return new Api.Reply(200, "image/png", b);
	}

	// ---------------------------------------------------------------- UDP user actions

	private void udpLoop() {
		byte[] buf = new byte[65535];
		byte[] ack = "01".getBytes(StandardCharsets.US_ASCII);
		while (running) {
			try {
				DatagramPacket pk = new DatagramPacket(buf, buf.length);
				udp.receive(pk);
				String rec = new String(pk.getData(), pk.getOffset(), pk.getLength(), StandardCharsets.UTF_8);
				synchronized (store) {
					store.udpRecords.add(rec);
				}
				udp.send(new DatagramPacket(ack, ack.length, pk.getSocketAddress()));
			} catch (IOException e) {
				if (!running)
					return;
			}
		}
	}
}
