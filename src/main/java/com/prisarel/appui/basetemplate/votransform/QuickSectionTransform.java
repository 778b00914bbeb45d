package com.prisarel.appui.basetemplate.votransform;

/**
 * A section whose items are a run of quick links.
 */
public class QuickSectionTransform extends SectionTransform {

    public QuickSectionTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }
}
