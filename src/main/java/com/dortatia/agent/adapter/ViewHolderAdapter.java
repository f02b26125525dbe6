/*
 * Base class for ListView-style adapters that keeps a view holder in each row view's tag, so
 * recycled rows skip lookups already made. Subclasses create a holder around a freshly inflated
 * view and then bind data to it. getView calls the create step only when no recycled view is
 * offered, and it calls the bind step on every call.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用Adapter，泛型VH需要继承ViewHolder
 */
public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder, T>
        extends BaseAdapter
{

    private Context        mContext;
    private List<T>        mList;
    private LayoutInflater mLayoutInflater;

    public ViewHolderAdapter(Context context, List<T> list)
    {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public long getItemId(int position)
    {
        // Positions serve as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        VH holder = null;
        if (convertView == null)
        {
            // The position is passed as the viewType argument, because this adapter has no
            // separate view types.
            holder = onCreateViewHolder(parent, position);
            holder.view.setTag(holder);
        }
        else
        {
            // A recycled view must have come from this adapter, since the holder is read back from
            // its tag unchecked.
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return holder.view;
    }

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public List<T> getData()
    {
        return mList;
    }

    public View inflate(int layoutId, ViewGroup parent)
    {
        // Passing false lets the parent's layout params apply without attaching the view, as
        // AdapterView requires.
        return mLayoutInflater.inflate(layoutId, parent, false);
    }

    public Context getContext()
    {
        return mContext;
    }

    public static class ViewHolder
    {
        View view;

        public ViewHolder(View v)
        {
            view = v;
        }
    }
}
