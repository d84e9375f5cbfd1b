// Stand-in for the one-tap phone login SDK (not rebuilt here): events of the login page; the page
// hands initCallback the object on which the app registers for checkbox changes.
package cn.fly.verify;

public abstract class OAuthPageEventCallback {
    public abstract void initCallback(OAuthPageEventResultCallback cb);

    public interface CheckboxStatusChangedCallback {
        void handle(boolean isChecked);
    }

    public static class OAuthPageEventResultCallback {
        CheckboxStatusChangedCallback checkboxStatusChanged;

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
            checkboxStatusChanged = callback;
        }
    }
}
