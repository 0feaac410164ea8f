/*
 * Stateless helpers, callable from Java as static methods, that build strings, StringBuilders,
 * intents, maps and Kotlin refs in one call, write a SharedPreferences or MMKV flag, and log
 * through Log, DebugLogger or TbsLog. The object holds no fields. Methods that take a
 * StringBuilder, NumberFormat, header map or preferences change that caller-owned object. Those
 * that return a String from a builder give its whole content, including text appended before the
 * call. Null strings and objects are written as the text "null".
 */
package app.common2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.MmkvStore
import app.storage.SpMmkvHelper
import app.util.AppUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.meizu.cloud.pushinternal.DebugLogger
import com.tencent.smtt.utils.TbsLog
import java.lang.reflect.Type
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/** Small string-building, formatting and logging helpers shared across the app. */
object Helpers {

    /**
     * Returns a new builder so the caller can keep appending; a null prefix starts it with the
     * text "null".
     */
    @JvmStatic
    fun newStringBuilder(prefix: String?): StringBuilder =
        StringBuilder().append(prefix)

    @JvmStatic
    fun concatIntBuilder(prefix: String?, value: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic
    fun concatTwoIntBuilder(prefix: String?, first: Int, separator: String?, second: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix)

    @JvmStatic
    fun concatTwoStringBuilder(first: String?, second: String?): StringBuilder =
        StringBuilder().append(first).append(second)

    @JvmStatic
    fun concatThreeStringBuilder(first: String?, second: String?, third: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)

    @JvmStatic
    fun concatFiveStringBuilder(s1: String?, s2: String?, s3: String?, s4: String?, s5: String?): StringBuilder =
        StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5)

    /**
     * Maximum is set before minimum; if minFraction exceeds maxFraction, setting the minimum
     * raises the maximum to match, so (1, 3) ends with both at 3.
     */
    @JvmStatic
    fun createNumberFormat(maxFraction: Int, minFraction: Int): NumberFormat {
        // Uses the default locale, so decimal and grouping separators follow the device settings.
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = maxFraction
        nf.minimumFractionDigits = minFraction
        return nf
    }

    /**
     * Entries keep insertion order; when key1 equals key2 the second put overwrites the first
     * value and the map holds one entry.
     */
    @JvmStatic
    fun createMapOf(holder: Any?, key1: String?, val1: String?, key2: String?, val2: String?): LinkedHashMap<String?, String?> =
        LinkedHashMap<String?, String?>().apply {
            put(key1, val1)
            put(key2, val2)
        }

    @JvmStatic
    fun createIntentWithExtra(context: Context, cls: Class<*>, extraName: String?, extraValue: Int): Intent =
        Intent(context, cls).putExtra(extraName, extraValue)

    /**
     * Throws IllegalArgumentException when ref is null; otherwise returns a new IntRef whose
     * element is 0.
     */
    @JvmStatic
    fun newIntRef(ref: Any?): Ref.IntRef {
        requireNotNull(ref)
        return Ref.IntRef()
    }

    @JvmStatic
    fun newObjectRef(ref: Any?): Ref.ObjectRef<Any?> {
        requireNotNull(ref)
        return Ref.ObjectRef()
    }

    /**
     * The resource is formatted with the spread args before HTML parsing, so markup inside an
     * argument is parsed as markup too.
     */
    @JvmStatic
    fun setHtmlString(app: Application, id: Int, arg: Array<Any?>, label: TextView) {
        label.text = Html.fromHtml(app.getString(id, *arg))
    }

