/*
 * Calls PlayerShrinkData and WorldShrinkStorage directly, without the host. The data tests work on
 * one object in memory, while the storage tests write data/shrink_mod_players.dat by hand under a
 * fresh world folder and load it through a MinecraftServer built on that folder.
 */
package com.zensatra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zensatra.data.PlayerShrinkData;
import com.zensatra.storage.WorldShrinkStorage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the jobs rest on: PlayerShrinkData's limits and the storage's error paths.
 */
class ShrinkRulesTest {
    @TempDir
    Path world;

    @Test
    void scaleStaysWithinFiveAndHundredPercentWhileHitsKeepCounting() {
        PlayerShrinkData data = new PlayerShrinkData();
        // 1.2 is above the ceiling and is clamped to 1.0.
        data.setScale(1.2F);
        assertEquals(1.0F, data.getScale());
        for (int hit = 0; hit < 100; hit++) {
            data.applyDamageReduction();
        }
        // A hundred hits would go below the 0.05 floor, yet the count still reaches 100.
        assertEquals(0.05F, data.getScale());
        assertEquals(100, data.getDamageCount());
        data.reset();
        assertEquals(1.0F, data.getScale());
        assertEquals(0, data.getDamageCount());
    }

    @Test
    void missingNbtKeysReadAsDefaults() {
        PlayerShrinkData data = new PlayerShrinkData();
        data.setScale(0.5F);
        data.setDamageCount(3);
        // Reading a freshly made class_2487 with no keys resets both fields to their defaults
        // rather than keeping 0.5 and 3.
        data.readFromNbt(new class_2487());
        assertEquals(1.0F, data.getScale());
        assertEquals(0, data.getDamageCount());
    }

    @Test
    void storageSkipsKeysThatAreNotUuids() throws Exception {
        UUID uuid = UUID.randomUUID();
        class_2487 player = new class_2487();
        player.method_10548(PlayerShrinkData.NBT_KEY_SCALE, 0.5F);
        class_2487 players = new class_2487();
        players.method_10566("Steve", player);
        // The same entry goes under both keys, so only the key decides what loads.
        players.method_10566(uuid.toString(), player);
        class_2487 root = new class_2487();
        root.method_10566("Players", players);
        class_2507.method_30614(root, Files.createDirectories(world.resolve("data")).resolve("shrink_mod_players.dat"));

        Map<UUID, PlayerShrinkData> loaded = WorldShrinkStorage.loadWorldData(new MinecraftServer(world));
        assertEquals(Set.of(uuid), loaded.keySet());
        assertEquals(0.5F, loaded.get(uuid).getScale());
    }

    @Test
    void unreadableFileLoadsNothing() throws Exception {
        Files.writeString(Files.createDirectories(world.resolve("data")).resolve("shrink_mod_players.dat"), "not nbt");
        // A file that cannot be parsed gives an empty map rather than an exception.
        assertTrue(WorldShrinkStorage.loadWorldData(new MinecraftServer(world)).isEmpty());
    }
}
