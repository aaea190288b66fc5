/*
 * Holds one cinema as plain strings, coordinates and distance included, set through its setters
 * and read by the list and detail screens. Nothing is parsed or checked here.
 */
package com.ry.movie.entity;

/**
 * 影院: the setters are found by reflection from the keys of the JSON answer.
 */
public class Cinema {
	private String id;
	private String cinemaName;
	private String address;
	/**
	 * Stays text, and null if its setter is never called; a caller must parse latitude and
	 * longitude before it can place a map marker.
	 */
	private String latitude;
	private String longitude;
	private String telephone;
	private String trafficRoutes;
	private String distance;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTrafficRoutes() {
		return trafficRoutes;
	}

	public void setTrafficRoutes(String trafficRoutes) {
		this.trafficRoutes = trafficRoutes;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
