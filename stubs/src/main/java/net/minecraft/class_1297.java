// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid;
    public class_243 eyePos = new class_243(0, 0, 0);

    public class_1297(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Ignores tickDelta, unlike Minecraft's interpolated position.
     */
    public class_243 method_5836(float tickDelta) {
        return eyePos;
    }
}
