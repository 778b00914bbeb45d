/*
 * Turns FAQ sections into rows. The whole list gets a leading screen-title row, and each section
 * becomes a MAIN_BODY row whose body holds a title row followed by the sub-entry rows from
 * FaqSubMapper.
 */
package com.prisarel.appui.faq.buisness.mapper;

import com.prisarel.appui.R;
import com.prisarel.appui.faq.IFaqBaseTransform;
import com.prisarel.appui.faq.buisness.model.FaqData;
import com.prisarel.appui.faq.buisness.transforms.FaqListTransform;
import com.prisarel.appui.faq.buisness.transforms.FaqTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class FaqMainMapper extends Mapper<FaqData, IFaqBaseTransform> {
    /**
     * One FaqSubMapper is reused for every section this instance maps.
     */
    FaqSubMapper mapper = new FaqSubMapper();
    @Override
    public IFaqBaseTransform map(FaqData faqData) {
        FaqListTransform transform = new FaqListTransform(faqData.getTitle());
        transform.setType(IFaqBaseTransform.MAIN_BODY);
        transform.setBody(mapper.map(faqData.getFaqData()));
        FaqListTransform faqListTransform = new FaqListTransform(faqData.getTitle());
        faqListTransform.setType(IFaqBaseTransform.MAIN_TITLE);
        // Inserts the section title at position 0 so it comes before the sub rows; for example, a
        // body of two sub rows becomes three rows with the title first.
        transform.getBody().add(0, faqListTransform);
        return transform;
    }

    @Override
    public FaqData reverseMap(IFaqBaseTransform faqListTransform) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }


    @Override
    public List<IFaqBaseTransform> map(List<FaqData> mDataList) {
        List<IFaqBaseTransform> iFaqBaseTransforms = super.map(mDataList);
        FaqTransform faqTransform = new FaqTransform(CoreLib.getAppContext().getString(R.string.faqs));
        faqTransform.setType(IFaqBaseTransform.MAIN_TITLE);
        // The "faqs" string resource heads the list, ahead of every section row.
        iFaqBaseTransforms.add(0, faqTransform);
        return iFaqBaseTransforms;
    }
}
