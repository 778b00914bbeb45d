/*
 * Maps each FAQ sub-entry to a numbered SUB_TITLE row. Through notifyAdd it also appends one
 * SUB_BODY row per body string to the same output list.
 */
package com.prisarel.appui.faq.buisness.mapper;

import com.prisarel.appui.faq.IFaqBaseTransform;
import com.prisarel.appui.faq.buisness.model.FaqSubData;
import com.prisarel.appui.faq.buisness.transforms.FaqTransform;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class FaqSubMapper extends Mapper<FaqSubData, IFaqBaseTransform> {
    @Override
    public IFaqBaseTransform map(FaqSubData data) {
        // The number is the inherited index plus one, so index 0 gives "1. " before the subtitle.
        FaqTransform transform = new FaqTransform((index+1) +". " + data.getSubTitle());
        transform.setType(IFaqBaseTransform.SUB_TITLE);
        return transform;
    }

    @Override
    public FaqSubData reverseMap(IFaqBaseTransform faqTransform) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void notifyAdd(FaqSubData faqSubData, IFaqBaseTransform faqTransform, List<IFaqBaseTransform> iFaqBaseTransforms) {
        super.notifyAdd(faqSubData, faqTransform, iFaqBaseTransforms);
        // Each string becomes its own row after the base call; for example, two strings add two
        // SUB_BODY rows.
        for(String subData: faqSubData.getSubData()) {
            FaqTransform transform = new FaqTransform(subData);
            transform.setType(IFaqBaseTransform.SUB_BODY);
            iFaqBaseTransforms.add(transform);
        }
    }


}
