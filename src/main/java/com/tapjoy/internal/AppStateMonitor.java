package com.tapjoy.internal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Collections;

/**
 * Monitors the state of the app.
 */
public final class AppStateMonitor {
    /**
     * Implement this interface to handle app state changes.
     */
    public interface StateListener {
        /**
         * Callback fired when app state changes and the registered listener is notified.
         *
         * @param foreground true if app is in foreground, otherwise false
         */
        public void onStateChanged(boolean foreground);
    }

    /**
     * Created eagerly, and it holds a Context, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppStateMonitor instance = new AppStateMonitor();
    public static AppStateMonitor getInstance() {
        return instance;
    }

    private AppStateMonitor() { }

    /**
     * The context.
     */
    public Context context;

    /**
     * The app state listener.
     */
    public StateListener listener;

    /**
     * A broadcast receiver for app state changes.
     */
    public BroadcastReceiver receiver;

    // Sends the current app state to every entry whose web view is still alive.
    public final void dispatchState() {
        boolean foreground = this.isForeground();
        String state = foreground ? "foregrounded" : "backgrounded";
        for (ComponentEntry entry : Collections.unmodifiableCollection(ComponentRegistry.getInstance().entries)) {
            WebViewHolder holder = entry.webViewHolder;
            // Entries whose web view has been collected are skipped, not removed.
            if (holder.webViewReference.get() != null) {
                WebBridge.getInstance().callMethod(holder.getWebView(), "setState", state);
            }
        }
    }

    // Records a new background state; when reporting is active, dispatches it and notifies the listener.
    static void setBackground(AppStateMonitor monitor, boolean background) {
        // Only a real change is acted on, so repeating the same value never triggers a second
        // dispatch or callback.
        if (monitor.background != background) {
            monitor.background = background;
            // While not registered, the new value is still stored, so isForeground stays accurate,
            // but nothing is dispatched or reported.
            if (monitor.registered) {
                monitor.dispatchState();
                StateListener stateListener = monitor.listener;
                if (stateListener != null) {
                    // The listener gets the foreground flag, the inverse of the background value
                    // passed in.
                    stateListener.onStateChanged(monitor.isForeground());
                }
            }
        }
    }

    /**
     * Whether the app is currently in the background.
     */
    public boolean background;

    /**
     * Whether state changes are dispatched and reported to the listener.
     */
    public boolean registered;
    /**
     * Returns true if the app is in foreground, otherwise false
     */
    public final boolean isForeground() {
        return !background;
    }

}
