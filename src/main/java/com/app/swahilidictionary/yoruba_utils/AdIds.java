/*
 * Holds ad placement and ad unit identifiers as public, non-final static strings, so any class can
 * read them or replace them at runtime before ads are requested.
 */
package com.app.swahilidictionary.yoruba_utils;

public class AdIds {
    // Change these values to your id
    public static String facebookPlacementA = "YOUR_FACEBOOK_PLACEMENT_ID_A";
    public static String facebookPlacementB = "YOUR_FACEBOOK_PLACEMENT_ID_B";
    public static String facebookPlacementC = "YOUR_FACEBOOK_PLACEMENT_ID_C";
    public static String facebookPlacementD = "YOUR_FACEBOOK_PLACEMENT_ID_D";
    public static String facebookPlacementE = "YOUR_FACEBOOK_PLACEMENT_ID_E";
    public static String facebookPlacementF = "YOUR_FACEBOOK_PLACEMENT_ID_F";
    public static String facebookPlacementG = "YOUR_FACEBOOK_PLACEMENT_ID_G";

    /**
     * The two unit strings below use the publisher-slash-unit form that the AdMob SDK expects.
     */
    public static String admobAdUnitA = "ca-app-pub-3940256099942544/2247696110";
    public static String admobAdUnitB = "ca-app-pub-3940256099942544/6300978111";
}
