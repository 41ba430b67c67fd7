/*
 * Robolectric tests that AppStateMonitor.setBackground passes the app state to every registered
 * web view as setState("backgrounded") or setState("foregrounded"), and to the listener, but only
 * while the monitor's registered flag is set. Each test starts from two fresh web views, a
 * foreground state and a listener that appends every value it gets to heard.
 */
package com.tapjoy.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateMonitorTest {
    private final AppStateMonitor monitor = AppStateMonitor.getInstance();
    private final List<Boolean> heard = new ArrayList<>();
    private WebView first;
    private WebView second;

    @Before
    public void register() {
        first = new WebView(RuntimeEnvironment.getApplication());
        second = new WebView(RuntimeEnvironment.getApplication());
        // The registry is a process-wide singleton, so it is cleared first to drop entries left by
        // earlier tests.
        ComponentRegistry.getInstance().entries.clear();
        ComponentRegistry.getInstance().entries.add(new ComponentEntry(first));
        ComponentRegistry.getInstance().entries.add(new ComponentEntry(second));
        monitor.background = false;
        monitor.listener = heard::add;
        monitor.registered = true;
    }

    @Test
    public void stateReachesWebViewsAndListener() {
        AppStateMonitor.setBackground(monitor, true);
        assertEquals("setState(\"backgrounded\")", shadowOf(first).getLastEvaluatedJavascript());
        assertEquals("setState(\"backgrounded\")", shadowOf(second).getLastEvaluatedJavascript());
        AppStateMonitor.setBackground(monitor, false);
        assertEquals("setState(\"foregrounded\")", shadowOf(first).getLastEvaluatedJavascript());
        // The listener gets the opposite of setBackground's argument: true gives false, then false
        // gives true.
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void repeatsUnregisteredChangesAndCollectedViewsAreNotTold() {
        AppStateMonitor.setBackground(monitor, false);
        monitor.registered = false;
        // With registered false the state still changes, as isForeground shows, but neither the
        // views nor the listener hear of it; the earlier call to setBackground(false) changed
        // nothing and told no one either.
        AppStateMonitor.setBackground(monitor, true);
        assertFalse(monitor.isForeground());
        assertNull(shadowOf(first).getLastEvaluatedJavascript());
        assertEquals(List.of(), heard);

        monitor.registered = true;
        // Clearing the weak reference acts as a collected view: it must be skipped while the
        // second view is still told.
        ComponentRegistry.getInstance().entries.get(0).webViewHolder.webViewReference.clear();
        // Background true back to false is a real change, so the listener hears true once.
        AppStateMonitor.setBackground(monitor, false);
        assertNull(shadowOf(first).getLastEvaluatedJavascript());
        assertEquals("setState(\"foregrounded\")", shadowOf(second).getLastEvaluatedJavascript());
        assertEquals(List.of(true), heard);
    }
}
