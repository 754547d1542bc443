// Stand-in for Minecraft's server: its world folder and the online players.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldDir;
    public final List<class_3222> players = new ArrayList<>();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    /**
     * Ignores savePath and always gives the world folder.
     */
    public Path method_27050(class_5218 savePath) {
        return worldDir;
    }
}
