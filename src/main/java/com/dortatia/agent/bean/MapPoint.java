package com.dortatia.agent.bean;

/**
 * A city or country point on the map; no screen reads its content.
 */
public class MapPoint {
}
