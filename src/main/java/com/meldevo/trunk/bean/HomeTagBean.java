/*
 * Carries only a public int id, which is 0 until assigned.
 */
package com.meldevo.trunk.bean;

public class HomeTagBean {

    public int id;
}
