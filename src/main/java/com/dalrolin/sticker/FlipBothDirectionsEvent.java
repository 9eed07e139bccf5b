/*
 * Supplies direction code 3, combining both single-axis flags, to the inherited flip behaviour.
 */
package com.dalrolin.sticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // horizontal (1) | vertical (2)
        return 3;
    }
}
