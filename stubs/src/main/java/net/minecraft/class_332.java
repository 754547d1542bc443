// Stand-in for Minecraft's DrawContext: prints each draw call.
package net.minecraft;

import host.ExampleHost;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        ExampleHost.out.printf("fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        ExampleHost.out.printf("text \"%s\" at %d,%d color %06X%s%n", text, x, y, color, shadow ? " with shadow" : "");
        return x + font.method_1727(text);
    }
}
