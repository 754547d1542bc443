// Stand-in for Minecraft's BlockView: the raycast.
package net.minecraft;

public interface class_1922 {
    class_239 method_17742(class_3959 context);
}