    @JvmStatic
    fun putBooleanPref(prefs: SharedPreferences, key: String?, value: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * The exception message stays appended to the caller's builder after the call; a null message
     * appends "null". The text is logged at debug level.
     */
    @JvmStatic
    fun logExceptionSdk(ex: Exception, sb: StringBuilder, tag: String?) {
        sb.append(ex.message)
        Log.d(tag, sb.toString())
    }

    @JvmStatic
    fun logExceptionDebug(ex: Exception, sb: StringBuilder, tag: String?) {
        sb.append(ex.message)
        DebugLogger.e(tag, sb.toString())
    }

    /**
     * Logs under the fixed tag "Helpers"; the tag argument is only the message prefix, followed by
     * the exception's toString(), which is its class name and message.
     */
    @JvmStatic
    fun logError(tag: String?, ex: Exception?) {
        Log.e("Helpers", tag + ex)
    }

    @JvmStatic
    fun logThrowable(tag: String?, t: Throwable?) {
        Log.e("Helpers", tag + t)
    }

    /**
     * The flag is appended as text, so ("loaded ", true, tag) logs "loaded true".
     */
    @JvmStatic
    fun logInfo(msg: String?, success: Boolean, tag: String?) {
        TbsLog.i(tag, msg + success)
    }

    @JvmStatic
    fun appendSeparated(sb: StringBuilder, a: String?, sep: Char, b: String?) {
        sb.append(a)
        sb.append(sep)
        sb.append(b)
    }

    @JvmStatic
    fun <T> observeAndCreateIntent(vm: LiveData<T>, activity: AppCompatActivity, observer: Observer<in T>, from: Context, target: String?, to: Context, cls: Class<*>): Intent {
        // The observer is registered before the Intent is built. The Intent targets cls from the context to.
        vm.observe(activity, observer)
        return Intent(to, cls)
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?) {
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
    }

    /**
     * The value from signParams over params and signKey replaces any header of the same name,
     * which keeps its place in the map; the logged text is msg plus loggedMap, not the signed
     * params.
     */
    @JvmStatic
    fun putLoggedEntry(
        params: LinkedHashMap<String, String>, signKey: String, headers: LinkedHashMap<String, String>,
        headerName: String, msg: String?, loggedMap: LinkedHashMap<*, *>?, tag: String?
    ) {
        headers[headerName] = AppUtils.signParams(params, signKey)
        DebugLogger.i(tag, msg + loggedMap)
    }

    /**
     * cap only sizes the initial buffer, which grows as needed; a negative cap throws
     * NegativeArraySizeException.
     */
    @JvmStatic
    fun joinMixedWithCapacity(cap: Int, s1: String?, s2: String?, s3: String?, n: Int): String =
        StringBuilder(cap).append(s1).append(s2).append(s3).append(n).toString()

    @JvmStatic
    fun joinStringsWithCapacity(cap: Int, a: String?, b: String?, c: String?, d: String?): String =
        StringBuilder(cap).append(a).append(b).append(c).append(d).toString()

    /**
     * For x 5, anchor 1, scale 2, base 10: (5 - 1) * 2 + 10 = 18.
     */
    @JvmStatic
    fun scaleAndOffset(x: Float, anchor: Float, scale: Float, base: Float): Float =
        (x - anchor) * scale + base

    /**
     * This is float division, so scale 0 yields Infinity or NaN instead of throwing.
     */
    @JvmStatic
    fun divideAndOffset(x: Float, anchor: Float, scale: Float, base: Float): Float =
        (x - anchor) / scale + base

    /**
     * Adds a leading space, then the view and its adapter, layout manager and context via
     * toString(); null parts show as "null".
     */
    @JvmStatic
    fun describeView(view: RecyclerView, sb: StringBuilder): String {
        sb.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
        return sb.toString()
    }

    /**
     * The boolean goes to the store named store2, while the returned name comes from sp alone.
     */
    @JvmStatic
    fun putBooleanThenGet(store: MmkvStore, store2: String, key: String, value: Boolean, sp: String): String {
        store.getStore(store2).putBoolean(key, value)
        return SpMmkvHelper.getStoreName(sp)
    }

    /**
     * With an empty builder, String::class.java, "<" and ">", this returns "String<String>".
     */
    @JvmStatic
    fun classPairLabel(cls: Class<*>, sb: StringBuilder, s1: String?, s2: String?): String {
        sb.append(cls.getSimpleName())
        sb.append(s1)
        sb.append(cls.getSimpleName())
        sb.append(s2)
        return sb.toString()
    }

    @JvmStatic
    fun concatStringInt(s: String?, n: Int): String =
        s + n

    @JvmStatic
    fun concatStringIntString(s1: String?, n: Int, s2: String?): String =
        s1 + n + s2

    @JvmStatic
    fun concatStringIntStringInt(s1: String?, n1: Int, s2: String?, n2: Int): String =
        s1 + n1 + s2 + n2

    @JvmStatic
    fun concatStringLong(s: String?, n: Long): String =
        s + n

    @JvmStatic
    fun concatStringUri(s: String?, uri: Uri?): String =
        s + uri

    @JvmStatic
    fun concatStringFragment(s1: String?, frag: Fragment?, s2: String?): String =
        s1 + frag + s2

    @JvmStatic
    fun concatStringObject(s: String?, o: Any?): String =
        s + o

    /**
     * A null s becomes "null", so lengthPlusInt(null, 1) returns 5.
     */
    @JvmStatic
    fun lengthPlusInt(s: String?, n: Int): Int =
        s.toString().length + n

    @JvmStatic
    fun concatTwoStrings(a: String?, b: String?): String =
        a + b

    @JvmStatic
    fun concatThreeStrings(a: String?, b: String?, c: String?): String =
        a + b + c

    @JvmStatic
    fun appendDescribed(s: String, sb: StringBuilder, suffix: String?): String {
        sb.append(SpMmkvHelper.getStoreName(s))
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun concatStringType(s: String?, t: Type?): String =
        s + t

    /**
     * Like the other append methods here, returns the whole builder content, including anything
     * already in sb.
     */
    @JvmStatic
    fun appendIntChar(sb: StringBuilder, n: Int, c: Char): String {
        sb.append(n)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendIntString(sb: StringBuilder, n: Int, s: String?): String {
        sb.append(n)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, s: String?, c: Char): String {
        sb.append(s)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringTwoChars(sb: StringBuilder, s: String?, c1: Char, c2: Char): String {
        sb.append(s)
        sb.append(c1)
        sb.append(c2)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, a: String?, b: String?): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendThreeStrings(sb: StringBuilder, a: String?, b: String?, c: String?): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        return sb.toString()
    }

    /**
     * Int arithmetic wraps on overflow; for "a" (hash 97), n 3 and factor 31 the result is (97 +
     * 3) * 31 = 3100.
     */
    @JvmStatic
    fun hashMix(s: String, n: Int, factor: Int): Int =
        (s.hashCode() + n) * factor

    /**
     * Rounding mode and grouping stay set on the caller's NumberFormat; with maximum 0 fraction
     * digits, 2.5 formats as "2" under HALF_EVEN and "3" under HALF_UP.
     */
    @JvmStatic
    fun formatNumber(nf: NumberFormat, mode: RoundingMode, useGrouping: Boolean, value: Double): String {
        nf.roundingMode = mode
        nf.isGroupingUsed = useGrouping
        return nf.format(value)
    }

    @JvmStatic
    fun appendParserPosition(parser: XmlPullParser, sb: StringBuilder, suffix: String?): String {
        sb.append(parser.positionDescription)
        sb.append(suffix)
        return sb.toString()
    }
}
