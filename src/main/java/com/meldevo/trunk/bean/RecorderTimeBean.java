/*
 * Holds result and a single string data, with no errCode field.
 */
package com.meldevo.trunk.bean;

public class RecorderTimeBean {

    public String result;

    public String data;
}
