// Stand-in for the vendor's piano keyboard library: no samples, each key sounds a synthesised decaying tone.
package com.gs.pianokeyboardlibrary.sound;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.SparseArray;

public class SoundPlayManager {
    private static final int RATE = 22050;
    private final SparseArray<AudioTrack> tracks = new SparseArray<>();

    public SoundPlayManager(Context context) {
    }

    public void play(int key) {
        int n = RATE * 6 / 10;
        byte[] b = new byte[n * 2];
        double f = 440 * Math.pow(2, (key - 69) / 12.0);
        for (int i = 0; i < n; i++) {
            double t = (double) i / RATE;
            short s = (short) (6000 * Math.exp(-5 * t) * (Math.sin(2 * Math.PI * f * t) + 0.4 * Math.sin(4 * Math.PI * f * t)));
            b[2 * i] = (byte) s;
            b[2 * i + 1] = (byte) (s >> 8);
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, b.length, AudioTrack.MODE_STATIC);
        track.write(b, 0, b.length);
        track.play();
        AudioTrack old = tracks.get(key);
        if (old != null) old.release();
        tracks.put(key, track);
    }

    public void release() {
        for (int i = 0; i < tracks.size(); i++) tracks.valueAt(i).release();
        tracks.clear();
    }
}
