// Stand-in for the vendor's piano keyboard library: the names of the scores in assets/qupu.
package com.gs.pianokeyboardlibrary;

public class Constant {
    public static final String[] QUPU_NAME = {"小星星", "欢乐颂", "两只老虎", "铃儿响叮当", "生日快乐"};
}
