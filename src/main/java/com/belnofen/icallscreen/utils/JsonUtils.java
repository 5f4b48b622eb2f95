/*
 * Holds one shared Gson instance and exposes JSON conversion through the static Companion object,
 * so callers write JsonUtils.Companion.fromJson(...) or toJson(...); the outer class cannot be
 * instantiated.
 */
package com.belnofen.icallscreen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class JsonUtils {
   public static final Gson GSON = new Gson();
   public static final Companion Companion = new Companion();

   private JsonUtils() {
      throw new AssertionError("No Instance");
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The TypeToken carries the full generic type, so lists and maps keep their element types;
       * any parsing exception returns null instead of propagating.
       */
      public final <T> T fromJson(String jsonStr, TypeToken<T> typeToken) {
         try {
            Type type = typeToken.getType();
            T result = (T) JsonUtils.GSON.fromJson(jsonStr, type);
            return result;
         } catch (Exception e) {
            return null;
         }
      }

      public final String toJson(Object any) {
         return JsonUtils.GSON.toJson(any);
      }
   }
}
