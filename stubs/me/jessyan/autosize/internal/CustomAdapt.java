// Stand-in for AndroidAutoSize's per-screen interface (not served); nothing scales by it here.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
