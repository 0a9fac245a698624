/*
 * Lists Page objects by name. The base ArrayAdapter inflates or reuses the mylist row and writes
 * the item's toString() into R.id.label, and getView then overwrites that label with
 * getPageName().
 */
package com.dortaren.assassinscreed.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortaren.assassinscreed.R;
import com.dortaren.assassinscreed.model.Page;

/**
 * Shows the pages by name, one R.layout.mylist row each.
 */
public class MyAdapter extends ArrayAdapter<Page>
{
	public MyAdapter(Context context, Page[] values)
	{
		super(context, R.layout.mylist, R.id.label, values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = super.getView(position, convertView, parent);
		TextView label = (TextView) rowView.findViewById(R.id.label);
		// Without this line the label would show Page's default toString instead of the page name.
		label.setText(getItem(position).getPageName());
		return rowView;
	}
}
