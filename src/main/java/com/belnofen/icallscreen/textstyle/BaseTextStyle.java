/*
 * Abstract subclass of CoroutineUtils that adds no members of its own.
 */
package com.belnofen.icallscreen.textstyle;

import com.belnofen.icallscreen.common.CoroutineUtils;

public  abstract class BaseTextStyle extends CoroutineUtils {
}
