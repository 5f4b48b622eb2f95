/*
 * Holds one untyped target and two int slots whose meaning depends on the constructor used. Built
 * with a Context, it looks up and caches the Play services version code in first and a
 * registration mode in second. Built with a View, it applies the top inset to that view's height
 * and top padding. Built with a DotsIndicator, it resizes and recolours the dots during page
 * scrolls, keeping the last selected and next positions in first and second. The methods cast
 * target to the type their role needs, so calling one on an instance built for another role throws
 * ClassCastException when it reaches the cast.
 */
package com.belnofen.icallscreen.indicator

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.belnofen.icallscreen.consent.ConsentHolder
import com.belnofen.icallscreen.constraint.LayoutConstraints
import com.belnofen.icallscreen.constraint.StyleableAttrs
import com.belnofen.icallscreen.dotsindicator.DotsGradientDrawable
import com.belnofen.icallscreen.insets.WindowInsetsCompat
import com.belnofen.icallscreen.insets.WindowInsetsListener
import com.belnofen.icallscreen.math.SizeMath
import com.belnofen.icallscreen.platform.PlatformVersion
import com.belnofen.icallscreen.util.ViewExtensions
import com.belnofen.icallscreen.wrappers.Wrappers

class DotsIndicatorController : WindowInsetsListener {
    /**
     * The object stored by the constructor; its runtime type decides which methods can be called.
     */
    @JvmField
    val target: Any?

    @JvmField
    var first: Int = 0

    /**
     * Along with first, a cache for the Context role, a height and padding base for the View role,
     * and the previous scroll positions for the indicator role.
     */
    @JvmField
    var second: Int = 0

    constructor() {
        // Starts with an empty 256-slot array and both ints at zero.
        target = arrayOfNulls<DotsIndicatorController>(256)
        first = 0
        second = 0
    }

    constructor(first: Int, flags: Int) {
        target = null
        adjust(first, flags)
    }

    constructor(first: Int, second: Int, holder: ConsentHolder) {
        this.first = first
        this.second = second
        this.target = holder
    }

    constructor(context: Context) {
        second = 0
        target = context
    }

    /**
     * Reads the attribute set from the parser: the attribute at index 0 sets first, and the one at
     * index 1 sets second. If that second resource is a layout, it is inflated and its constraints
     * are captured. The cast throws if the inflated root is not a ConstraintLayout.
     */
    constructor(ctx: Context, parser: XmlResourceParser) {
        target = ArrayList<Any>()
        // A value of -1 marks that no resource id was read for index 1.
        second = -1
        val view = Xml.asAttributeSet(parser)
        val ta = ctx.obtainStyledAttributes(view, StyleableAttrs.STATE)
        val count = ta.indexCount
        for (index in 0 until count) {
            val attr = ta.getIndex(index)
            when {
                attr != 0 -> {
                    when {
                        attr != 1 -> {

                        }

                        else -> {
                            second = ta.getResourceId(attr, second)
                            val resourceType =
                                ctx.resources.getResourceTypeName(second)
                            ctx.resources.getResourceName(second)
                            when {
                                "layout" != resourceType -> {

                                }

                                else -> {
                                    val insetter = LayoutConstraints()
                                    val inflater = LayoutInflater.from(ctx)
                                    val inflatedView =
                                        inflater.inflate(second, null)
                                    val child = inflatedView as ConstraintLayout
                                    insetter.captureFrom(child)
                                }
                            }
                        }
                    }
                }

                else -> {
                    first = ta.getResourceId(attr, first)
                }
            }
        }
        // Recycle only after the loop, since the indices are read from this TypedArray.
        ta.recycle()
    }

    constructor(view: View, first: Int, second: Int) {
        this.first = first
        this.target = view
        this.second = second
    }

    /**
     * A value of -1 in both slots means no scroll has been seen yet, so the first onPageScrolled
     * call resets no dots.
     */
    constructor(indicator: DotsIndicator) {
        target = indicator
        first = -1
        second = -1
    }

    constructor(bytes: ByteArray, first: Int, second: Int) {
        this.target = bytes
        this.first = first
        this.second = second
    }

    // Only the low three bits of the flags are kept; zero falls back to 8.
    private fun adjust(i: Int, j: Int) {
        this.first = i
        // For example, flags 13 give 13 and 7 = 5, so second becomes 5, while flags 8 give 0, so
        // second becomes 8.
        val j1 = j and 7
        when {
            j1 != 0 -> this.second = j1
            else -> {
                this.second = 8
            }
        }
    }

