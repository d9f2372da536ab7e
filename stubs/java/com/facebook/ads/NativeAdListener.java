// Stand-in for Audience Network's NativeAdListener: load callbacks plus media downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
