/*
 * Keeps each player's shrink data in memory, keyed by UUID, and loads it from or writes it to the
 * world file through WorldShrinkStorage. Every method that changes data follows the same order: it
 * updates the data, puts the scale modifier on the player entity, sends the values to that
 * player's client, and then saves the whole map. getPlayerData creates a default entry on first
 * access, so any lookup adds that player to what gets saved. loadWorldData replaces the whole map,
 * so changes made before it runs are lost.
 */
package com.zensatra.manager;

import com.zensatra.MinecraftButIGet1SmallerEveryTimeITakeDamage;
import com.zensatra.data.PlayerShrinkData;
import com.zensatra.network.SyncShrinkDataPayload;
import com.zensatra.storage.WorldShrinkStorage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Globaler Manager auf der logischen Serverseite zur Verwaltung von Spielern.
 */
public class ShrinkManager {
    /**
     * Only the clear in loadWorldData removes entries, so data for players who have left stays in
     * the map and is saved again with each write.
     */
    private static final Map<UUID, PlayerShrinkData> PLAYER_DATA = new ConcurrentHashMap<>();
    /**
     * Because the id is fixed, applyScaleToEntity can remove the previous modifier before adding
     * the new one, so the player carries one shrink modifier at a time.
     */
    public static final class_2960 SCALE_MODIFIER_ID = MinecraftButIGet1SmallerEveryTimeITakeDamage.id("player_shrink_modifier");

    /**
     * Lädt die Spielerdaten aus der Weltdatei.
     */
    public static void loadWorldData(MinecraftServer server) {
        // The map is cleared first so entries from a previously loaded world do not carry over.
        PLAYER_DATA.clear();
        PLAYER_DATA.putAll(WorldShrinkStorage.loadWorldData(server));
    }

    /**
     * Speichert die Spielerdaten in die Weltdatei.
     */
    public static void saveWorldData(MinecraftServer server) {
        // The entire map is written, including players who are not online.
        WorldShrinkStorage.saveWorldData(server, PLAYER_DATA);
    }

    /**
     * Ruft die gespeicherten Spielerdaten ab.
     */
    public static PlayerShrinkData getPlayerData(class_3222 player) {
        // A new entry starts with scale 1.0 and damage count 0.
        return PLAYER_DATA.computeIfAbsent(player.method_5667(), uuid -> new PlayerShrinkData());
    }

    /**
     * Wird aufgerufen, sobald der Spieler Schaden nimmt. Dies triggert das permanente 1% Schrumpfen.
     */
    public static void onPlayerDamageTaken(class_3222 player) {
        PlayerShrinkData data = getPlayerData(player);
        // For example, a scale of 0.50 becomes 0.49 and the count goes up by one. At 0.05 the
        // clamp keeps the scale at 0.05, but the count still grows.
        data.applyDamageReduction();

        applyScaleToEntity(player, data.getScale());
        syncToClient(player, data);
        // Saving after every hit rewrites the whole file each time.
        saveWorldData(player.field_13995);
    }

    public static void increasePlayerScale(class_3222 player, float amount) {
        PlayerShrinkData data = getPlayerData(player);
        // The sum is clamped, so 0.9 plus 0.3 gives 1.0, not 1.2.
        data.setScale(data.getScale() + amount);

        applyScaleToEntity(player, data.getScale());
        syncToClient(player, data);
        saveWorldData(player.field_13995);
    }

    public static void setPlayerScale(class_3222 player, float targetScale) {
        PlayerShrinkData data = getPlayerData(player);
        // Values outside 0.05 to 1.0 are clamped, and the clamped value, read back through
        // getScale, is what gets applied.
        data.setScale(targetScale);

        applyScaleToEntity(player, data.getScale());
        syncToClient(player, data);
        saveWorldData(player.field_13995);
    }

    public static void resetPlayerScale(class_3222 player) {
        PlayerShrinkData data = getPlayerData(player);
        data.reset();

        applyScaleToEntity(player, data.getScale());
        syncToClient(player, data);
        saveWorldData(player.field_13995);
    }

    /**
     * Restore Spielergrößendaten beim Tod/Respawn.
     */
    public static void restoreOnRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        PlayerShrinkData data = getPlayerData(oldPlayer);
        // One data object is stored under the new player's UUID, so both keys refer to the same
        // instance.
        PLAYER_DATA.put(newPlayer.method_5667(), data);

        // The modifier must be applied again because the new entity does not carry the one set on
        // the old entity.
        applyScaleToEntity(newPlayer, data.getScale());
        syncToClient(newPlayer, data);
        saveWorldData(newPlayer.field_13995);
    }

    /**
     * Initialisiere Modifikator für Spieler, sobald sie joinen.
     */
    public static void onPlayerJoin(class_3222 player) {
        PlayerShrinkData data = getPlayerData(player);
        applyScaleToEntity(player, data.getScale());
        syncToClient(player, data);

        // The loop also covers the joining player and only reapplies modifiers; no sync is sent to
        // the other players.
        for (class_3222 otherPlayer : PlayerLookup.all(player.field_13995)) {
            PlayerShrinkData otherData = getPlayerData(otherPlayer);
            applyScaleToEntity(otherPlayer, otherData.getScale());
        }
    }

    /**
     * Skaliert die Entity direkt über einen Modifikator am Scale-Attribut.
     */
    public static void applyScaleToEntity(class_3222 player, float targetScale) {
        // If the entity has no such attribute, nothing changes.
        class_1324 scaleAttribute = player.method_5996(class_5134.field_47760);
        if (scaleAttribute != null) {
            scaleAttribute.method_6200(SCALE_MODIFIER_ID);
            // The modifier value is the scale minus one, so 0.49 gives -0.51 and 1.0 gives 0.
            double modifierValue = targetScale - 1.0D;
            class_1322 modifier = new class_1322(SCALE_MODIFIER_ID, modifierValue, class_1322.class_1323.field_6328);
            scaleAttribute.method_26837(modifier);
        }
    }

    /**
     * Sync via CustomPayload.
     */
    public static void syncToClient(class_3222 player, PlayerShrinkData data) {
        // If the client cannot receive this payload type, the sync is skipped without any error.
        if (ServerPlayNetworking.canSend(player, SyncShrinkDataPayload.TYPE)) {
            ServerPlayNetworking.send(player, new SyncShrinkDataPayload(data.getScale(), data.getDamageCount()));
        }
    }
}
