/*
 * Turns a style list response into a listing transform. A subclass-supplied transform receives the
 * item mapper's output for the response's styles, then the filters, sorts, page number and totals
 * are copied across. Mapping back is not supported.
 */
package com.prisarel.appui.product.plp.business.mapper;

import com.prisarel.appui.product.plp.business.model.StyleList;
import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;
import com.daldelia.arvind.business.data.Mapper;

public abstract class AbstractPlpTransformMapper<T1 extends StyleList, T2 extends BasePLPTransform, M extends AbstractPlpItemMapper> extends Mapper<T1, T2>{


    protected M mapper;

    public AbstractPlpTransformMapper(M mapper) {

        this.mapper = mapper;
    }

    /**
     * Called once per map() call. The returned transform's product list must be non-null, because
     * mapped items are appended to it rather than assigned.
     */
    protected abstract T2 getTransform();

    @Override
    public T2 map(T1 selections) {
        T2 plpTransform = getTransform();
        plpTransform.getProducts().addAll(mapper.map(selections.styles.getStyleList()));
        plpTransform.setFilters(selections.filters);
        plpTransform.setPageNumber(selections.pageNumber);
        plpTransform.setSorts(selections.sorts);
        plpTransform.setTotalItems(selections.totalElements);
        plpTransform.setTotalPages(selections.totalPages);
        return plpTransform;
    }

    @Override
    public T1 reverseMap(T2 selectionsTransform) {
        throw new UnsupportedOperationException();
    }
}
