/*
 * Base class for the Robolectric tests. start() builds and fully sets up the main view and then
 * drains the main looper, so the startup ad loads have answered. The other helpers read the stats
 * counters and logs the app writes, and set the active network that the stub ad requests consult.
 */
package org.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts the app as its host does, and reads what it left behind. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	final Application app = RuntimeEnvironment.getApplication();

	static AppMainView start() {
		AppMainView activity = Robolectric.buildActivity(AppMainView.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	int count(String event) {
		// Reads the same "stats" preferences StatsLogger writes (0 is MODE_PRIVATE); an event that
		// was never logged reads 0.
		return app.getSharedPreferences("stats", 0).getInt(event, 0);
	}

	static boolean logged(String tag, String msg) {
		// Matches the whole message exactly, so "onAdFinished 1 1" does not match "onAdFinished 1
		// 0".
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	static NetworkInfo info(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	void network(NetworkInfo active) {
		// Passing null leaves no active network, which the stub AdRequest answers with a load
		// error.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
	}
}
