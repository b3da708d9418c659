package com.telnonor.spider.global;

/**
 * The older lists' image loader. The rows that hold one load their pictures with Glide; nothing is
 * asked of it.
 */
public class ImageLoader {
}
