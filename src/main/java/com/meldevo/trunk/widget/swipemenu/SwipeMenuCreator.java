/*
 * Single-method callback that receives a SwipeMenu to build on.
 */
package com.meldevo.trunk.widget.swipemenu;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
