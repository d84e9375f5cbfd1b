// Stand-in for the one-tap phone login SDK (not rebuilt here): the login page's look. The stand-in's
// page uses the button and switch texts, the checkbox and the art; the sizes, colours and offsets are
// taken and left unused.
package cn.fly.verify.datatype;

public class UiSettings {
    public String loginBtnText = "";
    public int loginBtnImgId;
    public String switchAccText = "";
    public boolean switchAccHidden;
    public boolean checkboxHidden;
    public boolean checkboxDefaultState;
    public int checkboxImgId;
    public int backgroundImgId;

    public static class Builder {
        private final UiSettings ui = new UiSettings();

        public Builder setLoginBtnTextId(String text) {
            ui.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnImgId(int id) {
            ui.loginBtnImgId = id;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            ui.switchAccText = text;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            ui.switchAccHidden = hidden;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            ui.checkboxHidden = hidden;
            return this;
        }

        public Builder setCheckboxDefaultState(boolean checked) {
            ui.checkboxDefaultState = checked;
            return this;
        }

        public Builder setCheckboxImgId(int id) {
            ui.checkboxImgId = id;
            return this;
        }

        public Builder setBackgroundImgId(int id) {
            ui.backgroundImgId = id;
            return this;
        }

        /**
         * This setter and every other one below it up to build ignore their argument and only
         * return the builder, while the SDK's builder records each of these settings for its login
         * page.
         */
        public Builder setNavCloseImgHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberColorId(int id) {
            return this;
        }

        public Builder setNumberSizeId(int id) {
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            return this;
        }

        public Builder setNumberOffsetY(int offset) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnHeight(int height) {
            return this;
        }

        public Builder setLoginBtnTextColorId(int id) {
            return this;
        }

        public Builder setLoginBtnOffsetY(int offset) {
            return this;
        }

        public Builder setSwitchAccTextSize(int size) {
            return this;
        }

        public Builder setSwitchAccColorId(int id) {
            return this;
        }

        public Builder setSwitchAccOffsetY(int offset) {
            return this;
        }

        public Builder setAgreementColorId(int id) {
            return this;
        }

        public Builder setAgreementBaseTextColorId(int id) {
            return this;
        }

        public Builder setAgreementOffsetY(int offset) {
            return this;
        }

        public Builder setAgreementTextSize(int size) {
            return this;
        }

        public Builder setSloganTextColor(int id) {
            return this;
        }

        public Builder setSloganOffsetY(int offset) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setImmersiveTheme(boolean immersive) {
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            return this;
        }

        public Builder setCusAgreementNameId1(String name) {
            return this;
        }

        public Builder setCusAgreementColor1(int id) {
            return this;
        }

        public Builder setCusAgreementUrl1(String url) {
            return this;
        }

        public Builder setCusAgreementNameId2(String name) {
            return this;
        }

        public Builder setCusAgreementColor2(int id) {
            return this;
        }

        public Builder setCusAgreementUrl2(String url) {
            return this;
        }

        public Builder setDialogMaskBackgroundClickClose(boolean close) {
            return this;
        }

        public UiSettings build() {
            return ui;
        }
    }
}
