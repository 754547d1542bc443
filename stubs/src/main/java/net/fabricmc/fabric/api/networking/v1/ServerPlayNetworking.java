// Stand-in for Fabric API's ServerPlayNetworking: only this machine's own client player has the mod's client side.
package net.fabricmc.fabric.api.networking.v1;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    /**
     * Set by the host to the player that this machine's client plays.
     */
    public static UUID clientPlayer;

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return player.method_5667().equals(clientPlayer) && ClientPlayNetworking.canReceive(type);
    }

    /**
     * The payload goes through its registered codec, as it would over the network.
     */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null || !canSend(player, payload.method_56479())) {
            throw new IllegalStateException("Cannot send " + payload.method_56479() + " to " + player.name);
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ClientPlayNetworking.receive(codec.decode(buf));
    }
}
