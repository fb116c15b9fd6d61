/*
 * Base class for the app's Robolectric tests. Before each test, a local HttpServer on the port of
 * server_url answers from a ShopServer loaded with stubs/shop.json; it counts answered requests by
 * path and can fail /getArtices with 500s. Helpers open the app through SplashActivity, or go
 * straight to the home fragment with edited index data, and locate windows in the home container.
 * They also render a view tree as text for assertions and idle the main looper until a condition
 * holds.
 */
package com.valleren.industry2016;

import static org.robolectric.Shadows.shadowOf;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valleren.industry2016.activity.BiteHomeActivity;
import com.valleren.industry2016.activity.SplashActivity;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.IndexData;

import shop.ShopServer;

/** Runs the app under Robolectric against the stub shop server of stubs/, on the port of server_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The path is relative to the working directory and is read by both ShopServer and home, so
	 * edited index data starts from what the stub serves.
	 */
	protected static final String DATA = "stubs/shop.json";
	protected HttpServer server;
	/** Answered requests by path. */
	protected final Map<String, Integer> requests = new ConcurrentHashMap<String, Integer>();
	/** How many getArtices requests get a 500 before the stub answers them. */
	protected int failArticles;

	@Before
	public void startServer() throws Exception {
		ShopServer shop = new ShopServer(DATA);
		// Taking the port from the app's own server_url makes the app's requests reach this stub
		// without changing its settings; the host is always localhost.
		int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The count is read before it is raised, so with failArticles 3 the first three
			// answers are 500s and the fourth reaches the shop.
			if (path.equals("/getArtices") && requests.getOrDefault(path, 0) < failArticles) {
				// A length of -1 sends the status with no body.
				exchange.sendResponseHeaders(500, -1);
				exchange.close();
			} else {
				shop.handle(exchange);
			}
			// The count is raised after answering, so settle sees a request only once its answer
			// has gone out; failed answers count too.
			requests.merge(path, 1, Integer::sum);
		});
		server.start();
	}

	@After
	public void stopServer() {
		// Stops at once, with no delay for exchanges still open.
		server.stop(0);
	}

	/** Starts the app from its launcher, as the host does, and gives the screen that it opens. */
	protected ContainerActivity start() {
		// setup runs the splash through create, start and resume, and waitFor then idles the
		// looper until the splash has started its next screen.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent home = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		// The recorded intent is run as a ContainerActivity, the screen the splash opens.
		return Robolectric.buildActivity(ContainerActivity.class, home).setup().get();
	}

	protected interface Edit {
		void apply(JSONObject index) throws Exception;
	}

	/** The home page shown with the stub's index data as changed by edit. */
	protected ContainerActivity home(Edit edit) throws Exception {
		JSONObject index = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8")).getJSONObject("index");
		// setMainData runs after the edit and before the build, so the home fragment reads the
		// edited data; the splash is skipped entirely.
		edit.apply(index);
		IndustryApplication.getInstance().setMainData(new IndexData(index));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
		return Robolectric.buildActivity(ContainerActivity.class, intent.putExtra("fragment", BiteHomeActivity.class))
				.setup().get();
	}

	/** The home page's container: banner, modular grid, then the windows in config order. */
	protected static ViewGroup container(Activity home) {
		return (ViewGroup) home.findViewById(R.id.container);
	}

	/** The first view in a window's winContainer: its grid or list, or its first image. */
	protected static View content(View window) {
		return ((ViewGroup) window.findViewById(R.id.winContainer)).getChildAt(0);
	}

	/**
	 * The clicked view passed on is null and the id equals the position, so only listeners that
	 * ignore the view can be driven this way.
	 */
	protected static void tap(View adapterView, int position) {
		((AdapterView<?>) adapterView).performItemClick(null, position, position);
	}

	/** The next screen that the app started, or null. */
	protected static Intent next() {
		// Each call removes the intent it returns, so two calls give two different starts, or
		// null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** What the screen of the intent shows. */
	@SuppressWarnings("unchecked")
	protected static String screen(Intent intent) throws ClassNotFoundException {
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		// Builds the activity named by the intent's component, using that intent, and renders its
		// content view.
		return text(Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content));
	}

	/** Runs the main looper until value gives something other than null or false. */
	protected static <T> T waitFor(Supplier<T> value) {
		// Runs up to 1000 rounds of idling the main looper and sleeping 10 ms, roughly ten
		// seconds, before failing with timed out. A Boolean FALSE counts as not ready yet, so
		// boolean conditions work.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = value.get();
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/** Waits until the stub has answered count requests of path, then lets their answers arrive. */
	protected void settle(String path, int count) {
		waitFor(() -> requests.getOrDefault(path, 0) >= count);
		// After the count is reached, the looper keeps running for 300 ms so the app can handle
		// those answers: settle("/getArtices", 3) returns only after the third answer plus that
		// time.
		long end = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** What the view shows, top to bottom: each text on a line, and [image] for each image. */
	protected static String text(View view) {
		StringBuilder out = new StringBuilder();
		text(view, out);
		return out.toString();
	}

	private static void text(View view, StringBuilder out) {
		// A view that is INVISIBLE or GONE adds nothing, and neither does anything inside it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// TextView is checked first, so buttons and check boxes print their text; AdapterView is
		// checked before ViewGroup because it is one.
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ImageView) {
			out.append("[image]\n");
		} else if (view instanceof AdapterView) {
			// Rows come from the adapter, each made fresh with no view to reuse, so rows off the
			// screen count too; a missing adapter adds nothing.
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				text(adapter.getView(i, null, (ViewGroup) view), out);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
