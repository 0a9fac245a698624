/*
 * Pairs a page's id, kept as a string, with the name shown for it in lists.
 */
package com.dortaren.assassinscreed.model;

public class Page
{
	private String	id;
	private String	pageName;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getPageName()
	{
		return pageName;
	}

	public void setPageName(String pageName)
	{
		this.pageName = pageName;
	}
}
