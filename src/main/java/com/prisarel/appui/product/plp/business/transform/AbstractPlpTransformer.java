/*
 * Turns a style-list response into a page transform by handing the response's data to a mapper
 * fixed at construction. Subclasses supply the mapper through getMapper, and transform then
 * delegates every call to it.
 */
package com.prisarel.appui.product.plp.business.transform;

import com.prisarel.appui.math.IModule;
import com.prisarel.appui.product.plp.business.mapper.AbstractPlpItemMapper;
import com.prisarel.appui.product.plp.business.mapper.AbstractPlpTransformMapper;
import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.appui.product.plp.business.model.StyleList;
import com.prisarel.appui.product.plp.business.model.StyleListResponse;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

public abstract class AbstractPlpTransformer<
        T extends StyleList, T1 extends StyleListResponse<T>,
        T2 extends BasePLPTransform, P extends BaseStyleListRequest,
        IM extends AbstractPlpItemMapper,
        M extends AbstractPlpTransformMapper<T, T2, IM>
        >
        extends AbstractTransformer<T2, T1, P> implements IModule {
    protected M mapper;

    /**
     * getMapper runs inside this constructor, before any subclass field initializers, so an
     * override must not depend on subclass instance fields.
     */
    public AbstractPlpTransformer() {
        mapper = getMapper();
    }

    @Override
    public T2 transform(T1 response, P request) {
        return mapper.map(response.getData());
    }

    protected abstract IM getItemMapper();

    protected abstract M getMapper();

}
