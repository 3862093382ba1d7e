/*
 * Wraps a FrameLayout as a Flutter platform view. Construction hands it to adManager to attach the
 * ad, and dispose asks adManager to detach by adId.
 */
package com.elnoto.flutter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import io.flutter.plugin.platform.PlatformView

/**
 * Flutter PlatformView 只负责提供 Android 原生 View 容器，广告视图由 ElnotoAdManager 挂载到容器中。
 */
internal class ElnotoAdPlatformView(
    context: Context,
    private val adId: String,
    private val adType: String?,
    width: Int,
    height: Int,
    private val adManager: ElnotoAdManager,
) : PlatformView {
    private val container = FrameLayout(context)

    init {
        // A zero or negative width or height leaves the container's layout params unset.
        if (width > 0 && height > 0) {
            container.layoutParams = FrameLayout.LayoutParams(width, height)
        }
        adManager.attachAdView(adId, adType, container, width, height)
    }

    override fun getView(): View = container

    override fun dispose() {
        // Flutter 页面组件销毁时只通知 adManager 解绑该广告视图。
        adManager.detachAdView(adId)
    }
}
