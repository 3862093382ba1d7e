/*
 * Runs MainActivity under Robolectric and drives its two channels through the stub messenger. The
 * invite channel hands out the launch link, pushes later links to Dart and rejects unknown
 * methods. The scanner channel scans file URIs and answers with the SDK level. Two other
 * activities are only checked to start with an engine.
 */
package com.jallarix.dabtint

import android.content.Intent
import android.net.Uri
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.NotImplemented
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val invite = "dabtint/share_gift_link"
    private val scanner = "dabtint/media_scanner"

    @Test
    fun inviteLink() {
        val activity = buildActivity(MainActivity::class.java, Intent(null, Uri.parse("x:1"))).setup()
        val messenger = activity.get().flutterEngine.dartExecutor.binaryMessenger
        // The first query returns the launch intent's data and the second returns null, so the
        // stored link is handed out only once.
        assertEquals(listOf("x:1", null), List(2) { messenger.callFromDart(invite, "getInitialInviteLink") })
        assertEquals(NotImplemented, messenger.callFromDart(invite, "other"))
        activity.newIntent(Intent()).newIntent(Intent(null, Uri.parse("x:2")))
        // Neither the launch link nor the intent without data reached Dart; only x:2 did.
        assertEquals(listOf(invite to MethodCall("onInviteLink", "x:2")), messenger.toDart)
        // The pushed link is also stored, so the next query returns it.
        assertEquals("x:2", messenger.callFromDart(invite, "getInitialInviteLink"))
    }

    @Test
    fun mediaScanner() {
        val messenger = buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor.binaryMessenger
        assertEquals(true, messenger.callFromDart(scanner, "scanFile", "file:///a.png"))
        // Only the path of the file URI reaches the scanner, and the https URI gives false.
        assertEquals(setOf("/a.png"), getSavedPaths())
        assertEquals(false, messenger.callFromDart(scanner, "scanFile", "https://a.png"))
        assertEquals(35, messenger.callFromDart(scanner, "getSdkInt"))
    }

    @Test
    fun plainActivitiesStart() {
        assertNotNull(buildActivity(com.jallarix.dabtint.android.MainActivity::class.java).setup().get().flutterEngine)
        assertNotNull(buildActivity(com.jallarix.masai_paint.MainActivity::class.java).setup().get().flutterEngine)
    }
}
