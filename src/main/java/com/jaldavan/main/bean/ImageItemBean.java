package com.jaldavan.main.bean;

import java.io.Serializable;

/**
 * One picture of a gallery.
 */
public class ImageItemBean implements Serializable {
    public String url;
}
