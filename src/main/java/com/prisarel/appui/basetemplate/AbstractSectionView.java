package com.prisarel.appui.basetemplate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.logging.AppLogger;

/**
 * Section views are team which as contain holder in it it maks easy to use and understand story views.
 * T is the transformer whoose ddata binding is decided based on bining of adapter,
 * A is the type of adapter which is of RecyclerAdapter
 * LM is type of LayoutManager, which is needed to update recyclerview
 */
public abstract class AbstractSectionView<T extends BaseMasterItemTransform, A extends AbstractMasterAdapter, LM extends RecyclerView.LayoutManager> extends BaseModelView<T> {

    @BindView(R.id.parentLayout)
    protected ConstraintLayout parentLayout;
    @BindView(R.id.list_view)
    protected RecyclerView recyclerView;
    protected final AbstractMasterAdapter abstractMasterAdapter;
    protected LM layoutManager;

    /**
     * recyclerView must already be bound by super(view). getLayoutManager and getAdapter run here,
     * before subclass fields are initialised.
     */
    public AbstractSectionView(View view, String picassoTag) {
        super(view);
        layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the inner list moves with its scrolling parent instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        abstractMasterAdapter = getAdapter(view.getContext(), picassoTag);
        recyclerView.setAdapter(abstractMasterAdapter);
        recyclerView.addItemDecoration(getItemDecorator());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * This decoration is shared: offsets come from each item's own rect, and items without a rect
     * keep the zero offsets RecyclerView starts with.
     */
    public static RecyclerView.ItemDecoration getItemDecorator() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Any RecyclerView using this decoration must have an AbstractMasterAdapter.
                BaseMasterItemTransform baseMasterItemTransform = ((AbstractMasterAdapter) parent.getAdapter()).get(position);
                if (baseMasterItemTransform.getRect() != null) {
                    outRect.left = baseMasterItemTransform.getRect().left;
                    outRect.right = baseMasterItemTransform.getRect().right;
                    outRect.top = baseMasterItemTransform.getRect().top;
                    outRect.bottom = baseMasterItemTransform.getRect().bottom;

                    AppLogger.debug(getClass().getSimpleName(), "type   "+baseMasterItemTransform.getStoryType()+"       Rect    "+outRect.top+"       "+outRect.bottom+"       "+outRect.left+"       "+outRect.right+"       ");
                }
            }
        };
    }

    protected abstract A getAdapter(Context context, String picsso);

    protected abstract LM getLayoutManager();
}
