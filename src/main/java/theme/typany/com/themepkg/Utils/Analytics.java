/*
 * Buffers event names in memory and folds them into the private "analytics" preferences as running
 * counts. init must run before getInstance returns a recorder. logEvent only appends to the
 * buffer. flush adds each distinct name's occurrences to its stored count and then empties the
 * buffer. sendEvent flushes at once only while MainActivity.mImmediatelySendPingBack is set.
 */
package theme.typany.com.themepkg.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import theme.typany.com.themepkg.MainActivity;

/**
 * Records events; flush hands them on to the "analytics" preferences, a count per event
 */
public final class Analytics {
    private static Analytics instance;

    private final SharedPreferences store;
    private final List<String> events = new ArrayList<>();

    private Analytics(SharedPreferences store) {
        this.store = store;
    }

    /**
     * One recorder for each application
     */
    public static synchronized void init(Context context) {
        SharedPreferences store = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        // A recorder is replaced only when none exists or the preferences object differs, so
        // repeated init calls keep the buffered events.
        if (instance == null || instance.store != store) {
            instance = new Analytics(store);
        }
    }

    public static Analytics getInstance() {
        // Null until init has run.
        return instance;
    }

    public synchronized void logEvent(String event) {
        Log.i("Analytics", event);
        this.events.add(event);
    }

    public void sendEvent(String event) {
        this.logEvent(event);
        if (MainActivity.mImmediatelySendPingBack) {
            this.flush();
        }
    }

    public synchronized void flush() {
        SharedPreferences.Editor editor = this.store.edit();
        // Example: a buffer of [a, b, a] with a stored as 1 leaves a = 3 and b = 1. The set writes
        // each name once, in first-seen order.
        for (String event : new LinkedHashSet<>(this.events)) {
            editor.putInt(event, this.store.getInt(event, 0) + Collections.frequency(this.events, event));
        }
        editor.apply();
        this.events.clear();
    }
}
