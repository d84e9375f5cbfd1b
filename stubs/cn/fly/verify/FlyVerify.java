// Stand-in for the one-tap phone login SDK (not rebuilt here). This device has no operator SIM, so
// preVerify and verify answer onFailure (also before submitPolicyGrantResult(true)); answerSuccess,
// which only a test or a console line calls, makes the next one succeed. A verify that succeeds shows
// the page as the SDK would, on top of the screen the CustomUIRegister views were made for: the login
// button (id button1) answers onComplete, the switch (button2) onOtherLogin, back onUserCanceled; the
// agreement checkbox (checkbox) reports its changes; a registered view's click goes to its listener;
// finishOAuthPage takes the page away.
package cn.fly.verify;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;

import java.util.ArrayList;
import java.util.List;

public class FlyVerify {
    private static boolean policyGranted;
    private static VerifyResult next;
    private static boolean autoFinish = true;
    private static UiSettings ui = new UiSettings();
    private static OAuthPageEventCallback pageCallback;
    private static View page;
    private static OnBackPressedCallback back;

    /** For a test or a console line only: the next preVerify or verify succeeds, verify with these tokens. */
    public static void answerSuccess(String opToken, String operator, String token) {
        next = new VerifyResult(opToken, token, operator);
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /**
     * This stub ignores ms and keeps no timeout, because it makes no operator request that could
     * run long; the SDK uses this value to limit how long its verify waits before failing.
     */
    public static void setTimeOut(int ms) {
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void setUiSettings(UiSettings settings) {
        ui = settings;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageCallback = callback;
    }

    private static VerifyResult take() throws VerifyException {
        VerifyResult result = next;
        next = null;
        if (!policyGranted) {
            throw new VerifyException("privacy policy grant not submitted");
        }
        if (result == null) {
            throw new VerifyException("no operator SIM on this device");
        }
        return result;
    }

    public static void preVerify(OperationCallback<Void> callback) {
        try {
            take();
        } catch (VerifyException e) {
            callback.onFailure(e);
            return;
        }
        callback.onComplete(null);
    }

    public static void verify(VerifyCallback callback) {
        List<View> views = CustomUIRegister.views;
        CustomUIRegister.CustomViewClickListener listener = CustomUIRegister.listener;
        CustomUIRegister.views = new ArrayList<>();
        VerifyResult result;
        try {
            result = take();
        } catch (VerifyException e) {
            callback.onFailure(e);
            return;
        }
        finishOAuthPage();
        Activity activity = (Activity) views.get(0).getContext();
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setClickable(true);
        if (ui.backgroundImgId != 0) {
            layout.setBackgroundResource(ui.backgroundImgId);
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(box, boxParams);

        Button login = new Button(activity);
        login.setId(android.R.id.button1);
        login.setText(ui.loginBtnText);
        if (ui.loginBtnImgId != 0) {
            login.setBackgroundResource(ui.loginBtnImgId);
        }
        login.setOnClickListener(v -> {
            callback.onComplete(result);
            if (autoFinish) {
                finishOAuthPage();
            }
        });
        box.addView(login);

        TextView other = new TextView(activity);
        other.setId(android.R.id.button2);
        other.setText(ui.switchAccText);
        other.setVisibility(ui.switchAccHidden ? View.GONE : View.VISIBLE);
        other.setOnClickListener(v -> {
            callback.onOtherLogin();
            if (autoFinish) {
                finishOAuthPage();
            }
        });
        box.addView(other);

        CheckBox agree = new CheckBox(activity);
        agree.setId(android.R.id.checkbox);
        agree.setChecked(ui.checkboxDefaultState);
        if (ui.checkboxImgId != 0) {
            agree.setButtonDrawable(ui.checkboxImgId);
        }
        agree.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        OAuthPageEventCallback.OAuthPageEventResultCallback events = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        if (pageCallback != null) {
            pageCallback.initCallback(events);
        }
        agree.setOnCheckedChangeListener((button, checked) -> {
            if (events.checkboxStatusChanged != null) {
                events.checkboxStatusChanged.handle(checked);
            }
        });
        box.addView(agree);

        for (View view : views) {
            view.setOnClickListener(listener::onClick);
            layout.addView(view);
        }
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page = layout;
        if (activity instanceof ComponentActivity) {
            back = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishOAuthPage();
                    callback.onUserCanceled();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
    }

    public static void finishOAuthPage() {
        if (page != null && page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page = null;
        if (back != null) {
            back.remove();
            back = null;
        }
    }
}
