/*
 * Builds, once at class load, a one-element static array holding an object constructed from this
 * class.
 */
package com.belnofen.icallscreen.session;

public final class SessionProperties {
   public static final com.belnofen.icallscreen.k6.lpt2[] PROPERTIES;

   static {
      com.belnofen.icallscreen.f6.i property = new com.belnofen.icallscreen.f6.i(SessionProperties.class);
      com.belnofen.icallscreen.f6.n.NUL.getClass();
      PROPERTIES = new com.belnofen.icallscreen.k6.lpt2[]{property};
   }
}
