/*
 * Carries a player's scale and damage count from the server to the client. CODEC writes with write
 * and reads with the buffer constructor, so both must use the same order: float first, then int.
 */
package com.zensatra.network;

import com.zensatra.MinecraftButIGet1SmallerEveryTimeITakeDamage;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * CustomPayload, der Skalierungswert und Schadenszähler vom Server an den Client sendet.
 */
public record SyncShrinkDataPayload(float scale, int damageCount) implements class_8710 {
    /**
     * ShrinkManager.syncToClient also checks this type before it sends.
     */
    public static final class_8710.class_9154<SyncShrinkDataPayload> TYPE = new class_8710.class_9154<>(MinecraftButIGet1SmallerEveryTimeITakeDamage.id("sync_shrink_data"));

    public static final class_9139<class_2540, SyncShrinkDataPayload> CODEC =
            class_8710.method_56484(
                    (payload, buf) -> payload.write(buf),
                    buf -> new SyncShrinkDataPayload(buf)
            );

    public SyncShrinkDataPayload(class_2540 buf) {
        // Reads the float before the int, in the same order that write puts them.
        this(buf.readFloat(), buf.readInt());
    }

    public void write(class_2540 buf) {
        buf.method_52941(scale);
        buf.method_53002(damageCount);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
