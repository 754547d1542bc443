/*
 * Client entry point that feeds server sync packets into ClientShrinkState and draws the HUD
 * overlay each frame. The receiver hands the update to context.client().execute, so the static
 * state is written on the client thread, where the HUD reads it.
 */
package com.zensatra.client;

import com.zensatra.client.gui.MinimalistShrinkHudOverlay;
import com.zensatra.network.SyncShrinkDataPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class MinecraftButIGet1SmallerEveryTimeITakeDamageClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(SyncShrinkDataPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> ClientShrinkState.update(payload.scale(), payload.damageCount()));
        });

        // One overlay instance is created here and reused for every HUD render callback.
        MinimalistShrinkHudOverlay hudOverlay = new MinimalistShrinkHudOverlay();
        HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> hudOverlay.render(guiGraphics, deltaTracker));
    }
}
