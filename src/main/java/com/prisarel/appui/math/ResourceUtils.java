package com.prisarel.appui.math;

import android.content.Context;
import android.util.TypedValue;

/**
 * Class holding utils methods to load various type of resource
 */

public class ResourceUtils {

  /**
   * resolveRefs is true, so references are followed. The resource must hold a float value for
   * getFloat to be meaningful.
   */
  public static float getFloat(Context mContext, int id) {
    TypedValue outValue = new TypedValue();
    mContext.getResources().getValue(id, outValue, true);
    return (outValue.getFloat());
  }
}
