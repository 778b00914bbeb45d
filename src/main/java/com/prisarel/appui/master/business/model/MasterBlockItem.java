/*
 * Master block whose description is a plain string with no color.
 */
package com.prisarel.appui.master.business.model;

public class MasterBlockItem extends MasterBlockBaseItem {
    String description;

    public String getDescription() {
        return description;
    }
}
