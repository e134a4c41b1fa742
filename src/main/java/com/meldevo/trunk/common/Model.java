/*
 * Immutable pair of an int id and a display name for one upload queue entry, both set only by the
 * constructor.
 */
package com.meldevo.trunk.common;

/**
 * 上传队列里的一项: id 是它在队列中的序号, name 是显示的名称.
 */
public class Model {

    private int id;
    private String name;

    public Model(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
