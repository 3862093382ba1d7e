// Stand-in for Flutter's method channels, carried in-process.
package io.flutter.plugin.common

data class MethodCall(val method: String, val arguments: Any?)

object NotImplemented

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()
    val toDart = ArrayList<Pair<String, MethodCall>>()

    fun callFromDart(channel: String, method: String, arguments: Any? = null): Any? {
        var answer: Any? = null
        handlers[channel]!!.onMethodCall(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun notImplemented() { answer = NotImplemented }
        })
        return answer
    }
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

    /**
     * Flutter's Result also declares error(), which this stub lacks.
     */
    interface Result { fun success(result: Any?); fun notImplemented() }

    fun setMethodCallHandler(handler: MethodCallHandler) { messenger.handlers[name] = handler }

    /**
     * Only records the call in toDart, whereas Flutter's invokeMethod sends it to Dart.
     */
    fun invokeMethod(method: String, arguments: Any?) { messenger.toDart += name to MethodCall(method, arguments) }
}

interface MessageCodec<T>

class StandardMessageCodec : MessageCodec<Any?> { companion object { val INSTANCE = StandardMessageCodec() } }
