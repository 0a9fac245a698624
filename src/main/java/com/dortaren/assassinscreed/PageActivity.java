/*
 * Lists the pages of either one sequence or a whole category and opens the tapped page in
 * ContentActivity. The extras it was started with decide which lookup runs. It reaches XMLReader
 * only through static getters and never calls init itself, so it reads whatever an earlier screen
 * loaded.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaren.assassinscreed.model.Page;
import com.dortaren.assassinscreed.tools.MyAdapter;
import com.dortaren.assassinscreed.tools.XMLReader;

import java.util.List;

public class PageActivity extends Activity {
		
	ListView maListViewPerso;
	List<Page> listPage;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		maListViewPerso = (ListView) findViewById(R.id.listviewperso);
		try {
			
			Bundle extras = getIntent().getExtras();
			TextView tv = (TextView) findViewById(R.id.title);
			// A nonzero idSequence selects the category-plus-sequence lookup. CategoriesActivity's
			// direct route sets no idSequence, so getInt returns 0 and the category-only branch
			// runs. With no extras at all, extras is null and the exception is caught below,
			// leaving the list empty.
			if(extras.getInt("idSequence") != 0){
				int idCategory = extras.getInt("idCategory");
				int idSequence = extras.getInt("idSequence");
				String sequence = extras.getString("sequence");
				tv.setText(sequence);
				listPage = XMLReader.getPage(idCategory, idSequence);
			}else{
				int idCategory = getIntent().getIntExtra("idCategory", 0);
				String category = getIntent().getStringExtra("category");
				tv.setText(category);
				listPage = XMLReader.getPage(idCategory);
			}
			Page[] items = new Page[listPage.size()];
			items = listPage.toArray(items);
			maListViewPerso.setAdapter(new MyAdapter(this, items));
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        maListViewPerso.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            	Page item = (Page) maListViewPerso.getItemAtPosition(position);
            	Intent intent = new Intent(PageActivity.this,ContentActivity.class);
            	intent.putExtra("idPage", item.getId());
            	intent.putExtra("page", item.getPageName());
            	// The highest page id goes along so ContentActivity can hide its next arrow on the
            	// last page.
            	intent.putExtra("MAX_ID_PAGE", XMLReader.getMaxIdPage());
            	startActivity(intent);             	
            }
        });
    }

}
