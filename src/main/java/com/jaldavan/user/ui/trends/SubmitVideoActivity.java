/*
 * Lets a logged-in user pick one video, compress it into a local mp4, add it to a grid, and post a
 * description with the first remote video URL to "/video/postVideo". onCreate builds the header,
 * seeds the grid with one placeholder item and defers a one-time agreement dialog. A sticky
 * "openTake" event runs the login check, then the permission check, then the picker; its result
 * goes through onActivityResult to videoCompress and then sendFile, which passes a local path to
 * the grid adapter. The shared resourceType (6 here) picks the video branches over the image
 * branches throughout, and compressed files are deleted in onDestroy.
 */
package com.jaldavan.user.ui.trends;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.compress.VideoCompress;
import com.jaldavan.common.views.GlideLoader;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.OssManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.EditTextUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.RereadGridAdapter;
import com.jaldavan.user.bean.VipImageBean;
import com.jaldavan.user.databinding.UserActivitySubmitVideoBinding;
import com.jaldavan.user.dialog.TicketSuccessDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频投稿
 */
@Route(path = RouterActivityPath.User.PAGER_USER_SUBMIT_VIDEO)
public class SubmitVideoActivity extends MvvmBaseActivity<UserActivitySubmitVideoBinding, IMvvmBaseViewModel> {

    /**
     * Fixed name for the camera capture; takePhoto writes to it and onActivityResult rebuilds the
     * same path with the same directory rule, so each capture overwrites the previous one.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private RxPermissions rxPermissions;
    private BetterDialog betterDialog;
    /**
     * Request code matched in onActivityResult to read the camera capture back.
     */
    public int take_photo = 0x1111;//拍照
    public int select_photo = 0x4444;//相册
    /**
     * Request code passed to the picker; onActivityResult reads the chosen paths only for this
     * code with RESULT_OK.
     */
    public int REQUEST_SELECT_IMAGES_CODE = 0x6666;//多选
    Handler handler = new Handler();
    /**
     * Directory for compressed videos, set on the first videoCompress call; deletVideoFile returns
     * early while it is empty.
     */
    String basePath;
    RereadGridAdapter rereadGridAdapter;
    /**
     * 6 selects the video branches (one video, one-column grid, compression, cleanup); 5 selects
     * the image branches (up to 9 images, camera option, three-column grid).
     */
    int resourceType = 6;
    /**
     * Written by onProgress when it reports -1 and read by onFail; cleared before each compression
     * so an old message does not reappear.
     */
    public String failMsg = "";
    /**
     * Starts with one placeholder added by initImagesList; submitData reads remote URLs from the
     * items in this list.
     */
    List<VipImageBean> listImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_submit_video;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the 375 design-width adaptation precedes anything the
        // base class does there.
        ScreenAutoAdapter.match(this, 375);
        // Slide-in-from-bottom enter animation; finish applies the matching exit animation.
        overridePendingTransition(com.jaldavan.main.R.anim.common_bottom_in, com.jaldavan.main.R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        rxPermissions = new RxPermissions(this);
        betterDialog = new BetterDialog(this);
        initView();
    }

    private void initView() {
        OssManager.newInstance(this).init();
        initClickView();
        initGridImages();
    }

