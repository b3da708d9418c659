/*
 * Declares no fields or methods beyond its serialVersionUID, so an instance carries no data.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * A picture of the banner viewer's list. The viewer keeps the list but reads no field.
 */
public class Picture implements Serializable {

    private static final long serialVersionUID = 1L;
}
