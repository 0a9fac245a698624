/*
 * A plain holder of seven strings: title, genre, developer, publisher, platform, rating and
 * description. Each getter and setter stores or returns its value unchanged, and nothing is
 * checked, so a field that was never set reads as null.
 */
package com.dortaren.assassinscreed.model;

public class GameInfo
{
	private String	title;
	private String	genre;
	private String	developer;
	private String	publisher;
	private String	platform;
	private String	rated;
	/**
	 * The description is stored exactly as given; no trimming or whitespace change happens here.
	 */
	private String	description;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getGenre()
	{
		return genre;
	}

	public void setGenre(String genre)
	{
		this.genre = genre;
	}

	public String getDeveloper()
	{
		return developer;
	}

	public void setDeveloper(String developer)
	{
		this.developer = developer;
	}

	public String getPublisher()
	{
		return publisher;
	}

	public void setPublisher(String publisher)
	{
		this.publisher = publisher;
	}

	public String getPlatform()
	{
		return platform;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	public String getRated()
	{
		return rated;
	}

	public void setRated(String rated)
	{
		this.rated = rated;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
