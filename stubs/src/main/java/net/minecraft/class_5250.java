// Stand-in for Minecraft's MutableText: a literal, or a translatable key read from the lang file.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /**
     * Filled by the host from the lang file.
     */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    /**
     * Null args make a literal.
     */
    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Ignores formatting; Minecraft applies it to the style.
        return this;
    }

    @Override
    public String method_10851() {
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }

    @Override
    public String toString() {
        return method_10851();
    }
}
