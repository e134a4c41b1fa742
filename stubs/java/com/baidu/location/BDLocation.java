package com.baidu.location;

/**
 * Stand-in for a location fix from the location service: only the city (null when the fix failed).
 */
public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