    private void initClickView() {
        // The right button ("发布") submits, but only if it is not a repeated tap and the user is
        // logged in.
        binding.lyHeadView.initHeadData(this, "取消", "上传视频", "发布", new Itemlistener() {
            @Override
            public void rightClick() {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!LoginUtils.isIfLogin(getContextActivity(), true)) {
                    return;
                }
                submitData();
            }
        });
        // Posting defers the agreement dialog to the view's message queue, so it opens after
        // onCreate has returned.
        binding.lyHeadView.post(new Runnable() {
            @Override
            public void run() {
                showAlertDialog();
            }
        });
    }

    private void submitData() {
        // Trimmed, so a description of only spaces counts as empty and is rejected.
        String compileStr = binding.editContent.getText().toString().trim();
        if (TextUtils.isEmpty(compileStr)) {
            DToastX.showX(this, "描述内容不能为空");
            return;
        }
        // Only items with a non-empty aLiImgUrl count, so a video that is picked but has no remote
        // URL yet still gives "上传视频不能为空".
        List<String> uriList = initUrlData();
        if (uriList.size() == 0) {
            DToastX.showX(this, "上传视频不能为空");
            return;
        }
        // Cover URL is sent as an empty string; uriList is known to be non-empty here, which the
        // get(0) in applyNetWork requires.
        applyNetWork("", uriList, compileStr);
    }

    private List<String> initUrlData() {
        List<String> listUri = new ArrayList<>();
        if (null == listImages || listImages.size() == 0) {
            return listUri;
        }
        for (VipImageBean vipImageBean : listImages) {
            if (!TextUtils.isEmpty(vipImageBean.aLiImgUrl)) {
                listUri.add(vipImageBean.aLiImgUrl);
            }
        }
        return listUri;
    }

    /**
     * Body fields are remark, coverUrl and videoUrl, where videoUrl is only the first entry of
     * uriList; any further URLs are ignored.
     */
    public void applyNetWork(String headUrl, List<String> uriList, String compileStr) {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip("正在上传");
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("remark", compileStr);
        mHashMap.put("coverUrl", headUrl);
        mHashMap.put("videoUrl", uriList.get(0));
        // The same map feeds both the header interceptor and the JSON body; the class simple name
        // is the cache key.
        PostRequest postRequest = EasyHttp.post("/video/postVideo").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), mHashMap))
                .upJson(trunJson(mHashMap));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                betterDialog.dismiss();
                // The raw string is parsed again as ApiResult; isOk decides between the success
                // dialog and a toast with the server's message.
                ApiResult apiResult = getGson().fromJson(response, ApiResult.class);
                if (apiResult.isOk()) {
                    showSubmitSuccess();
                } else {
                    DToastX.showX(getContextActivity(), apiResult.getMsg());
                }
            }
        });
    }

    void checkPermissions() {
        // The fast path checks only CAMERA and READ_EXTERNAL_STORAGE, while the request below also
        // asks for WRITE_EXTERNAL_STORAGE.
        if (XXPermissions.isHasPermission(this, Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE)) {
            selectPhoto();
            return;
        }
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.CAMERA,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant does nothing; the sheet opens only when every requested
                        // permission is granted.
                        if (all) {
                            selectPhoto();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(EasyHttp.getContext());
                        }
                    }
                });
    }

    void selectPhoto() {
        // Video mode offers one option, where position 0 opens the picker; cancel just closes the
        // sheet.
        if (resourceType == 6) {
            new AlertView("上传视频", null, "取消", null, new String[]{"上传视频"},
                    SubmitVideoActivity.this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (0 == position) {
                        openVideoPhoto();
                    }
                }
            }).setCancelable(true).show();
        } else {
            new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"},
                    SubmitVideoActivity.this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Image mode: position 0 uses the camera, position 1 opens the same picker
                    // configured for images.
                    if (0 == position) {//拍照
                        takePhoto();
                    } else if (1 == position) {
                        openVideoPhoto();
                    }
                }
            }).setCancelable(true).show();
        }
    }

    public void openVideoPhoto() {
        // With resourceType 5 the picker shows images and a camera button with up to 9 picks; with
        // 6 it shows only videos and allows 1.
        ImagePicker.getInstance().setTitle((resourceType == 5 ? "图片" : "视频").toString())//设置标题
                .showCamera((resourceType == 5))//设置是否显示拍照按钮
                .showImage((resourceType == 5))//设置是否展示图片
                .showVideo((resourceType == 6))//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount((resourceType == 5 ? 9 : 1))//设置最大选择图片数目(默认为1，单选)
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }

    private void takePhoto() {
        //调用摄像头拍照
        File outImage;
        // Uses the app's external files directory when storage is available and it is non-null,
        // otherwise internal files; videoCompress and onActivityResult repeat this rule.
        if (UtilUI.isExternalStorageAvailable()) {
            outImage = getExternalFilesDir(null);
            if (outImage == null) {
                outImage = getFilesDir();
            }
        } else {
            outImage = getFilesDir();
        }
        String imagePath = outImage.toString() + "/" + IMAGE_FILE_NAME;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider resolves the authority "<package>.fileprovider" and throws if no provider
        // with that authority is declared.
        Uri imageUri = FileProvider.getUriForFile(
                SubmitVideoActivity.this,
                getPackageName() + ".fileprovider",
                new File(imagePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, take_photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_SELECT_IMAGES_CODE) && (resultCode == RESULT_OK)) {
            // 获取返回的图片列表
            List<String> stringList = data.getStringArrayListExtra("selectItems");
            // Images: every returned path becomes a grid item. Video: only the first path is used,
            // and it is compressed before it is added.
            if (resourceType == 5) {
                for (String item : stringList) {
                    sendFile(item);
                }
            } else {
                String uri = stringList.get(0);
                videoCompress(uri);
            }
        } else if (requestCode == take_photo && resultCode == RESULT_OK) {
            //拍照结果回调
            File outImage;
            if (UtilUI.isExternalStorageAvailable()) {
                outImage = getExternalFilesDir(null);
                if (outImage == null) {
                    outImage = getFilesDir();
                }
            } else {
                outImage = getFilesDir();
            }
            // Rebuilds the capture path with the same directory rule and file name that takePhoto
            // used.
            sendFile(outImage.toString() + "/" + IMAGE_FILE_NAME);
        }
    }

    private void videoCompress(String uri) {
        // Computed once per activity instance, giving "<files dir>/video".
        if (TextUtils.isEmpty(basePath)) {
            File outImage;
            if (UtilUI.isExternalStorageAvailable()) {
                outImage = getExternalFilesDir(null);
                if (outImage == null) {
                    outImage = getFilesDir();
                }
            } else {
                outImage = getFilesDir();
            }
            basePath = outImage.toString() + File.separator + "video";
        }
        File file = new File(basePath);
        //如果文件夹不存在则创建
        if (!file.exists()) {
            // mkdir creates only the last level; the parent comes from getExternalFilesDir or
            // getFilesDir.
            file.mkdir();
        }
        betterDialog.setTextTip("视频优化中...");

        String path = null;
        // Seconds, not milliseconds: 12345678 ms gives "VID_12345.mp4", so two compressions in the
        // same second get the same name.
        path = basePath + File.separator + "VID_" + System.currentTimeMillis() / 1000 + ".mp4";
        // Final copy so the anonymous listener can read the output path.
        final String pathMp4 = path;
        failMsg = "";
        VideoCompress.compressVideoLow(uri, path, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // Closes the progress dialog and adds the compressed file, not the original, to
                // the grid.
                betterDialog.hide();
                sendFile(pathMp4);
            }

            @Override
            public void onFail() {
                betterDialog.hide();
                // Shows the message stored by onProgress if there is one, else the size-limit
                // message.
                DToastX.showX(EasyHttp.getContext(), !TextUtils.isEmpty(failMsg) ? failMsg : "视频大小超过限制，请重新选择！");
            }

            @Override
            public void onProgress(float percent) {
                // -1 only records a failure message for onFail; any other value is truncated to a
                // whole percent (42.7 shows "42%") and keeps the dialog visible.
                if (percent == -1) {
                    failMsg = "视频异常请重新选择！";
                } else {
                    betterDialog.setTextTip("视频优化中" + (int) percent + "%");
                    betterDialog.show();
                }
            }
        });
    }

    /**
     * The parameter is a local file path; the new item is marked with up_state 1 and handed to the
     * adapter's addImage.
     */
    public void sendFile(String type) {
        VipImageBean vipImageBean = new VipImageBean();
        vipImageBean.localFilePath = type;
        vipImageBean.up_state = 1;
        rereadGridAdapter.addImage(vipImageBean);
    }

    private String getContentItems() {
        return binding.editContent.getText().toString();
    }

    private void showSubmitSuccess() {
        // The left button closes the screen.
        TicketSuccessDialog successDialog = new TicketSuccessDialog(this, "提交成功，正在审核中...", new OnDialogListener() {
            @Override
            public void onLeftButton() {
                super.onLeftButton();
                finish();
            }

            @Override
            public void onRightButton() {
                super.onRightButton();
            }
        });
        // Any dismissal of the success dialog also finishes the activity.
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always finishes straight away, so it gets the custom exit animation.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In video mode the grid is redrawn on each resume.
        if (resourceType == 6) {
            if (rereadGridAdapter != null) {
                rereadGridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the compressed videos made during this screen's life.
        deletVideoFile();
        EventBus.getDefault().unregister(this);
    }

    private void deletVideoFile() {
        // Deletes only files directly inside basePath and keeps the folder; each delete sits in
        // its own try, so one failure does not stop the rest.
        if ((resourceType == 6)) {
            if (TextUtils.isEmpty(basePath)) {
                return;
            }
            File file = new File(basePath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File thisFile = files[i];
                    try {
                        if (thisFile.exists()) {
                            thisFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    private void initImagesList() {
        // Type 1 marks the initial grid entry, which carries no file path.
        VipImageBean vipImageBean = new VipImageBean();
        vipImageBean.type = 1;
        listImages.add(vipImageBean);
    }

    private void initGridImages() {
        initImagesList();
        rereadGridAdapter = new RereadGridAdapter(this, resourceType);
        binding.picRecycler.setAdapter(rereadGridAdapter);
        // One column for a single video, three for up to nine images.
        binding.picRecycler.setLayoutManager(new GridLayoutManager(this, resourceType == 5 ? 3 : 1));
        rereadGridAdapter.setNewData(listImages);
        rereadGridAdapter.notifyDataSetChanged();
    }

    /**
     * Sticky delivery on the main thread; only the message "openTake" acts, and it goes through
     * the login check before any permission prompt.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus evenbus) {
        /**视频上传*/
        if (evenbus.message.equals("openTake")) {
            if (!LoginUtils.isIfLogin(EasyHttp.getContext(), true)) {
                return;
            }
            // Hides the keyboard for editContent before the permission prompt or sheet appears.
            EditTextUtils.hideSoftInputFromWindow(this, binding.editContent);
            checkPermissions();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so every exit path, including both dialogs, slides out to the
        // bottom.
        overridePendingTransition(com.jaldavan.main.R.anim.common_bottom_silent, com.jaldavan.main.R.anim.common_bottom_out);
    }

    public void showAlertDialog() {
        // Defaults to true, so the agreement shows until the user accepts; declining closes the
        // screen and leaves the flag unchanged, so it appears again next time.
        boolean isSubmitFirst = MmkvHelper.getInstance().getMmkv().getBoolean("isSubmitFirst", true);
        if (!isSubmitFirst) {
            return;
        }
        String msg = "感谢您信任并使用星河短片\n" +
                "您制作、评论、发布、传播的信息（包括但不限于随拍或上传至“星河短片”平台未公开的私密视频）应自觉遵守法律法规、社会主义制度、国家利益、公民合法权益、社会公共秩序、道德风尚和信息真实性等“七条底线”要求，否则公司有权立即采取相应处理措施。您同意并承诺不制作、复制、发布、传播下列信息：\n" +
                "（1）反对宪法确定的基本原则的；\n" +
                "（2）危害国家安全，泄露国家秘密的；\n" +
                "（3）颠覆国家政权，推翻社会主义制度，煽动分裂国家，破坏国家统一的；\n" +
                "（4）损害国家荣誉和利益的；\n" +
                "（5）宣扬恐怖主义、极端主义的 ；\n" +
                "（6）宣扬民族仇恨、民族歧视、破坏民族团结的；\n" +
                "（7）煽动国家宗教政策，宣扬邪教和封建迷信的；\n" +
                "（8）破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                "（9）编造、散步谣言、虚假信息，扰乱经济秩序和社会秩序、破坏社会稳定的；\n" +
                "（10）散布、传播淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n" +
                "（11）危害网络安全、利用网络从事危害国家安全、荣誉和利益的；\n" +
                "（12）侮辱或者诽谤他人，侵害他人合法权益的；\n" +
                "（13）对他人进行暴力恐吓、威胁，实施人肉搜索的；\n" +
                "（14）涉及他人隐私、个人信息或资料的；\n" +
                "（15）散步污言秽语，损害社会公序良俗的；\n" +
                "（16）侵犯他人隐私权、名誉权、肖像权、知识产权等合法权益内容的；\n" +
                "（17）散步商业广告，或类似的商业招揽信息、过度营销信息及垃圾信息；\n" +
                "（18）使用本网站常用语言文字以外的其他语言文字评论的；\n" +
                "（19）与所评论的信息毫无关系的；\n" +
                "（20）所发表的信息毫无意义的，或刻意使用字符组合以规避技术审核的；\n" +
                "（21）侵害未成年人合法权益或者损害未成年人身心健康的；\n" +
                "（22）未获他人允许，偷拍，偷录他人，侵害他人合法权。\n" +
                "（23）包含恐怖、暴力血腥、高危险性、危害表演者自身或他人身心健康内容的，包括但不限于以下情形；\n" +
                "Ⅰ，任何暴力和/或自残行为内容；\n" +
                "Ⅱ，任何威胁生命健康、利用刀具等危险器械表演的危及自身或他人人身及/或财产权利的内容；\n" +
                "Ⅲ，怂恿、诱导他人参与可能会造成人身伤害或导致死亡的危险或违法活动的内容；\n" +
                "其他含有违反法律法规、政策及工序良俗、干扰“星河短片”正常运营或侵犯其他用户或第三方合法权益内容的信息。";
        // The first action closes the screen; the second stores isSubmitFirst = false so the
        // dialog is not shown again.
        DialogUtils.showSubmitDialog(EasyHttp.getContext(), null, "用户协议与社区内容公约", msg, "不同意", "我同意", () -> {
            finish();
        }, () -> {
            MmkvHelper.getInstance().getMmkv().encode("isSubmitFirst", false);
        });
    }
}
