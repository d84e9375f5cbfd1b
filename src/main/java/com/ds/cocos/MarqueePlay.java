/*
 * Displays announcement banners over a Cocos2d-x activity when Lua asks for them, and reports back
 * to Lua through function handles that run on the GL thread. setMarqueeLayout must first store the
 * activity and the host FrameLayout. playMarquee then parses the JSON into a MarqueeInfoModel and,
 * on the UI thread, inflates a banner whose item layout, icon and margins depend on the model's
 * way code, filling each copy through setViewChild. The banner scrolls its text, loads an SVGA
 * background from a URL, the assets or a file, and slides in, holds and slides out; it is then
 * removed and endLua receives "1", while ways without a case get a timed system-message strip
 * instead. Static fields hold the latest banner view and handler, which overlapping calls and
 * destoryBanner share, and a failure during the build still sends the end signal and an error
 * report.
 */
package com.ds.cocos;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ds.app.App;
import com.ds.bean.MarqueeInfoModel;
import com.ds.bean.alcohol;
import com.ds.utils.ScreenUtils;
import com.ds.utils.glide.GlideUtils;
import com.ds.voiceyami.R;
import com.ds.widget.marquee.MarqueeView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * All state is static, so the class serves one activity and one host layout at a time, and its
 * view changes are posted to the UI thread with runOnUiThread.
 */
public class MarqueePlay {

    /**
     * Most recent banner root inflated by playMarquee. A new call overwrites it even while an
     * older banner is still animating, and the older banner's end callback clears it only if it
     * still points at that older view; destoryBanner removes whatever view it holds.
     */
    private static View marqueeView;
    /**
     * Activity used for inflating, resources, thread hops and Lua callbacks; only setMarqueeLayout
     * assigns it.
     */
    private static Cocos2dxActivity mContext;
    /**
     * Container that receives both the banner and the system-message strip.
     */
    private static FrameLayout mFrameLayout;
    /**
     * Handler most recently created by playMarquee for its delayed scroll start; each banner sets
     * it to null when it ends.
     */
    private static Handler handler;

    /**
     * Must be called before any other method here. mContext and mFrameLayout are dereferenced
     * without null checks.
     */
    public static void setMarqueeLayout(FrameLayout layout, Cocos2dxActivity activity) {
        mFrameLayout = layout;
        mContext = activity;
    }

