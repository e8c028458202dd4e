/*
 * Builds the names stickers_1 through stickers_65, in order, in a new list.
 */
package com.sky.homeinteriorphotoframe;

import java.util.ArrayList;

public class StickerNames {
    public static ArrayList<String> getStickerNames() {
        ArrayList<String> list = new ArrayList<>();
        for(int i=1; i<=65; i++) {
            list.add("stickers_" + i);
        }
        return list;
    }
}
