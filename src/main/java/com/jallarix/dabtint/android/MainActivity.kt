/*
 * A Flutter activity with default engine setup and no custom channels.
 */
package com.jallarix.dabtint.android

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
