/*
 * Holds one process-wide list of component entries, created eagerly; callers, the tests among
 * them, add to it and clear it directly.
 */
package com.tapjoy.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The components that show web content; AppStateMonitor tells each of them the app's state.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();

    public final List<ComponentEntry> entries = new ArrayList<>();

    private ComponentRegistry() { }

    public static ComponentRegistry getInstance() {
        return instance;
    }
}
