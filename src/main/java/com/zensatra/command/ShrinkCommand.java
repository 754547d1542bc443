/*
 * Defines the shrink command with reset, set and info subcommands. Each one takes the player from
 * the command source with method_9207 and calls ShrinkManager. It then replies in Russian chat
 * text that uses § colour codes.
 */
package com.zensatra.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.zensatra.data.PlayerShrinkData;
import com.zensatra.manager.ShrinkManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ShrinkCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("shrink")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("reset")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            ShrinkManager.resetPlayerScale(player);
                            context.getSource().method_9226(() -> class_2561.method_43470("§a[ShrinkMod] Ваш размер был сброшен до 100%!"), true);
                            // Brigadier treats the returned 1 as one successful result.
                            return 1;
                        }))

                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("percent", FloatArgumentType.floatArg(5.0f, 200.0f))
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    float percent = FloatArgumentType.getFloat(context, "percent");
                                    // The percent is turned into a fraction for the manager; for
                                    // example, 37.5 becomes 0.375.
                                    float scaleValue = percent / 100.0f;
                                    ShrinkManager.setPlayerScale(player, scaleValue);
                                    // The reply echoes the typed percent to one decimal, not the
                                    // stored scale.
                                    context.getSource().method_9226(() -> class_2561.method_43470("§a[ShrinkMod] Ваш размер установлен на " + String.format("%.1f", percent) + "%"), true);
                                    return 1;
                                })))

                .then(class_2170.method_9247("info")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // Reads the stored data rather than the client state, so the reply
                            // shows the server's values.
                            PlayerShrinkData data = ShrinkManager.getPlayerData(player);
                            // The stored scale is a fraction, so 0.82 is shown as "82.0".
                            float scalePercent = data.getScale() * 100;
                            context.getSource().method_9226(() -> class_2561.method_43470("§e[ShrinkMod] Текущий размер: §f" + String.format("%.1f", scalePercent) + "% §7| Получено ударов: §f" + data.getDamageCount()), false);
                            return 1;
                        }))
        );
    }
}
