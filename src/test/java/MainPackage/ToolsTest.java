/*
 * Checks ImageUtil.scale and Preferences on the emulator device, which startDevice starts once for
 * the class by making a game.
 */
package MainPackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ToolsTest {

    @BeforeClass
    public static void startDevice() {
        Emulator.newGame();
    }

    @Test
    public void scaleResizesByNearestNeighbour() {
        Image src = Image.createRGBImage(new int[] {0xFFFF0000, 0xFF0000FF}, 2, 1, true);
        Image scaled = ImageUtil.scale(src, 4, 3);
        assertEquals(4, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        int[] row = new int[4];
        // Reads the last row; a 2x1 source scaled to 4x3 gives red, red, blue, blue in every row.
        scaled.getRGB(row, 0, 4, 0, 2, 4, 1);
        assertArrayEquals(new int[] {0xFFFF0000, 0xFFFF0000, 0xFF0000FF, 0xFF0000FF}, row);
    }

    @Test
    public void savedValueIsLoadedBack() {
        // Expects no earlier test store; saving twice checks that the second save overwrites
        // record 1.
        assertNull(Preferences.load("test"));
        Preferences.save("test", "2");
        Preferences.save("test", "3");
        assertEquals("3", Preferences.load("test"));
    }
}
