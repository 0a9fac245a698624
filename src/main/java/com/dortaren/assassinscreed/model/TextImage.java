package com.dortaren.assassinscreed.model;

/**
 * One row of a page: a text and the file name of an image under assets/images/, either may be empty.
 */
public class TextImage
{
	private String	texte;
	private String	image;

	public String getTexte()
	{
		return texte;
	}

	public void setTexte(String texte)
	{
		this.texte = texte;
	}

	public String getImage()
	{
		return image;
	}

	public void setImage(String image)
	{
		this.image = image;
	}
}
