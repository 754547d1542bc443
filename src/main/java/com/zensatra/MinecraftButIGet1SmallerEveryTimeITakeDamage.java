/*
 * Sets up the mod's server side when it loads: items, the server-to-client sync payload type, and
 * event hooks that all hand off to ShrinkManager. World data is loaded once the server has started
 * and saved while it is stopping. Each positive damage to a class_3222 goes to the damage handler,
 * and respawn and join events go to their matching manager calls. The shrink command is added to
 * each command dispatcher.
 */
package com.zensatra;

import com.zensatra.command.ShrinkCommand;
import com.zensatra.item.ModItems;
import com.zensatra.manager.ShrinkManager;
import com.zensatra.network.SyncShrinkDataPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftButIGet1SmallerEveryTimeITakeDamage implements ModInitializer {
    public static final String MOD_ID = "shrink-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing 'Minecraft, But I Get 1% Smaller Every Time I Take Damage'");

        ModItems.registerModItems();

        // The payload type is registered during initialization, so sends made later from the
        // manager's handlers find it.
        PayloadTypeRegistry.playS2C().register(SyncShrinkDataPayload.TYPE, SyncShrinkDataPayload.CODEC);

        ServerLifecycleEvents.SERVER_STARTED.register(server -> ShrinkManager.loadWorldData(server));
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> ShrinkManager.saveWorldData(server));

        // The handler always returns true, so it never cancels damage and only observes it; hits
        // with an amount of zero or less and entities other than class_3222 are passed over.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (amount > 0.0f && entity instanceof class_3222 player) {
                ShrinkManager.onPlayerDamageTaken(player);
            }
            return true;
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            ShrinkManager.restoreOnRespawn(oldPlayer, newPlayer, alive);
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ShrinkManager.onPlayerJoin(handler.method_32311());
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ShrinkCommand.register(dispatcher);
        });
    }

    /**
     * Builds a class_2960 from MOD_ID and the given path, so callers only supply the path part.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
