/*
 * A parcelable FAQ node that adds a list of child FAQ items to the fields FaqTransform already
 * handles, so a whole section and its children can travel in a Bundle.
 */
package com.prisarel.appui.faq.buisness.transforms;

import android.os.Parcel;

import com.prisarel.appui.faq.IFaqBaseTransform;

import java.util.List;

public class FaqListTransform extends FaqTransform {

    List<IFaqBaseTransform> faqs;

    public FaqListTransform(Parcel src) {
        super(src);
        // This has to come after super(src) because writeToParcel writes the parent fields first
        // and the list second, and Parcel reads are positional.
        faqs = src.readArrayList(IFaqBaseTransform.class.getClassLoader());
    }

    /**
     * The child list stays null until setBody is called.
     */
    public FaqListTransform(String title) {
        super(title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written last to match the read order in the Parcel constructor.
        dest.writeList(faqs);
    }

    public static final Creator<FaqListTransform> CREATOR = new Creator<FaqListTransform>() {
        @Override
        public FaqListTransform createFromParcel(Parcel in) {
            return new FaqListTransform(in);
        }

        @Override
        public FaqListTransform[] newArray(int size) {
            return new FaqListTransform[size];
        }
    };

    public List<IFaqBaseTransform> getBody() {
        return faqs;
    }

    public void setBody(List<IFaqBaseTransform> faqs) {
        this.faqs = faqs;
    }
}
