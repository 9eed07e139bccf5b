package com.dalrolin.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers, each within its own bounds and later ones on top, and the icons at the corners
 * of the current sticker. A touch that starts on an icon goes to that icon's event.
 */
public class StickerView extends View {

    private final List<Drawable> stickers = new ArrayList<>();
    private final List<Integer> flips = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private final List<StickerIconEvent> iconEvents = new ArrayList<>();
    private int current = -1;
    private StickerIconEvent touchedIconEvent;

    public StickerView(Context context) {
        super(context);
    }

    /**
     * Adds a sticker that keeps its bounds; it becomes the current one.
     */
    public void addSticker(Drawable sticker) {
        stickers.add(sticker);
        flips.add(0);
        current = stickers.size() - 1;
        invalidate();
    }

    /**
     * Adds an icon at the next corner of the current sticker: top left, top right, bottom left,
     * bottom right.
     */
    public void addIcon(Drawable icon, StickerIconEvent event) {
        icons.add(icon);
        iconEvents.add(event);
        invalidate();
    }

    public Drawable getCurrentSticker() {
        return current < 0 ? null : stickers.get(current);
    }

    /**
     * Mirrors the current sticker about its centre: bit 1 left to right, bit 2 top to bottom.
     */
    public void flipCurrentSticker(int direction) {
        if (current < 0) {
            return;
        }
        flips.set(current, flips.get(current) ^ direction);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            Rect bounds = stickers.get(i).getBounds();
            int flip = flips.get(i);
            canvas.save();
            canvas.scale((flip & 1) != 0 ? -1 : 1, (flip & 2) != 0 ? -1 : 1,
                    bounds.exactCenterX(), bounds.exactCenterY());
            stickers.get(i).draw(canvas);
            canvas.restore();
        }
        if (current < 0) {
            return;
        }
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setBounds(iconBounds(i));
            icons.get(i).draw(canvas);
        }
    }

    private Rect iconBounds(int index) {
        Rect sticker = stickers.get(current).getBounds();
        Drawable icon = icons.get(index);
        int x = index % 2 == 0 ? sticker.left : sticker.right;
        int y = index % 4 < 2 ? sticker.top : sticker.bottom;
        int halfWidth = icon.getIntrinsicWidth() / 2;
        int halfHeight = icon.getIntrinsicHeight() / 2;
        return new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            touchedIconEvent = null;
            for (int i = 0; current >= 0 && i < icons.size(); i++) {
                if (iconBounds(i).contains(x, y)) {
                    touchedIconEvent = iconEvents.get(i);
                }
            }
            if (touchedIconEvent != null) {
                touchedIconEvent.onActionDown(this, event);
                return true;
            }
            current = -1;
            for (int i = stickers.size() - 1; i >= 0 && current < 0; i--) {
                if (stickers.get(i).getBounds().contains(x, y)) {
                    current = i;
                }
            }
            invalidate();
        } else if (touchedIconEvent != null && action == MotionEvent.ACTION_MOVE) {
            touchedIconEvent.onActionMove(this, event);
        } else if (touchedIconEvent != null && action == MotionEvent.ACTION_UP) {
            touchedIconEvent.onActionUp(this, event);
            touchedIconEvent = null;
        }
        return true;
    }
}
