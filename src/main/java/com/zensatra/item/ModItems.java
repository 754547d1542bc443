/*
 * Building GROWTH_ELIXIR registers it as the class initialises, so the first use of ModItems, such
 * as the call to registerModItems, performs the registration. That method then logs and adds the
 * same instance to a creative tab.
 */
package com.zensatra.item;

import com.zensatra.MinecraftButIGet1SmallerEveryTimeITakeDamage;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registrierung aller selbst erstellten Gegenstände für shrink-mod.
 */
public class ModItems {
    /**
     * The object returned by registration is what gets stored, so every later reference uses that
     * one registered instance.
     */
    public static final class_1792 GROWTH_ELIXIR = registerItem("growth_elixir", new GrowthElixirItem(new class_1792.class_1793().method_7889(16)));

    private static class_1792 registerItem(String name, class_1792 item) {
        // The name becomes the path of the id built by the mod's id helper.
        return class_2378.method_10230(class_7923.field_41178, MinecraftButIGet1SmallerEveryTimeITakeDamage.id(name), item);
    }

    public static void registerModItems() {
        MinecraftButIGet1SmallerEveryTimeITakeDamage.LOGGER.info("Registering Mod Items for shrink-mod");

        // The elixir is appended to the food-and-drink creative tab, class_7706.field_41061.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(GROWTH_ELIXIR);
        });
    }
}
