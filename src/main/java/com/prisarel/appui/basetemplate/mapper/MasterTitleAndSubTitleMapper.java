/*
 * Maps a title and subtitle item to a BaseTitleAndSubTitle. The title and the subtitle are each
 * copied as AlignedColoredText, with their visibility flag set true only when their text is
 * non-empty. When the text is empty, the part is flagged invisible and left unset. validate
 * accepts an item when at least one of the two has text.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.TitleSubTitleItem;
import com.prisarel.appui.basetemplate.votransform.AlignedColoredText;
import com.prisarel.appui.basetemplate.votransform.BaseTitleAndSubTitle;

public class MasterTitleAndSubTitleMapper extends AbstractBaseMasterMapper<TitleSubTitleItem, BaseTitleAndSubTitle> {

    public MasterTitleAndSubTitleMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<TitleSubTitleItem> getItemClass() {
        return TitleSubTitleItem.class;
    }

    @Override
    public BaseTitleAndSubTitle map(TitleSubTitleItem item) {
        // map does not call validate itself, so an item with neither text still yields a transform
        // with both flags false.
        BaseTitleAndSubTitle transform = new BaseTitleAndSubTitle("", "", "");
        transform.setWidth(item.getWidth());
        if (item.getTitle() != null && !Utils.checkEmpty(item.getTitle().getText())) {
            transform.setTitleVisibility(true);
            transform.setTitle(new AlignedColoredText(item.getTitle().getText(), item.getTitle().getColor(), item.getTitle().getAlign()));
        } else {
            transform.setTitleVisibility(false);
        }
        if (item.getSubtitle() != null && !Utils.checkEmpty(item.getSubtitle().getText())) {
            transform.setSubtitleVisibility(true);
            transform.setSubtitle(new AlignedColoredText(item.getSubtitle().getText(), item.getSubtitle().getColor(), item.getSubtitle().getAlign()));
        } else {
            transform.setSubtitleVisibility(false);
        }
        return transform;
    }

    @Override
    public boolean validate(TitleSubTitleItem item) {
        boolean isValidTitle = item.getTitle() != null && !Utils.checkEmpty(item.getTitle().getText());
        boolean isValidSubTitle = item.getSubtitle() != null && !Utils.checkEmpty(item.getSubtitle().getText());
        // Example: a null title with subtitle text "Sale" passes, because only one of the two
        // needs text.
        return isValidTitle || isValidSubTitle;
    }
}
