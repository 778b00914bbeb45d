package com.prisarel.appui.basetemplate.votransform;

/**
 * A section of the template: a block of its own items laid out on a 12-column grid over one
 * background color.
 */
public class SectionTransform extends BaseMasterItemTransform {

    public MasterVOTransform masterVOTransform;
    String backgroundColor;
    boolean ltr;
    String type;

    public SectionTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType, null);
    }

    public MasterVOTransform getMasterVOTransform() {
        return masterVOTransform;
    }

    public void setMasterVOTransform(MasterVOTransform masterVOTransform) {
        this.masterVOTransform = masterVOTransform;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLtr(boolean ltr) {
        this.ltr = ltr;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return BASE_SECTION_VIEW;
    }
}
