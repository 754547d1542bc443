// Stand-in for Minecraft's LivingEntity: the scale attribute and the item in the main hand.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    private final class_1324 scale = new class_1324(1.0);
    private class_1799 mainHand;

    public class_1309(UUID uuid) {
        super(uuid);
    }

    public class_1324 method_5996(class_2960 attribute) {
        return attribute.equals(class_5134.field_47760) ? scale : null;
    }

    public class_1799 method_5998(class_1268 hand) {
        // Null until set, where Minecraft gives an empty stack.
        return mainHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        mainHand = stack;
    }
}
