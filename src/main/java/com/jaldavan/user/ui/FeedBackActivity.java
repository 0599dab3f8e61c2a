/*
 * Collects a feedback text, one selected category and picked images, then posts them as JSON to
 * "/userQuestion/save". Setup builds a three-column category grid from the system dictionary's
 * questionCategory, with the first entry preselected, and an image grid seeded with one type-1
 * entry. A sticky "openTake" EventBus message starts the flow of permission check, then a
 * camera/gallery action sheet, then the photo callback, then sendFile, which adds each file to the
 * image adapter. On submit, the non-empty text, the checked category and the images' aLiImgUrl
 * values are sent, and success resets the images and text.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.dialog.PhotoWeDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.OssManager;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.EditTextUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.ProxyTools;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.ProblemItemAdapter;
import com.jaldavan.user.adapter.RereadGridAdapter;
import com.jaldavan.user.bean.ProblemBean;
import com.jaldavan.user.bean.VipImageBean;
import com.jaldavan.user.databinding.UserActivityFeedBackBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.photoouter.PhotoCallback;
import com.hss01248.photoouter.PhotoUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题反馈
 */
public class FeedBackActivity extends MvvmBaseActivity<UserActivityFeedBackBinding, IMvvmBaseViewModel> {

	/**
	 * Created on the first submission and then reused; both network callbacks dismiss it.
	 */
	private BetterDialog betterDialog;

	/**
	 * Handed to rereadGridAdapter as its data, and read by selectPhoto for the gallery limit and
	 * by initUrlData for the submitted URLs.
	 */
	List<VipImageBean> listImages = new ArrayList<>();

	RereadGridAdapter rereadGridAdapter;

	UserDataViewModel userData;

	/**
	 * Stays 0 when no device data exists; only the value 1 hides the category title and grid.
	 */
	int appIsAudit;

