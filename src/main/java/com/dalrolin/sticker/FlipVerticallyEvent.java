/*
 * Supplies direction flag 2, the vertical bit, to the inherited flip behaviour.
 */
package com.dalrolin.sticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
