/*
 * Static values passed between screens: an Intent extra key and a mutable title.
 */
package com.brirarel.movietrailerss.utils;

public class Constant {
    // Intent extra holding the address that WebviewAc shows
    public static final String URL_OF_REVIEW = "url_of_review";
    // Title of the next WebviewAc
    public static String MOVIE_NAME = "";
}
