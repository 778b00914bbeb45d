/*
 * Binds the progress bar of a ProgressViewHolder on construction and clears it on unbind,
 * following the ButterKnife binding pattern.
 */
package com.prisarel.appui.pagination;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class PaginationAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
	private PaginationAdapter.ProgressViewHolder target;
	
	public PaginationAdapter$ProgressViewHolder_ViewBinding(PaginationAdapter.ProgressViewHolder
	target, View source) {
		this.target = target;
		
		// Throws if the item layout lacks R.id.progress_bar.
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field " +
		"'progressBar'", ProgressBar.class);
	}
	
	public void unbind() {
		PaginationAdapter.ProgressViewHolder target = this.target;
		// A second unbind throws, because the first one drops the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.progressBar =null;
	}
}
