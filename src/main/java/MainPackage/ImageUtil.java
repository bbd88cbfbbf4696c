/*
 * Resizes images for the game's sprites and layers by copying ARGB pixels from the source into a
 * new image of the requested size.
 */
package MainPackage;

import javax.microedition.lcdui.Image;

/**
 * Image helpers.
 */
public final class ImageUtil {

    /**
     * Resizes an image by nearest-neighbour sampling, keeping its alpha.
     */
    public static Image scale(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Source row is y * srcHeight / height rounded down; scaling 1 row to 3 maps every y
            // to row 0.
            int row = (y * srcHeight / height) * srcWidth;
            for (int x = 0; x < width; x++) {
                // Source column is x * srcWidth / width; scaling 2 columns to 4 maps x 0 to 3 onto
                // 0, 0, 1, 1.
                pixels[y * width + x] = srcPixels[row + x * srcWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
