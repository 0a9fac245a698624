/*
 * Each getView call inflates a fresh R.layout.contentlist row and ignores convertView. It then
 * fills the row's text and decodes its image asset synchronously on the calling thread.
 */
package com.dortaren.assassinscreed.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortaren.assassinscreed.R;
import com.dortaren.assassinscreed.model.TextImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows the rows of a page: its text, and its image read from assets/images/. A row with no text or
 * no image hides that view.
 */
public class ContentAdapter extends ArrayAdapter<TextImage>
{
	/**
	 * Kept so that getView can reach the inflater service and the asset manager.
	 */
	private final Context	context;

	public ContentAdapter(Context context, List<TextImage> values)
	{
		super(context, R.layout.contentlist, values);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.contentlist, parent, false);
		TextImage textImage = getItem(position);
		TextView text = (TextView) rowView.findViewById(R.id.text);
		ImageView image = (ImageView) rowView.findViewById(R.id.image);
		if (textImage.getTexte() == null || textImage.getTexte().isEmpty())
		{
			text.setVisibility(View.GONE);
		}
		else
		{
			text.setText(textImage.getTexte());
		}
		// The image starts hidden and is shown only after the asset has been opened and decoded. A
		// file that cannot be opened therefore leaves the row without an image, and the error is
		// only printed.
		image.setVisibility(View.GONE);
		if (textImage.getImage() != null && !textImage.getImage().isEmpty())
		{
			try
			{
				// For example, an image value of "harbour.png" is read from
				// assets/images/harbour.png.
				InputStream is = context.getAssets().open("images/" + textImage.getImage());
				image.setImageBitmap(BitmapFactory.decodeStream(is));
				is.close();
				image.setVisibility(View.VISIBLE);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return rowView;
	}
}
