/*
 * Holds the image upload reply: a result string, an error code and a list of names in data.
 */
package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 图片上传返回: data[0] 是上传后的图片名
 */
public class UploadImgBean {

    public String result;
    public String errCode;

    public List<String> data;
}
