/*
 * Builds one StickerView with two stickers side by side and three flip icons. Every touch on the
 * activity goes to an optional OnActivityTouchListener first and is then dispatched as usual.
 */
package com.dalrolin.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;

import com.dalrolin.R;
import com.dalrolin.recyclertouchlistener.OnActivityTouchListener;
import com.dalrolin.sticker.FlipBothDirectionsEvent;
import com.dalrolin.sticker.FlipHorizontallyEvent;
import com.dalrolin.sticker.FlipVerticallyEvent;
import com.dalrolin.sticker.StickerView;

/**
 * Shows two stickers side by side, with icons that flip the current one.
 */
public class MainActivity extends Activity {

    private OnActivityTouchListener onActivityTouchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StickerView stickerView = new StickerView(this);
        // Each sticker gets a square cell half the screen wide, inset by a sixth of the cell: at
        // 1080 px, half is 540 and margin is 90, giving bounds (90, 90, 450, 450) and (630, 90,
        // 990, 450).
        int half = getResources().getDisplayMetrics().widthPixels / 2;
        int margin = half / 6;
        for (int i = 0; i < 2; i++) {
            Drawable sticker = getDrawable(UtilList.sticker[i]);
            sticker.setBounds(i * half + margin, margin, (i + 1) * half - margin, half - margin);
            stickerView.addSticker(sticker);
        }
        // Icons take corners of the current sticker in the order they are added (top left, top
        // right, bottom left), and the current sticker is the right one because it was added last.
        stickerView.addIcon(getDrawable(R.drawable.icon_flip_horizontal), new FlipHorizontallyEvent());
        stickerView.addIcon(getDrawable(R.drawable.icon_flip_vertical), new FlipVerticallyEvent());
        stickerView.addIcon(getDrawable(R.drawable.icon_flip_both), new FlipBothDirectionsEvent());
        setContentView(stickerView);
    }

    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        onActivityTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onActivityTouchListener != null) {
            onActivityTouchListener.getTouchCoordinates(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
