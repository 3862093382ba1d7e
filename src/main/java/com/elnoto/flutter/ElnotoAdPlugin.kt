/*
 * Serves as both the Flutter plugin and its view factory, and every view it creates shares this
 * object's single ElnotoAdManager.
 */
package com.elnoto.flutter

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Registers the elnoto_ad_view platform view, whose ads the one ElnotoAdManager mounts. */
class ElnotoAdPlugin : PlatformViewFactory(StandardMessageCodec.INSTANCE), FlutterPlugin {
    private val adManager = ElnotoAdManager()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory("elnoto_ad_view", this)
    }

    /**
     * Args that are not a map throw, as does an adId that is missing or not a String; a missing or
     * non-Int width or height becomes 0.
     */
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView = with(args as Map<*, *>) {
        ElnotoAdPlatformView(
            context, get("adId") as String, get("adType") as String?, get("width") as? Int ?: 0, get("height") as? Int ?: 0, adManager,
        )
    }
}
