/*
 * Drives a fresh MainActivity with synthetic taps sent through its dispatchTouchEvent, then draws
 * the StickerView into bitmaps and compares pixels. Icon taps must mirror only the current
 * sticker, a tap on empty space must clear the selection, and a touch listener must see each event
 * while touches still reach the view.
 */
package com.dalrolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dalrolin.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Points as fractions of a sticker's size, off its diagonals and icons. */
    private static final float[][] SAMPLES = {{.3f, .1f}, {.7f, .1f}, {.3f, .9f}, {.7f, .9f},
            {.1f, .3f}, {.9f, .3f}, {.1f, .7f}, {.9f, .7f}};

    private MainActivity activity;
    private StickerView stickerView;

    @Before
    public void setUp() {
        // setup() takes the activity through to resume, so the StickerView is laid out and sized
        // before any test draws or taps it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        stickerView = (StickerView) content.getChildAt(0);
    }

    @Test
    public void eachIconFlipsTheCurrentStickerItsWayAndLeavesTheOtherAsItWas() {
        Rect sticker = new Rect(stickerView.getCurrentSticker().getBounds());
        Bitmap first = render();
        // Icons stand at the top left, top right and bottom left corners: H, V, HV.
        int[][] icons = {{sticker.left, sticker.top, 1}, {sticker.right, sticker.top, 2},
                {sticker.left, sticker.bottom, 3}};
        for (int[] icon : icons) {
            Bitmap before = render();
            // Icons are centred on the sticker's corners, so the tap at a corner starts on that
            // icon.
            tap(icon[0], icon[1]);
            Bitmap after = render();
            for (float[] sample : SAMPLES) {
                int x = sticker.left + (int) (sample[0] * sticker.width());
                int y = sticker.top + (int) (sample[1] * sticker.height());
                // The flip scales by -1 about the exact centre, so pixel x maps to left + right -
                // 1 - x: with left 630 and right 990, x 738 maps to 881.
                int mirroredX = (icon[2] & 1) != 0 ? sticker.left + sticker.right - 1 - x : x;
                int mirroredY = (icon[2] & 2) != 0 ? sticker.top + sticker.bottom - 1 - y : y;
                assertEquals(before.getPixel(mirroredX, mirroredY), after.getPixel(x, y));
            }
            // Outside the sticker's bounds nothing may change, which covers the other sticker and
            // the parts of the icons beyond the corners.
            for (int x = 0; x < after.getWidth(); x++) {
                for (int y = 0; y < after.getHeight(); y++) {
                    if (!sticker.contains(x, y)) {
                        assertEquals(before.getPixel(x, y), after.getPixel(x, y));
                    }
                }
            }
        }
        // 1, 2 and 3 together flip each way twice, which undoes every flip.
        assertTrue(first.sameAs(render()));
    }

    @Test
    public void afterATapOnEmptySpaceNothingFlipsUntilAStickerIsTapped() {
        Rect sticker = new Rect(stickerView.getCurrentSticker().getBounds());
        Bitmap before = render();
        // The view's bottom right pixel lies outside both stickers, so the press selects nothing,
        // and the release, with no icon touched, does nothing.
        tap(stickerView.getWidth() - 1, stickerView.getHeight() - 1);
        assertNull(stickerView.getCurrentSticker());
        // Where the H icon stood, the tap now starts on the sticker and makes it current again.
        tap(sticker.left, sticker.top);
        // Rect.contains counts the left and top edges, so the corner point lies in the sticker and
        // the same bounds come back.
        assertEquals(sticker, stickerView.getCurrentSticker().getBounds());
        assertTrue(before.sameAs(render()));
    }

    @Test
    public void aListenerThatIsSetReceivesTheActivitysTouches() {
        List<MotionEvent> received = new ArrayList<>();
        activity.setOnActivityTouchListener(ev -> received.add(MotionEvent.obtain(ev)));
        tap(stickerView.getWidth() - 1, stickerView.getHeight() - 1);
        // Exactly the press and the release arrive, and the cleared selection shows the activity
        // still passed both on to the view.
        assertEquals(2, received.size());
        assertEquals(MotionEvent.ACTION_DOWN, received.get(0).getAction());
        assertEquals(MotionEvent.ACTION_UP, received.get(1).getAction());
        assertNull(stickerView.getCurrentSticker());
    }

    private void tap(int x, int y) {
        int[] at = new int[2];
        // Tap points are in view coordinates, and adding the view's offset in the window gives the
        // coordinates the activity's dispatch expects.
        stickerView.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
        }
    }

    private Bitmap render() {
        // Only the StickerView is drawn, at its laid-out size, so bitmap pixels share coordinates
        // with the sticker bounds.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(),
                Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
