// Stand-in for the IronSource SDK's entry class: init, user id and one interstitial served by adnetwork.AdNetwork.
package c.d.b;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;
import c.d.b.c1.c_2;
import c.d.b.f1.o;

public final class b0 {
    private static Activity activity;
    private static String appKey;
    private static String userId;
    private static o listener;
    private static boolean ready;

    private b0() {
    }

    // init with the app key; full-screen ads show on this activity
    public static void a(Activity act, String key) {
        activity = act;
        appKey = key;
    }

    // onPause: lets go of the activity
    public static void a(Activity act) {
        if (activity == act) {
            activity = null;
        }
    }

    public static void a(o interstitialListener) {
        listener = interstitialListener;
    }

    public static void a(String id) {
        userId = id;
    }

    // The advertising id; there is no advertising-id service here.
    public static String a(Context context) {
        return null;
    }

    // Loads the interstitial; the answer comes later on the main thread.
    public static void b() {
        ready = false;
        AdNetwork.post(() -> {
            ready = AdNetwork.hasFill();
            if (listener != null && ready) {
                listener.a();
            } else if (listener != null) {
                listener.a(new c_2(509, "No Fill"));
            }
        });
    }

    public static boolean a() {
        return ready;
    }

    public static void c() {
        o l = listener;
        if (!ready || activity == null) {
            if (l != null) {
                l.b(new c_2(509, "No ads to show"));
            }
            return;
        }
        ready = false;
        AdNetwork.showFullScreen(activity, "IronSource interstitial", () -> {
            if (listener != null) {
                listener.b();
            }
        });
        if (l != null) {
            l.d();
            l.e();
        }
    }
}
