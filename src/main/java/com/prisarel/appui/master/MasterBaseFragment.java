/*
 * Empty abstract class with no superclass beyond Object and no members.
 */
package com.prisarel.appui.master;

public abstract class MasterBaseFragment
{
}
