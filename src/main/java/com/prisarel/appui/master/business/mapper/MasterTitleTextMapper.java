/*
 * Variant of MasterTextMapper that returns null when Utils.checkEmpty reports the text empty.
 * map(JsonElement) dispatches to this override, so mapList drops such entries.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.TextWithColor;
import com.prisarel.appui.master.business.votransform.ColoredText;

public class MasterTitleTextMapper  extends MasterTextMapper {
    @Override
    public ColoredText map(TextWithColor from) {
        ColoredText vo = super.map(from);
        return Utils.checkEmpty(vo.getText()) ? null : vo;
    }
}
