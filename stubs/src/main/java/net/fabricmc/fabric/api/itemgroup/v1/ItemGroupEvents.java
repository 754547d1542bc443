// Stand-in for Fabric API's ItemGroupEvents: one event for each creative tab, fired by the host to list the tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public final class ItemGroupEvents {
    public static final Map<class_2960, Event<Consumer<Entries>>> MODIFY_ENTRIES = new LinkedHashMap<>();

    public static Event<Consumer<Entries>> modifyEntriesEvent(class_2960 group) {
        return MODIFY_ENTRIES.computeIfAbsent(group, key -> new Event<>());
    }

    public static class Entries extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) {
            add(item);
        }
    }
}
