package com.jaldavan.main.adapter;

/**
 * The prize grid of the sign-in success dialog: the same rows as the task prize list.
 */
public class SingSuccessItemAdapter extends WorkPrizeItemAdapter {
}
