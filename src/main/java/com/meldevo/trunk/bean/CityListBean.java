/*
 * Plain holder for one city row: its name, plus the group name and group id that the sticky city
 * list uses for headers.
 */
package com.meldevo.trunk.bean;

/**
 * 城市列表项: 城市名和它所在分组(首字母)的名称与 id, 从 res/xml/citylist.xml 读出.
 */
public class CityListBean {

    private String cityName;
    private String headName;
    /**
     * Equal headId values mark cities of one group.
     */
    private int headId;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }
}
