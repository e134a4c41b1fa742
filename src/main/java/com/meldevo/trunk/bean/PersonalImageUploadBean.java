package com.meldevo.trunk.bean;

import java.util.List;

/**
 * 个人中心上传Bean
 */


public class PersonalImageUploadBean extends BaseBean<List<String>>
{
}
