/*
 * Fetches the brand master base page over HTTP and turns the response into a MasterVOTransform
 * through a MasterTransformMapper. A static table pairs string keys with mapper classes. In
 * initiateMapper, a subclass first edits that table through overrideMappers, and only then is the
 * mapper built. Because the table is static, edits made for one interactor stay in place for every
 * later one.
 */
package com.prisarel.appui.basetemplate;

import com.prisarel.appui.basetemplate.mapper.BlogHeadingMapper;
import com.prisarel.appui.basetemplate.mapper.BlogStoryMapper;
import com.prisarel.appui.basetemplate.mapper.GenericTextMapper;
import com.prisarel.appui.basetemplate.mapper.MasterNavTreeMapper;
import com.prisarel.appui.basetemplate.mapper.MasterTitleAndSubTitleMapper;
import com.prisarel.appui.basetemplate.mapper.MasterTransformMapper;
import com.prisarel.appui.basetemplate.mapper.PaddingMapper;
import com.prisarel.appui.basetemplate.mapper.ParaTitleTextMapper;
import com.prisarel.appui.basetemplate.mapper.ProductCarouselMapper;
import com.prisarel.appui.basetemplate.mapper.QuickSectionMapper;
import com.prisarel.appui.basetemplate.mapper.SectionMapper;
import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Interactor that maps the nested mapper for parsing.
 */
public abstract class BaseTemplateMasterInteractor extends AbstractHttpInteractorWithMapper<MasterResponse
        , MasterVOTransform, BrandParams, MasterTransformMapper> {

    /**
     * One map shared by all instances and subclasses, filled once when the class loads.
     */
    private static final HashMap<String, Class> mapperMapping = new HashMap<>();

    /**
     * Returns the live map, not a copy, so any change a caller makes is seen by every interactor.
     */
    public static HashMap<String, Class> getMapperMapping() {
        return mapperMapping;
    }
    static {
        mapperMapping.put("section", SectionMapper.class);
        mapperMapping.put("baseTitle", MasterTitleAndSubTitleMapper.class);
        mapperMapping.put("baseQuickLinks",QuickSectionMapper.class);
        mapperMapping.put("baseStory", BlogStoryMapper.class);
        mapperMapping.put("baseParaText", ParaTitleTextMapper.class);
        mapperMapping.put("baseLeftNav", MasterNavTreeMapper.class);
        mapperMapping.put("baseBlogStory",BlogStoryMapper.class);
        mapperMapping.put("baseBlogHeading",BlogHeadingMapper.class);
        mapperMapping.put("baseLogoBand",BlogStoryMapper.class);
        mapperMapping.put("baseGenericTextBand",GenericTextMapper.class);
        mapperMapping.put("paddingComponent", PaddingMapper.class);
        mapperMapping.put("baseProductCarousel", ProductCarouselMapper.class);
    }

    public BaseTemplateMasterInteractor(BrandParams request) {
        super(request);
    }

    @Override
    protected MasterVOTransform map(MasterResponse response) {
        // Delegates to the mapper created in initiateMapper.
        return mapper.map(response);
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams request) {
        // Passes the request's id, template type and request value, plus the tablet flag from
        // CoreLib.
        return ApiClient.getInstance().getBrandMasterBase(request.getId(),
                request.getBrandTemplateType(), request.getRequest(), CoreLib.isTablet);
    }

    @Override
    protected void initiateMapper() {
        // The subclass edits the table before MasterTransformMapper is created, so its entries are
        // already present at that point.
        overrideMappers(mapperMapping);
        mapper = new MasterTransformMapper("", 1d, 0);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(MasterResponse response) {
        // A null response and a response reporting isEmpty() are both treated as empty, with the
        // message "Api service issue".
        return new AbstractHTTPInteractor.EmptyResult("Api service issue", response == null || response.isEmpty());
    }

    /**
     * Receives the shared static map itself, so puts and removes here are permanent for the
     * process.
     */
    protected abstract void overrideMappers(HashMap<String, Class> mapperMapping);
}
