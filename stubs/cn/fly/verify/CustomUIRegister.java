// Stand-in for the one-tap phone login SDK (not rebuilt here): the app's own views for the next login
// page, and the listener their clicks go to.
package cn.fly.verify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CustomUIRegister {
    static List<View> views = new ArrayList<>();
    static CustomViewClickListener listener;

    public static void addCustomizedUi(List<View> customViews, CustomViewClickListener clickListener) {
        views = new ArrayList<>(customViews);
        listener = clickListener;
    }

    public interface CustomViewClickListener {
        void onClick(View view);
    }
}
