/*
 * Supplies direction flag 1, the horizontal bit, to the inherited flip behaviour.
 */
package com.dalrolin.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
