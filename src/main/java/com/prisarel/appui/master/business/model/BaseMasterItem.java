/*
 * Empty common supertype shared by the master content model classes.
 */
package com.prisarel.appui.master.business.model;

public class BaseMasterItem {
}
