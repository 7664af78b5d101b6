// Stand-in for the vendor's piano keyboard library: notes fall onto the keyboard; it plays the score itself, or in game mode the player must hit each note before it ends.
package com.gs.pianokeyboardlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.gs.pianokeyboardlibrary.bean.Music;

public class PianoGameView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final Paint paint = new Paint();
    private Music music;
    private PianoKeyBoard keyBoard;
    private OnPianoPlayListener listener;
    private long[] times;
    private long start;
    private int index;
    private boolean playing, game;

    public interface OnPianoPlayListener {
        void onFinish();

        void onGameLost();
    }

    public PianoGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF9800);
    }

    public void setMusic(Music m) {
        resetData();
        music = m;
        float[] len = m.getLengths();
        times = new long[len.length + 1];
        for (int i = 0; i < len.length; i++) times[i + 1] = times[i] + (long) (len[i] * m.getBeatMs());
        fitKeyBoard();
    }

    public void setKeyBoard(PianoKeyBoard kb) {
        keyBoard = kb;
        kb.setOnKeyTouchListener(this::onKeyTouch);
        fitKeyBoard();
    }

    private void fitKeyBoard() {
        if (music == null || keyBoard == null) return;
        int lo = 99, hi = 0;
        for (int k : music.getKeys()) {
            lo = Math.min(lo, PianoKeyBoard.toWhite(k));
            hi = Math.max(hi, PianoKeyBoard.toWhite(k));
        }
        keyBoard.kayBoardMoveTo(lo - 1, Math.max(8, hi - lo + 3));
    }

    public void setGameMode(boolean gameMode) {
        game = gameMode;
    }

    public void setOnPianoPlayListener(OnPianoPlayListener l) {
        listener = l;
    }

    public void startPlay() {
        resetData();
        playing = true;
        start = SystemClock.uptimeMillis();
        if (game) handler.postAtTime(step, start + times[1]);
        else step();
        invalidate();
    }

    private void step() {
        int[] keys = music.getKeys();
        if (game) {
            playing = false;
            if (listener != null) listener.onGameLost();
            return;
        }
        if (index > 0) keyBoard.releaseKey(keys[index - 1]);
        if (index == keys.length) {
            playing = false;
            if (listener != null) listener.onFinish();
            return;
        }
        keyBoard.pressKey(keys[index++]);
        handler.postAtTime(step, start + times[index]);
    }

    private void onKeyTouch(int key) {
        if (!game || !playing || key != music.getKeys()[index]) return;
        handler.removeCallbacks(step);
        if (++index == times.length - 1) {
            playing = false;
            if (listener != null) listener.onFinish();
        } else {
            handler.postAtTime(step, start + times[index + 1]);
        }
        invalidate();
    }

    public void resetData() {
        handler.removeCallbacks(step);
        if (!game && index > 0 && keyBoard != null) keyBoard.releaseKey(music.getKeys()[index - 1]);
        index = 0;
        playing = false;
        invalidate();
    }

    public void realease() {
        resetData();
        listener = null;
        if (keyBoard != null) keyBoard.setOnKeyTouchListener(null);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (music == null || keyBoard == null || !playing && index > 0) return;
        long now = playing ? SystemClock.uptimeMillis() - start : 0;
        float perMs = getHeight() / 3000f;
        int[] keys = music.getKeys();
        for (int i = game ? index : Math.max(0, index - 1); i < keys.length; i++) {
            float bottom = getHeight() - (times[i] - now) * perMs;
            if (bottom < 0) break;
            float left = keyBoard.keyLeft(keys[i]);
            c.drawRect(left + 2, bottom - (times[i + 1] - times[i]) * perMs + 2, left + keyBoard.keyWidth(keys[i]) - 2, bottom - 2, paint);
        }
        if (playing) postInvalidateOnAnimation();
    }
}
