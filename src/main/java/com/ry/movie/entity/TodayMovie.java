/*
 * Holds one movie showing today: its id, its name and a poster address, all as strings. The home
 * grid reads the name for each cell.
 */
package com.ry.movie.entity;

/**
 * 今日上映的电影: the setters are found by reflection from the keys of the JSON answer.
 */
public class TodayMovie {
	private String movieId;
	private String movieName;
	private String pic_url;

	public String getMovieId() {
		return movieId;
	}

	public void setMovieId(String movieId) {
		this.movieId = movieId;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
}
