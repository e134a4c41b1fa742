package com.baidu.location;

/**
 * Stand-in for the location service's request options: the stand-in device ignores them.
 */
public class LocationClientOption {

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setProdName(String prodName) {
    }

    public void disableCache(boolean disable) {
    }
}
