// Stand-in for the ad networks' servers, shared by the SDK stand-ins: there is no ad network here,
// so every load is answered with "no fill" unless a test's own call sets fill on.
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdNetwork {
    private static boolean fill = false;

    private AdNetwork() {
    }

    /** Only tests call this: true makes every following load succeed. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public static boolean hasFill() {
        return fill;
    }

    /** Answers a load later on the main thread, as the SDKs do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load later on the main thread with whether there was an ad when it was asked. */
    public static void answer(Consumer<Boolean> answer) {
        boolean filled = fill;
        post(() -> answer.accept(filled));
    }

    /** Shows a full-screen ad as a plain dialog with the ad's label; a tap closes it. */
    public static Dialog showFullScreen(Activity activity, String label, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label + "\n\nClose");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
