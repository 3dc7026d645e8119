package fr.cynozo;

/**
 * Positions are stored as fractions of the free space in the viewport, so the
 * panel always stays within the current viewport.
 */
public final class PanelLayout {
    public static final int WIDTH = 176;
    public static final int HEIGHT = 90;

    private PanelLayout() {}

    public static int inventorySlot(int cell) {
        // Cells 0..26 show slots 9..35 and cells 27..35 show slots 0..8. Example: cell 0 is slot
        // 9, cell 27 is slot 0.
        if (cell < 0 || cell >= 36) throw new IllegalArgumentException("Cell must be 0..35");
        return cell < 27 ? cell + 9 : cell - 27;
    }

    public static double normalized(double value) {
        // NaN or infinite values fall back to 1.0, the far edge.
        return Double.isFinite(value) ? Math.max(0.0, Math.min(1.0, value)) : 1.0;
    }

    public static int position(double fraction, int viewport, int panel) {
        // A panel wider than the viewport has no free space and sits at 0.
        return (int) Math.round(normalized(fraction) * Math.max(0, viewport - panel));
    }

    public static double fraction(double pixel, int viewport, int panel) {
        final int available = viewport - panel;
        // With no free space every pixel maps to 0.0, avoiding division by zero or a negative
        // value.
        return available <= 0 ? 0.0 : normalized(pixel / available);
    }

    /** Places the panel 10 pixels from the far edge. */
    public static double defaultPosition(int viewport, int panel) {
        // Example: viewport 320, panel 176 gives 134 / 144, about 0.93.
        final int reference = Math.max(0, viewport - panel - 10);
        return fraction(reference, viewport, panel);
    }

    /** Shrinks the panel so it fits the viewport; never enlarges it. */
    public static float fitScale(int screenWidth, int screenHeight) {
        // Example: a 160x240 screen gives min(1, 0.909, 2.67) = 0.909.
        return Math.min(1.0F, Math.min(screenWidth / (float) WIDTH, screenHeight / (float) HEIGHT));
    }
}
