/*
 * Binds the activity_floating_main layout, a LinearLayout root with title bars, an emoji panel, a
 * photo picker, a text input, several RecyclerViews and a refresh layout with its footer. bind
 * looks up twenty-seven child ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. The room_main_layout child is handed to
 * ActivityFloatingVoiceBinding.bind, so its own three children must be present too. Both inflate
 * overloads finish in bind, so callers get either a fully filled holder or an exception.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;
import com.ds.widget.photo.SelectPhotoView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFloatingMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup: bind assigns the root LinearLayout itself here, so blackView and
     * getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout blackView;

    @NonNull
    public final ImageView chatHome;

    @NonNull
    public final TextView chatName;

    @NonNull
    public final RelativeLayout chatTitle;

    @NonNull
    public final EditText editText;

    @NonNull
    public final CardView emojiDel;

    @NonNull
    public final RelativeLayout emojiParent;

    @NonNull
    public final RecyclerView emojiRecycler;

    @NonNull
    public final ImageView emojiSel;

    @NonNull
    public final CardView emojiSend;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final RecyclerView headList;

    @NonNull
    public final ImageView imgSel;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final CardView photoSend;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout roomHead;

    @NonNull
    public final ImageView roomHome;

    @NonNull
    public final TextView roomId;

    @NonNull
    public final ImageView roomImg;

    /**
     * Holds a nested binding rather than a View; its getRoot() is the room_main_layout view, and
     * its fields give the three children that ActivityFloatingVoiceBinding.bind looked up inside
     * it.
     */
    @NonNull
    public final ActivityFloatingVoiceBinding roomMainLayout;

    @NonNull
    public final ImageView roomMic;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final RelativeLayout roomTitle;

    @NonNull
    public final ImageView roomVoice;

    @NonNull
    public final SelectPhotoView selectPhoto;

    @NonNull
    public final RelativeLayout selectPhotoParent;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View selectedKu;

    /**
     * Private, so bind is the only way to build an instance; it just stores views that bind has
     * already checked for null.
     */
    private ActivityFloatingMainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blackView, @NonNull ImageView chatHome,
            @NonNull TextView chatName, @NonNull RelativeLayout chatTitle,
            @NonNull EditText editText, @NonNull CardView emojiDel,
            @NonNull RelativeLayout emojiParent, @NonNull RecyclerView emojiRecycler,
            @NonNull ImageView emojiSel, @NonNull CardView emojiSend,
            @NonNull ClassicsFooter footer, @NonNull RecyclerView headList, @NonNull ImageView imgSel,
            @NonNull RecyclerView listView, @NonNull CardView photoSend,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout roomHead,
            @NonNull ImageView roomHome, @NonNull TextView roomId, @NonNull ImageView roomImg,
            @NonNull ActivityFloatingVoiceBinding roomMainLayout, @NonNull ImageView roomMic,
            @NonNull TextView roomName, @NonNull RelativeLayout roomTitle,
            @NonNull ImageView roomVoice, @NonNull SelectPhotoView selectPhoto,
            @NonNull RelativeLayout selectPhotoParent, @NonNull View selectedKu) {
        this.rootView = rootView;
        this.blackView = blackView;
        this.chatHome = chatHome;
        this.chatName = chatName;
        this.chatTitle = chatTitle;
        this.editText = editText;
        this.emojiDel = emojiDel;
        this.emojiParent = emojiParent;
        this.emojiRecycler = emojiRecycler;
        this.emojiSel = emojiSel;
        this.emojiSend = emojiSend;
        this.footer = footer;
        this.headList = headList;
        this.imgSel = imgSel;
        this.listView = listView;
        this.photoSend = photoSend;
        this.refreshLayout = refreshLayout;
        this.roomHead = roomHead;
        this.roomHome = roomHome;
        this.roomId = roomId;
        this.roomImg = roomImg;
        this.roomMainLayout = roomMainLayout;
        this.roomMic = roomMic;
        this.roomName = roomName;
        this.roomTitle = roomTitle;
        this.roomVoice = roomVoice;
        this.selectPhoto = selectPhoto;
        this.selectPhotoParent = selectPhotoParent;
        this.selectedKu = selectedKu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params to the inflated root; attachment happens in the addView
        // call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_floating_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before a missing child could be reported.
            LinearLayout blackView = (LinearLayout) rootView;

            // Lookups run in this order and the first null wins: if both chat_home and room_mic
            // are missing, only chat_home is named in the error.
            id = R.id.chat_home;
            ImageView chatHome = ViewBindings.findChildViewById(rootView, id);
            if (chatHome == null) {
                break missingId;
            }

            id = R.id.chat_name;
            TextView chatName = ViewBindings.findChildViewById(rootView, id);
            if (chatName == null) {
                break missingId;
            }

            id = R.id.chat_title;
            RelativeLayout chatTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatTitle == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.emoji_del;
            CardView emojiDel = ViewBindings.findChildViewById(rootView, id);
            if (emojiDel == null) {
                break missingId;
            }

            id = R.id.emoji_parent;
            RelativeLayout emojiParent = ViewBindings.findChildViewById(rootView, id);
            if (emojiParent == null) {
                break missingId;
            }

            id = R.id.emoji_recycler;
            RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
            if (emojiRecycler == null) {
                break missingId;
            }

            id = R.id.emoji_sel;
            ImageView emojiSel = ViewBindings.findChildViewById(rootView, id);
            if (emojiSel == null) {
                break missingId;
            }

            id = R.id.emoji_send;
            CardView emojiSend = ViewBindings.findChildViewById(rootView, id);
            if (emojiSend == null) {
                break missingId;
            }

            id = R.id.footer;
            ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.head_list;
            RecyclerView headList = ViewBindings.findChildViewById(rootView, id);
            if (headList == null) {
                break missingId;
            }

            id = R.id.img_sel;
            ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
            if (imgSel == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.photo_send;
            CardView photoSend = ViewBindings.findChildViewById(rootView, id);
            if (photoSend == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.room_head;
            RelativeLayout roomHead = ViewBindings.findChildViewById(rootView, id);
            if (roomHead == null) {
                break missingId;
            }

            id = R.id.room_home;
            ImageView roomHome = ViewBindings.findChildViewById(rootView, id);
            if (roomHome == null) {
                break missingId;
            }

            id = R.id.room_id;
            TextView roomId = ViewBindings.findChildViewById(rootView, id);
            if (roomId == null) {
                break missingId;
            }

            id = R.id.room_img;
            ImageView roomImg = ViewBindings.findChildViewById(rootView, id);
            if (roomImg == null) {
                break missingId;
            }

            // Found as a plain View and then bound on its own; if one of its children is missing,
            // the nested bind throws with that child's id, and the lookups after this point,
            // room_mic onwards, never run.
            id = R.id.room_main_layout;
            View roomMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomMainLayout == null) {
                break missingId;
            }
            // The nested bind also casts this view to LinearLayout, so the view with id
            // room_main_layout must be a LinearLayout or binding fails with ClassCastException.
            ActivityFloatingVoiceBinding binding_roomMainLayout = ActivityFloatingVoiceBinding.bind(roomMainLayout);

            id = R.id.room_mic;
            ImageView roomMic = ViewBindings.findChildViewById(rootView, id);
            if (roomMic == null) {
                break missingId;
            }

            id = R.id.room_name;
            TextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.room_title;
            RelativeLayout roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }

            id = R.id.room_voice;
            ImageView roomVoice = ViewBindings.findChildViewById(rootView, id);
            if (roomVoice == null) {
                break missingId;
            }

            id = R.id.select_photo;
            SelectPhotoView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.select_photo_parent;
            RelativeLayout selectPhotoParent = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoParent == null) {
                break missingId;
            }

            id = R.id.selected_ku;
            View selectedKu = ViewBindings.findChildViewById(rootView, id);
            if (selectedKu == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups and the nested bind succeeded; many
            // parameters share a type, such as the ImageViews and RecyclerViews, so a swapped
            // argument here would still compile and silently bind the wrong view.
            return new ActivityFloatingMainBinding((LinearLayout) rootView, blackView, chatHome,
                    chatName, chatTitle, editText, emojiDel, emojiParent, emojiRecycler, emojiSel,
                    emojiSend, footer, headList, imgSel, listView, photoSend, refreshLayout,
                    roomHead, roomHome, roomId, roomImg, binding_roomMainLayout, roomMic, roomName,
                    roomTitle, roomVoice, selectPhoto, selectPhotoParent, selectedKu);
        }
        // id still holds the value set just before the failed lookup, so getResourceName reports
        // exactly the view that was null, in the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
