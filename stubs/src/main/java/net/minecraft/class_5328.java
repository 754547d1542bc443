// Stand-in for Minecraft's ItemUsage: starts using the held item.
package net.minecraft;

public class class_5328 {
    public static class_1271<class_1799> method_29282(class_1937 world, class_1657 player, class_1268 hand) {
        // Never sets the active hand; Minecraft starts the use here.
        return new class_1271<>(player.method_5998(hand));
    }
}
