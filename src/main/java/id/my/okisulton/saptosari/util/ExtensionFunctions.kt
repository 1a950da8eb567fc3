/*
 * Extension helpers for views: they show, hide, enable or disable a view, or append a red asterisk
 * to a hint or a text. Because they are members of an object, callers bring them into scope by
 * importing them from ExtensionFunctions.
 */
package id.my.okisulton.saptosari.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

object ExtensionFunctions {

    fun View.show(){
        visibility = View.VISIBLE
    }

    fun View.hide(){
        visibility = View.GONE
    }

    fun Button.enable(){
        isEnabled = true
    }

    fun Button.disable(){
        isEnabled = false
    }

    /**
     * Each call appends another " *", so calling it twice shows two asterisks.
     */
    fun TextInputLayout.markRequired(){
        val ssb = SpannableStringBuilder()
        ssb.append(hint)

        val red = ForegroundColorSpan(Color.RED)
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the red
        // colour, and text added after it does not.
        ssb.append(" *", red, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // SpannedString stores an immutable copy, so later changes to ssb do not reach the hint.
        hint = SpannedString(ssb)

    }

    /**
     * Does the same for a TextView's own text. It also stacks an extra asterisk on each call.
     */
    fun TextView.markerRequired(){
        val ssb = SpannableStringBuilder()
        ssb.append(text)

        val red = ForegroundColorSpan(Color.RED)
        ssb.append(" *", red, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        text = SpannedString(ssb)

    }
}
