/*
 * Finds the rv_top_list view under the given root and assigns it to the activity's topListRv,
 * failing if it is missing or not a RecyclerView. unbind clears that field and the stored target,
 * and throws if it is called a second time.
 */
package com.lc.huozhishop.ui.top;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class TopListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private TopListActivity target;

    public TopListActivity_ViewBinding(TopListActivity target) {
        // With no explicit root, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TopListActivity_ViewBinding(TopListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topListRv = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'topListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topListRv = null;

        super.unbind();
    }
}
