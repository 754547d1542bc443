// Stand-in for Minecraft's Camera: only the mixin target.
package net.minecraft;

public class class_4184 {
}
