/*
 * Drives a pager whose pages are plain views. isViewFromObject compares by identity and
 * destroyItem removes the view, so a subclass's instantiateItem must add its view to the container
 * and return that same view.
 */
package com.daldelia.arvind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapterBase<T> extends PagerAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public ViewPagerAdapterBase(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Releases only the inflater; the item list is kept.
     */
    public void destroy() {
        inflater = null;
    }
}
