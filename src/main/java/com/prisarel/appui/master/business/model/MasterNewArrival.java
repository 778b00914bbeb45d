/*
 * New-arrival block whose description carries a color along with its text.
 */
package com.prisarel.appui.master.business.model;

public class MasterNewArrival extends MasterBlockBaseItem{
    TextWithColor description;

    public TextWithColor getDescription() {
        return description;
    }
}
