/*
 * Draws a small box near the top-left corner showing the synced scale as a percentage and the hit
 * count, read fresh from ClientShrinkState each frame.
 */
package com.zensatra.client.gui;

import com.zensatra.client.ClientShrinkState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9080;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class MinimalistShrinkHudOverlay implements class_9080.class_9081 {

    @Override
    public void render(class_332 guiGraphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn when mc.field_1690.field_1842 is set or when mc.field_1724 is null.
        if (mc.field_1690.field_1842 || mc.field_1724 == null) return;

        class_327 font = mc.field_1772;
        float scale = ClientShrinkState.getScale();
        int damageCount = ClientShrinkState.getDamageCount();
        
        float scalePercent = scale * 100.0f;
        // For example, a scale of 0.95 with 5 hits gives "95.0%  (5 hits)" after the emoji; %%
        // prints a literal percent sign.
        String text = String.format("🔍 %.1f%%  (%d hits)", scalePercent, damageCount);

        int paddingX = 6;
        int paddingY = 3;
        int textWidth = font.method_1727(text);
        // The width follows the measured text plus paddingX on both sides, so 60 pixels of text
        // gives a 72-pixel box.
        int boxWidth = textWidth + (paddingX * 2);
        int boxHeight = 13; 

        int x = 8;
        int y = 8;

        int backgroundColor = 0x880F172A;
        
        int borderColor = 0xAA38BDF8;

        guiGraphics.method_25294(x, y, x + boxWidth, y + boxHeight, backgroundColor);

        // A 2-pixel strip drawn over the background along the box's left edge.
        guiGraphics.method_25294(x, y, x + 2, y + boxHeight, borderColor);

        int textColor = 0xF8FAFC;
        guiGraphics.method_51433(font, text, x + paddingX + 1, y + paddingY, textColor, true);
    }
}
