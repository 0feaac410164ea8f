/*
 * Stateless helpers used across the app for unit conversion, money and count formatting, bitmap
 * capture and export, time text, storage permission checks and launching other apps by URI. The
 * money formatters share one pattern: divide an integer amount by a fixed unit, then format it
 * with a new default-locale NumberFormat that rounds toward negative infinity and prints no
 * grouping separators. The app-launch helpers first ask the package manager whether a package is
 * installed, and otherwise open a fixed https page for that package. Several methods take their
 * context from GlobalApp.get() rather than from a parameter, so that call must work before they
 * run.
 */
package com.belvitec.qjp.pelnovel.common.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belvitec.qjp.pelnovel.common.GlobalApp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

object AppUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, for example 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity also reflects the user's font size setting, so the same value can map to
        // more pixels than dip2px gives; rounding works as in dip2px.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }


    /**
     * 把分转化为元（保留两位小数）
     *
     * @param number 单位-分
     */
    fun getCash(number: Int, digits: Int = 2): String {
        var resultDigits = digits
        // A whole-yuan amount drops the decimals entirely, so 200 gives "2", while 150 keeps two
        // digits and gives "1.50".
        if (number % 100 == 0) {
            resultDigits = 0
        }
        val cash = number * 1.0 / 100.0
        // FLOOR cuts off extra fractions and grouping is off, so large amounts print without
        // thousands separators; the decimal separator still follows the default locale.
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = resultDigits
            minimumFractionDigits = resultDigits
            roundingMode = RoundingMode.FLOOR
            isGroupingUsed=false
        }.format(cash)
    }

    /**
     * 把10次转化为1(保留两位小数)
     * number 单位-10次
     */
    fun getPlayCountPerson( number:Int,digits:Int = 2):String{
        var resultDigits = digits
        // Same scheme in units of ten: 30 gives "3", while 25 gives "2.50" with the default two
        // digits.
        if (number % 10 == 0) {
            resultDigits = 0
        }
        val cash = number * 1.0 / 10.0
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = resultDigits
            minimumFractionDigits = resultDigits
            roundingMode = RoundingMode.FLOOR
            isGroupingUsed=false
        }.format(cash)
    }

    /**
     * 把龙晶转化为元（保留两位小数）
     */
    fun coinConvert2Cash(coin: Int, digits: Int = 2): String {
        // Ten thousand coins make one unit, so 12345 gives 1.2345, which FLOOR cuts to "1.23", and
        // 20000 gives "2".
        val cash = coin * 1.0 / 10000.0
        var resultDigits = digits
        if (coin % 10000 == 0) {
            resultDigits = 0
        }
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = resultDigits
            minimumFractionDigits = resultDigits
            roundingMode = RoundingMode.FLOOR
            isGroupingUsed=false
        }.format(cash)
    }



    /**
     * 保留2位小数且向下取整
     * @param number 单位-分
     */
    fun goodPriceCashWith2Digits(number: Int) :String{
        // Unlike getCash, two decimals are always kept, so 200 gives "2.00".
        val cash = number * 1.0 / 100.0
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            roundingMode = RoundingMode.FLOOR
            isGroupingUsed=false
        }.format(cash)
    }

    /**
     * 商品价格：分转元后按小数点拆分
     * @param number 单位-分
     * @return [小数点前数字, 小数点后数字]
     */
    fun goodsPriceCashSegmentByDot(number: Int):List<String>{
        // Splits on the default locale's decimal separator, which goodPriceCashWith2Digits also uses.
        val price =  goodPriceCashWith2Digits(number)
        // 1999 yields ["19", "99"]; the separator is always present because the formatted value
        // always has two decimals.
        return price.split(DecimalFormatSymbols.getInstance().decimalSeparator)
    }

    /**
     * 把金额按除数换算（默认分转元，保留两位小数）
     *
     * @param number 单位-分
     */
    private fun getCashWithUnit(number: Int, digits: Int = 2, divide: Double = 100.0): String {
        // The caller supplies both the divisor and the digit count; with FLOOR, 199 divided by 100
        // at 1 digit gives "1.9".
        val cash = number * 1.0 / divide
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = digits
            minimumFractionDigits = digits
            roundingMode = RoundingMode.FLOOR
            isGroupingUsed=false
        }.format(cash)
    }


    fun getChinaCash(number: Int): String {
        // Only amounts strictly above 1,000,000 are divided by 1,000,000 and get 万, so 2,500,000
        // gives "2.50万", while exactly 1,000,000 takes the per-100 path and gives "10000.00".
        if (number>1000000){
            return getCashWithUnit(number, 2, 1000000.0)+"万"
        }
        return getCashWithUnit(number, 2, 100.0)
    }
    fun getChinaCashWithUnit(number: Int,digits: Int): String {
        // Same threshold as getChinaCash, but the caller picks the digits and the smaller branch
        // appends 元, so 1234 at 1 digit gives "12.3元".
        if (number>1000000){
            return getCashWithUnit(number, digits, 1000000.0)+"万"
        }
        return getCashWithUnit(number, digits, 100.0) + "元"
    }


    fun getBitmapFromView(view: View): Bitmap? {
        // The view must already be measured and laid out; a zero width or height makes
        // Bitmap.createBitmap throw.
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable: Drawable? = view.background
        // The background, or a white fill, is painted first so areas the view leaves transparent
        // come out opaque; view.draw then paints the view on top.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    fun saveImage(mBitmap: Bitmap) {
        // Nothing is written when external storage is not mounted, and the caller gets no signal
        // either way.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val appDir = GlobalApp.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absoluteFile
            if (!appDir?.exists()!!) {
                appDir?.mkdir()
            }
            // The file name is fixed, so each call overwrites the image saved by the previous
            // call.
            val fileName = "qhongbao_" + "shareQQ" + ".jpg"
            val file = File(appDir, fileName)
            try {
                // The image is written as JPEG at quality 100; write failures are only printed,
                // not rethrown.
                FileOutputStream(file).use { fos ->
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun bmpToByteArray(
        bmp: Bitmap,// 需要转换的图片
        needRecycle: Boolean //是否需要回收
    ): ByteArray? {
        var width: Int
        var height: Int
        // The side length is the shorter dimension, so a 1080x1920 image becomes a 1080x1080
        // square taken from the top-left corner.
        if (bmp.height > bmp.width) {
            width = bmp.width
            height = bmp.width
        } else {
            width = bmp.height
            height = bmp.height
        }
        // RGB_565 has no alpha channel, so transparent source pixels lose their transparency in
        // the output.
        val localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val localCanvas = Canvas(localBitmap)
        while (true) {
            localCanvas.drawBitmap(
                bmp,
                Rect(0, 0, width, height),
                Rect(0, 0, width, height),
                null
            )
            // Recycling comes after the draw because the source pixels are needed until then;
            // callers that pass true must not use bmp afterwards.
            if (needRecycle) bmp.recycle()
            val localByteArrayOutputStream = ByteArrayOutputStream()
            localBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                localByteArrayOutputStream
            )
            // The temporary square is recycled once its JPEG bytes are in the stream.
            localBitmap.recycle()
            val arrayOfByte = localByteArrayOutputStream.toByteArray()
            try {
                localByteArrayOutputStream.close()
                return arrayOfByte
            } catch (e: Exception) {
                width = bmp.height
                height = bmp.height
            }
        }
    }

    /**
     * 将时间戳转化为时间
     */
    fun stampToDate(timeMillis: Long): String {
        // The pattern uses the device's default time zone, so 0 gives 1970-01-01 08:00:00 on a
        // device set to UTC+8.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(timeMillis)
        return simpleDateFormat.format(date)
    }

    /**
     * 秒数转换成时分秒
     */
    fun secondConvertStringTime(secondTime: Int): String? {
        var destTime = ""
        var hour = 0
        var minutes = 0
        var sencond = 0
        // temp holds the seconds left after whole hours, so 3725 gives hour 1, minutes 2 and
        // seconds 5, and the text 1小时2分5秒.
        val temp = secondTime % 3600
        if (secondTime > 3600) {
            hour = secondTime / 3600
            if (temp != 0) {
                if (temp >= 60) {
                    minutes = temp / 60
                    if (temp % 60 != 0) {
                        sencond = temp % 60
                    }
                } else {
                    sencond = temp
                }
            }
        } else {
            minutes = secondTime / 60
            if (secondTime % 60 != 0) {
                sencond = secondTime % 60
            }
        }
        // Zero parts are left out, so 120 gives 2分 and 0 gives an empty string.
        if (hour > 0) {
            destTime = "${hour}小时"
        }
        if (minutes > 0) {
            destTime += "${minutes}分"
        }
        if (sencond > 0) {
            destTime += "${sencond}秒"
        }
        return destTime
    }

    /**
     * 判断是否获取存储权限
     */
    fun hasStoragePermission(): Boolean {
        var hasStoragePermission = false
        // On API 30 and above, the check is for all-files access and not for the runtime read and
        // write permissions.
        hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {   // Android 11以上
            //先判断有没有权限
            Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT >= 23) {    // Android 11以下
            //版本大于23 6.0之上
            if (ActivityCompat.checkSelfPermission(
                    GlobalApp.get(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                (ContextCompat.checkSelfPermission(
                    GlobalApp.get(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }

        return hasStoragePermission
    }

    private fun checkApkInstalled(context: Context, packageName: String?): Boolean {
        var apk = false
        // A null or empty package name returns false without querying the package manager.
        if (TextUtils.isEmpty(packageName).not()) {
            try {
                // getApplicationInfo throws NameNotFoundException for a package it cannot find,
                // which leaves apk false.
                context.packageManager.getApplicationInfo(packageName!!, 0)
                apk = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return apk
    }


    fun openQQChat(context: Context, QQ: String): Boolean {
        var b = true
        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$QQ"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            b = false
        }
        return b
    }

    fun openQQGroup(context: Context, group: String): Boolean {
        var b = true
        try {
            val url = "mqqwpa://im/chat?chat_type=group&uin=$group"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            b = false
        }
        return b
    }

    fun joinQQGroup(context: Context, key: String): Boolean {
        val intent = Intent()
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"))
        // Every exception maps to false, not only a missing handler.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    fun openQQGroupWithKey(context: Context, key: String) {
        // When the package is installed, the result of joinQQGroup is discarded; otherwise the
        // fixed https page opens in whatever app handles that URI.
        if (checkApkInstalled(GlobalApp.get(), "com.tencent.mobileqq")) {
            joinQQGroup(context, key)
        } else {
            val uri = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mobileqq")
            var intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }

    fun wxAuth(context: Context, callBack: () -> Unit) {
        if (checkApkInstalled(GlobalApp.get(), "com.tencent.mm")) {
            // The callback runs only when the package is installed; otherwise it is never invoked
            // and the fixed https page opens instead.
            callBack.invoke()
        } else {
            val uri = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mm")
            var intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }



    /**
     * 角度转弧度公式
     */
     fun change(a: Double): Double {
        // Degrees to radians, so 180 gives π.
        return a * Math.PI / 180
    }

    /**
     * 弧度转角度
     */
    fun changeAngle(a: Double): Double {
        // Radians to degrees, so π/2 gives 90.
        return a * 180 / Math.PI
    }


}
