// Stand-in for Minecraft's TypedActionResult: the stack a use leaves.
package net.minecraft;

public record class_1271<T>(T value) {
}
