// Stand-in for Minecraft's NbtCompound: named float, int and compound entries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
    final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10566(String key, class_2487 value) {
        entries.put(key, value);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /**
     * Stored ints read as 0.0 here and floats as 0 in getInt, while Minecraft converts any numeric
     * tag.
     */
    public float method_10583(String key) {
        return entries.get(key) instanceof Float value ? value : 0.0F;
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 value ? value : new class_2487();
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }
}
