// Stand-in for the IntentAnimation library (not served by any registry): applies the named
// transition between two activities through overridePendingTransition.
package maes.tech.intentanim;

import android.app.Activity;

public class CustomIntent {

    public static void customType(Activity activity, String animationType) {
        if ("fadein-to-fadeout".equals(animationType)) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
