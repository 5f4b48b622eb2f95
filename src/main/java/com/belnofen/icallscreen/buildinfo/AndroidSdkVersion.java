/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. SDK_INT is null when that class
 * or field is missing, the value is not an Integer, or it is not positive.
 */
package com.belnofen.icallscreen.buildinfo;

public abstract class AndroidSdkVersion {
   public static final Integer SDK_INT;

   static {
      Integer fallback = null;
      Integer sdkInt;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (value instanceof Integer) {
            sdkInt = (Integer) value;
         } else {
            sdkInt = null;
         }
      } catch (Throwable e) {
         sdkInt = null;
      }

      SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
   }
}
