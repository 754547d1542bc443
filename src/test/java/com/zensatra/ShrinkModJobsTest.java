/*
 * Drives the mod through ExampleHost.run, one scripted session per feature, and checks that a
 * block of printed lines appears in the output. Several runs in one test act as separate game
 * sessions over one world folder, each starting a server, playing its lines and stopping it. The
 * host prints a player's scale after each line that names one, so expected blocks interleave scale
 * lines with messages.
 */
package com.zensatra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zensatra.client.ClientShrinkState;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job, through the example host as the game joins the mod.
 */
class ShrinkModJobsTest {
    /**
     * A fresh folder for each test, shared by all of that test's runs, so a later run reads what
     * an earlier one saved on stop.
     */
    @TempDir
    Path world;

    /**
     * The trailing newline means the last expected line cannot match just the start of a longer
     * printed line; the whole output serves as the failure message.
     */
    private void assertPrinted(String printed, String... lines) {
        assertTrue(printed.contains(String.join("\n", lines) + "\n"), printed);
    }

    @Test
    void loadingRegistersTheElixirInTheFoodTab() throws Exception {
        assertPrinted(ExampleHost.run(world, "item"),
                "shrink-mod:growth_elixir \"Growth Elixir\" stacks to 16; tooltip: [Drink it to grow back]",
                "listed in tab minecraft:food_and_drinks");
    }

    @Test
    void eachHitAboveZeroShrinksByOnePercentAndCounts() throws Exception {
        // Damage 2 gives 0.99; damage 0 changes nothing and is not counted, hence one hit.
        assertPrinted(ExampleHost.run(world, "join Alex op", "hurt Alex 2", "hurt Alex 0", "run Alex shrink info"),
                "Alex scale 0.99",
                "Alex scale 0.99",
                "[to Alex] §e[ShrinkMod] Текущий размер: §f99.0% §7| Получено ударов: §f1");
    }

    @Test
    void shrinkCommandsNeedAnOpPlayerAndAPercentInRange() throws Exception {
        // In order: 50 succeeds, 300 breaks the 5 to 200 bound, the non-op sees no shrink command,
        // the console passes the requirement but has no player, and reset restores 1.00.
        assertPrinted(ExampleHost.run(world, "join Op op", "join Bob", "run Op shrink set 50", "run Op shrink set 300",
                        "run Bob shrink set 50", "run console shrink reset", "run Op shrink reset"),
                "[to Op] §a[ShrinkMod] Ваш размер установлен на 50.0%",
                "Op scale 0.50",
                "error: Float must be within 5.0 and 200.0, found 300",
                "Op scale 0.50",
                "error: Unknown command: shrink",
                "Bob scale 1.00",
                "error: A player is required to run this command here",
                "[to Op] §a[ShrinkMod] Ваш размер был сброшен до 100%!",
                "Op scale 1.00");
    }

    @Test
    void growthElixirGrowsAndLeavesABottleUnlessCreative() throws Exception {
        // From 50% one elixir gives 80% and the next stops at 100%; a last elixir becomes a bottle
        // in hand, otherwise the bottle goes to the inventory, and creative uses up nothing.
        assertPrinted(ExampleHost.run(world, "join Alex op", "run Alex shrink set 50", "drink Alex 1", "drink Alex 3", "drink Alex 2 creative"),
                "[to Alex] Your size is now 80.0%",
                "hand: 1 minecraft:glass_bottle; inventory: []",
                "Alex scale 0.80",
                "[to Alex] Your size is now 100.0%",
                "hand: 2 shrink-mod:growth_elixir; inventory: [1 minecraft:glass_bottle]",
                "Alex scale 1.00",
                "[to Alex] Your size is now 100.0%",
                "hand: 2 shrink-mod:growth_elixir; inventory: [1 minecraft:glass_bottle]");
    }

    @Test
    void respawnKeepsScaleAndHits() throws Exception {
        // After respawn the scale is read from the new player object, so 0.99 there shows it
        // carried over.
        assertPrinted(ExampleHost.run(world, "join Alex op", "hurt Alex 1", "respawn Alex", "run Alex shrink info"),
                "Alex scale 0.99",
                "Alex scale 0.99",
                "[to Alex] §e[ShrinkMod] Текущий размер: §f99.0% §7| Получено ударов: §f1");
    }

    @Test
    void joinAppliesAndSyncsTheStoredScale() throws Exception {
        ExampleHost.run(world, "join Alex", "hurt Alex 1", "hurt Alex 4");
        // Back to 100% and no hits, so the hud can show 98% only if the join sent the stored
        // values.
        ClientShrinkState.update(1.0F, 0);
        assertPrinted(ExampleHost.run(world, "join Alex", "hud"),
                "Alex scale 0.98",
                "fill 8,8 to 122,21 color 880F172A",
                "fill 8,8 to 10,21 color AA38BDF8",
                "text \"🔍 98.0%  (2 hits)\" at 15,11 color F8FAFC with shadow");
    }

    @Test
    void dataIsSavedToTheWorldAndLoadedAfterARestart() throws Exception {
        assertPrinted(ExampleHost.run(world, "join Alex", "hurt Alex 1", "hurt Alex 4", "restart", "join Alex"),
                "server started on " + world,
                "Alex scale 0.98");
        Path file = world.resolve("data/shrink_mod_players.dat");
        class_2487 saved = class_2507.method_30613(file, class_2505.method_53899(1024))
                .method_10562("Players").method_10562("36532b5e-c442-3dbb-a24c-c7e55d0f979a");
        assertEquals(0.98F, saved.method_10583("ShrinkMod_Scale"));
        assertEquals(2, saved.method_10550("ShrinkMod_DamageCount"));
        // With the file gone the next run loads nothing and the join starts at full size.
        Files.delete(file);
        assertPrinted(ExampleHost.run(world, "join Alex"), "Alex scale 1.00");
        // Only the stop saved the new entry.
        assertTrue(Files.exists(file));
    }

    @Test
    void hudShowsSizeAndHits() throws Exception {
        assertPrinted(ExampleHost.run(world, "join Alex", "hurt Alex 1", "hud"),
                "text \"🔍 99.0%  (1 hits)\" at 15,11 color F8FAFC with shadow");
    }

    @Test
    void hudDrawsNothingWhileHiddenOrWithoutAPlayer() throws Exception {
        assertFalse(ExampleHost.run(world, "hud").contains("text"));
        // Restored in finally so no later test runs with the flag set.
        class_310.method_1551().field_1690.field_1842 = true;
        try {
            assertFalse(ExampleHost.run(world, "join Alex", "hud").contains("text"));
        } finally {
            class_310.method_1551().field_1690.field_1842 = false;
        }
    }
}
