/*
 * Small view helpers: a rounded, solid-colour background built in code, and a text whose appended
 * tail is a tap target routed to a listener.
 */
package com.meta.android.mpg.mix.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

public class ViewUtils {

    public interface OnTextClickListener {
        void onTextClick(View widget);
    }

    public static Drawable createRoundDrawable(int radiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The text followed by clickText, of which only clickText is clickable.
     */
    public static CharSequence buildClickableText(String text, String clickText,
                                                  final OnTextClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(clickText);
        // The span runs from the end of text to the end of the builder. With text "Agree to " and
        // clickText "terms" it covers offsets 9 to 14, and the exclusive ends keep text inserted
        // at either edge out of it.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onTextClick(widget);
            }
        }, text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
