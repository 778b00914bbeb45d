/*
 * Declares an empty interface with no methods.
 */
package com.prisarel.appui.profileinterface;

public interface IProfile {
}
