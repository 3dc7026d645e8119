// Stand-in for Minecraft's GuiGraphicsExtractor: draws GUI coordinates into a BufferedImage, one
// pixel each, through the pose, with items as flat squares and text in an AWT font.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphicsExtractor {
    private final Graphics2D graphics;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** Fills the rectangle from (x1, y1) to (x2, y2), exclusive, with an ARGB colour. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        applyPose(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** An item is a 16x16 square in a colour of its own. */
    public void item(ItemStack stack, int x, int y) {
        if (stack.count() > 0) fill(x, y, x + 16, y + 16, 0xFF000000 | stack.item().hashCode() & 0xFFFFFF);
    }

    /** A count over 1 is written at the bottom right of the item. */
    public void itemDecorations(Minecraft.Font font, ItemStack stack, int x, int y) {
        if (stack.count() <= 1) return;
        String count = String.valueOf(stack.count());
        text(font, count, x + 17 - graphics.getFontMetrics(font.face).stringWidth(count), y + 8, 0xFFFFFFFF);
    }

    public void centeredText(Minecraft.Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        text(font, string, x - graphics.getFontMetrics(font.face).stringWidth(string) / 2, y, color);
    }

    private void text(Minecraft.Font font, String text, int x, int y, int color) {
        applyPose(color);
        graphics.setFont(font.face);
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
    }

    private void applyPose(int color) {
        graphics.setColor(new Color(color, true));
        graphics.setTransform(new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21));
    }
}
