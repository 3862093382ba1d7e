// Stand-in for the ad network's SDK: an ad's view is a placeholder labelled with its type.
package adnetwork

import android.content.Context
import android.graphics.Color
import android.widget.TextView

fun createAdView(context: Context, adType: String?) = TextView(context).apply {
    text = adType ?: "ad"
    setBackgroundColor(Color.DKGRAY)
    setTextColor(Color.WHITE)
}
