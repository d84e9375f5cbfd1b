/*
 * Connects a Cocos2d-x Lua layer to the FlyVerify one-tap phone verification SDK and to ShareSDK
 * for QQ and WeChat login and sharing. Each public static entry point takes an integer Lua
 * function handle and reports back through toCocos, which posts a string to the GL thread; most
 * replies are Gson-built JSON objects with a "status" field. All methods share two pieces of
 * static state. The activity mContext is set by init, or by initSDK if still null, and must be set
 * before any method that inflates views or posts to threads. isAgreeChecked seeds the agreement
 * checkbox and gates the QQ and WeChat buttons. Each verify flow registers custom views and
 * UiSettings through an initMob* method and then calls FlyVerify.verify; the page is closed by a
 * custom button handler or, one second after a result, by delayTimeCloseMob.
 */
package com.ds.cocos;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fly.verify.CustomUIRegister;
import cn.fly.verify.FlyVerify;
import cn.fly.verify.OAuthPageEventCallback;
import cn.fly.verify.OperationCallback;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ds.app.Constants;
import com.ds.voiceyami.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.SPUtils;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Des：秒验登陆、绑定、分享工具类
 */
public class SecVerifyLogin {

    /**
     * Used to inflate custom views, show toasts and post work to the UI and GL threads, so any
     * call made while it is null fails with a NullPointerException.
     */
    private static Cocos2dxActivity mContext;
    /**
     * Holds no state of its own; every working member of the class is static and is called without
     * this instance.
     */
    private static SecVerifyLogin instance;

    //是否点击授权协议
    private static boolean isAgreeChecked = false;
    //延迟任务Handler
    private static Handler handler = new Handler();
    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static SecVerifyLogin getInstance() {
        if (instance == null) {
            instance = new SecVerifyLogin();
        }
        return instance;
    }

