package cn.selmezo.sjdp.server;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Runs the app's own worker threads (package-private, built as their screens build them) against
 * the replacement backend. A screen is created but not started; the fields a worker reads are set
 * as the screen would set them, and the handler it reports to is swapped for a recorder.
 */
abstract class ServerRig extends AppTestBase {

	/** A handler on the main looper that keeps what it is sent. */
	static final class Rec extends Handler {
		final List<Message> got = new ArrayList<>();

		Rec() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message m) {
			Message copy = Message.obtain();
			copy.copyFrom(m);
			copy.obj = m.obj;
			got.add(copy);
		}

		/** The next message, waiting for it. */
		Message next() {
			await(() -> !got.isEmpty());
			return got.remove(0);
		}
	}

	/** What the app's login keeps (login/LoginMessageHandler). */
	static void logIn(String userId, String nickname) {
		UserPreferences.setLogin(true);
		UserPreferences.setUserId(userId);
		UserPreferences.setNickname(nickname);
		UserPreferences.setPortrait("http://www.appserver.example/service/custom/protrait/" + userId + ".jpg");
	}

	/** A created, not started screen. */
	static <T extends Activity> T screen(Class<T> type) {
		return Robolectric.buildActivity(type).get();
	}

	static EditText edit(String text) {
		EditText e = new EditText(RuntimeEnvironment.getApplication());
		e.setText(text);
		return e;
	}

	/** Builds a (package-private) class of the app with the constructor that takes args. */
	@SuppressWarnings("unchecked")
	static <T> T make(String className, Object... args) {
		try {
			for (Constructor<?> k : Class.forName(className).getDeclaredConstructors()) {
				Class<?>[] t = k.getParameterTypes();
				boolean fits = t.length == args.length;
				for (int i = 0; fits && i < t.length; i++)
					fits = args[i] == null || wrap(t[i]).isInstance(args[i]);
				if (fits) {
					k.setAccessible(true);
					return (T) k.newInstance(args);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no constructor of " + className);
	}

	/** Runs a worker (a Thread or a Runnable) and waits until it ends. */
	static void run(Object worker) {
		Thread t = worker instanceof Thread ? (Thread) worker : new Thread((Runnable) worker);
		t.start();
		await(() -> !t.isAlive());
	}

	static void set(Object o, String name, Object value) {
		try {
			field(o.getClass(), name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) {
		try {
			return (T) field(o.getClass(), name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static String json(Object o) {
		return JSON.toJSONString(o);
	}

	private static Field field(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		throw new AssertionError("no field " + name);
	}

	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		return c == int.class ? Integer.class : c == boolean.class ? Boolean.class : c == long.class ? Long.class : Object.class;
	}
}
