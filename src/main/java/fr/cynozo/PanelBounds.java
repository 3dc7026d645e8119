/*
 * Computes the preview panel's scaled screen rectangle from the screen size and saved fractional
 * position, and hit-tests mouse points against it.
 */
package fr.cynozo;

record PanelBounds(int x, int y, int width, int height, float scale) {
    static PanelBounds calculate(int screenWidth, int screenHeight, PreviewConfig config) {
        final float scale = PanelLayout.fitScale(screenWidth, screenHeight);
        final int width = (int) Math.ceil(PanelLayout.WIDTH * scale);
        final int height = (int) Math.ceil(PanelLayout.HEIGHT * scale);
        int x = PanelLayout.position(config.horizontal(screenWidth, width), screenWidth, width);
        int y = PanelLayout.position(config.vertical(screenHeight, height), screenHeight, height);
        // An unpositioned panel whose x is left of half the screen width plus 101 is lifted to 60
        // pixels above the bottom edge, clamped at 0.
        if (!config.positioned && x < screenWidth / 2 + 101) y = Math.max(0, screenHeight - height - 60);
        return new PanelBounds(x, y, width, height, scale);
    }

    boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
