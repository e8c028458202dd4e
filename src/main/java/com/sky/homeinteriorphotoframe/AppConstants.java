/*
 * Holds the app name, also used as the folder name when the class loads.
 */
package com.sky.homeinteriorphotoframe;

public class AppConstants {
    public static String appName = "HomeInteriorFrame";

    public static String folderName = AppConstants.appName;
}
