/*
 * Stand-in for badgeview (q.rorbin.badgeview, not served by any registry): dp to pixels on the
 * context's screen, rounded.
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
