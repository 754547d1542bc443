package com.zensatra.storage;

import com.zensatra.MinecraftButIGet1SmallerEveryTimeITakeDamage;
import com.zensatra.data.PlayerShrinkData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Speichert Spieler-Schrumpfdaten serverseitig in einer weltspezifischen .dat-Datei
 * im Weltverzeichnis (root/data/shrink_mod_players.dat).
 */
public class WorldShrinkStorage {
    private static final String STORAGE_FILE_NAME = "shrink_mod_players.dat";

    /**
     * Speichert die aktuellen Daten in die Datei der aktiven Welt.
     */
    public static void saveWorldData(MinecraftServer server, Map<UUID, PlayerShrinkData> dataMap) {
        Path worldDir = server.method_27050(class_5218.field_24188);
        // The file lives at <world root>/data/shrink_mod_players.dat, the same path that
        // loadWorldData reads.
        File storageFile = worldDir.resolve("data").resolve(STORAGE_FILE_NAME).toFile();

        try {
            // The data directory is created if needed, because writing into a missing directory
            // would fail.
            if (!storageFile.getParentFile().exists()) {
                storageFile.getParentFile().mkdirs();
            }

            class_2487 rootTag = new class_2487();
            class_2487 playersTag = new class_2487();

            for (Map.Entry<UUID, PlayerShrinkData> entry : dataMap.entrySet()) {
                class_2487 playerTag = new class_2487();
                entry.getValue().writeToNbt(playerTag);
                // Each player is stored under their UUID string. loadWorldData parses these keys
                // back with UUID.fromString.
                playersTag.method_10566(entry.getKey().toString(), playerTag);
            }
            rootTag.method_10566("Players", playersTag);

            class_2507.method_30614(rootTag, storageFile.toPath());
        } catch (IOException e) {
            // Save errors are only logged. The in-memory data stays and is written again on the
            // next save.
            MinecraftButIGet1SmallerEveryTimeITakeDamage.LOGGER.error("Failed to save shrink mod data to world file", e);
        }
    }

    /**
     * Lädt die Daten aus der Datei der aktiven Welt.
     */
    public static Map<UUID, PlayerShrinkData> loadWorldData(MinecraftServer server) {
        Map<UUID, PlayerShrinkData> loadedMap = new HashMap<>();
        Path worldDir = server.method_27050(class_5218.field_24188);
        File storageFile = worldDir.resolve("data").resolve(STORAGE_FILE_NAME).toFile();

        // With no file, such as in a new world, the result is an empty map and all players start
        // at default values.
        if (!storageFile.exists()) {
            return loadedMap;
        }

        try {
            // Reading is capped at 104857600 bytes, which is 100 MiB, against oversized files.
            class_2487 rootTag = class_2507.method_30613(storageFile.toPath(), class_2505.method_53899(104857600L));
            if (rootTag.method_10545("Players")) {
                class_2487 playersTag = rootTag.method_10562("Players");
                for (String uuidStr : playersTag.method_10541()) {
                    // A malformed key is skipped without aborting the rest of the load.
                    try {
                        UUID uuid = UUID.fromString(uuidStr);
                        class_2487 playerTag = playersTag.method_10562(uuidStr);
                        PlayerShrinkData data = new PlayerShrinkData();
                        data.readFromNbt(playerTag);
                        loadedMap.put(uuid, data);
                    } catch (IllegalArgumentException ignored) {
                        // Einträge ohne gültige UUID werden übersprungen
                    }
                }
            }
        } catch (IOException e) {
            // After a read error, the entries loaded so far are still returned. That may be none.
            // The unreadable file is kept under another name, so the next save does not overwrite it.
            MinecraftButIGet1SmallerEveryTimeITakeDamage.LOGGER.error("Failed to load shrink mod data from world file", e);
            storageFile.renameTo(new File(storageFile.getPath() + ".corrupt"));
        }

        return loadedMap;
    }
}
