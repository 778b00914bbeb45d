/*
 * Declares an empty class with no fields or methods.
 */
package com.prisarel.appui.math;

public class Helper {
}
