/*
 * Turns left-button mouse drags and fixed-step nudges into a panel position, written straight into
 * the shared PreviewConfig. startDrag must hit the panel to begin a drag, drag then follows the
 * cursor, and endDrag stops it. Every move recomputes the panel bounds from the config and the
 * current screen size, so each call takes the screen width and height.
 */
package fr.cynozo;

final class PanelEditor {
    static final int LEFT = 0;
    private final PreviewConfig config;
    private boolean dragging;
    private double grabX;
    private double grabY;

    PanelEditor(PreviewConfig config) {
        this.config = config;
    }

    /**
     * Returns false for other buttons or clicks outside the panel, leaving the caller free to
     * handle the event another way.
     */
    boolean startDrag(double mouseX, double mouseY, int button, int width, int height) {
        PanelBounds bounds = PanelBounds.calculate(width, height, config);
        if (button != LEFT || !bounds.contains(mouseX, mouseY)) return false;
        dragging = true;
        // Grab offset avoids snapping the panel's origin to the cursor on the first movement.
        grabX = mouseX - bounds.x();
        grabY = mouseY - bounds.y();
        return true;
    }

    boolean drag(double mouseX, double mouseY, int button, int width, int height) {
        // Motion without a started drag, or with another button, is reported as unhandled.
        if (!dragging || button != LEFT) return false;
        moveTo(mouseX - grabX, mouseY - grabY, width, height);
        return true;
    }

    boolean endDrag(int button) {
        if (!dragging || button != LEFT) return false;
        dragging = false;
        return true;
    }

    /**
     * Offsets from the currently computed position, e.g. bounds.x() of 40 with dx of 1 moves the
     * panel's left edge to 41.
     */
    void moveBy(int dx, int dy, int width, int height) {
        PanelBounds bounds = PanelBounds.calculate(width, height, config);
        moveTo(bounds.x() + dx, bounds.y() + dy, width, height);
    }

    private void moveTo(double x, double y, int width, int height) {
        PanelBounds bounds = PanelBounds.calculate(width, height, config);
        // The pixel position is stored as the value PanelLayout.fraction derives from the screen
        // size and panel size, not as raw pixels.
        config.x = PanelLayout.fraction(x, width, bounds.width());
        config.y = PanelLayout.fraction(y, height, bounds.height());
        config.positioned = true;
    }
}
