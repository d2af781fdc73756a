// Stand-in for Ponder's PonderIndex: the plugins added.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.createmod.ponder.api.registration.PonderPlugin;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    public static void forEachPlugin(Consumer<PonderPlugin> action) {
        PLUGINS.forEach(action);
    }
}
