// Example host: plays the game's part for the mod from typed lines; a stand-in for Minecraft with Fabric Loader.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

public class ExampleHost {
    public static PrintStream out = System.out;
    private static String modId;
    private final Path world;
    private final Set<String> ops = new HashSet<>();
    private MinecraftServer server;
    private CommandDispatcher<class_2168> dispatcher;

    private ExampleHost(Path world) {
        this.world = world;
    }

    public static void main(String[] args) throws Exception {
        new ExampleHost(Path.of(args[0])).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /**
     * Runs the lines on a server for the world folder, as main does, and returns what was printed.
     */
    public static String run(Path world, String... lines) throws Exception {
        PrintStream saved = out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        try {
            new ExampleHost(world).run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            out = saved;
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private void run(BufferedReader in) throws Exception {
        loadMod();
        start();
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    line(line.trim().split(" +"));
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("error: " + e.getMessage());
            }
        }
        stop();
    }

    /**
     * Like the game, loads the mod once per JVM: mixin classes first, then the entrypoints.
     */
    private static synchronized void loadMod() throws Exception {
        if (modId != null) {
            return;
        }
        JsonObject mod = json("fabric.mod.json");
        modId = mod.get("id").getAsString();
        json("assets/" + modId + "/lang/en_us.json").entrySet().forEach(e -> class_5250.LANG.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            for (String side : List.of("mixins", "client", "server")) {
                if (mixins.has(side)) {
                    for (JsonElement name : mixins.getAsJsonArray(side)) {
                        Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
                        out.println("loaded mixin " + name.getAsString() + "; this host does not apply mixins");
                    }
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static JsonObject json(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void start() {
        server = new MinecraftServer(world);
        dispatcher = new CommandDispatcher<>();
        // Passes null for the registry access and environment, where Fabric API hands listeners
        // real objects.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
        fire(ServerLifecycleEvents.SERVER_STARTED);
        out.println("server started on " + world);
    }

    /**
     * The players leave with the server, and this machine's client with them.
     */
    private void stop() {
        // Fires SERVER_STOPPING only; a real server then also fires SERVER_STOPPED, which this
        // host lacks.
        fire(ServerLifecycleEvents.SERVER_STOPPING);
        ServerPlayNetworking.clientPlayer = null;
        class_310.method_1551().field_1724 = null;
        out.println("server stopped");
    }

    private void fire(Event<Consumer<MinecraftServer>> event) {
        event.listeners.forEach(listener -> listener.accept(server));
    }

    private void line(String[] words) throws Exception {
        class_3222 player = words[0].equals("join") ? join(words[1], words.length > 2 && words[2].equals("op"))
                : words.length > 1 ? player(words[1]) : null;
        switch (words[0]) {
            case "join" -> {
            }
            // Every listener runs and the returned flag is ignored, with no damage dealt; Fabric
            // API stops at the first false and cancels the damage, and otherwise the game applies
            // it.
            case "hurt" -> ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.forEach(listener -> listener.allowDamage(player, new class_1282(), Float.parseFloat(words[2])));
            case "run" -> {
                try {
                    dispatcher.execute(String.join(" ", List.of(words).subList(2, words.length)), new class_2168(player, player == null || ops.contains(player.name) ? 4 : 0));
                } catch (CommandSyntaxException e) {
                    out.println("error: " + e.getMessage());
                }
            }
            case "drink" -> drink(player, Integer.parseInt(words[2]), words.length > 3 && words[3].equals("creative"));
            case "respawn" -> {
                class_3222 respawned = new class_3222(server, player.name);
                server.players.set(server.players.indexOf(player), respawned);
                // alive is always false here, as for a respawn after death; the game passes true
                // when the player returns from the End.
                ServerPlayerEvents.AFTER_RESPAWN.listeners.forEach(listener -> listener.afterRespawn(player, respawned, false));
            }
            case "item" -> items();
            case "hud" -> HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(new class_332(), new class_9779()));
            case "restart" -> {
                stop();
                start();
            }
            default -> out.println("unknown line: " + String.join(" ", words));
        }
        if (player != null) {
            // After a respawn, this is the new player object.
            class_3222 now = player(player.name);
            out.printf("%s scale %.2f%n", now.name, now.method_5996(class_5134.field_47760).method_6194());
        }
    }

    /**
     * The first player to join is this machine's own client.
     */
    private class_3222 join(String name, boolean op) {
        class_3222 player = new class_3222(server, name);
        if (ServerPlayNetworking.clientPlayer == null) {
            ServerPlayNetworking.clientPlayer = player.method_5667();
            class_310.method_1551().field_1724 = new class_746();
        }
        if (op) {
            ops.add(name);
        } else {
            ops.remove(name);
        }
        server.players.add(player);
        // The packet sender argument is null, where Fabric API passes one the listener can send
        // with.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, server));
        return player;
    }

    /**
     * Null for the console.
     */
    private class_3222 player(String name) {
        return name.equals("console") ? null : server.players.stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    /**
     * Uses one of the mod's items from a full hand and drinks it to the end, on the server side.
     */
    private void drink(class_3222 player, int count, boolean creative) {
        class_1792 item = modItems().get(0);
        class_1937 level = new class_1937(false);
        player.method_31549().field_7477 = creative;
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
        // The stack goes straight from the first item call to the second, with none of the game's
        // ticks of use between them.
        class_1799 using = item.method_7836(level, player, class_1268.field_5808).value();
        player.method_6122(class_1268.field_5808, item.method_7861(using, level, player));
        out.println("hand: " + player.method_5998(class_1268.field_5808) + "; inventory: " + player.method_31548().field_7547);
    }

    private void items() {
        for (class_1792 item : modItems()) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            List<class_2561> tooltip = new ArrayList<>();
            item.method_7851(new class_1799(item), null, tooltip, null);
            out.println(id + " \"" + class_2561.method_43471("item." + id.namespace() + "." + id.path()).method_10851()
                    + "\" stacks to " + item.method_7882() + "; tooltip: " + tooltip);
            for (Map.Entry<class_2960, Event<Consumer<ItemGroupEvents.Entries>>> tab : ItemGroupEvents.MODIFY_ENTRIES.entrySet()) {
                ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
                tab.getValue().listeners.forEach(listener -> listener.accept(entries));
                if (entries.contains(item)) {
                    out.println("listed in tab " + tab.getKey());
                }
            }
        }
    }

    private List<class_1792> modItems() {
        return class_7923.field_41178.entries.entrySet().stream().filter(e -> e.getKey().namespace().equals(modId)).map(Map.Entry::getValue).toList();
    }
}
