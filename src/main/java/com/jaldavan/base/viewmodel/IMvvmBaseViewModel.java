package com.jaldavan.base.viewmodel;

/** Type of the screens' view models (the screens use none). */
public interface IMvvmBaseViewModel {
}
