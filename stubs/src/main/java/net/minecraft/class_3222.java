// Stand-in for Minecraft's ServerPlayerEntity: a named player with its offline-mode UUID.
package net.minecraft;

import host.ExampleHost;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final String name;

    public class_3222(MinecraftServer server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.field_13995 = server;
        this.name = name;
    }

    public void method_43496(class_2561 message) {
        ExampleHost.out.println("[to " + name + "] " + message.method_10851());
    }
}
