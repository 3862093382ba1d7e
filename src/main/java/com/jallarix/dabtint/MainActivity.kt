/*
 * Serves two method channels between Dart and Android. The invite channel returns the launch
 * intent's link once and pushes links from later intents. The media scanner channel reports the
 * SDK level and scans a file given as a path or URI.
 */
package com.jallarix.dabtint

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    private val inviteChannelName = "dabtint/share_gift_link"
    private val mediaScannerChannelName = "dabtint/media_scanner"
    private var inviteChannel: MethodChannel? = null
    private var initialInviteLink: String? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The launch link is stored here and returned when Dart calls getInitialInviteLink.
        initialInviteLink = intent?.dataString

        inviteChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, inviteChannelName).also { channel ->
                channel.setMethodCallHandler { call, result ->
                if (call.method == "getInitialInviteLink") {
                    result.success(initialInviteLink)
                    // The link is cleared after delivery, so a repeat call returns null.
                    initialInviteLink = null
                } else {
                    result.notImplemented()
                }
                }
            }
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, mediaScannerChannelName)
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "scanFile" -> result.success(scanMediaTarget(call.arguments as? String))
                    "getSdkInt" -> result.success(Build.VERSION.SDK_INT)
                    else -> result.notImplemented()
                }
            }
    }

    /**
     * 接收 Dart 传入的文件路径或 MediaStore URI，
     * 用 MediaScanner API 把文件加入系统媒体库。
     */
    private fun scanMediaTarget(target: String?): Boolean {
        if (target.isNullOrEmpty()) return false
        // Returns true when the scan is requested, not when it finishes, since no callback is
        // passed.
        val path = resolveFilePath(target) ?: return false
        MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null, null)
        return true
    }

    /**
     * 按 scheme 分流：content URI 需要 ContentResolver 查询 `_data`，file URI/绝对路径直接返回路径，
     * 其他 scheme 不处理。
     */
    private fun resolveFilePath(target: String): String? {
        val uri = Uri.parse(target)
        return when (uri.scheme) {
            // A string with no scheme, such as "/sdcard/a.png", is used as a plain path.
            null -> target
            "file" -> uri.path
            "content" -> queryDataPath(uri)
            else -> null
        }
    }

    private fun queryDataPath(uri: Uri): String? {
        return try {
            // Reads _data from the first row. A missing row, a null cursor or any exception gives
            // null.
            applicationContext.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val inviteLink = intent.dataString
        if (!inviteLink.isNullOrEmpty()) {
            // The link is stored as well as pushed, so a later getInitialInviteLink call still
            // returns it.
            initialInviteLink = inviteLink
            inviteChannel?.invokeMethod("onInviteLink", inviteLink)
        }
    }
}
