/*
 * Holds one city's id, name and city_pre as strings. CitysFragment sorts cities by name and parses
 * id with Integer.parseInt, so id must hold only digits.
 */
package com.ry.movie.entity;

/**
 * 城市: the setters are found by reflection from the keys of the JSON answer.
 */
public class City {
	private String id;
	private String city_name;
	private String city_pre;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_pre() {
		return city_pre;
	}

	public void setCity_pre(String city_pre) {
		this.city_pre = city_pre;
	}
}
