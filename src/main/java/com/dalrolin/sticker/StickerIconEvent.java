/*
 * Contract for sticker icon handlers, called per touch phase with the sticker view and raw event.
 */
package com.dalrolin.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
