package com.dalrolin.sticker;

import android.view.MotionEvent;

/**
 * Flips the current sticker when the touch on its icon is released; subclasses give the direction.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * Bit 1 flips left to right, bit 2 top to bottom.
     */
    protected abstract int getFlipDirection();
}
