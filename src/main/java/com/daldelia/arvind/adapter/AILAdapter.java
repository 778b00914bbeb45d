/*
 * Turns a java.util.List into a RecyclerView adapter. Each List call is forwarded to a backing
 * list set through setDataprovider, and each mutating call then fires the matching RecyclerView
 * notification, so only the affected rows are rebound or animated. Subclasses supply createView to
 * build holders and updateView to fill them, and onBindViewHolder records the bound position in
 * the holder before calling updateView. The backing list must be set before any List method other
 * than isEmpty is used, and onDestroy drops it together with the context and inflater.
 */
package com.daldelia.arvind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class AILAdapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written by onBindViewHolder and not touched when other rows are inserted or removed
         * without rebinding this one, so it can lag behind the holder's real adapter position.
         */
        private int position;

        public int getCurrentPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static abstract class RecyclerAdapter<VH extends ViewHolder, T> extends RecyclerView.Adapter<VH> implements
            List<T>, Filterable {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<T> dataprovider;

        protected final Context getContext() {
            return context;
        }

        protected final LayoutInflater getLayoutInflater() {
            return layoutInflater;
        }

        /**
         * The inflater is derived from the context once here and reused by subclasses through
         * getLayoutInflater.
         */
        public RecyclerAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        public List<T> getDataprovider() {
            return dataprovider;
        }

        /**
         * Replacing the whole list gives no item-level information, so a full refresh is
         * signalled.
         */
        public void setDataprovider(List<T> dataprovider) {
            this.dataprovider = dataprovider;
            notifyDataSetChanged();
        }

        @Override
        public void add(int i, T t) {
            dataprovider.add(i, t);
            notifyItemInserted(i);
        }

        @Override
        public boolean add(T t) {
            boolean added = dataprovider.add(t);
            if (added) {
                // The new element sits at the last index after the add, so with 3 items before,
                // position 3 is notified.
                notifyItemInserted(dataprovider.size() - 1);
            }
            return added;
        }

        @Override
        public boolean addAll(int i, Collection<? extends T> collection) {
            boolean added = dataprovider.addAll(i, collection);
            if (added) {
                notifyItemRangeInserted(i, collection.size());
            }
            return added;
        }

        @Override
        public boolean addAll(Collection<? extends T> collection) {
            // Captured before the add so the inserted range starts at the old end: 5 items plus 3
            // new ones gives notifyItemRangeInserted(5, 3).
            int index = dataprovider.size();
            if (index < 0) {
                index = 0;
            }
            boolean added = dataprovider.addAll(collection);
            if (added) {
                notifyItemRangeInserted(index, collection.size());
            }
            return added;
        }

        @Override
        public void clear() {
            // Size is read before clearing because it is zero afterwards, and an empty list
            // produces no notification at all.
            int size = getItemCount();
            if (size > 0) {
                dataprovider.clear();
                notifyItemRangeRemoved(0, size);
            }
        }

        @Override
        public boolean contains(Object o) {
            return dataprovider.contains(o);
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return dataprovider.containsAll(collection);
        }

        @Override
        public T get(int i) {
            return dataprovider.get(i);
        }

        @Override
        public int indexOf(Object o) {
            return dataprovider.indexOf(o);
        }

        @Override
        public boolean isEmpty() {
            // Together with getItemCount, these are the only methods here that treat a missing
            // list as empty.
            return dataprovider == null ? true : dataprovider.isEmpty();
        }

        @Override
        public Iterator<T> iterator() {
            // Iterators and sub-lists come straight from the backing list, so changes made through
            // them fire no notification and need a manual notify afterwards.
            return dataprovider.iterator();
        }

        @Override
        public int lastIndexOf(Object o) {
            return dataprovider.lastIndexOf(o);
        }

        @Override
        public ListIterator<T> listIterator() {
            return dataprovider.listIterator();
        }

        @Override
        public ListIterator<T> listIterator(int i) {
            return dataprovider.listIterator(i);
        }

        @Override
        public T remove(int i) {
            T t = dataprovider.remove(i);
            if (t != null) {
                notifyItemRemoved(i);
            }
            return t;
        }

        @Override
        public boolean remove(Object o) {
            // The index must be found before removing, since the element can no longer be located
            // afterwards; with duplicates, indexOf and List.remove both act on the first
            // occurrence.
            int position = indexOf(o);
            boolean removed = dataprovider.remove(o);
            if (removed) {
                notifyItemRemoved(position);
            }
            return removed;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            // removeAll and retainAll do not report which positions changed, so both fall back to
            // a full refresh.
            boolean removed = dataprovider.removeAll(collection);
            if (removed) {
                notifyDataSetChanged();
            }
            return removed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            boolean changed = dataprovider.retainAll(collection);
            if (changed) {
                notifyDataSetChanged();
            }
            return changed;
        }

        @Override
        public T set(int i, T t) {
            T replaced = dataprovider.set(i, t);
            if (replaced != null) {
                // The new item is passed as the payload, but only the two-argument
                // onBindViewHolder is overridden, so RecyclerView's default three-argument version
                // ignores it and rebinds normally.
                notifyItemChanged(i, t);
            }
            return replaced;
        }

        @Override
        public int size() {
            return dataprovider.size();
        }

        @Override
        public List<T> subList(int fromIndex, int toIndex) {
            return dataprovider.subList(fromIndex, toIndex);
        }

        @Override
        public Object[] toArray() {
            return dataprovider.toArray();
        }

        @Override
        public <T1> T1[] toArray(T1[] array) {
            return dataprovider.toArray(array);
        }

        @Override
        public Filter getFilter() {
            return null;
        }

        @Override
        public int getItemCount() {
            // Reports zero both before a list is set and after onDestroy, so RecyclerView can lay
            // out in either state.
            return dataprovider != null ? dataprovider.size() : 0;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The position is stored first so updateView can read it from the holder, and this
            // path passes -1 as the type.
            holder.setPosition(position);
            updateView(holder, get(position), -1);
        }

        @Override
        public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Final, so every holder is created through the subclass's createView.
            return createView(parent, viewType);
        }

        protected abstract VH createView(ViewGroup parent, int viewType);

        public long getItemId(int position) {
            // Returns RecyclerView.NO_ID unless overridden, as the base adapter does.
            return super.getItemId(position);
        }

        protected abstract void updateView(VH holder, T data, int type);

        /**
         * After this, getItemCount reports zero, getContext and getLayoutInflater return null, and
         * List methods other than isEmpty fail until setDataprovider is called again.
         */
        public void onDestroy() {
            //dispose the data
            dataprovider = null;
            //dispose the layoutinflater
            layoutInflater = null;
            //dispose the context
            context = null;
        }
    }
}
