package com.dortatia.agent.bean;

/**
 * Reply of the map search; no screen reads its content.
 */
public class MapSearchData {
}
