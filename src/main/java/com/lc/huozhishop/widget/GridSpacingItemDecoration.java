/*
 * Passes the span count, spacing and edge flag straight to GridItemDecoration, which does all the
 * offset work; nothing is added here.
 */
package com.lc.huozhishop.widget;

import com.lc.huozhishop.ui.recyclerview.GridItemDecoration;

/**
 * The same grid spacing as ui.recyclerview.GridItemDecoration, under the name the grid screens use.
 */
public class GridSpacingItemDecoration extends GridItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
