// Stand-in for the vendor's piano keyboard library: a keyboard view; keys are MIDI numbers, white keys are counted from A0 = 0.
package com.gs.pianokeyboardlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PianoKeyBoard extends View {
    private static final int[] OFF = {0, 2, 4, 5, 7, 9, 11};
    private final Set<Integer> down = new HashSet<>();
    private final SparseIntArray touched = new SparseIntArray();
    private final Paint paint = new Paint();
    private int first = 23, count = 15;
    private SoundPlayManager sound;
    private OnKeyTouchListener listener;

    public interface OnKeyTouchListener {
        void onKeyTouch(int key);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int whiteToKey(int white) {
        return 12 * ((white + 5) / 7 + 1) + OFF[(white + 5) % 7];
    }

    public static boolean isBlack(int key) {
        return "010100101010".charAt(key % 12) == '1';
    }

    public static int toWhite(int key) {
        int s = key % 12 - (isBlack(key) ? 1 : 0);
        return (key / 12 - 1) * 7 + Arrays.binarySearch(OFF, s) - 5;
    }

    private static boolean hasBlack(int white) {
        int p = (white + 5) % 7;
        return p != 2 && p != 6;
    }

    public void kayBoardMoveTo(int firstWhite, int whiteCount) {
        first = firstWhite;
        count = whiteCount;
        invalidate();
    }

    public void setSoundPlayManager(SoundPlayManager soundPlayManager) {
        sound = soundPlayManager;
    }

    public void setOnKeyTouchListener(OnKeyTouchListener l) {
        listener = l;
    }

    public void pressKey(int key) {
        down.add(key);
        if (sound != null) sound.play(key);
        invalidate();
    }

    public void releaseKey(int key) {
        down.remove(key);
        invalidate();
    }

    public boolean isKeyDown(int key) {
        return down.contains(key);
    }

    public float keyLeft(int key) {
        float ww = getWidth() / (float) count;
        return isBlack(key) ? (toWhite(key) - first + 0.7f) * ww : (toWhite(key) - first) * ww;
    }

    public float keyWidth(int key) {
        return getWidth() / (float) count * (isBlack(key) ? 0.6f : 1);
    }

    private int keyAt(float x, float y) {
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return -1;
        float ww = getWidth() / (float) count;
        int w = first + (int) (x / ww);
        if (y < getHeight() * 0.6f) {
            for (int b = w - 1; b <= w; b++) {
                if (hasBlack(b) && Math.abs(x - (b - first + 1) * ww) < ww * 0.3f) return whiteToKey(b) + 1;
            }
        }
        return whiteToKey(w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        for (int i = 0; i < e.getPointerCount(); i++) {
            int id = e.getPointerId(i);
            boolean up = a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL
                    || (a == MotionEvent.ACTION_POINTER_UP && i == e.getActionIndex());
            int k = up ? -1 : keyAt(e.getX(i), e.getY(i)), old = touched.get(id, -1);
            if (k == old) continue;
            if (old >= 0) releaseKey(old);
            if (k >= 0) {
                pressKey(k);
                if (listener != null) listener.onKeyTouch(k);
            }
            touched.put(id, k);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        float ww = getWidth() / (float) count, h = getHeight();
        for (int i = 0; i < count; i++) {
            paint.setColor(down.contains(whiteToKey(first + i)) ? 0xFF90CAF9 : Color.WHITE);
            c.drawRect(i * ww, 0, (i + 1) * ww, h, paint);
            paint.setColor(Color.GRAY);
            c.drawLine(i * ww, 0, i * ww, h, paint);
        }
        for (int i = -1; i < count; i++) {
            if (!hasBlack(first + i)) continue;
            paint.setColor(down.contains(whiteToKey(first + i) + 1) ? 0xFF1E88E5 : Color.BLACK);
            c.drawRect((i + 0.7f) * ww, 0, (i + 1.3f) * ww, h * 0.6f, paint);
        }
    }

    public void release() {
        down.clear();
        touched.clear();
        sound = null;
        listener = null;
    }
}
