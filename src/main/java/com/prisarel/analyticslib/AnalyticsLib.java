/*
 * Declares an empty final class with no fields or methods.
 */
package com.prisarel.analyticslib;

public final class AnalyticsLib {
}
