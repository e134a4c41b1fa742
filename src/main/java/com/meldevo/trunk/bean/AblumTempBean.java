/*
 * Holds result and errCode strings plus a data list of TempItem album records with public fields.
 */
package com.meldevo.trunk.bean;

import java.util.List;

public class AblumTempBean {

    public String result;
    public String errCode;

    public List<TempItem> data;


    /**
     * TempItem is a non-static inner class, so each instance belongs to an enclosing
     * AblumTempBean.
     */
    public class TempItem
    {
        public String albumInfoId;

        public String name;

        public String description;

        public String url;

        public String image;

        public int pubState;

        public int usedCount;

        public int songCount;

        public String pubDateTime;

        public boolean top;

        public String authorId;

        public int flag;

        public String id;
    }
}
