package com.evnorex.seehouse.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own list of items. The list changes only through appendToList, resetList,
 * removeItem and clear, each of which refreshes the views; rows come from getExView (or an
 * overridden getView).
 */
public abstract class BaseAdapters<T> extends BaseAdapter {

    protected Context context;

    protected LayoutInflater mInflater;

    protected List<T> mList = new ArrayList<T>();

    public BaseAdapters(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    /**
     * The row view of position; adapters that override getView don't use it.
     */
    protected View getExView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /**
     * The adapter's own list (not the one handed to appendToList).
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * Adds the items after the present ones; null adds none (ChooseAddressDialog hands in the
     * missing block list of its "不限" district).
     */
    public void appendToList(List<T> list) {
        if (list == null) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items by list; null leaves none (SelectPopWindow hands in the missing trade
     * list of its "不限" area).
     */
    public void resetList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
