/*
 * Holds result and errCode plus a data list of CategoryItem entries.
 */
package com.meldevo.trunk.bean;

import java.util.List;

public class InstrumentCategoryBean {

    public String result;
    public String errCode;

    public List<CategoryItem> data;


    public class CategoryItem
    {
        public int Id;

        public String tagName;

        public String shortCut;

        /**
         * isSelected is false until assigned.
         */
        public boolean isSelected;
    }
}
