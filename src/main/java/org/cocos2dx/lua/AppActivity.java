package org.cocos2dx.lua;

import android.os.Bundle;

import com.ds.cocos.MarqueePlay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarqueePlay.setMarqueeLayout(mFrameLayout, this);
    }

    /**
     * SDK set-up that needs the user's consent first.
     */
    @Override
    public void initshowSDK() {
        super.initshowSDK();
    }
}
