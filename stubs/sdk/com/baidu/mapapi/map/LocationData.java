package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's LocationData: my position as MyLocationOverlay shows it. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
