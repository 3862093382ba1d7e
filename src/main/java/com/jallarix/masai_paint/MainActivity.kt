/*
 * A Flutter activity with default engine setup and no custom channels.
 */
package com.jallarix.masai_paint

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
