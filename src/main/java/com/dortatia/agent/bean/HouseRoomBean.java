package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The unit types of one room tab. Serializable because FloorPlanFragment gets it in its arguments.
 */
public class HouseRoomBean implements Serializable {

    /**
     * The tab title.
     */
    private String type;
    private List<RoomsBean> rooms;

    public String getType() {
        return type;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }
}
