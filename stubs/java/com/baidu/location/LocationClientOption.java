package com.baidu.location;

/**
 * Stand-in for the location service's request options: kept, the stand-in device ignores them.
 */
public class LocationClientOption {

    private String coorType;
    private String addrType;
    private String prodName;
    private boolean cacheDisabled;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }
}
