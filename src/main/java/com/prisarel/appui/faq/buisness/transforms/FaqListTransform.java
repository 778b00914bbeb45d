package com.prisarel.appui.faq.buisness.transforms;

import android.os.Parcel;

import com.prisarel.appui.faq.IFaqBaseTransform;

import java.util.List;

public class FaqListTransform extends FaqTransform {

    List<IFaqBaseTransform> faqs;

    public FaqListTransform(Parcel src) {
        super(src);
    }

    public FaqListTransform(String title) {
        super(title);
    }

    public List<IFaqBaseTransform> getBody() {
        return faqs;
    }

    /**
     * Keeps the given list itself, not a copy; FaqSubFragment shows it as its rows.
     */
    public void setBody(List<IFaqBaseTransform> faqs) {
        this.faqs = faqs;
    }
}
