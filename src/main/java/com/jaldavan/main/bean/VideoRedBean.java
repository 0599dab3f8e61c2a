/*
 * Plain holder of an id, a float reward and an int timeLen.
 */
package com.jaldavan.main.bean;

public class VideoRedBean
{
    public String id;
    public float reward;
    public int timeLen;
}
