/*
 * Holds only a private movie id, with no accessors or behavior.
 */
package com.ry.movie.entity;

public class MoviePlaying {
	private String movieId;

}
