// Stand-in for the login/share SDKs' tool library (not rebuilt here): dp to px by the screen density.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    public static int dipToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
