// Stand-in for Minecraft's PlayerEntity: abilities and inventory.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();

    public class_1657(UUID uuid) {
        super(uuid);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
