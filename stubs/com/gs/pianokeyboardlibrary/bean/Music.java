// Stand-in for the vendor's piano keyboard library: a score (keys as MIDI numbers, lengths in beats).
package com.gs.pianokeyboardlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {
    private final String name, lyrics;
    private final int beatMs;
    private final int[] keys;
    private final float[] lengths;

    public Music(String name, String lyrics, int beatMs, int[] keys, float[] lengths) {
        this.name = name;
        this.lyrics = lyrics;
        this.beatMs = beatMs;
        this.keys = keys;
        this.lengths = lengths;
    }

    public String getName() { return name; }

    public String getLyrics() { return lyrics; }

    public int getBeatMs() { return beatMs; }

    public int[] getKeys() { return keys; }

    public float[] getLengths() { return lengths; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lyrics);
        dest.writeInt(beatMs);
        dest.writeIntArray(keys);
        dest.writeFloatArray(lengths);
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in.readString(), in.readString(), in.readInt(), in.createIntArray(), in.createFloatArray());
        }

        @Override
        public Music[] newArray(int size) { return new Music[size]; }
    };
}
