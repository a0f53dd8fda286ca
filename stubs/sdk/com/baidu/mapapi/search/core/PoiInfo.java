// Stand-in for the map SDK's place search result: the plain data of one place.
package com.baidu.mapapi.search.core;

public class PoiInfo {
	public String name;
	public String address;
}
