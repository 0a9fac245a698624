/*
 * Groups the app package name, the guide's display title and a game name as shared constants.
 */
package com.dortaren.assassinscreed.tools;

/**
 * Interface to make some constants
 * 
 */
public interface Constantes
{
	public static final String	APP_PNAME		= "com.dortaren.assassinscreed";
	public static final String	APP_TITLE		= "Assassin's Creed Revelation : Full Guide";
	public static final String GAME_NAME = "assassinscreedrevelations";

}
