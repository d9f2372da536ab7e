// Stand-in for Audience Network's NativeAdBase: loads through adnetwork.AdNetwork; its texts are
// made from its placement id.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        NativeAdListener target = listener;
        Loads.answer(this, target, () -> {
            if (target != null) {
                target.onMediaDownloaded(this);
            }
        });
    }

    /**
     * Built from the placement id, unlike the SDK, which returns the headline served with the ad.
     */
    public String getAdHeadline() {
        return "Native ad " + placementId;
    }

    public String getAdBodyText() {
        return "Sponsored by placement " + placementId;
    }
}
