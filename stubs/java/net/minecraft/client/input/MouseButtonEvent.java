// Stand-in for Minecraft's MouseButtonEvent: a GLFW mouse button (0 left, 1 right) at GUI coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
