/*
 * Resets the path with h*w, 180 and 90, then adds a line to (h*w, 0), because sin 90° is 1 and sin
 * 0° is 0.
 */
package app.crop;

import shape.CornerShape;

public final class ArcDrawer extends CornerShape {
    @Override
    public final void drawCorner(CropPath canvas, float w, float h) {
        canvas.reset(h * w, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double height = h;
        double width = w;
        canvas.lineTo((float) (sin * height * width), (float) (Math.sin(Math.toRadians(0.0f)) * height * width));
    }
}
