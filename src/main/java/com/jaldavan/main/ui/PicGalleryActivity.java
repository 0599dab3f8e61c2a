/*
 * Builds a list of picture addresses from the launching intent and shows them in a ViewPager, one
 * full-screen ImageView per page. A single "url" extra wins, and the "chatItemInfoes" list is read
 * only when that extra is absent. "position" then picks the opening page. An inline PagerAdapter
 * over that list creates and removes page views on demand. The activity uses no view model, so the
 * base class's binding hooks return empty values.
 */
package com.jaldavan.main.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ImageItemBean;
import com.jaldavan.main.databinding.MainActivityImagePagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through: extra "url" for one picture, or "chatItemInfoes" (a list
 * of ImageItemBean) opened at "position". A tap closes it.
 */
public class PicGalleryActivity extends MvvmBaseActivity<MainActivityImagePagerBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_image_pager;
    }

    @Override
    protected int getBindingVariable() {
        // No data-binding variable is set; the binding is only used here to reach the pager.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void timeReceiver() {
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the adapter below can read it; it is filled before the adapter is set and not
        // changed afterwards.
        final List<String> urls = new ArrayList<>();
        String url = getIntent().getStringExtra("url");
        // With a url extra the list holds just that one picture; a larger position is then clamped
        // by ViewPager to its only page.
        if (url != null) {
            urls.add(url);
        } else {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItemBean> items = (ArrayList<ImageItemBean>) getIntent().getSerializableExtra("chatItemInfoes");
            // With neither extra present the list stays empty and the pager shows no pages.
            if (items != null) {
                for (ImageItemBean item : items) {
                    urls.add(item.url);
                }
            }
        }
        binding.vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity check matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any picture closes the gallery.
                iv.setOnClickListener(v -> finish());
                CommonBindingAdapters.loadImage(iv, urls.get(position));
                // The page must be added to the container here; destroyItem removes this same view
                // when the pager drops the page.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index refers to the loaded pages; 0 when the extra is
        // missing.
        binding.vpImages.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