    /**
     * A zero in first means the version is not known yet. The first nonzero result is returned
     * from then on, and a missing package leaves 0, so the next call looks again.
     */
    @Synchronized
    fun getGmsVersionCode(): Int {
        when {
            first != 0 -> return first
        }
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = Wrappers.packageManager(target as Context).getPackageInfo(0, "com.google.android.gms")
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("Metadata", "Failed to find package $e")
        }
        when {
            packageInfo != null -> first = packageInfo.versionCode
        }
        return first
    }

    /**
     * A nonzero cached mode is returned at once. A found service gives 1, a found receiver gives
     * 2, and the fallback picks by platform. All of these are cached, but the missing-permission
     * result 0 is not.
     */
    @Synchronized
    fun getRegistrationMode(): Int {
        when {
            second != 0 -> return second
        }

        val context = target as Context
        val packageManager = context.packageManager
        when {
            // checkPermission returns -1 for a denied permission; any other result goes on to
            // probe the package.
            Wrappers.packageManager(context).context.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") != -1 -> {
                when {
                    else -> {

                        val intent: Intent
                        val resolveServices: MutableList<ResolveInfo>?
                        when {
                            // Only below Android O is the REGISTER service probed first; on O and
                            // later the broadcast receiver is tried directly.
                            !PlatformVersion.isAtLeastO() -> {

                                intent = Intent("com.google.android.c2dm.intent.REGISTER")
                                intent.`package` = "com.google.android.gms"
                                resolveServices = packageManager.queryIntentServices(intent, 0)
                                when {
                                    resolveServices == null || resolveServices.isEmpty() -> {

                                    }

                                    else -> {
                                        second = 1
                                        return second
                                    }
                                }
                            }
                        }

                        val tokenRequest = Intent("com.google.iid.TOKEN_REQUEST")
                        tokenRequest.`package` = "com.google.android.gms"
                        val resolvedReceivers =
                            packageManager.queryBroadcastReceivers(tokenRequest, 0)
                        when {
                            resolvedReceivers == null || resolvedReceivers.isEmpty() -> {
                            }

                            else -> {
                                second = 2
                                return second
                            }
                        }

                        Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
                        return when {
                            PlatformVersion.isAtLeastO() -> 2
                            else -> 1
                        }.also { second = it }
                    }
                }
            }

            else -> {
                Log.e("Metadata", "Google Play services missing or without correct permission.")
                // Not cached, so a later call checks the permission again.
                return 0
            }
        }
    }

    /**
     * Adds the top of the insets returned for mask 7 to the stored bases. For example, with first
     * 56, second 8 and a top of 24, the height becomes 80 and the top padding becomes 32. A
     * negative first leaves the height unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetter = insets.impl
        val paddings = insetter.getInsets(7)
        val value = paddings.top

        val target = this.target as View
        val lp = target.layoutParams

        when {
            this.first >= 0 -> {
                lp.height = this.first + value
                // Assigning layoutParams back makes the view pick up the changed height.
                target.layoutParams = target.layoutParams
            }
        }

        target.setPadding(target.paddingLeft, this.second + value, target.paddingRight, target.paddingBottom)
        return insets
    }

    /**
     * Restores dot i to the base dot size and lets the indicator recolour it.
     */
    fun resetDot(i: Int) {
        val indicator = target as DotsIndicator
        val dot = indicator.dots[i]
        ViewExtensions.setWidth(dot as View, indicator.dotsSize.toInt())
        indicator.refreshDotColor(i)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var totalOffset = position + positionOffset
        val indicator = target as DotsIndicator
        val limit = (indicator.dots.size - 1).toFloat()
        when {
            // An offset exactly at the last index is nudged below it, so the pair stays in range.
            // For example, with 4 dots the limit is 3, and position 3 with offset 0 gives 2.9999,
            // so the selected dot is 2 and the next is 3.
            totalOffset == limit -> totalOffset = limit - 0.0001f
            else -> {}
        }
        val selectedPosition = totalOffset.toInt()
        val nextPosition = selectedPosition + 1

        when {
            // Stops when the pair would go past the last dot or before the first.
            nextPosition > limit || selectedPosition < 0 -> return
            else -> {}
        }

        // For example, position 1 with offset 0.25 gives selected 1, next 2 and progress 0.25.
        val progress = (totalOffset % 1)
        val dotA = indicator.dots[selectedPosition]
        ViewExtensions.setWidth(
            dotA,
            SizeMath.interpolate(1f, progress, (indicator.dotsWidthFactor - 1) * indicator.dotsSize, indicator.dotsSize)
                .toInt()
        )

        val dots = indicator.dots
        if (nextPosition >= 0 && nextPosition < dots.size) {
            val dotB = dots[nextPosition]
            // The next dot grows linearly. With size 16, factor 2.5 and progress 0.25, its width
            // is 16 + 24 × 0.25 = 22.
            ViewExtensions.setWidth(
                dotB,
                ((indicator.dotsWidthFactor - 1) * indicator.dotsSize * progress + indicator.dotsSize).toInt()
            )

            val drawableA = dotA.background as DotsGradientDrawable
            val drawableB = dotB.background as DotsGradientDrawable

            // Colours are blended only when the selected and base colours differ.
            if (indicator.selectedDotColor != indicator.dotsColor) {
                val argbEvaluator = indicator.argbEvaluator

                val colorSelected: Int =
                    argbEvaluator.evaluate(progress, indicator.selectedDotColor, indicator.dotsColor) as Int

                val evaluate = argbEvaluator.evaluate(progress, indicator.dotsColor, indicator.selectedDotColor) as Int
                drawableB.setColor(evaluate)
                // In progress mode, a selected dot at or before the pager's current item keeps the
                // full selected colour.
                if (indicator.progressMode && selectedPosition <= indicator.pager!!.currentItem) {
                    drawableA.setColor(indicator.selectedDotColor)
                } else {
                    drawableA.setColor(colorSelected)
                }
            }
        }

        indicator.invalidate()

        // Reset the dots skipped since the previous scroll callback.
        val lastPosition = first
        // Skipped on the first callback, when no earlier positions exist.
        if (lastPosition != -1) {
            // On a forward jump, each dot from the last selected position up to the one before the
            // new selection is reset; for example, last 1 and selected 3 reset dots 1 and 2.
            if (selectedPosition > lastPosition) {
                for (i in lastPosition until selectedPosition) {
                    resetDot(i)
                }
            }
            val lastNext = second
            // On a backward move, the last next dot and the range from selected+2 up to it are
            // reset. For example, lastNext 4 with selected 1 resets dot 4 and then dots 3 and 4.
            if (nextPosition < lastNext) {
                resetDot(lastNext)
                for (i in (selectedPosition + 2)..lastNext) {
                    resetDot(i)
                }
            }
        }

        // Stored so the next callback can find the dots it skipped.
        first = selectedPosition
        second = nextPosition
    }
}
