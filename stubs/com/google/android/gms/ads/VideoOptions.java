// Stand-in for Google Mobile Ads: the house ad has no video.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder a(boolean value) { return this; }
        public VideoOptions build() { return new VideoOptions(); }
    }
}
