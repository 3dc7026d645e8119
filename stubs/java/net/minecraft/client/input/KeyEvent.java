// Stand-in for Minecraft's KeyEvent: GLFW key codes (262 right, 263 left, 264 down, 265 up), modifier 1 is Shift.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
    public boolean isLeft() {
        return key == 263;
    }

    public boolean isRight() {
        return key == 262;
    }

    public boolean isUp() {
        return key == 265;
    }

    public boolean isDown() {
        return key == 264;
    }

    public boolean hasShiftDown() {
        return (modifiers & 1) != 0;
    }
}
