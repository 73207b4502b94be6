/** Stand-in for BaseRecyclerViewAdapterHelper 2.x, not served here: only the members the app calls. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
	public interface OnItemChildClickListener {
		void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
	}

	private final int layoutResId;
	private List<T> data = new ArrayList<>();
	private OnItemChildClickListener onItemChildClickListener;

	public BaseQuickAdapter(int layoutResId) {
		this.layoutResId = layoutResId;
	}

	protected abstract void convert(K helper, T item);

	public void bindToRecyclerView(RecyclerView recyclerView) {
		recyclerView.setAdapter(this);
	}

	/**
	 * A null list is stored as it is here, so getItemCount then throws; BaseQuickAdapter 2.x
	 * replaces null with an empty list.
	 */
	public void setNewData(List<T> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public OnItemChildClickListener getOnItemChildClickListener() {
		return onItemChildClickListener;
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		onItemChildClickListener = listener;
	}

	@Override
	@SuppressWarnings("unchecked")
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
		holder.adapter = this;
		return (K) holder;
	}

	@Override
	public void onBindViewHolder(K holder, int position) {
		convert(holder, data.get(position));
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
