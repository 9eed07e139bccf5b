/*
 * Checks the resource id tables in UtilList against the app's resources under Robolectric. One
 * test resolves each entry as its kind: a drawable, an inflatable layout or a unique color. The
 * other test fixes each numbered table's length and requires entry i to be named with its prefix
 * and i + 1, so sticker[0] must be sticker_1 and sticker[75] must be sticker_76.
 */
package com.dalrolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyEntryResolvesToAResourceOfItsKind() {
        for (int[] table : new int[][] {UtilList.thumb_3d, UtilList.pixel_3d, UtilList.thumb_pix,
                UtilList.gradent, UtilList.sticker, UtilList.pixel_mask}) {
            for (int id : table) {
                assertNotNull(context.getDrawable(id));
            }
        }
        for (int[] table : new int[][] {UtilList.layout_pixel_3d, UtilList.layout_pixel}) {
            for (int id : table) {
                // A null root inflates each layout on its own, with no parent view needed.
                assertNotNull(LayoutInflater.from(context).inflate(id, null));
            }
        }
        Set<Integer> colors = new HashSet<>();
        for (int id : UtilList.color) {
            // The color table is not numbered, so it is checked for repeats instead, and each id
            // must name a color resource that getColor can resolve.
            assertTrue("repeated " + id, colors.add(id));
            assertEquals("color", resources.getResourceTypeName(id));
            context.getColor(id);
        }
    }

    @Test
    public void indexIHoldsItemIPlusOne() {
        assertNumbered("thumb_3d_", UtilList.thumb_3d, 53);
        assertNumbered("_3d_pix_", UtilList.pixel_3d, 53);
        assertNumbered("layout_3d_pix_", UtilList.layout_pixel_3d, 53);
        assertNumbered("thumb_pix_", UtilList.thumb_pix, 80);
        assertNumbered("layout_pixel_", UtilList.layout_pixel, 80);
        assertNumbered("sticker_", UtilList.sticker, 76);
        assertNumbered("pn", UtilList.pixel_mask, 24);
    }

    private void assertNumbered(String prefix, int[] table, int length) {
        // The length check comes first, so a short table fails on its size rather than with an
        // index error.
        assertEquals(length, table.length);
        for (int i = 0; i < length; i++) {
            assertEquals(prefix + (i + 1), resources.getResourceEntryName(table[i]));
        }
    }
}
