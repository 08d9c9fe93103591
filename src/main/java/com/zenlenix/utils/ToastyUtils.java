package com.zenlenix.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlenix.R;

/**
 * Drawable helpers for styled toasts; it has only static members and cannot be instantiated.
 */
public final class ToastyUtils {

  private ToastyUtils() {}

  /**
   * Tints the given icon with a color filter.
   *
   * @param icon icon you need to tint
   * @param tint color for tinting
   * @return tinted drawable
   */
  public static Drawable tintIcon(Drawable icon, int tint) {
    // Sets the filter on the drawable passed in, so every user of that drawable instance may show
    // the tint.
    icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN);

    return icon;
  }

  /**
   * Tints toast_frame PNG (.9) with given color
   *
   * @param context context for getting drawable
   * @param fillColor color for tint
   * @return tinted drawable
   */
  public static Drawable tint9PatchDrawableFrame(Context context, int fillColor) {
    // The cast throws ClassCastException if toast_frame does not resolve to a nine-patch.
    final NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
    return tintIcon(toastDrawable, fillColor);
  }

  public static void setBackground(View view, Drawable drawable) {
    // setBackground exists only from API 16; earlier versions need the older call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(drawable);
    } else {
      view.setBackgroundDrawable(drawable);
    }
  }

  public static Drawable getDrawable(Context context, int id) {
    return ContextCompat.getDrawable(context, id);
  }

  public static int getColor(Context context, int id) {
    return ContextCompat.getColor(context, id);
  }
}
