// Stand-in for Flutter's platform views, with factories kept by view type.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View
    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any?>) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    val factories = HashMap<String, PlatformViewFactory>()

    /**
     * Overwrites a duplicate type, whereas Flutter's registry keeps the first and returns false.
     */
    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) { factories[viewTypeId] = factory }
}