    /**
     * Lua functions must be called on the Cocos GL thread, so the call is posted with
     * runOnGLThread instead of being made on the SDK, ShareSDK or UI thread that delivered the
     * result. data is the raw string Lua receives, either a JSON object or a bare "0", "1" or "3".
     */
    private static void toCocos(final int mListener, final String data) {
        mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mListener, data);
            }
        });
    }

    /**
     * 初始化秒验SDK
     */
    public static void initSDK(final int mListener) {
        // The cast requires the current Cocos context to be a Cocos2dxActivity; any other context
        // type throws ClassCastException here.
        Context context = Cocos2dxActivity.getContext();
        // An activity already set by init is kept; only a null field is filled from the context.
        if (mContext == null) {
            mContext = (Cocos2dxActivity) context;
        }
        // initshowSDK runs on the UI thread, and Lua receives "1" as soon as that call returns,
        // with no check of its outcome.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContext.initshowSDK();
                toCocos(mListener, "1");
            }
        });
    }

    /**
     * 初始化activity
     */
    public static void init(final Cocos2dxActivity activity) {
        // Replaces any activity stored earlier, including one stored by initSDK.
        mContext = activity;
        String channel = MobileData.getChannel();
        // A channel containing any of these three substrings starts with the checkbox ticked,
        // which also lets the QQ and WeChat buttons work without a tap. Any other channel keeps
        // the current value, which is false at class load; init never resets it to false.
        if (channel.contains("ks_") ||
                channel.contains("tt_") ||
                channel.contains("dy_")) {
            isAgreeChecked = true;
        }
    }

    /**
     * 加速准备预取号
     */
    public static void fastLoginReady(final int mListener) {
        // The policy grant is reported as accepted before the prefetch starts; fastLogin submits
        // it again before verify.
        FlyVerify.submitPolicyGrantResult(true);
        // Lua receives "1" when the prefetch completes and "0" on failure; the exception itself is
        // not passed on.
        FlyVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                toCocos(mListener, "1");
            }

            @Override
            public void onFailure(VerifyException e) {
                toCocos(mListener, "0");
            }
        });
    }

    //秒验
    public static void initMobLogin(final int mListener) {
        //自定义控件
        setCustomUI(mListener);
        // The vertical offsets stack the page from top to bottom: number 200, switch-account text
        // 230 (hidden here), agreement 239, slogan 270 and button 295. Changing one value can
        // overlap a neighbour. The checkbox default is read from isAgreeChecked when build runs,
        // so a change made after this call only affects the next page.
        final UiSettings uiSettings = new UiSettings.Builder()
                .setNavCloseImgHidden(true)
                .setNumberColorId(R.color.white)//号码字体颜色

                .setNumberSizeId(R.dimen.sp_20)//号码字体大小

                .setNumberOffsetY(200)//号码下移，大于0为下移

                .setLoginBtnImgId(R.drawable.login_btn)//登录按钮样式
                .setLoginBtnTextId("本机号码一键登录")//登录按钮文本
                .setLoginBtnTextSize(15)//登录按钮文本大小
                .setLoginBtnHeight(50)//登录按钮高度
                .setLoginBtnTextColorId(R.color.loginbtn)//登录按钮颜色

                .setLoginBtnOffsetY(295)//登录按钮下移，大于0为下移，慎用

                .setSwitchAccTextSize(17)//切换账号文本大小
                .setSwitchAccText("其他手机号码登录")//切换手机文本
                .setSwitchAccHidden(true)//切换手机是否隐藏
                .setSwitchAccColorId(R.color.app_main2)//切换手机文本颜色
                .setSwitchAccOffsetY(230)//切换手机文本下移

                .setAgreementColorId(R.color.text_8)//用户协议文字颜色
                .setAgreementBaseTextColorId(R.color.text_9)//协议基础文字颜色
                .setAgreementOffsetY(239)//协议控件下移，大于0为下移，慎用（协议是复合控件）
                .setAgreementTextSize(10)//用户协议文字大小

                .setSloganTextColor(R.color.text_9)//标语颜色
                .setSloganOffsetY(270)//标语下移

                .setLogoHidden(true)//LOGO隐藏
                .setImmersiveTheme(true)//全面屏
                .setImmersiveStatusTextColorBlack(true)//全面屏状态栏黑色字体
                .setCheckboxHidden(false)//CheckBox隐藏
                .setCheckboxImgId(R.drawable.common_gouzi)//CheckBox样式
                .setCheckboxDefaultState(isAgreeChecked)//CheckBox默认勾选状态
                .setCusAgreementNameId1("用户协议")//自定义第一个协议名称
                .setCusAgreementColor1(R.color.text_8)//自定义第一个协议名称颜色
                .setCusAgreementUrl1("http://cdn.example/agreement2/doll_register.html?app_type=voiceyami")//自定义第一个协议跳转链接
                .setCusAgreementNameId2("隐私协议")//自定义第二个协议名称
                .setCusAgreementColor2(R.color.text_8)//自定义第二个协议名称颜色
                .setCusAgreementUrl2("http://cdn.example/agreement2/ys_all.html?app_type=voiceyami")//自定义第二个协议跳转链接
                .setBackgroundImgId(R.drawable.mobbg)// 授权页背景
                .build();
        // Timeout, auto-finish, UiSettings and the page callback are global SDK settings. Each
        // initMob* method overwrites what the previous one set, so the most recent caller decides
        // how the next verify page looks.
        FlyVerify.setTimeOut(2000);
        // With auto-finish off, the page stays up after a result. It is closed only by the
        // finishOAuthPage calls in this class: the button handlers, the bind flows' other-number
        // path, the QQ/WeChat success paths and delayTimeCloseMob.
        FlyVerify.autoFinishOAuthPage(false);
        FlyVerify.setUiSettings(uiSettings);
        FlyVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventCallback.OAuthPageEventResultCallback cb) {
                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean isChecked) {
                        // Updates the shared flag that the custom QQ and WeChat button handlers
                        // read. The state is also persisted under the preference key, with "1" for
                        // ticked and an empty string for unticked.
                        isAgreeChecked = isChecked;
                        if (isAgreeChecked) {
                            SPUtils.getInstance().put("miaoyanfuxuan", "1");
                        } else {
                            SPUtils.getInstance().put("miaoyanfuxuan", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * This is the bind version of initMobLogin. show is forwarded to the custom header, where it
     * controls the back image and whether tapping it cancels.
     */
    public static void initMobBindDialog(final int mListener, final boolean show) {
        //自定义控件
        setCustomUIBindDialog(mListener, show);

        // The offsets run number 220, agreement 289, slogan 320, button 360, then the switch text
        // at 430, which stays visible here, unlike on the login page. No custom agreement names or
        // links are set on this page.
        final UiSettings uiSettings = new UiSettings.Builder()
                .setNavCloseImgHidden(true)
                .setNumberColorId(R.color.white)//号码字体颜色

                .setNumberSizeId(22)//号码字体大小
                .setNumberOffsetY(220)//号码下移，大于0为下移
                .setLoginBtnImgId(R.drawable.login_btn)//登录按钮样式
                .setLoginBtnTextId("本机号码一键绑定")//登录按钮文本
                .setLoginBtnTextSize(15)//登录按钮文本大小
                .setLoginBtnHeight(50)//登录按钮高度
                .setLoginBtnTextColorId(R.color.loginbtn)//登录按钮颜色
                .setLoginBtnOffsetY(360)//登录按钮下移，大于0为下移，慎用

                .setSwitchAccTextSize(11)//切换账号文本大小
                .setSwitchAccText("绑定其他手机号")//切换手机文本
                .setSwitchAccColorId(R.color.app_main2)//切换手机文本颜色
                .setSwitchAccOffsetY(430)//切换手机文本下移

                .setAgreementColorId(R.color.text_8)//用户协议文字颜色
                .setAgreementBaseTextColorId(R.color.text_9)//协议基础文字颜色
                .setAgreementOffsetY(289)//协议控件下移，大于0为下移，慎用（协议是复合控件）
                .setAgreementTextSize(10)//用户协议文字大小

                .setSloganTextColor(R.color.text_9)//标语颜色
                .setSloganOffsetY(320)//标语下移

                .setLogoHidden(true)//LOGO隐藏
                .setCheckboxHidden(false)//CheckBox隐藏
                .setCheckboxImgId(R.drawable.common_gouzi)//CheckBox样式
                .setCheckboxDefaultState(isAgreeChecked)//CheckBox默认勾选状态
                .setImmersiveTheme(true)//全面屏
                .setImmersiveStatusTextColorBlack(true)//全面屏状态栏黑色字体
                .setBackgroundImgId(R.drawable.mobbg)// 授权页背景
                .build();
        FlyVerify.setTimeOut(2000);
        FlyVerify.autoFinishOAuthPage(false);
        FlyVerify.setUiSettings(uiSettings);
        FlyVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventCallback.OAuthPageEventResultCallback cb) {
                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean isChecked) {
                        isAgreeChecked = isChecked;
                        if (isAgreeChecked) {
                            SPUtils.getInstance().put("miaoyanfuxuan", "1");
                        } else {
                            SPUtils.getInstance().put("miaoyanfuxuan", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * This is the dialog-style bind page. setDialogMaskBackgroundClickClose lets a tap on the mask
     * close it, and the header's close icon sends cancelLogin.
     */
    public static void initMobBindDialog2(final int mListener) {
        //自定义控件
        setCustomUIBindDialog2(mListener);

        // The offsets put the number at 120 and the agreement at 160, above the slogan at 215, the
        // button at 250 and the switch text at 320. This agreement text is larger (14) and uses
        // different colours from the other two pages.
        final UiSettings uiSettings = new UiSettings.Builder()
                .setNavCloseImgHidden(true)
                .setNumberColorId(R.color.white)//号码字体颜色
                .setNumberSizeId(R.dimen.sp_20)//号码字体大小
                .setNumberBold(true)

                .setNumberOffsetY(120)//号码下移，大于0为下移
                .setSloganTextColor(R.color.text_9)//标语颜色
                .setSloganOffsetY(215)//标语下移
                .setLoginBtnImgId(R.drawable.login_btn)//登录按钮样式
                .setLoginBtnTextId("本机号码一键绑定")//登录按钮文本
                .setLoginBtnTextSize(16)//登录按钮文本大小
                .setLoginBtnHeight(50)//登录按钮高度
                .setLoginBtnTextColorId(R.color.loginbtn)//登录按钮颜色
                .setLoginBtnOffsetY(250)//登录按钮下移，大于0为下移，慎用

                .setSwitchAccTextSize(14)//切换账号文本大小
                .setSwitchAccText("绑定其他手机号 >")//切换手机文本
                .setSwitchAccColorId(R.color.app_main2)//切换手机文本颜色
                .setSwitchAccOffsetY(320)//切换手机文本下移

                .setAgreementColorId(R.color.app_main4)//用户协议文字颜色
                .setAgreementBaseTextColorId(R.color.white)//协议基础文字颜色
                .setAgreementOffsetY(160)//协议控件下移，大于0为下移，慎用（协议是复合控件）
                .setAgreementTextSize(14)//用户协议文字大小

                .setLogoHidden(true)//LOGO隐藏
                .setCheckboxHidden(false)//CheckBox隐藏
                .setCheckboxImgId(R.drawable.common_gouzi)//CheckBox样式
                .setCheckboxDefaultState(isAgreeChecked)//CheckBox默认勾选状态

                .setDialogMaskBackgroundClickClose(true)//屏幕遮罩点是否能关闭授权页
                .setBackgroundImgId(R.drawable.mobbg)// 授权页背景
                .build();
        FlyVerify.setTimeOut(2000);
        FlyVerify.autoFinishOAuthPage(false);
        FlyVerify.setUiSettings(uiSettings);
        FlyVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventCallback.OAuthPageEventResultCallback cb) {
                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean isChecked) {
                        isAgreeChecked = isChecked;
                        if (isAgreeChecked) {
                            SPUtils.getInstance().put("miaoyanfuxuan", "1");
                        } else {
                            SPUtils.getInstance().put("miaoyanfuxuan", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * 秒验QQ、微信、其他登录方式按钮
     */
    public static void setCustomUI(final int mListener) {
        //添加控件
        View view = LayoutInflater.from(mContext).inflate(R.layout.third_login_qq, null);
        // The click callback registered below tells views apart only by these ids, so each
        // inflated view must keep the id set here. QQ sits bottom-right and WeChat bottom-left,
        // each 50 dp above the bottom and 100 dp in from its side.
        view.setId(R.id.qq_login);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//设置相对于parent的右
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//设置相对于parent的底
        // dipToPx converts dp to pixels for the current display density, so the margins scale
        // across screens.
        layoutParams.bottomMargin = ResHelper.dipToPx(mContext, 50);
        layoutParams.rightMargin = ResHelper.dipToPx(mContext, 100);
        view.setLayoutParams(layoutParams);

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.third_login_wx, null);
        view1.setId(R.id.wx_login);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//设置相对于parent的左
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//设置相对于parent的底
        layoutParams1.bottomMargin = ResHelper.dipToPx(mContext, 50);
        layoutParams1.leftMargin = ResHelper.dipToPx(mContext, 100);
        view1.setLayoutParams(layoutParams1);


        // The header is centred at the top. Its btn1 and btn2 children get their own listeners
        // below rather than being handled by the id switch.
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.third_login_head, null);
        view2.setId(R.id.top_head);

        TextView textView = view2.findViewById(R.id.text_moblogin_welecom);
        // Appends the app_name string to whatever text the layout defines. For example, layout
        // text "Welcome to " plus an app name "X" becomes "Welcome to X".
        String text = textView.getText() + mContext.getString(R.string.app_name);
        textView.setText(text);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view2.setLayoutParams(layoutParams2);

        List<View> views = new ArrayList<>();
        views.add(view);
        views.add(view1);
        views.add(view2);
        // QQ or WeChat login starts with isNative true only when the agreement is ticked.
        // Otherwise a toast appears and Lua receives nothing. A click on any other id, such as the
        // header, is ignored.
        CustomUIRegister.addCustomizedUi(views, clickedView -> {
            int id = clickedView.getId();
            if (id == R.id.qq_login) {
                if (isAgreeChecked) {
                    QQLogin(true, mListener);
                } else {
                    Toast.makeText(mContext, "请阅读并勾选下方协议", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.wx_login) {
                if (isAgreeChecked) {
                    WxLogin(true, mListener);
                } else {
                    Toast.makeText(mContext, "请阅读并勾选下方协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both TextViews must exist in the header layout, because setOnClickListener is called on
        // them without a null check.
        TextView textView2 = view2.findViewById(R.id.btn1);
        TextView textView3 = view2.findViewById(R.id.btn2);

        // Lua receives {"status":"pwdLogin"} before the page is closed, so the script can react
        // while the page is still dismissing.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("status", "pwdLogin");
                toCocos(mListener, gson.toJson(map));
                FlyVerify.finishOAuthPage();
            }
        });
        // This sends the same "otherLogin" status as fastLogin's onOtherLogin, so Lua handles both
        // routes the same way.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("status", "otherLogin");
                toCocos(mListener, gson.toJson(map));
                FlyVerify.finishOAuthPage();
            }
        });
    }

    /**
     * 绑定弹窗
     */
    public static void setCustomUIBindDialog(final int mListener, final boolean show) {
        //添加控件
        View view = LayoutInflater.from(mContext).inflate(R.layout.third_login_head2, null);
        // The view's id is one of the two ids the click callback below accepts.
        view.setId(R.id.time_cut);
        ImageView time_cut_back = view.findViewById(R.id.time_cut_back);
        TextView time_cut_text = view.findViewById(R.id.time_cut_text);
        ImageView icon = view.findViewById(R.id.icon);
        TextView txt_desc = view.findViewById(R.id.txt_desc);
        // time_cut_text is hidden in both branches. show decides only whether the back image is
        // visible.
        if (show) {
            time_cut_back.setVisibility(View.VISIBLE);
            time_cut_text.setVisibility(View.GONE);
        } else {
            time_cut_back.setVisibility(View.GONE);
            time_cut_text.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(layoutParams2);

        List<View> views = new ArrayList<>();
        views.add(view);
        // A tap sends {"status":"cancelBind"} and closes the page only when show is true. When
        // show is false, taps on the header do nothing.
        CustomUIRegister.addCustomizedUi(views, clickedView -> {
            int id = clickedView.getId();
            if (id == R.id.time_cut || id == R.id.time_cut_back) {
                if (show) {
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    map.put("status", "cancelBind");
                    toCocos(mListener, gson.toJson(map));
                    FlyVerify.finishOAuthPage();
                }
            }
        });
    }

    public static void setCustomUIBindDialog2(final int mListener) {
        //添加控件
        View view = LayoutInflater.from(mContext).inflate(R.layout.third_login_head3, null);
        // This header gets no id, and it is registered with an empty callback. All of its
        // behaviour comes from the close icon's listener.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(layoutParams2);

        // close_icon must exist in the layout, since the listener is attached without a null
        // check.
        ImageView close_icon = view.findViewById(R.id.close_icon);
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("status", "cancelLogin");
                toCocos(mListener, gson.toJson(map));
                FlyVerify.finishOAuthPage();
            }
        });
        List<View> views = new ArrayList<>();
        views.add(view);
        // The empty lambda only satisfies the registration call. Clicks on this view are handled
        // by the close icon's own listener instead.
        CustomUIRegister.addCustomizedUi(views, clickedView -> {
        });
    }

    /**
     * 秒验快速登录
     *
     * @param mListener
     */
    public static void fastLogin(final int mListener) {
        // The Gson and the map are created once per call and shared by all four callbacks. The map
        // is reused, so "status" is overwritten on each callback and token fields are only added
        // on completion.
        final Gson gson = new Gson();
        // The custom views and UiSettings must be registered before verify, because verify builds
        // the page from the settings current at that moment.
        initMobLogin(mListener);
        FlyVerify.submitPolicyGrantResult(true);
        final Map<String, Object> map = new HashMap<>();
        // On completion Lua receives an object such as
        // {"status":"fastLogin","opToken":...,"operator":...,"token":...}. Gson leaves out any
        // token field whose value is null.
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {//点击其他登录方式按钮时回调
                // Unlike the bind flows, this path does not close the page; closing depends on
                // other code.
                map.put("status", "otherLogin");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onUserCanceled() {//用户点击授权页取消按钮时回调
                // Only Lua is notified here. The page is not closed by this class on cancel.
                map.put("status", "cancelLogin");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onComplete(VerifyResult data) {
                map.put("status", "fastLogin");
                map.put("opToken", data.getOpToken());
                map.put("operator", data.getOperator());
                map.put("token", data.getToken());
                toCocos(mListener, gson.toJson(map));
                // Lua is notified first, and the page is closed one second later.
                delayTimeCloseMob();
            }

            @Override
            public void onFailure(VerifyException e) {//失败时回调
                // The exception is dropped; Lua only sees the "loginFail" status.
                map.put("status", "loginFail");
                toCocos(mListener, gson.toJson(map));
                delayTimeCloseMob();
            }
        });
    }

    /**
     * 秒验绑定
     *
     * @param mListener
     */
    public static void fastBindPhoneDialog(final int mListener, boolean show) {
        // Unlike fastLogin, this method submits no policy grant, so it relies on one sent earlier,
        // for example by fastLoginReady.
        final Gson gson = new Gson();
        initMobBindDialog(mListener, show);
        final Map<String, Object> map = new HashMap<>();
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {//点击 其他号码 按钮时回调
                // This closes the page immediately after telling Lua, so the script can open its
                // own number-entry screen.
                map.put("status", "otherBind");
                toCocos(mListener, gson.toJson(map));
                FlyVerify.finishOAuthPage();
            }

            @Override
            public void onUserCanceled() {//用户点击授权页取消按钮时回调
                // Notifies Lua only and does not call finishOAuthPage.
                map.put("status", "cancelBind");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onComplete(VerifyResult data) {
                // The payload matches fastLogin's, apart from the status "fastBind".
                map.put("status", "fastBind");
                map.put("opToken", data.getOpToken());
                map.put("operator", data.getOperator());
                map.put("token", data.getToken());
                toCocos(mListener, gson.toJson(map));
                delayTimeCloseMob();
            }

            @Override
            public void onFailure(VerifyException e) {//失败时回调
                // The bind flow reuses the login failure status, so Lua cannot tell a bind failure
                // from a login failure by status alone.
                map.put("status", "loginFail");
                toCocos(mListener, gson.toJson(map));
                delayTimeCloseMob();
            }
        });
    }

    public static void fastBindPhoneDialog2(final int mListener) {
        // This follows the same flow as fastBindPhoneDialog, but with the dialog-style page and no
        // show flag.
        final Gson gson = new Gson();
        initMobBindDialog2(mListener);
        final Map<String, Object> map = new HashMap<>();
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {//点击 其他号码 按钮时回调
                map.put("status", "otherBind");
                toCocos(mListener, gson.toJson(map));
                FlyVerify.finishOAuthPage();
            }

            @Override
            public void onUserCanceled() {//用户点击授权页取消按钮时回调
                map.put("status", "cancelBind");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onComplete(VerifyResult data) {
                map.put("status", "fastBind");
                map.put("opToken", data.getOpToken());
                map.put("operator", data.getOperator());
                map.put("token", data.getToken());
                toCocos(mListener, gson.toJson(map));
                delayTimeCloseMob();
            }

            @Override
            public void onFailure(VerifyException e) {//失败时回调
                map.put("status", "loginFail");
                toCocos(mListener, gson.toJson(map));
                delayTimeCloseMob();
            }
        });
    }

    /**
     * 延迟时间关闭秒验
     *
     */
    public static void delayTimeCloseMob() {
        // Posts the close 1000 ms later on the static handler. Each call posts its own close, so
        // two results in a row would schedule two closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FlyVerify.finishOAuthPage();
            }
        }, 1000);
    }

    /**
     * QQ登录
     */
    public static void QQLogin(final boolean isNative, final int mListener) {
        final Gson gson = new Gson();
        final Map<String, Object> map = new HashMap<>();
        // The same platform object is returned on every call, so setting the listener below
        // replaces the one from any earlier login.
        final Platform plat = ShareSDK.getPlatform(QQ.NAME);
        // Clears any stored authorization, so every call runs a fresh authorization rather than
        // reusing a cached account.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                map.put("loginType", "qq");
                map.put("status", "success");
                // Values are read straight from the user-info map. A missing key puts null into
                // the map, and Gson then omits that field from the JSON.
                map.put("nickname", stringObjectHashMap.get("nickname"));
                map.put("gender_type", stringObjectHashMap.get("gender_type"));
                map.put("figureurl_qq_2", stringObjectHashMap.get("figureurl_qq_2"));
                // openid comes from the platform's stored user id, not from the user-info map.
                map.put("openid", plat.getDb().getUserId());

                // The platform's stored data is exported as JSON and parsed into a Map only to
                // read unionid. If the key is absent, the field ends up null and is omitted from
                // the JSON.
                String s = platform.getDb().exportData();
                Map<String, Object> exported = gson.fromJson(s, Map.class);
                map.put("unionid", exported.get("unionid"));

                // isNative is true when the call comes from the verify page's custom button, so
                // the page is closed as well. Both branches send the same JSON, for example
                // {"loginType":"qq","status":"success",...}.
                if (isNative) {
                    toCocos(mListener, gson.toJson(map));
                    FlyVerify.finishOAuthPage();
                } else {
                    toCocos(mListener, gson.toJson(map));
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The throwable is not passed on. Lua gets {"loginType":"qq","status":"error"}
                // after the toast.
                ToastUtils.show("QQ授权失败");
                map.put("loginType", "qq");
                map.put("status", "error");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancelling sends status "cancel", so Lua can tell it apart from "error".
                ToastUtils.show("取消操作");
                map.put("loginType", "qq");
                map.put("status", "cancel");
                toCocos(mListener, gson.toJson(map));
            }
        });//授权回调监听
        plat.showUser(null);//授权
    }


    /**
     * 微信登录
     */
    public static void WxLogin(final boolean isNative, final int mListener) {
        final Gson gson = new Gson();
        final Map<String, Object> map = new HashMap<>();
        // Works like QQLogin but on the WeChat platform object, with its listener likewise
        // replaced on each call.
        final Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.removeAccount(true);
        wx.SSOSetting(false);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                map.put("loginType", "wx");
                map.put("status", "success");
                // WeChat's user-info map supplies sex, unionid, nickname and headimgurl directly.
                // No openid is added here, unlike QQ.
                map.put("sex", stringObjectHashMap.get("sex"));
                map.put("unionid", stringObjectHashMap.get("unionid"));
                map.put("nickname", stringObjectHashMap.get("nickname"));
                map.put("headimgurl", stringObjectHashMap.get("headimgurl"));
                // Closes the verify page only when the login was started from its custom button.
                if (isNative) {
                    toCocos(mListener, gson.toJson(map));
                    FlyVerify.finishOAuthPage();
                } else {
                    toCocos(mListener, gson.toJson(map));
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // On error or cancel the page is left open, so the user can retry or pick another
                // method.
                ToastUtils.show("微信授权失败");
                map.put("loginType", "wx");
                map.put("status", "error");
                toCocos(mListener, gson.toJson(map));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.show("取消操作");
                map.put("loginType", "wx");
                map.put("status", "cancel");
                toCocos(mListener, gson.toJson(map));

            }
        });//授权回调监听
        // Starts authorization and the user-info request; every outcome arrives through the
        // listener set above.
        wx.showUser(null);
    }

    public static void getRegister(final int mListener) {
        // Each of these getters sends the current value of one Constants field to Lua as a raw
        // string, read at the moment of the call.
        toCocos(mListener, Constants.SHARE_UID);
    }

    public static void getShareChannel(final int mListener) {
        toCocos(mListener, Constants.SHARE_CHANNEL);
    }

    public static void getShareCode(final int mListener) {
        toCocos(mListener, Constants.SHARE_CODE);
    }

    public static void getShareRoomId(final int mListener) {
        toCocos(mListener, Constants.SHARE_ROOM_ID);
    }

    public static void getShareRoomType(final int mListener) {
        toCocos(mListener, Constants.SHARE_ROOM_TYPE);
    }

    public static void getWakeUpRoomId(final int mListener) {
        // These read the wake-up fields rather than the share fields.
        toCocos(mListener, Constants.WAKEUP_ROOM_ID);
    }

    public static void getWakeUpRoomType(final int mListener) {
        toCocos(mListener, Constants.WAKEUP_ROOM_TYPE);
    }

    public static void share(final int mListener, String title, String content, String imgurl, String shareLink, String way2) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);

        // Characters in the allow string, such as : / ? & = and %, are kept, so the URL keeps its
        // structure and existing escapes are not encoded twice. Other characters, such as a space,
        // become UTF-8 percent escapes; for example, "a b" becomes "a%20b".
        String encodePath = Uri.encode(shareLink, "-![.:/,%?&=]");
        sp.setUrl(encodePath);
        // A null or empty imgurl falls back to a fixed icon address.
        if (imgurl != null && !imgurl.equals("")) {
            sp.setImageUrl(imgurl);
        } else {
            sp.setImageUrl("https://static.example/icon/xjx_108_log_icon.png");
        }

        Platform plat = null;

        // "0" and "1" pick the WeChat friend and moments platforms with share type 4. "2" and "3"
        // pick QQ and QZone and set the title URL to the raw, unencoded link. Any other value
        // takes the same path as "3".
        switch (way2) {
            case "0"://微信好友
                sp.setShareType(4);
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "1"://微信朋友圈
                sp.setShareType(4);
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "2"://QQ
                // The title URL gets shareLink as passed in, while the URL set above gets the
                // encoded form.
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "3"://QQ空间
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QZone.NAME);
                break;
            default:
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        // Lua gets "1" on completion and "0" on both error and cancel, so this caller cannot tell
        // a cancel from a failure.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toCocos(mListener, "0");//分享失败
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap hashMap) {
                toCocos(mListener, "1");//分享成功
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toCocos(mListener, "0");//取消分享
            }
        });
        plat.share(sp);
    }

    /**
     * webview 分享
     *
     * @param title
     * @param content
     * @param imgurl
     * @param shareLink
     * @param way2
     */
    public static void shareH5(String title, String content, String imgurl, String shareLink, String way2) {
        // This builds the share exactly as share does, but reports the result to the web page
        // through WebViewCocos instead of to Lua.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);

        String encodePath = Uri.encode(shareLink, "-![.:/,%?&=]");
        sp.setUrl(encodePath);
        if (imgurl != null && !imgurl.equals("")) {
            sp.setImageUrl(imgurl);
        } else {
            sp.setImageUrl("https://static.example/icon/xjx_108_log_icon.png");
        }

        Platform plat = null;
        // This uses the same way2 mapping as share: "0" and "1" go to WeChat, "2" goes to QQ, and
        // "3" or anything else goes to QZone.
        switch (way2) {
            case "0"://微信好友
                sp.setShareType(4);
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "1"://微信朋友圈
                sp.setShareType(4);
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "2"://QQ
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "3"://QQ空间
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QZone.NAME);
                break;
            default:
                sp.setTitleUrl(shareLink);
                plat = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Gson writes a char as a one-character string, so the page receives
                // {"data":"0","tid":19121} on error. The tid value is the same in all three
                // callbacks.
                Gson gson = new GsonBuilder().setLenient().create();
                Map<String, Object> map = new HashMap<>();
                map.put("data", '0');
                map.put("tid", 19121);
                WebViewCocos.getInstance().callH5Back(gson.toJson(map));
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap hashMap) {
                Gson gson = new GsonBuilder().setLenient().create();
                Map<String, Object> map = new HashMap<>();
                // "1" marks a completed share.
                map.put("data", '1');
                map.put("tid", 19121);
                WebViewCocos.getInstance().callH5Back(gson.toJson(map));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Gson gson = new GsonBuilder().setLenient().create();
                Map<String, Object> map = new HashMap<>();
                // "2" marks a cancelled share. Unlike share, this method lets the page tell a
                // cancel from a failure.
                map.put("data", '2');
                map.put("tid", 19121);
                WebViewCocos.getInstance().callH5Back(gson.toJson(map));
            }
        });
        plat.share(sp);
    }

    /**
     * 录屏屏幕常暗
     *
     * @param mListener
     */
    public static void openLuPing(final int mListener) {
        mContext.runOnUiThread(() -> {
            // FLAG_SECURE makes Android treat the window content as secure, blocking screenshots
            // and screen recording. The change is posted to the UI thread because window flags are
            // changed there.
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        });
    }

    /**
     * 关闭录屏屏幕常暗
     *
     * @param mListener
     */
    public static void closeLuPing(final int mListener) {
        mContext.runOnUiThread(() -> {
            // Removes only FLAG_SECURE and leaves every other window flag as it is.
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        });
    }

    /**
     * 微信分享到小程序
     *
     * @param mListener
     * @param userName,  path
     */

    public static void shareMiniProgram(final int mListener, String userName, String path) {
        // Only userName and path come from the caller. Title, text, image, URL and share type 12
        // are fixed in this method.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        //设置分享参数
        shareParams.setWxUserName(userName);
        shareParams.setWxPath(path);
        // The fixed title and image are used for every mini-program share, whatever the path.
        shareParams.setTitle("充值");
        shareParams.setText("http://www.mob.com");
        shareParams.setImageUrl("https://static.example/icon/wo_logo.png");
        shareParams.setUrl("http://www.baidu.com");
        shareParams.setShareType(12);

        // The listener is set before the share runs, so every callback reaches Lua. "1" means
        // success and "0" means failure.
        weChat.setPlatformActionListener(new PlatformActionListener() { //响应分享回调的监听器
            @Override
            public void onComplete(Platform platform, int i, HashMap hashMap) {
                //返回成功时的处理
                toCocos(mListener, "1");//分享成功
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //返回失败时的处理
                toCocos(mListener, "0");//分享失败
            }

            // Cancel is reported as "3", unlike share, which uses "0" for cancel.
            @Override
            public void onCancel(Platform platform, int i) {
                //用户手动取消时的处理
                toCocos(mListener, "3");//取消分享
            }

        });
        //分享到微信指定小程序
        mContext.runOnUiThread(() -> {
            // The share call is posted to the UI thread. The listener above then forwards the
            // result to the GL thread through toCocos.
            weChat.share(shareParams);
        });
    }

}
