/*
 * Holds one static flag, permissionGranted, that any class can read or set for the whole process.
 */
package com.sky.homeinteriorphotoframe;

public class AppState {
    public static boolean permissionGranted;
}
