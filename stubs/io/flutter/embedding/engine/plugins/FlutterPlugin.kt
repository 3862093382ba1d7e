// Stand-in for Flutter's FlutterPlugin and its binding.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.platform.PlatformViewRegistry

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    class FlutterPluginBinding(val platformViewRegistry: PlatformViewRegistry)
}
