/*
 * Puts an ad-network view into the given container, using the given size only when both width and
 * height are positive.
 */
package com.elnoto.flutter

import adnetwork.createAdView
import android.widget.FrameLayout

/** Mounts each ad's view into its container, remembered by adId until detached. */
internal class ElnotoAdManager {
    private val containers = HashMap<String, FrameLayout>()

    fun attachAdView(adId: String, adType: String?, container: FrameLayout, width: Int, height: Int) {
        val adView = createAdView(container.context, adType)
        if (width > 0 && height > 0) container.addView(adView, width, height) else container.addView(adView)
        // Attaching the same adId again replaces the stored container, so detach then empties only
        // the latest one.
        containers[adId] = container
    }

    fun detachAdView(adId: String) {
        containers.remove(adId)?.removeAllViews()
    }
}
