/*
 * Binds the optional toolbar into a PaginationView after the parent binding has run, and clears it
 * before the parent unbinds.
 */
package com.prisarel.appui.pagination;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class PaginationView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
	private PaginationView target;
	
	public PaginationView_ViewBinding(PaginationView target, View
	source) {
		super(target, source);
		
		this.target = target;
		
		// The optional lookup leaves toolBar null when the layout has no R.id.toolbar, instead of
		// throwing.
		target.toolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolBar'",
		Toolbar.class);
	}
	
	public void unbind() {
		PaginationView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.toolBar = null;
		
		super.unbind();
	}
}
