package com.telnonor.spider.net.entity;

/**
 * @ClassName: BasicModel
 * @Description: 标识{@link ResultEntity#data}实体
 */
public interface BasicModel {

}
