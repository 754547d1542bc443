/*
 * Static client copy of the last synced scale and hit count, written by the sync receiver and read
 * by the HUD; it starts at 1.0 and 0.
 */
package com.zensatra.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientShrinkState {
    private static float scale = 1.0F;
    private static int damageCount = 0;
    
    public static float getScale() {
        return scale;
    }
    
    public static int getDamageCount() {
        return damageCount;
    }
    
    public static void update(float newScale, int newDamageCount) {
        scale = newScale;
        damageCount = newDamageCount;
    }
}
