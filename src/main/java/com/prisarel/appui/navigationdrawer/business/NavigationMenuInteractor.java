package com.prisarel.appui.navigationdrawer.business;

import com.prisarel.appui.navigationdrawer.JSONResourceReader;
import com.prisarel.appui.navigationdrawer.business.model.NavigationResponse;
import com.prisarel.appui.navigationdrawer.transform.NavMenuTransformer;
import com.prisarel.appui.navigationdrawer.transform.NavigationTransform;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import io.reactivex.Scheduler;

/**
 * This Interactor facilitate the creation of menu's based on the layout received. The layout
 * is loaded from a raw JSON resource.
 *
 */

public class NavigationMenuInteractor extends AbstractInteractor<NavigationTransform,NavigationInteractorParams> {


    /**
     * Not final, so process() recreates it if it has been set to null.
     */
    private NavMenuTransformer transformer = new NavMenuTransformer();
    /**
     * Constructor for the interactor.
     *
     * @param params              The params used to build the menu.
     * @param postExecutionThread The scheduler passed on to the interactor.
     */
    public NavigationMenuInteractor(NavigationInteractorParams params, Scheduler postExecutionThread) {
        super(params, postExecutionThread);
    }


    /**
     * Reads and parses the raw JSON on every call, then turns its menus into a NavigationTransform
     * using params.
     */
    @Override
    protected NavigationTransform process(NavigationInteractorParams params)
            throws InteractionException {

        final JSONResourceReader reader = new JSONResourceReader(params.getResources(),
                params.getRawId());

         transformer = transformer!=null ? transformer : new NavMenuTransformer();
        // getMenus() is null when the JSON has no "menus" key and is passed on as is.
        return  transformer.transform(reader.constructUsingGson(NavigationResponse.class)
                .getMenus(),params);
    }
}
