package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's Overlay: something drawn over the map. */
public class Overlay {
}
