/*
 * Attaches the plugin to a stub registry and creates an ad view through the registered factory. It
 * then checks that the view's container reports 320 by 50 layout params and holds one child until
 * dispose empties it.
 */
package com.elnoto.flutter

import android.widget.FrameLayout
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.platform.PlatformViewRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ElnotoAdPluginTest {
    @Test
    fun adViewShowsAdUntilDisposed() {
        val registry = PlatformViewRegistry()
        ElnotoAdPlugin().onAttachedToEngine(FlutterPluginBinding(registry))
        val params = mapOf("adId" to "a", "adType" to "banner", "width" to 320, "height" to 50)
        // The lookup uses the same type string the plugin registers, so renaming either one makes
        // this line throw.
        val view = registry.factories["elnoto_ad_view"]!!.create(RuntimeEnvironment.getApplication(), 1, params)
        val container = view.getView() as FrameLayout
        assertEquals(320 to 50, container.layoutParams.run { width to height })
        assertEquals(1, container.childCount)
        view.dispose()
        assertEquals(0, container.childCount)
    }
}
