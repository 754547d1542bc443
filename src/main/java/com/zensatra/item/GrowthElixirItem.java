package com.zensatra.item;

import com.zensatra.manager.ShrinkManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5328;

/**
 * Ein Trankgegenstand, der den Spieler wachsen lässt.
 */
public class GrowthElixirItem extends class_1792 {
    public GrowthElixirItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 livingEntity) {
        // Scale changes and the message only happen on the server side, and only for server
        // players. Client calls skip this block.
        if (!level.field_9236 && livingEntity instanceof class_3222 player) {
            // Spieler wächst um 0.3 Einheiten (30%)
            ShrinkManager.increasePlayerScale(player, 0.3F);

            // Nachricht senden
            player.method_43496(class_2561.method_43469("command.shrink-mod.set", ShrinkManager.getPlayerData(player).getScale() * 100.0F));
        }

        // Consumption runs on both sides, so the stack change is the same on client and server.
        // Players in creative mode (ability flag field_7477) keep the stack.
        if (livingEntity instanceof class_1657 player) {
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
                // When the last item is used up, the returned glass bottle replaces it in the hand.
                // No extra item is given in that case.
                if (stack.method_7960()) {
                    return new class_1799(class_1802.field_8469);
                }
                // While items remain, a glass bottle goes into the inventory instead.
                player.method_31548().method_7394(new class_1799(class_1802.field_8469));
            }
        }
        return stack;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 livingEntity) {
        // The use duration is 32 ticks.
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_5328.method_29282(level, player, hand);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        tooltipComponents.add(class_2561.method_43471("item.shrink-mod.growth_elixir.tooltip").method_27692(class_124.field_1080));
    }
}
