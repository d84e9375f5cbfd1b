/*
 * Two Glide helpers, static from Java. Glide.with(context) ties each load to that context's
 * lifecycle, so a load begun from an activity stops when the activity is destroyed.
 */
package com.ds.utils.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    /** Loads a URL or file path into the view, with no placeholder. */
    @JvmStatic
    fun intoNoDefault(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /** The same, cropped round. */
    @JvmStatic
    fun loadRoundImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
