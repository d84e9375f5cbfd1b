package org.cocos2dx.lua;

import android.os.Bundle;

import com.ds.cocos.RongIm;
import com.ds.cocos.RongImH5;
import com.ds.im.IMManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongIm.init(this);
        RongImH5.init(this);
    }

    /**
     * SDK set-up that needs the user's consent first.
     */
    @Override
    public void initshowSDK() {
        super.initshowSDK();
        IMManager.getInstance().init(getApplication(), this);
    }
}
