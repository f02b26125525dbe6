/*
 * Holds two integer counts, favourite houses and footprints.
 */
package com.dortatia.agent.bean;

public class HaveFavBean {

    /**
     * Both start at 0 when unset; no setter rejects negative values.
     */
    private int fav_houses;
    private int foot_print;

    public int getFav_houses() {
        return fav_houses;
    }

    public void setFav_houses(int fav_houses) {
        this.fav_houses = fav_houses;
    }

    public int getFoot_print() {
        return foot_print;
    }

    public void setFoot_print(int foot_print) {
        this.foot_print = foot_print;
    }
}
