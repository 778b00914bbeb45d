/*
 * Maps image URL strings to ImageTransform objects tagged with the module, deriving a preview URL
 * from each. A null or empty list is never mapped to an empty result.
 */
package com.prisarel.appui.product.base.mapper;

import com.prisarel.appui.Utils;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ImageMapper extends Mapper<String,ImageTransform> {
    final String module;
    public ImageMapper(String module){
        this.module=module;
    }

    @Override
    public ImageTransform map(String s) {
        ImageTransform image=new ImageTransform(s, Utils.getColor(index),module);
        if(s!=null){
            // Every "medium" substring becomes "preview", e.g. ".../medium/a.jpg" gives
            // ".../preview/a.jpg".
            image.setPreview(s.replace("medium","preview"));
        }
        return image;
    }

    @Override
    public String reverseMap(ImageTransform dataObject) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ImageTransform> map(List<String> dataObjects) {
        List<String> newList=dataObjects;
        // A null or empty input is replaced by a one-entry list holding a fixed URL string, so
        // callers get one image entry rather than none.
        if(dataObjects==null ||dataObjects.isEmpty() ){
            newList=new ArrayList<>();
            newList.add("http://xyz.com");
        }
        return super.map(newList);
    }
}
