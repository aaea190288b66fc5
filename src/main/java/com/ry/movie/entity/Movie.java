/*
 * Holds one movie as strings, set field by field and read by the search list and the details
 * header. Year, runtime and rating stay unparsed text, and genres is one comma-joined string such
 * as 科幻,冒险 in the tests.
 */
package com.ry.movie.entity;

/**
 * 电影: the setters are found by reflection from the keys of the JSON answer.
 */
public class Movie {
	private String movieid;
	private String title;
	private String poster;
	private String year;
	private String writers;
	private String rating;
	private String plot_simple;
	private String runtime;
	private String actors;
	private String directors;
	private String country;
	/**
	 * A single string; a caller that needs the separate genres must split it itself.
	 */
	private String genres;

	public String getMovieid() {
		return movieid;
	}

	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setWriters(String writers) {
		this.writers = writers;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setPlot_simple(String plot_simple) {
		this.plot_simple = plot_simple;
	}

	public String getRuntime() {
		return runtime;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}

	public void setActors(String actors) {
		this.actors = actors;
	}

	public void setDirectors(String directors) {
		this.directors = directors;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getGenres() {
		return genres;
	}

	public void setGenres(String genres) {
		this.genres = genres;
	}
}
