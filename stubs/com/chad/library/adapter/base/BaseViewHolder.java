/** Stand-in for BaseRecyclerViewAdapterHelper 2.x, not served here: only the members the app calls. */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	BaseQuickAdapter adapter;

	public BaseViewHolder(View view) {
		super(view);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		return (T) itemView.findViewById(viewId);
	}

	/** A tap on the view goes to the adapter's child-click listener with this row's position. */
	public BaseViewHolder addOnClickListener(int viewId) {
		getView(viewId).setOnClickListener(v -> {
			if (adapter.getOnItemChildClickListener() != null) {
				adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getAdapterPosition());
			}
		});
		return this;
	}
}
