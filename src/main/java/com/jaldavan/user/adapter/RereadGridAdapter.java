/*
 * Drives a grid of media upload slots, in which an item of type 1 is the "add" placeholder kept at
 * the end of the list. Binding an item whose up_state is 1 starts its upload. startUptoAli marks
 * the item as uploading (2), and OssManager's callback later sets it to success (3) or failure (4)
 * and asks for a full redraw through the handler. resourceType 5 gives a photo grid capped at
 * PHOTO_SIZE with thumbnail previews, and other values give square 16:9 video covers. addImage and
 * removeImage keep the placeholder present while there is room below the limit.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.views.SquareImageView;
import com.jaldavan.common.views.SquareLinearLayout;
import com.jaldavan.main.bean.ImageItemBean;
import com.jaldavan.main.manager.OssManager;
import com.jaldavan.main.ui.PicGalleryActivity;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.VipImageBean;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RereadGridAdapter extends BaseQuickAdapter<VipImageBean, BaseViewHolder> {

    /**
     * Each instance holds its own limit, set by its constructor.
     */
    private int PHOTO_SIZE = 9;
    /**
     * Used as the context for OssManager and for the screen-size and dp conversions.
     */
    Activity activity;
    /**
     * 5 selects the photo layout and prompt text; 6 disables tap-to-preview and marks finished
     * uploads as remote.
     */
    int resourceType;

    public RereadGridAdapter(Activity activity, int resourceType) {
        super(R.layout.user_item_publish_trends);
        this.activity = activity;
        this.resourceType = resourceType;
        // For example, resourceType 5 allows 9 slots and any other value allows 1.
        PHOTO_SIZE = resourceType == 5 ? 9 : 1;
    }

    public RereadGridAdapter(Activity activity, int resourceType, int photoSize) {
        super(R.layout.user_item_publish_trends);
        this.activity = activity;
        // Here the limit comes from the caller and does not depend on resourceType.
        PHOTO_SIZE = photoSize;
        this.resourceType = resourceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, VipImageBean item) {
        // A new MyViewHolder is made on every bind, so view lookups are repeated and the click
        // listeners capture this bind's views.
        executeHolder(new MyViewHolder(holder), item);
    }


    private void turnPicGalleryActivity(ArrayList<ImageItemBean> chatItemInfoes, int position) {
        Intent cIntent = new Intent(getContext(), PicGalleryActivity.class);
        cIntent.putExtra("chatItemInfoes", chatItemInfoes);
        cIntent.putExtra("position", position);
        // getContext() need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        cIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(cIntent);
    }

    private void turnPicGalleryActivity(String url) {
        Intent cIntent = new Intent(getContext(), PicGalleryActivity.class);
        cIntent.putExtra("url", url);
        cIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(cIntent);
    }


    protected void executeHolder(MyViewHolder viewHolder, VipImageBean vipImageBean) {
        // Sizing and background run first, then the listeners, then the content. Each of these is
        // reset on every bind because views are recycled.
        initImageBg(vipImageBean, viewHolder);
        viewHolder.ivVipRereadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the placeholder posts an "openTake" event for another component to open
                // the picker. Items without a remote URL do nothing on tap.
                if (vipImageBean.type == 1) {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("openTake", "0"));
                } else if (!TextUtils.isEmpty(vipImageBean.aLiImgUrl)) {
                    if (resourceType == 6) {
                        return;
                    }
                    turnPicGalleryActivity(vipImageBean.aLiImgUrl);
                }
            }
        });
        // The failure icon retries the upload with the same item and holder.
        viewHolder.ivfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUptoAli(viewHolder, vipImageBean);
            }
        });
        viewHolder.ivVipRereadDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage(vipImageBean);
            }
        });
        // isFormAli means the item already has a remote URL to display. Otherwise the local file
        // is shown and the upload state decides the overlay.
        if (vipImageBean.isFormAli) {
            setPhotoView(viewHolder, vipImageBean.aLiImgUrl, vipImageBean.type);
        } else {
            initUpToAliView(vipImageBean, viewHolder);
        }
        if (resourceType == 5) {
            viewHolder.tvXiang.setText("上传照片\n（最多" + PHOTO_SIZE + "张）");
        } else {
            viewHolder.tvXiang.setText("上传视频");
        }
    }

    private void initImageBg(VipImageBean vipImageBean, MyViewHolder holder) {
        if (resourceType == 5) {
            holder.ivVipRereadImage.setSquare(false);
            holder.llLoading.setSquare(false);
        } else {
            holder.ivVipRereadImage.setSquare(true);
            holder.llLoading.setSquare(true);
            // Only the non-photo layout is forced to a 16:9 box matching the screen width.
            initVideoHeight1(holder.llLoading);
            initVideoHeight2(holder.ivVipRereadImage);
        }
        if (vipImageBean.type == 1) {
            holder.tvXiang.setVisibility(View.VISIBLE);
            holder.ivVipRereadImage .setBackgroundResource(R.drawable.publish_dash_line);
        } else {
            holder.tvXiang.setVisibility(View.GONE);
            // Passing 0 clears the dashed border that a recycled placeholder view may still carry.
            holder.ivVipRereadImage.setBackgroundResource(0);
        }
    }


    private void initUpToAliView(VipImageBean vipImageBean, MyViewHolder holder) {
        if (!TextUtils.isEmpty(vipImageBean.localFilePath)) {
            CommonBindingAdapters.loadImage(holder.ivVipRereadImage, vipImageBean.localFilePath);
        } else {
            // The image is cleared when there is no local path, so a recycled view does not show
            // another item's picture.
            holder.ivVipRereadImage.setImageDrawable(null);
        }


        // 0 普通, 1 待上传, 2 上传中, 3 上传成功, 4 上传失败
        switch (vipImageBean.up_state) {
            case 0:
            case 3:
                // In the normal and done states the thumbnail is shown for photos, or while no
                // remote URL exists. A non-photo item that already has a URL hides both the image
                // and the overlay.
                if (resourceType == 5 || TextUtils.isEmpty(vipImageBean.aLiImgUrl)) {
                    holder.ivVipRereadImage.setVisibility(View.VISIBLE);
                    holder.llLoading.setVisibility(View.GONE);
                    holder.ivVipRereadDelect.setVisibility(vipImageBean.type == 1 ? View.GONE : View.VISIBLE);
                } else {
                    holder.llLoading.setVisibility(View.GONE);
                    holder.ivVipRereadImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The upload starts here as a side effect of binding. startUptoAli sets the state
                // to 2 at once, so later rebinds show progress and do not start a second upload.
                startUptoAli(holder, vipImageBean);
                break;
            case 2:
                holder.ivfail.setVisibility(View.GONE);
                holder.llLoading.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvLoading.setVisibility(View.VISIBLE);
                holder.ivVipRereadDelect.setVisibility(View.GONE);
                break;
            case 4:
                holder.ivVipRereadDelect.setVisibility(View.VISIBLE);
                holder.llLoading.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.tvLoading.setVisibility(View.GONE);
                holder.ivfail.setVisibility(View.VISIBLE);
                break;
        }

    }


    public void addImage(VipImageBean vipImageBean) {
        // The index is the last position, which is normally the placeholder, or 0 for an empty
        // list.
        int position = getData().size() - 1 < 0 ? 0 : getData().size() - 1;
        // Below the limit, the new item goes before the placeholder. For example, with a limit of
        // 9, [a, b, add] becomes [a, b, new, add].
        if (getData().size() < PHOTO_SIZE) {
            getData().add(position, vipImageBean);
        } else {
            VipImageBean vipImageBean1 = getData().get(position);
            // At the limit, the trailing placeholder is dropped and the item is appended. For
            // example, 8 items plus the placeholder becomes 9 real items.
            if (vipImageBean1.type == 1) {
                getData().remove(position);
            }
            getData().add(vipImageBean);
        }
        notifyDataSetChanged();
    }

    //删除图片
    public void removeImage(VipImageBean vipImageBean) {
        getData().remove(vipImageBean);
        int position = getData().size() - 1 < 0 ? 0 : getData().size() - 1;
        // The placeholder is restored when the list empties, or when there is room and the last
        // item is not already one. For example, removing one of 9 real items leaves 8 and appends
        // a placeholder.
        if (getData().size() == 0 || (getData().size() < PHOTO_SIZE && getData().get(position).type != 1)) {
            VipImageBean vipImageBean1 = new VipImageBean();
            vipImageBean1.type = 1;
            getData().add(vipImageBean1);
        }
        notifyDataSetChanged();
    }

    private void startUptoAli(MyViewHolder holder, VipImageBean vipImageBean) {
        // The state is set before the upload call so that the item is treated as in progress
        // during any redraw that happens meanwhile.
        vipImageBean.up_state = 2;
        holder.ivfail.setVisibility(View.GONE);
        holder.llLoading.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tvLoading.setVisibility(View.VISIBLE);
        holder.ivVipRereadDelect.setVisibility(View.GONE);
        uploadPhoto(vipImageBean);
    }


    private void setPhotoView(MyViewHolder holder, final String url, int type) {
        holder.llLoading.setVisibility(View.GONE);
        if (resourceType == 5) {
            holder.ivVipRereadImage.setVisibility(View.VISIBLE);
            // The suffix is appended to the remote URL for the photo thumbnail, and the video
            // branch loads the URL unchanged.
            CommonBindingAdapters.loadImage(holder.ivVipRereadImage, url + "@100w");
            holder.ivVipRereadDelect.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        } else {
            holder.ivVipRereadImage.setVisibility(View.VISIBLE);
            loadCover(holder.ivVipRereadImage, url, getContext());
            holder.ivVipRereadDelect.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static void loadCover(ImageView imageView, String url, Context context) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide's frame option takes microseconds, so 1000 takes the frame at the first
        // millisecond of a video as its cover.
        RequestOptions options = new RequestOptions()
                .frame(1000)
                .centerCrop();

        Glide.with(context).load(url).apply(options)
                .into(imageView);

    }


    private void uploadPhoto(VipImageBean vipImageBean) {
        String newImageUrl = UtilUI.compressImage(vipImageBean.localFilePath);
        File file = new File(newImageUrl);
        // The upload starts only if compression produced a regular file; otherwise the item is
        // marked as failed (state 4).
        if (file.exists() && file.isFile()) {
            // aliUpdateFile returns immediately, and the result arrives later in the OSS callback.
            aliUpdateFile(vipImageBean);
        } else {
            vipImageBean.up_state = 4;
            notifyAdapter();
        }
    }

    private String initFileName() {
        return System.currentTimeMillis() + ".png";
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter.
     * notifyAdapter relies on this to run redraws on that thread.
     */
    Handler handler = new Handler();

    private void notifyAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The whole list is redrawn, so each item's up_state is applied again through
                // initUpToAliView.
                notifyDataSetChanged();
            }
        });
    }

    public class MyViewHolder {
        SquareImageView ivVipRereadImage;
        ImageView ivVipRereadDelect;
        TextView tvXiang;
        ProgressBar progressBar;
        TextView tvLoading;
        ImageView ivfail;
        SquareLinearLayout llLoading;

        public MyViewHolder(BaseViewHolder viewHolder) {
            ivVipRereadImage = viewHolder.findView(R.id.iv_vip_reread_image);
            ivVipRereadDelect = viewHolder.findView(R.id.iv_vip_reread_delect);
            tvXiang = viewHolder.findView(R.id.tv_xiang);
            progressBar = viewHolder.findView(R.id.loading);
            tvLoading = viewHolder.findView(R.id.tv_loading);
            ivfail = viewHolder.findView(R.id.iv_from_chat_item_fail);
            llLoading = viewHolder.findView(R.id.ll_loading);

        }
    }

    private void aliUpdateFile(VipImageBean imageBean) {
        // The object name is stored on the item before uploading, because the success callback
        // builds the remote address from it.
        imageBean.fileName = OssManager.newInstance(activity).getFileName(imageBean.localFilePath);
        OssManager.newInstance(activity).ossPutFile(imageBean.fileName, imageBean.localFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功回调
                imageBean.up_state = 3;
                // Only resourceType 6 switches the item to remote display. Other types stay on the
                // local preview with state 3.
                if (resourceType == 6) {
                    imageBean.isFormAli = true;
                }
                // The remote address is the fixed prefix followed by the stored file name.
                imageBean.aLiImgUrl = "https://oss-bucket.example/" + imageBean.fileName;
                Log.d("aLiImgUrl", "aLiImgUrl==" + imageBean.aLiImgUrl);
                notifyAdapter();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                //上传失败回调
                imageBean.up_state = 4;
                notifyAdapter();

            }
        }, true);
    }


    private void initVideoHeight1(ViewGroup view) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        int padding = DensityUtil.dip2px(activity, 10);
        param.width = DensityUtil.getScreenWidth(activity) - padding * 2;
        // Dividing before multiplying truncates. For example, a 1080 px screen with 10dp = 30 px
        // gives a width of 1020 and a height of 1020 / 16 * 9 = 63 * 9 = 567.
        param.height = param.width / 16 * 9;
        view.setLayoutParams(param);
    }

    private void initVideoHeight2(View view) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        int padding = DensityUtil.dip2px(activity, 10);
        param.width = DensityUtil.getScreenWidth(activity) - padding * 2;
        // This matches initVideoHeight1, applied to the image view so that both layers share the
        // same 16:9 box.
        param.height = param.width / 16 * 9;
        view.setLayoutParams(param);
    }

}
