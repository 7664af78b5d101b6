// Stand-in for the vendor's piano keyboard library: reads assets/qupu/<index of the name in Constant.QUPU_NAME>.txt (name, lyrics, ms per beat, notes "C4:1 F#4:0.5 ...").
package com.gs.pianokeyboardlibrary;

import android.content.Context;

import com.gs.pianokeyboardlibrary.bean.Music;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class PianoPlayer {
    public static Music pasrToMusic(Context context, String name) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open("qupu/" + Arrays.asList(Constant.QUPU_NAME).indexOf(name) + ".txt"), "UTF-8"))) {
            String title = r.readLine(), lyrics = r.readLine();
            int beatMs = Integer.parseInt(r.readLine().trim());
            StringBuilder sb = new StringBuilder();
            for (String l; (l = r.readLine()) != null; ) sb.append(l).append(' ');
            String[] t = sb.toString().trim().split("\\s+");
            int[] keys = new int[t.length];
            float[] lengths = new float[t.length];
            for (int i = 0; i < t.length; i++) {
                String n = t[i].substring(0, t[i].indexOf(':'));
                keys[i] = 12 * (n.charAt(n.length() - 1) - '0' + 1) + "C D EF G A B".indexOf(n.charAt(0)) + (n.charAt(1) == '#' ? 1 : 0);
                lengths[i] = Float.parseFloat(t[i].substring(n.length() + 1));
            }
            return new Music(title, lyrics, beatMs, keys, lengths);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
