/*
 * Text with a color and an alignment. The second constructor copies the text and color out of a
 * ColoredText.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.basetemplate.votransform.ColoredText;

public class BaseTitleColoredText extends TextWithColor {

    String align;

    public BaseTitleColoredText(String text, String color, String align) {
        super(text, color);
        this.align = align;
    }

    /**
     * Delegates to the three-argument constructor, so coloredText must not be null.
     */
    public BaseTitleColoredText(ColoredText coloredText, String align) {
        this(coloredText.getText(), coloredText.getColor(), align);
    }

    public String getAlign() {
        return align;
    }
}
