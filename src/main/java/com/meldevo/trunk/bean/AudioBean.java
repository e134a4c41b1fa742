package com.meldevo.trunk.bean;

/**
 * Subclasses BaseBean with itself as the type argument and adds no members.
 */
public class AudioBean extends BaseBean<AudioBean> {

}
