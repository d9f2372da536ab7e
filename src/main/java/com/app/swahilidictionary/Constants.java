package com.app.swahilidictionary;

/**
 * Fields are not final, so any code can change them at runtime.
 */
public class Constants {
	/* Decide Dictionary language */
	public static String language = "swahili";
	
	/* Set your font file name */
	public static String fontFileName = "swahili.ttf";
	
}