	ProblemItemAdapter problemItemAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_feed_back;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ScreenAutoAdapter.match(this, 375);
		super.onCreate(savedInstanceState);
		ImmersionBar.with(this)
				.statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
				.navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
				.fitsSystemWindows(true)
				.autoDarkModeEnable(true)
				.init();
		initView();
	}

	@Override
	protected int getBindingVariable() {
		return 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// userData is loaded once and cached, so the myQuestion = 0 set by the header's right
		// click is kept on this object and hides the message dot when the activity resumes after
		// the record list.
		if (userData == null) {
			userData = LoginUtils.getUserLocalData();
		}
		((UserActivityFeedBackBinding)binding).messagePoint.setVisibility(userData.myQuestion == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void timeReceiver() {

	}

	@Override
	protected IMvvmBaseViewModel getViewModel() {
		return null;//没有用ViewModelId,可以return null
	}


	@Override
	protected void onRetryBtnClick() {// 网络错误的时候，点击重试

	}

	/**
	 * 初始化控件
	 */
	private void initView(){
		// Device data may be null, which leaves appIsAudit at 0 so the category views stay
		// visible.
		DeviceResultBean deviceResultBean = LoginUtils.getDeviceResultData();
		if (deviceResultBean != null) {
			appIsAudit = deviceResultBean.appIsAudit;
		}
		//appIsAudit=1时隐藏反馈类型
		if (appIsAudit == 1) {
			((UserActivityFeedBackBinding) binding).tvProblem.setVisibility(View.GONE);
			((UserActivityFeedBackBinding) binding).recyclerProblem.setVisibility(View.GONE);
		}
		OssManager.newInstance(this).init();

		initProblemList();
		initPhotoCall();
		initClickView();
		initGridImages();
	}

	private void initClickView() {
		((UserActivityFeedBackBinding) binding).lyHeadView.initHeadData(this, "问题反馈","反馈记录", new Itemlistener() {
			@Override
			public void rightClick() {
				// Opening the record list is gated on isOneClickLogin returning true.
				if (!LoginUtils.isOneClickLogin(FeedBackActivity.this, true)) {
					return;
				}
				// Clearing the flag here is what makes onResume hide the message dot on return.
				userData.myQuestion = 0;
				startActivity(new Intent(getContextActivity(),FeedBackListActivity.class));
			}
		});
		((UserActivityFeedBackBinding) binding).lyHeadView.showLine(false);
		((UserActivityFeedBackBinding) binding).lyHeadView.setRight(R.color.main_333333,12);
		((UserActivityFeedBackBinding) binding).tvSubmit.setOnClickListener(v -> {
			// The same login check gates submission, so submitData runs only after it passes.
			if (!LoginUtils.isOneClickLogin(this, true)) {
				return;
			}
			submitData();
		});
		((UserActivityFeedBackBinding) binding).tvAddGroup.setOnClickListener(v -> {
			// Ignores rapid repeat taps so only one dialog opens.
			if (DoubleClickUtils.isDoubleClick()) return;
			showPhotoWeDialog();
		});
	}

	private void showPhotoWeDialog(){
		new PhotoWeDialog(getContextActivity(), new OnDialogListener());
	}

	PhotoCallback callback;
	/**
	 * 初始化选图回调
	 */
	void initPhotoCall() {
		// Every successful pick, single or multiple, goes through sendFile; cancel and failure do
		// nothing. The callback is wrapped by ProxyTools.getShowMethodInfoProxy before use.
		callback =ProxyTools.getShowMethodInfoProxy( new PhotoCallback() {


			@Override
			public void onSuccessSingle(String imageUrl, String filePath, int type) {
				sendFile(filePath);
			}

			@Override
			public void onSuccessMulti(List<String> imageUrls, List<String> filePaths, int type) {
				// Each path is added in order, so three picked images mean three sendFile calls.
				for (int i = 0; i < filePaths.size(); i++) {
					sendFile(filePaths.get(i));
				}
			}



			@Override
			public void onCancel(int type) {

			}

			@Override
			public void onFail(String message, Throwable throwable, int type) {

			}
		});

	}

	/**
	 * 权限判断
	 */
	void checkPermissions() {
		// Only CAMERA and READ_EXTERNAL_STORAGE are checked here, while the request below also
		// asks for WRITE_EXTERNAL_STORAGE.
		boolean hasCameraPermission = XXPermissions.isHasPermission(this,  Permission.CAMERA,Permission.READ_EXTERNAL_STORAGE);
		if (hasCameraPermission) {//检查是否获取该权限
			selectPhoto();
		} else {
			XXPermissions.with(this)
					.constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
					.permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)
					.request(new OnPermission() {

						@Override
						public void hasPermission(List<String> granted, boolean isAll) {
							// Proceeds only when every requested permission was granted; a partial
							// grant does nothing.
							if (isAll) {
								selectPhoto();
							}

						}

						@Override
						public void noPermission(List<String> denied, boolean quick) {
							// When quick is true, the app's permission settings are opened instead
							// of asking again.
							if (quick) {
								XXPermissions.gotoPermissionSettings(FeedBackActivity.this);
							}
						}
					});
		}
	}

	/**
	 * 选图片
	 */
	void selectPhoto() {
		new AlertView("上传图片", null, "取消", null,
				new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet,
				new OnItemClickListener() {
					@Override
					public void onItemClick(Object o, int position) {
						// Position 0 takes a cropped camera photo and position 1 picks from the
						// album; both compress at quality 80 and use request code 23 with the
						// shared callback.
						if (position == 0) {
							//照相
							//crop方法，内置了裁剪页面，适合于头像裁剪
							PhotoUtil.cropAvPic(true)
									.setCompressQuality(80)
									.setNeedCompress(true)
									.start(FeedBackActivity.this, 23, callback);
						} else if (position == 1) {
							//相册
							int maxImgs = 4;
							// The gallery limit is 4 minus the current list size; with only the
							// seeded type-1 entry (size 1), up to 3 images can be picked.
							PhotoUtil.multiSelect(maxImgs - listImages.size())
									.setCompressQuality(80)
									.setNeedCompress(true)
									.start(FeedBackActivity.this, 23, callback);
						}
					}
				})
				.setCancelable(true)
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to PhotoUtil, which delivers picks to the callback given in start.
		PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
	}

	/**
	 * 上传OSS图片
	 */
	public void sendFile(String path) {
		// Only the local path and up_state 1 are set here; initUrlData reads aLiImgUrl, so an
		// image counts in the submission only once that field is filled.
		VipImageBean vipImageBean = new VipImageBean();
		vipImageBean.localFilePath = path;
		vipImageBean.up_state = 1;
		rereadGridAdapter.addImage(vipImageBean);
	}

	private void initImagesList() {
		// Appends an entry with type 1 and no paths; it is added at setup and again after a
		// successful submit.
		VipImageBean vipImageBean = new VipImageBean();
		vipImageBean.type = 1;
		listImages.add(vipImageBean);
	}



	void initProblemList() {
		((UserActivityFeedBackBinding) binding).recyclerProblem.setNestedScrollingEnabled(false);
		problemItemAdapter = new ProblemItemAdapter();
		initItemAdapter(problemItemAdapter);
		RecyclerUtil.bindGrid(((UserActivityFeedBackBinding) binding).recyclerProblem, 0, false, problemItemAdapter, 3);
		// Categories arrive asynchronously, so the grid stays empty and checkProblemBean stays
		// null until workSuccess runs.
		SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
			@Override
			public void workSuccess(SystemDictBean systemDictBean) {
				initProblemData(systemDictBean.questionCategory);
			}
		});
	}


	/**
	 * Builds one ProblemBean per dictionary name and checks the first, so submit has a default
	 * category; an empty list checks nothing and the category is sent as "".
	 */
	void initProblemData(List<TypeBean> list) {
		List<ProblemBean> listNew = new ArrayList<>();
		ProblemBean problemBean;
		for (int i = 0; i < list.size(); i++) {
			problemBean = new ProblemBean();
			problemBean.problemStr = list.get(i).name;
			if (i == 0) {
				problemBean.isCheck = true;
				checkProblemBean = problemBean;
			}
			listNew.add(problemBean);
		}
		problemItemAdapter.setNewData(listNew);
	}




	void initItemAdapter(ProblemItemAdapter itemAdapter) {
		itemAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Clearing every flag before marking the tapped item keeps at most one category
				// checked; the whole list is then redrawn.
				clearProblemState();
				checkProblemBean = (ProblemBean) itemAdapter.getItem(position);
				checkProblemBean.isCheck = true;
				itemAdapter.notifyDataSetChanged();
			}
		});
	}

	void clearProblemState() {
		List<ProblemBean> list = problemItemAdapter.getData();
		for (ProblemBean postsTopicBean : list) {
			postsTopicBean.isCheck = false;
		}
	}


	private void initGridImages() {
		initImagesList();
		((UserActivityFeedBackBinding) binding).picRecycler.setNestedScrollingEnabled(false);
		// The layout manager below uses 3 columns.
		rereadGridAdapter = new RereadGridAdapter(this, 5, 3);
		((UserActivityFeedBackBinding) binding).picRecycler.setAdapter(rereadGridAdapter);
		((UserActivityFeedBackBinding) binding).picRecycler.setLayoutManager(new GridLayoutManager(this, 3));
		rereadGridAdapter.setNewData(listImages);
		rereadGridAdapter.notifyDataSetChanged();
	}

	/**
	 * Sticky delivery on the main thread means an "openTake" posted before subscription is still
	 * received; any other message is ignored.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onLogout(MessageValueEvenbus messageValueEvenbus) {
		if (messageValueEvenbus.message.equals("openTake")) {
			// Hides the keyboard over the text field before the permission prompt or the action
			// sheet appears.
			EditTextUtils.hideSoftInputFromWindow(this, ((UserActivityFeedBackBinding) binding).editContent);
			checkPermissions();
		}
	}



	/**
	 * The currently selected category; null until categories load or when the list is empty.
	 */
	ProblemBean checkProblemBean;

	private void submitData() {
		// Trimmed, so text made only of whitespace is rejected as empty.
		String description = ((UserActivityFeedBackBinding) binding).editContent.getText().toString().trim();
		if (TextUtils.isEmpty(description)) {
			DToastX.showX(this, "反馈内容不能为空");
			return;
		}
		// Sends "" as the category when nothing is selected.
		applyNetWork(description, checkProblemBean != null ? checkProblemBean.problemStr : "",initUrlData());
	}

	public void applyNetWork(String description, String problemType,String imageUrls) {

		if (betterDialog == null) {
			betterDialog = new BetterDialog(this);
		}
		betterDialog.setTextTip("正在提交...");

		// The same map becomes the JSON body and is also passed to GlobalData.getHeadParam to
		// build the header interceptor.
		HashMap<String, Object> params = new HashMap();
		params.put("remark", description);
		params.put("category", problemType);
		params.put("pic", imageUrls);

		// The cache key is the simple class name, "FeedBackActivity".
		PostRequest readRequest = (PostRequest) EasyHttp.post("/userQuestion/save")
				.cacheKey(this.getClass().getSimpleName())
				.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
				.upJson(trunJson(params));

		readRequest.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				betterDialog.dismiss();
				DToastX.showX(getContextActivity(), e.getMessage());
			}

			@Override
			public void onSuccess(String s) {
				betterDialog.dismiss();
				// The raw response string is parsed into ApiResult; isOk decides between the
				// success reset and showing the server's message.
				ApiResult apiResult = getGson().fromJson(s, ApiResult.class);
				if (apiResult.isOk()) {
					feedSuccess();
				} else {
					DToastX.showX(getContextActivity(), apiResult.getMsg());
				}
			}
		});
	}

	/**
	 * Resets the images to the single type-1 entry and clears the text; the selected category is
	 * kept.
	 */
	void feedSuccess() {
		DToastX.showX(getContextActivity(), "感谢您的反馈，正在处理中");
		listImages.clear();
		initImagesList();
		rereadGridAdapter.notifyDataSetChanged();
		((UserActivityFeedBackBinding) binding).editContent.setText("");
	}


	/**
	 * Joins non-empty aLiImgUrl values with a full-width comma "，", skipping entries without one;
	 * URLs a and b give "a，b", and no URLs give "".
	 */
	private String initUrlData() {
		String picUrl = "";
		if (listImages != null && listImages.size() != 0) {
			for (VipImageBean vipImageBean : listImages) {
				if (!TextUtils.isEmpty(vipImageBean.aLiImgUrl)) {
					if (!TextUtils.isEmpty(picUrl)) {
						picUrl += "，";
					}
					picUrl += vipImageBean.aLiImgUrl;
				}
			}
		}
		return picUrl;
	}
}