    /**
     * 在 GL 线程回调 Lua 函数
     */
    private static void toCocos(int luaFun, String content) {
        // The Lua call is queued rather than run inline, so it executes after the calling
        // UI-thread code returns; luaFun is the function handle the Lua side passed in.
        mContext.runOnGLThread(() -> {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFun, content);
        });
    }

    /**
     * Hides the current banner at once, without its slide-out animation and without calling any
     * Lua end function. The null check reads the field on the caller's thread, and the posted
     * lambda reads it again when it runs. The strip built by playMarquee's default branch is never
     * stored in marqueeView, so this leaves it alone.
     */
    public static void destoryBanner() {
        if (marqueeView != null) {
            mContext.runOnUiThread(() -> {
                try {
                    // Any exception from the removal is ignored.
                    mFrameLayout.removeView(marqueeView);
                } catch (Exception ignore) {

                }
            });
        }
    }

    /**
     * 展示轮播信息
     */
    public static void playMarquee(int
                                           endLua,
                                   int clickLua, String json, String roomName, String showName, String roomtype) {
        // Logs the raw JSON before any parsing, so the payload is in the log even when parsing
        // later fails.
        Log.e("横幅消息", json);
        // The whole build runs on the UI thread because it creates and attaches views; playMarquee
        // itself returns at once.
        mContext.runOnUiThread(() -> {
            // Tracks the banner only once it is actually attached, so the catch block at the end
            // removes nothing when the failure comes before attachment, since added is still null
            // then.
            View added = null;
            try {
                // Lenient Gson accepts loosely formed JSON. A null model or way makes the first
                // dereference throw, and the outer catch handles that.
                Gson
                        gson = new GsonBuilder().setLenient().create();
                MarqueeInfoModel model = gson.fromJson(json, MarqueeInfoModel.class);
                String way = model.getWay();
                String path = model.getPath();
                //加载布局
                marqueeView = LayoutInflater.from(mContext).inflate(R.layout.marquee_layout, null);
                // The banner is full width and 155dp tall; dp2Px converts this to pixels for the
                // current density.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dp2Px(mContext, 155));
                marqueeView.setLayoutParams(params);
                // Way "8" has no case in the switch below, so it lands in the default branch,
                // which builds a separate system strip. Skipping the add keeps this banner out of
                // the frame for that way, though the field still holds the detached view.
                if (!way.equals("8")) {
                    mFrameLayout.addView(marqueeView);
                    added = marqueeView;
                }

                // marquee scrolls its child row; marquee_view_child receives up to three copies of
                // the item layout after the switch.
                MarqueeView marquee = marqueeView.findViewById(R.id.marquee_view);
                LinearLayout marquee_view_child = new LinearLayout(mContext);
                marquee_view_child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                marquee_view_child.setOrientation(LinearLayout.HORIZONTAL);

                ImageView icon_wg = marqueeView.findViewById(R.id.icon_wg);
                ImageView big_gift_img = marqueeView.findViewById(R.id.big_gift_img);
                // The listener runs on each tap, long after the surrounding try/catch has
                // finished, so anything it throws is not handled there. For bar_type "2" the raw
                // JSON goes to clickLua unchanged; otherwise every occurrence of the text
                // "roomtype" anywhere in the JSON string becomes "gameid".
                icon_wg.setOnClickListener(v -> {
                    if (model.getBar_type().equals("2")) {
                        toCocos(clickLua, json);
                    } else {
                        toCocos(clickLua, json.replace("roomtype", "gameid"));
                    }
                });
                // Each case assigns these. Cases "9" and "17" fill only newView1 and set the other
                // two to null, which the adds after the switch check for; the default branch
                // returns before they are read.
                View newView1, newView2, newView3;
                // way picks the item layout, the icon image and the margins of marquee and
                // icon_wg, and all margins go through dp2PxInt so they scale with density.
                switch (way) {
                    case "1":
                    case "2":
                        // Three identical copies are laid side by side in the scrolling row.
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item1, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item1, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item1, null);

                        // Ways "1" and "2" also show the big gift image loaded from
                        // model.getImg(), and give the icon a 5dp left margin and a 20dp right
                        // margin.
                        icon_wg.setImageResource(R.drawable.icon_wgyx);
                        LinearLayout.LayoutParams marqueeLayoutParams = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, 0, 0);
                        marquee.setLayoutParams(marqueeLayoutParams);

                        big_gift_img.setVisibility(View.VISIBLE);
                        GlideUtils.intoNoDefault(mContext, model.getImg(), big_gift_img);

                        LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 20), 0);
                        icon_wg.setLayoutParams(iconLayoutParams);

                        icon_wg.setVisibility(View.VISIBLE);

                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        break;
                    case "3":
                    case "4":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item3, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item3, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item3, null);

                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        // Ways "3" and "4" keep the layout's own margins and hide the icon, so the
                        // click listener above cannot be reached for them.
                        icon_wg.setVisibility(View.GONE);
                        break;
                    case "5":
                        // Way "5" combines the big gift image with the icon_wg5 icon and the same
                        // 5dp/20dp icon margins as ways "1" and "2".
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item5, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item5, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item5, null);

                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        big_gift_img.setVisibility(View.VISIBLE);
                        GlideUtils.intoNoDefault(mContext, model.getImg(), big_gift_img);
                        LinearLayout.LayoutParams marqueeLayoutParams5 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams5.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, 0, 0);
                        marquee.setLayoutParams(marqueeLayoutParams5);

                        icon_wg.setImageResource(R.drawable.icon_wg5);
                        LinearLayout.LayoutParams iconLayoutParams5 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams5.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 20), 0);
                        icon_wg.setLayoutParams(iconLayoutParams5);
                        icon_wg.setVisibility(View.VISIBLE);

                        break;
                    case "6":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item6, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item6, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item6, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);

                        // The 70dp left margin on the scroller and the 35dp right margin on the
                        // icon are used only by way "6".
                        LinearLayout.LayoutParams marqueeLayoutParams6 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams6.setMargins(ScreenUtils.dp2PxInt(mContext, 70), 0, ScreenUtils.dp2PxInt(mContext, 0), 0);
                        marquee.setLayoutParams(marqueeLayoutParams6);

                        icon_wg.setImageResource(R.drawable.icon_wg6);

                        LinearLayout.LayoutParams iconLayoutParams6 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams6.setMargins(ScreenUtils.dp2PxInt(mContext, 0), 0, ScreenUtils.dp2PxInt(mContext, 35), 0);
                        icon_wg.setLayoutParams(iconLayoutParams6);

                        icon_wg.setVisibility(View.VISIBLE);

                        break;
                    case "7":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item7, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item7, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item7, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        icon_wg.setImageResource(R.drawable.icon_wg7);
                        icon_wg.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams marqueeLayoutParams7 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        // Way "7" shifts the scroller 30dp right and lifts it with a 10dp bottom
                        // margin.
                        marqueeLayoutParams7.setMargins(ScreenUtils.dp2PxInt(mContext, 30), 0, 0, ScreenUtils.dp2PxInt(mContext, 10));
                        marquee.setLayoutParams(marqueeLayoutParams7);

                        LinearLayout.LayoutParams iconLayoutParams7 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams7.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 20), 0);
                        icon_wg.setLayoutParams(iconLayoutParams7);

                        break;
                    case "9":
                        // Way "9" uses one copy of marquee_layout_item8, and setViewChild sets no
                        // text for it, so the row shows the layout as inflated.
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item8, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        icon_wg.setImageResource(R.drawable.icon_wg9);
                        icon_wg.setVisibility(View.VISIBLE);
                        newView2 = null;
                        newView3 = null;

                        LinearLayout.LayoutParams iconLayoutParams9 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        // Here the icon gets a 5dp top margin and a 40dp right margin, unlike the
                        // left/right pairs of the other ways.
                        iconLayoutParams9.setMargins(0, ScreenUtils.dp2PxInt(mContext, 5), ScreenUtils.dp2PxInt(mContext, 40), 0);
                        icon_wg.setLayoutParams(iconLayoutParams9);
                        break;
                    //情侣爱心跑马灯
                    case "10":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item10, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item10, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item10, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        // showtype "1" picks icon_love4, "2" and "3" both pick icon_love3, and any
                        // other non-null value picks icon_love5; a null showtype throws and goes
                        // to the outer catch.
                        String showtype = model.getShowtype();
                        if (showtype.equals("1")) {
                            icon_wg.setImageResource(R.drawable.icon_love4);
                        } else if (showtype.equals("2")) {
                            icon_wg.setImageResource(R.drawable.icon_love3);
                        } else if (showtype.equals("3")) {
                            icon_wg.setImageResource(R.drawable.icon_love3);
                        } else {
                            icon_wg.setImageResource(R.drawable.icon_love5);
                        }
                        icon_wg.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams marqueeLayoutParams10 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams10.setMargins(ScreenUtils.dp2PxInt(mContext, 30), 0, 0, ScreenUtils.dp2PxInt(mContext, 15));
                        marquee.setLayoutParams(marqueeLayoutParams10);

                        LinearLayout.LayoutParams iconLayoutParams10 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams10.setMargins(0, ScreenUtils.dp2PxInt(mContext, 6), ScreenUtils.dp2PxInt(mContext, 23), 15);
                        icon_wg.setLayoutParams(iconLayoutParams10);
                        break;
                    //喝酒弹幕
                    case "12":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item12, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item12, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item12, null);
                        // Way "12" sets its icon and margins before filling the copies;
                        // setViewChild then builds a drinks list from model.getInfo() for each
                        // copy.
                        icon_wg.setImageResource(R.drawable.icon_bar_gift);
                        big_gift_img.setVisibility(View.VISIBLE);
                        GlideUtils.intoNoDefault(mContext, model.getImg(), big_gift_img);

                        LinearLayout.LayoutParams marqueeLayoutParams12 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams12.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 5), 0);
                        marquee.setLayoutParams(marqueeLayoutParams12);

                        LinearLayout.LayoutParams iconLayoutParams12 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams12.setMargins(0, 0, ScreenUtils.dp2PxInt(mContext, 45), 0);
                        icon_wg.setLayoutParams(iconLayoutParams12);
                        icon_wg.setVisibility(View.VISIBLE);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        break;
                    case "13":
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item13, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item13, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item13, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        // Way "13" shows the big gift image here, and setViewChild loads the same
                        // image again inside each copy.
                        big_gift_img.setVisibility(View.VISIBLE);

                        GlideUtils.intoNoDefault(mContext, model.getImg(), big_gift_img);
                        LinearLayout.LayoutParams marqueeLayoutParams13 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams13.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 5), 0);
                        marquee.setLayoutParams(marqueeLayoutParams13);

                        icon_wg.setImageResource(R.drawable.icon_bar_look);

                        LinearLayout.LayoutParams iconLayoutParams13 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams13.setMargins(0, 0, ScreenUtils.dp2PxInt(mContext, 30), 0);
                        icon_wg.setLayoutParams(iconLayoutParams13);

                        icon_wg.setVisibility(View.VISIBLE);

                        break;
                    case "15":
                    case "16":
                        // Ways "15" and "16" share one layout; setViewChild loads their gift image
                        // from getGifturl instead of getImg.
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item15, null);
                        newView2 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item15, null);
                        newView3 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item15, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        setViewChild(newView2, way, model, roomName, showName, roomtype);
                        setViewChild(newView3, way, model, roomName, showName, roomtype);
                        icon_wg.setImageResource(R.drawable.icon_wg5);
                        icon_wg.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams marqueeLayoutParams15 = (LinearLayout.LayoutParams) marquee.getLayoutParams();
                        marqueeLayoutParams15.setMargins(ScreenUtils.dp2PxInt(mContext, 30), 0, 0, ScreenUtils.dp2PxInt(mContext, 0));
                        marquee.setLayoutParams(marqueeLayoutParams15);

                        LinearLayout.LayoutParams iconLayoutParams15 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams15.setMargins(ScreenUtils.dp2PxInt(mContext, 5), 0, ScreenUtils.dp2PxInt(mContext, 20), 0);
                        icon_wg.setLayoutParams(iconLayoutParams15);
                        break;
                    case "17":
                        // Way "17" uses a single copy and is the only way whose scroll is never
                        // started below, so its text stays still.
                        newView1 = mContext.getLayoutInflater().inflate(R.layout.marquee_layout_item17, null);
                        setViewChild(newView1, way, model, roomName, showName, roomtype);
                        icon_wg.setImageResource(R.drawable.icon_wg17);
                        icon_wg.setVisibility(View.VISIBLE);
                        newView2 = null;
                        newView3 = null;

                        LinearLayout.LayoutParams iconLayoutParams17 = (LinearLayout.LayoutParams) icon_wg.getLayoutParams();
                        iconLayoutParams17.setMargins(0, 0, ScreenUtils.dp2PxInt(mContext, 21), ScreenUtils.dp2PxInt(mContext, 1));
                        icon_wg.setLayoutParams(iconLayoutParams17);

                        break;
                    default:
                        // Any other way, including "8", shows a 30dp strip placed 40dp from the
                        // top instead of the banner. For ways other than "8", the banner inflated
                        // above has already been added to the frame before this point.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.system_msg_layout, null);
                        FrameLayout.LayoutParams stripParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2PxInt(mContext, 30));
                        stripParams.setMargins(0, ScreenUtils.dp2PxInt(mContext, 40), 0, 0);
                        view.setLayoutParams(stripParams);
                        mFrameLayout.addView(view);
                        MarqueeView systemMarquee = view.findViewById(R.id.system_marquee);
                        // The content text appears twice, in 13sp white, with a run of spaces
                        // between the copies, so the scroll shows a gap before the text repeats.
                        TextView t1 = new TextView(mContext);
                        t1.setText(model.getContent());
                        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        t1.setTextColor(mContext.getResources().getColor(R.color.white));
                        TextView t2 = new TextView(mContext);
                        t2.setText("              ");
                        TextView t3 = new TextView(mContext);
                        t3.setText(model.getContent());
                        t3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        t3.setTextColor(mContext.getResources().getColor(R.color.white));

                        LinearLayout linearLayout = new LinearLayout(mContext);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        linearLayout.addView(t1);
                        linearLayout.addView(t2);
                        linearLayout.addView(t3);

                        systemMarquee.addView(linearLayout);
                        // Looper.myLooper() is the UI looper here because this code runs inside
                        // runOnUiThread; the static field now holds this new handler.
                        handler = new Handler(Looper.myLooper());
                        Handler stripHandler = handler;
                        // Timeline for the strip: scrolling starts 2000ms after display, slide-out
                        // starts at 15000ms, and removal plus the Lua end call follow 400ms later,
                        // about 15400ms in total.
                        handler.postDelayed(systemMarquee::startScroll, 2000);

                        // The strip slides in from the right now and out to the left when the
                        // 15000ms delay fires; these times are fixed and ignore giftduration.
                        Animation rightIn = AnimationUtils.loadAnimation(mContext, R.anim.dialog_in_right);
                        Animation leftOut = AnimationUtils.loadAnimation(mContext, R.anim.dialog_out_left);
                        view.startAnimation(rightIn);
                        handler.postDelayed(() -> {
                            view.startAnimation(leftOut);
                            // Its own handler: another banner may have replaced or cleared the field.
                            stripHandler.postDelayed(() -> {
                                Log.e("横幅消息", model.getGiftname() + "---结束");
                                systemMarquee.stopScroll();
                                mFrameLayout.removeView(view);
                                // Clears the shared field even if a later banner has since stored
                                // its own handler there.
                                handler = null;
                                // endLua gets "1" here just as on the banner path and the failure
                                // path, so Lua receives the same signal in each case.
                                toCocos(endLua, "1");
                            }, 400);

                        }, 15000);

                        // Returning skips the SVGA background, the giftduration logic and the
                        // slide animation below, which apply only to the banner layouts.
                        return;
                }
                // Every case that reaches here has set newView1, while copies two and three are
                // added only when present.
                marquee_view_child.addView(newView1);
                if (newView2 != null) {
                    marquee_view_child.addView(newView2);
                }
                if (newView3 != null) {
                    marquee_view_child.addView(newView3);
                }
                // The filled row is handed to the MarqueeView before the delayed startScroll below
                // runs.
                marquee.setParentView(marquee_view_child);
                // Scrolling starts 2000ms after the banner is built, after the 700ms slide-in has
                // finished.
                MarqueePlay.handler = new Handler(Looper.myLooper());
                if (!way.equals("17")) {
                    MarqueePlay.handler.postDelayed(marquee::startScroll, 2000);
                }


                // This local handler shadows the static field. It keeps the row hidden for the
                // first 300ms of the 700ms slide-in and then shows it.
                Handler handler = new Handler(Looper.myLooper());
                marquee_view_child.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        marquee_view_child.setVisibility(View.VISIBLE);
                    }
                }, 300);

                // svga_bg is the animated background, widened to a fixed 540dp whatever the screen
                // width.
                SVGAImageView giftImage = marqueeView.findViewById(R.id.svga_bg);
                //设置宽度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftImage.getLayoutParams();
                layoutParams.width = ScreenUtils.dp2PxInt(mContext, 540);
                giftImage.setLayoutParams(layoutParams);

                // Decoding goes through SVGAParser and reports back through parseCompletion; the
                // rest of this method does not wait for it.
                SVGAParser parser = new SVGAParser(mContext);
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // Stops any earlier animation, sets the decoded video, then steps to frame
                        // 0 with play set to true so it starts from the beginning.
                        giftImage.stopAnimation(true);
                        giftImage.setVideoItem(videoItem);
                        giftImage.stepToFrame(0, true);
                    }

                    // A failed decode is ignored: the banner still shows, scrolls and ends on its
                    // timer, only without the background.
                    @Override
                    public void onError() {

                    }
                };
                try {
                    // The path is sorted by substring. Anything containing "http" is fetched as a
                    // URL, anything containing "assets" is read from the app assets with every
                    // "assets/" removed, and anything else is opened as a local file. For example,
                    // "assets/svga/a.svga" becomes "svga/a.svga".
                    if (path.contains("http")) {
                        URL url = new URL(path);
                        parser.decodeFromURL(url, parseCompletion);
                    } else if (path.contains("assets")) {
                        path = path.replace("assets/", "");
                        parser.decodeFromAssets(path, parseCompletion);
                    } else {
                        FileInputStream fileInputStream = new FileInputStream(path);
                        // The final true asks the parser to close the file stream once decoding is
                        // done.
                        parser.decodeFromInputStream(fileInputStream, "", parseCompletion, true);
                    }
                } catch (Exception e) {
                    // A bad URL, a missing file or a null path ends up here; the error is printed
                    // and the banner carries on without a background.
                    e.printStackTrace();
                }

                //横幅播放时长，此处为默认15s
                int duration = 15000;
                // giftduration is in seconds and can only lengthen the hold: "20" gives 20000ms,
                // while "10" gives 10000, which is not above 15000, so the default stays. A
                // non-numeric value throws NumberFormatException into the outer catch. A value
                // such as "3000000" overflows int when multiplied, wrapping 3000000000 to
                // -1294967296, so the default is kept.
                if (model.getGiftduration() != null && !model.getGiftduration().isEmpty() && Integer.parseInt(model.getGiftduration()) * 1000 > duration) {
                    duration = Integer.parseInt(model.getGiftduration()) * 1000;
                }
                // marquee_layout is the part that slides, while the root stays in the frame until
                // removal.
                RelativeLayout marqueeLayout = marqueeView.findViewById(R.id.marquee_layout);
                int finalDuration = duration;
                // Captures this banner's root so the end callback removes it, and compares against
                // it, even after a later playMarquee call has replaced the field.
                View finalMarqueeView = marqueeView;
                // Slides in from the right over 700ms, holds for finalDuration, then slides left
                // over 350ms. With the default hold, the banner lasts about 700 + 15000 + 350 =
                // 16050ms before onStop runs.
                ViewAnimator.animate(marqueeLayout).translationX(App.SCREEN_WIDTH, 0).singleInterpolator(new DecelerateInterpolator()).duration(700).start()
                        .thenAnimate(marqueeLayout)//在上一个动画结束后继续下一次动画
                        .translationX(0, -App.SCREEN_WIDTH)
                        .singleInterpolator(new AccelerateInterpolator()).duration(350).startDelay(finalDuration)
                        .onStop(() -> {
                            Log.e("横幅消息", model.getGiftname() + "---结束");
                            marquee.stopScroll();
                            removeView(finalMarqueeView);
                            // Clears the field only if no newer banner has taken it, so a later
                            // banner stays reachable through destoryBanner.
                            if (marqueeView == finalMarqueeView) {
                                marqueeView = null;
                            }
                            MarqueePlay.handler = null;
                            // Tells Lua this banner is finished; the strip path and the catch
                            // below make the same endLua call.
                            toCocos(endLua, "1");
                        });
            } catch (Exception e) {
                // Removes the banner only if it had been attached, since added is null otherwise.
                // It then still calls endLua, so the Lua side receives an end signal even though
                // nothing played.
                removeView(added);
                toCocos(endLua, "1");
                Map bugReport = new HashMap<>();
                bugReport.put("message", "礼物横幅报错");
                // json + "" turns a null json into the text "null", so the map always holds a
                // string.
                bugReport.put("detail", json + "");
                // The report map is serialized with a plain Gson instance and handed to
                // MobileData.sendBuglyError.
                MobileData.sendBuglyError(new Gson().toJson(bugReport));
            }

        });
    }

    /**
     * 需要显示的子条目
     */
    private static void setViewChild(View childView, String way, MarqueeInfoModel model, String roomName, String showName, String roomtype) {
        // Prefers goodid as the displayed room number. TextUtils.isEmpty treats both null and ""
        // as empty, so a null goodid with roomid "8801" shows "8801".
        String roomNum = TextUtils.isEmpty(model.getGoodid()) ? model.getRoomid() : model.getGoodid();
        // Each branch looks up the view ids of the layout that playMarquee inflated for the same
        // way, so changing that mapping there means changing the lookups here too.
        switch (way) {
            case "1":
            case "2":
            case "11":
                TextView t1 = childView.findViewById(R.id.text1);
                t1.setText(showName);
                break;
            case "13":
                TextView u1 = childView.findViewById(R.id.text1);
                TextView u2 = childView.findViewById(R.id.text2);
                TextView u3 = childView.findViewById(R.id.text3);
                TextView u4 = childView.findViewById(R.id.text4);
                ImageView u5 = childView.findViewById(R.id.gift_img);
                u1.setText(showName);
                // The %s format turns a null roomName into the text "null" instead of throwing.
                u2.setText(String.format("%s", roomName));
                u3.setText(roomtype);
                u4.setText(String.format("%sx%s", model.getGiftname(), model.getGiftcount()));
                GlideUtils.intoNoDefault(mContext, model.getImg(), u5);
                break;
            //情侣爱心
            case "10":
                TextView f1 = childView.findViewById(R.id.text1);
                TextView f2 = childView.findViewById(R.id.text2);
                TextView f3 = childView.findViewById(R.id.text3);
                f1.setText(model.getName1());
                f2.setText(model.getName2());
                // Builds a line naming the room, roomNum and the love effect's name, shown
                // alongside the two names set above.
                f3.setText(String.format("在%s房间(ID:%s)牵手成功，触发特效'%s'", roomName, roomNum, model.getLovename()));
                break;
            // Way "9" fills nothing, so its single copy shows whatever its layout defines.
            case "9":
                break;
            case "6":
            case "15":
            case "16":
                ImageView i1 = childView.findViewById(R.id.gift_img);
                TextView j1 = childView.findViewById(R.id.text1);
                j1.setText(showName);
                // Only "15" and "16" take the image from getGifturl; "6" uses getImg.
                if (way.equals("15") || way.equals("16")) {
                    GlideUtils.intoNoDefault(mContext, model.getGifturl(), i1);
                } else {
                    GlideUtils.intoNoDefault(mContext, model.getImg(), i1);
                }
                break;
            case "12":
                TextView k1 = childView.findViewById(R.id.text1);
                TextView k2 = childView.findViewById(R.id.text2);
                TextView k3 = childView.findViewById(R.id.text3);
                TextView k4 = childView.findViewById(R.id.text4);

                k1.setText(showName);
                k2.setText(String.format("%s卡座", model.getCassettenumber()));
                k3.setText(model.getSummoney());
                // Each drink adds two spaces, its name, "x" and its count. With entries Beer×2 and
                // Wine×1 the text becomes "  Beerx2  Winex1", leading spaces included. A null info
                // array throws, which ends the whole banner through playMarquee's catch.
                String drinks = "";
                alcohol[] info = model.getInfo();
                for (int i = 0; i < info.length; i++) {
                    alcohol dataInfo = info[i];
                    drinks = String.format("%s  %sx%s", drinks, dataInfo.getAlcoholname(), dataInfo.getCount());
                }
                k4.setText(drinks);
                break;
            case "17":
                TextView h1 = childView.findViewById(R.id.text1);
                h1.setText(showName);
                break;
            case "4":
            case "3":
                ImageView g1 = childView.findViewById(R.id.head_img);
                TextView g2 = childView.findViewById(R.id.text1);
                TextView g3 = childView.findViewById(R.id.text2);
                ImageView g4 = childView.findViewById(R.id.level_img);
                TextView g5 = childView.findViewById(R.id.level_num);
                GlideUtils.loadRoundImage(mContext, model.getHeadimgurl(), g1);
                g2.setText(showName);
                // Way "3" labels a charm-level rise and "4" a wealth-level rise; both load the
                // level badge from getImg.
                if (way.equals("3")) {
                    g3.setText("魅力等级提升");
                } else {
                    g3.setText("财富等级提升");
                }
                GlideUtils.intoNoDefault(mContext, model.getImg(), g4);
                g5.setText(model.getGradelevel());
                // Fake bold draws the level number heavier without needing a bold font.
                g5.getPaint().setFakeBoldText(true);
                break;
            case "5":
                TextView e1 = childView.findViewById(R.id.text1);
                TextView e2 = childView.findViewById(R.id.text2);
                TextView e3 = childView.findViewById(R.id.text3);
                TextView e4 = childView.findViewById(R.id.text4);
                ImageView e5 = childView.findViewById(R.id.gift_img);
                e1.setText(showName);
                e2.setText(String.format("%s房间(ID:%s)", roomName, roomNum));
                e3.setText(roomtype);
                // Formats the gift name and count joined by "x", with a leading space, for example
                // " Rosex3".
                e4.setText(String.format(" %sx%s", model.getGiftname(), model.getGiftcount()));
                GlideUtils.intoNoDefault(mContext, model.getImg(), e5);
                break;
            case "7":
            case "8":
            // Way "7" and any way without its own branch use this layout's head image, room line
            // and diamond count. "8" is listed, but from playMarquee it reaches the system strip
            // and never calls setViewChild.
            default:
                ImageView a1 = childView.findViewById(R.id.head_img);
                TextView a2 = childView.findViewById(R.id.text1);
                TextView a3 = childView.findViewById(R.id.text2);
                TextView a4 = childView.findViewById(R.id.text3);
                ImageView a5 = childView.findViewById(R.id.gift_img);
                a2.setText(showName);
                a3.setText(String.format("%s房间(ID:%s)", roomName, roomNum));
                // The third line shows the sent amount, "发出<sendnum>钻石", meaning "sent <sendnum>
                // diamonds".
                a4.setText(String.format("发出%s钻石", model.getSendnum()));
                GlideUtils.loadRoundImage(mContext, model.getHeadimgurl(), a1);
                GlideUtils.intoNoDefault(mContext, model.getImg(), a5);
                break;
        }
    }

    /**
     * Shared removal helper for the normal end and the failure path; any exception is printed and
     * swallowed, so cleanup never aborts the caller.
     */
    private static void removeView(View view) {
        try {
            mFrameLayout.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
