/*
 * Builds a read-only info screen about the game. It loads the bundled summary XML into XMLReader,
 * reads a GameInfo from it, and shows that as label and value rows. getInfo does the conversion,
 * always producing seven rows in a fixed order from Title to Description.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ListView;

import com.dortaren.assassinscreed.model.GameInfo;
import com.dortaren.assassinscreed.model.Info;
import com.dortaren.assassinscreed.tools.InfoAdapter;
import com.dortaren.assassinscreed.tools.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends Activity {
		
	private ListView maListViewPerso;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		maListViewPerso = (ListView) findViewById(R.id.listviewperso);
		AssetManager assets = getAssets();
		try {
			InputStream is = assets.open("xml/sommaire_assassinscreedrevelations.xml");
			// init must receive the stream before getGameInfo reads from it; if the asset cannot
			// be opened the IOException is logged and the list is left without an adapter.
			XMLReader.init(is);
			GameInfo gameInfo = XMLReader.getGameInfo();
			maListViewPerso.setAdapter(new InfoAdapter(this, getInfo(gameInfo)));
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Each Info pairs a fixed English label with the matching GameInfo field, and the order of the
	 * list is the order on screen.
	 */
	private List<Info> getInfo(GameInfo gameInfo){
		List<Info> list = new ArrayList<Info>();
		Info info = new Info();
		info.setTitle("Title :");
		info.setDescription(gameInfo.getTitle());
		list.add(info);
		Info infoGenre = new Info();
		infoGenre.setTitle("Genre :");
		infoGenre.setDescription(gameInfo.getGenre());
		list.add(infoGenre);
		Info infoDeveloper = new Info();
		infoDeveloper.setTitle("Developer :");
		infoDeveloper.setDescription(gameInfo.getDeveloper());
		list.add(infoDeveloper);
		Info infoPublisher = new Info();
		infoPublisher.setTitle("Publisher :");
		infoPublisher.setDescription(gameInfo.getPublisher());
		list.add(infoPublisher);
		Info infoPlatform = new Info();
		infoPlatform.setTitle("Platform :");
		infoPlatform.setDescription(gameInfo.getPlatform());
		list.add(infoPlatform);
		Info infoRated = new Info();
		infoRated.setTitle("Rated :");
		infoRated.setDescription(gameInfo.getRated());
		list.add(infoRated);
		Info infoDescription = new Info();
		infoDescription.setTitle("Description :");
		infoDescription.setDescription(gameInfo.getDescription());
		list.add(infoDescription);
		return list;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

}
