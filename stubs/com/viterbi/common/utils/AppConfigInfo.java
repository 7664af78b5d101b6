// Stand-in for the vendor SDK's app settings: the app fills them, the SDK's pages read them.
package com.viterbi.common.utils;

public class AppConfigInfo {
    public static String APPLICATION_ID;
    public static String APP_COMPANY;
    public static boolean APP_DEBUG;
    public static String APP_NAME;
    public static String CHANNEL;
    public static int VERSION_CODE;
    public static String VERSION;
    public static int app_icon;
}
