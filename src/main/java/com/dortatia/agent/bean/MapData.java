package com.dortatia.agent.bean;

/**
 * A house on the map; no screen reads its content.
 */
public class MapData {
}
