/*
 * Home tab that chooses a regional channel for the user and fills the home screen for it. On first
 * lazy load it reuses a city match saved in preferences. Without a saved match, it takes a
 * one-shot location fix and sends the province, city and district to the city-match endpoint. An
 * applied match is saved, copied into the stored channel record, announced by broadcasts and
 * reported to the host through ChannelCallback. Then one home request (notices, banner, actions)
 * and three change-list requests (achievements, experts, colleges) are issued, and each fills its
 * own section when it completes. When no match is found, or the channel name is tapped, a city
 * grid replaces the content, and picking a city applies it the same way.
 */
package com.fentavik.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.keyi.middleplugin.utils.ToastUtils;
import com.keyi.middleplugin.view.UpView;
import com.ky.syntask.exception.KyException;
import com.ky.syntask.image.ImageLoaderManager;
import com.ky.syntask.net.NetRequest;
import com.ky.syntask.net.UrlConfig;
import com.ky.syntask.protocol.data.BaseResponse;
import com.ky.syntask.protocol.data.DuliAppResponse;
import com.ky.syntask.utils.NetworkUtils;
import com.ky.syntask.utils.PreferenceUtils;
import com.ky.syntask.utils.TaskUtil;
import com.ky.syntask.utils.UserUtils;
import com.fentavik.R;
import com.fentavik.adapter.CityAdapter;
import com.fentavik.adapter.ExpertAdapter;
import com.fentavik.activity.CollegeDetailActivity;
import com.fentavik.activity.OfflineActionActivity;
import com.fentavik.activity.PolicyH5Activity;
import com.fentavik.activity.ResultsAndDemandsDetailActivity;
import com.fentavik.activity.city.FairDetailActivity;
import com.fentavik.activity.hall.AllActionActivity;
import com.fentavik.protocol.data.ChangeAchievementResponse;
import com.fentavik.protocol.data.ChangeCollegeResponse;
import com.fentavik.protocol.data.ChangeExpertResponse;
import com.fentavik.protocol.data.CityListResponse;
import com.fentavik.protocol.data.CityMatchResponse;
import com.fentavik.protocol.data.HomeResponse;
import com.fentavik.protocol.data.mode.AchievementInfo;
import com.fentavik.protocol.data.mode.AdsInfo;
import com.fentavik.protocol.data.mode.CityMatchInfo;
import com.fentavik.protocol.data.mode.CollegeInfo;
import com.fentavik.protocol.data.mode.HomeActionInfo;
import com.fentavik.protocol.data.mode.HomeInfo;
import com.fentavik.protocol.data.mode.KeYiNoticeListInfor;
import com.fentavik.utils.AdUtils;
import com.fentavik.utils.FastClickUtils;
import com.fentavik.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own click, grid-item and refresh listener. It is also passed to the banner
 * as both its adapter and its item click listener, in showAds and bindClickListeners.
 */
public class HomeFragment extends LazyBaseFragment
		implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		BGABanner.d, BGABanner.b_2 {
	/**
	 * Host activity cast in onAttach. Later uses still check it for null before calling it.
	 */
	private ChannelCallback channelCallback;

	private TextView channelName;
	private BGABanner banner;

	private LinearLayout noticeLayout;
	private UpView noticeView;

	private TextView resultText;
	private TextView demandText;
	private TextView policyText;

	private TextView expertTitle;
	private TextView actionTitle;
	private TextView collegeTitle;

	private LinearLayout actionContainer;
	private LinearLayout resultContainer;
	private LinearLayout collegeContainer;
	private MyGridView expertGrid;

	private GridView cityGrid;
	private SwipeRefreshLayout refreshLayout;

	private ExpertAdapter expertAdapter;
	private CityAdapter cityAdapter;

	/**
	 * Created by startLocation only when no saved match exists. Kept so onDestroy can unregister
	 * and stop it.
	 */
	private LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver();

	/**
	 * Filled only by LocationReceiver, which turns missing parts into "" before requestCityMatch
	 * reads them as request parameters.
	 */
	private String province;
	private String city;
	private String district;

	/**
	 * picUrls and linkUrls are parallel lists rebuilt together in showAds, so a banner position
	 * indexes the same ad in both.
	 */
	private ArrayList<AdsInfo> adInfos = new ArrayList<>();
	private List<String> picUrls = new ArrayList<>();
	private List<String> linkUrls = new ArrayList<>();

	/**
	 * Last successful home payload. The show* methods read it without a null check, and they are
	 * reached only after requestHome has assigned it.
	 */
	private HomeInfo homeInfo;

	/**
	 * Makes loadCachedCity run its body once per fragment instance, so later lazyLoad calls do not
	 * restart location or reload sections.
	 */
	private boolean loaded = false;
	/**
	 * Reused across refreshes: cleared and refilled by showNotices, then handed to noticeView.
	 */
	private ArrayList<View> noticeViews = new ArrayList<>();

	@Override
	protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.home_fragment_layout, null, false);
	}

	// Loads a banner picture into its item view
	@Override
	public void b(BGABanner banner, View view, Object model, int position) {
		com.bumptech.glide.m.f options = new com.bumptech.glide.m.f().b(R.drawable.img_down_fail)
				.a(R.drawable.img_down_fail).d();

		com.bumptech.glide.c.e(getContext()).a(model).a(options).a((ImageView) view);
	}

	@Override
	protected void initViews() {
		// Taps on a city go to onItemClick, which applies that city as the channel.
		cityGrid = rootView.findViewById(R.id.gv_city);
		refreshLayout = rootView.findViewById(R.id.rv_home_list);
		cityAdapter = new CityAdapter(getActivity());
		cityGrid.setAdapter(cityAdapter);
		cityGrid.setOnItemClickListener(this);

		channelName = rootView.findViewById(R.id.tv_home_channel_name);

		banner = rootView.findViewById(R.id.banner_qa_accordion);

		noticeLayout = rootView.findViewById(R.id.ll_notice);
		noticeLayout.setOnClickListener(this);
		noticeView = rootView.findViewById(R.id.notice_dynamic);

		resultText = rootView.findViewById(R.id.tv_result);
		resultText.setOnClickListener(this);
		demandText = rootView.findViewById(R.id.tv_demand);
		demandText.setOnClickListener(this);
		policyText = rootView.findViewById(R.id.tv_policy_match);
		policyText.setOnClickListener(this);

		expertTitle = rootView.findViewById(R.id.tv_expert);
		expertTitle.setOnClickListener(this);
		actionTitle = rootView.findViewById(R.id.tv_action);
		actionTitle.setOnClickListener(this);
		collegeTitle = rootView.findViewById(R.id.tv_college);
		collegeTitle.setOnClickListener(this);

		actionContainer = rootView.findViewById(R.id.ll_action_item);
		resultContainer = rootView.findViewById(R.id.ll_result_change_list);
		collegeContainer = rootView.findViewById(R.id.ll_college_change_list);
		expertGrid = rootView.findViewById(R.id.ll_expert_change_list);
		expertAdapter = new ExpertAdapter(getActivity());
		expertGrid.setAdapter(expertAdapter);

		// Both helpers use views found above (refreshLayout, channelName, banner), so they must
		// run after the lookups.
		setupRefresh();

		bindClickListeners();
	}

	@Override
	protected void lazyLoad() {
		loadCachedCity();
	}

	/**
	 * Returns from the city grid to the content and passes "" so the host drops any city title it
	 * was showing.
	 */
	public void hideCityGrid() {
		cityGrid.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);

		if (null != channelCallback) {
			channelCallback.onChannelChanged("");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host activity does not implement
		// ChannelCallback.
		channelCallback = (ChannelCallback) getActivity();
	}

	/**
	 * Receives the single fix requested by startLocation.
	 */
	public class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stopped first, so this fix is the only one handled and the client does not keep
			// running.
			locationClient.stop();
			province = location.getProvince();
			city = location.getCity();
			district = location.getDistrict();

			if (province == null) {
				province = "";
			}

			if (city == null) {
				city = "";
			}

			if (district == null) {
				district = "";
			}

			// Content is shown before the match reply arrives. A failed match later swaps the city
			// grid back in.
			cityGrid.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);

			requestCityMatch();
		}
	}

	/**
	 * The type codes are the same from values used by requestChangeList: 1 achievements, 2
	 * experts, 3 colleges. The instanceof checks skip a response of an unexpected class. Unlike
	 * the other two sections, an empty expert list hides the grid instead of keeping old items.
	 */
	private void dispatchResponse(int type, BaseResponse response) {
		switch (type) {
		case 1:
			if (response instanceof ChangeAchievementResponse) {
				showAchievements((ChangeAchievementResponse) response);
			}
			break;
		case 2:
			if (response instanceof ChangeExpertResponse) {
				ChangeExpertResponse expertResponse = (ChangeExpertResponse) response;
				if (expertResponse.data != null && expertResponse.data.size() > 0) {
					expertAdapter.setData(expertResponse.data);
					expertGrid.setVisibility(View.VISIBLE);
				} else {
					expertGrid.setVisibility(View.GONE);
				}
			}
			break;
		case 3:
			if (response instanceof ChangeCollegeResponse) {
				showColleges((ChangeCollegeResponse) response);
			}
			break;
		default:
			break;
		}
	}

	private void showAchievements(ChangeAchievementResponse response) {
		// An empty or missing list returns before removeAllViews, so the previous rows stay on screen.
		if (response == null || response.data == null || response.data.size() == 0) {
			return;
		}

		final ArrayList<AchievementInfo> achievementInfos = response.data;
		final int size = achievementInfos.size();

		if (size > 0) {
			resultContainer.removeAllViews();
		}

		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < size; i++) {
			final AchievementInfo achievementInfo = achievementInfos.get(i);

			View layout = layoutInflater.inflate(R.layout.home_achievement_item_layout, null, false);
			LinearLayout clickableLayout = layout.findViewById(R.id.touch_helper_item);
			TextView title = layout.findViewById(R.id.tv_achievements_title);
			TextView type = layout.findViewById(R.id.tv_achievements_type);
			TextView address = layout.findViewById(R.id.tv_achievements_address);
			View below = layout.findViewById(R.id.line);
			// The divider is hidden on the last row only. For example, with 3 items, rows 0 and 1
			// keep their line and row 2 hides it.
			if (i == size - 1) {
				below.setVisibility(View.GONE);
			} else {
				below.setVisibility(View.VISIBLE);
			}

			clickableLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openAchievementDetail(achievementInfo);
				}
			});

			title.setText(achievementInfo.title);
			type.setText(achievementInfo.patentTypeDesc);
			String addr = "";
			// Rows without a city hide the address view instead of showing an empty gap.
			if (!TextUtils.isEmpty(achievementInfo.city)) {
				address.setVisibility(View.VISIBLE);
				addr = achievementInfo.city;
			} else {
				address.setVisibility(View.GONE);
			}
			address.setText(addr);
			resultContainer.addView(layout);
		}
	}

	private void showColleges(ChangeCollegeResponse response) {
		// An empty or missing list keeps the previous college rows.
		if (response == null || response.data == null || response.data.size() == 0) {
			return;
		}

		final ArrayList<CollegeInfo> collegeInfos = response.data;
		final int size = collegeInfos.size();

		if (size > 0) {
			collegeContainer.removeAllViews();
		}

		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < size; i++) {
			final CollegeInfo collegeInfo = collegeInfos.get(i);

			View layout = layoutInflater.inflate(R.layout.home_college_item_layout, null, false);
			View clickableView = layout.findViewById(R.id.touch_helper_item);
			ImageView collegeLogo = layout.findViewById(R.id.iv_college_icon);
			TextView collegeName = layout.findViewById(R.id.tv_college_name);
			TextView collegeSubject = layout.findViewById(R.id.tv_research_field);
			TextView achievementNum = layout.findViewById(R.id.tv_achievement_num);
			TextView expertNum = layout.findViewById(R.id.tv_expert_num);
			TextView address = layout.findViewById(R.id.tv_address);

			clickableView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openCollegeDetail(collegeInfo);
				}
			});

			ImageLoaderManager.getInstance().displayIcon(collegeInfo.facePhoto, collegeLogo);
			collegeName.setText(collegeInfo.collegeName);
			collegeSubject.setText(collegeInfo.subject);
			achievementNum.setText(collegeInfo.tecNum);
			// Concatenating with "" turns the number into text before it is passed to setText.
			expertNum.setText("" + collegeInfo.expertNum);

			// The address joins province and city with a space. For example, "A" and "B" give "A
			// B", a city alone gives " B", and neither gives "", which hides the view.
			String addr = "";
			if (!TextUtils.isEmpty(collegeInfo.province)) {
				addr = collegeInfo.province;
			}
			if (!TextUtils.isEmpty(collegeInfo.city)) {
				addr += " ";
				addr += collegeInfo.city;
			}
			if (!TextUtils.isEmpty(addr)) {
				address.setVisibility(View.VISIBLE);
				address.setText(addr);
			} else {
				address.setVisibility(View.GONE);
			}
			collegeContainer.addView(layout);
		}
	}

	private void openAchievementDetail(AchievementInfo achievementInfo) {
		Intent intent = new Intent(getContext(), ResultsAndDemandsDetailActivity.class);
		// The id is sent as a string, and the whole item travels as the content extra for the
		// detail screen.
		intent.putExtra("id", achievementInfo.id + "");
		intent.putExtra("type", 0);
		intent.putExtra("com.fentavik.content", achievementInfo);
		startActivity(intent);
	}

	/**
	 * Applies a match in three steps. First it stores the match as JSON, which loadCachedCity and
	 * onRefresh later read. Then it copies the channel fields into the stored channel record and
	 * broadcasts the collect and live refresh actions. Finally it updates the title and host.
	 * Every caller issues its home and list requests after this returns.
	 */
	private void applyCityMatch(CityMatchInfo cityMatchInfo) {
		Gson gson = new Gson();
		String cityMatchJson = gson.toJson(cityMatchInfo);

		if (cityMatchJson == null) {
			cityMatchJson = "";
		}
		PreferenceUtils.saveCityMatchInfo(cityMatchJson);

		DuliAppResponse.DuliApp duli = new DuliAppResponse.DuliApp();
		duli.channelName = cityMatchInfo.channelName;
		duli.logo = cityMatchInfo.logo;
		duli.channelPlace = cityMatchInfo.channelPlace;
		duli.channelId = cityMatchInfo.channelId;
		duli.channelUserId = cityMatchInfo.channelUserId;
		duli.yunId = cityMatchInfo.yunId;

		UserUtils.saveDuliApp(duli);
		sendCollectRefresh();
		sendLiveRefresh();

		// The title text is updated only when a host callback exists. onChannelChanged("") clears
		// any city title, and then onChannelReset is sent.
		if (null != channelCallback) {
			channelName.setText(cityMatchInfo.channelName);
			channelCallback.onChannelChanged("");
			channelCallback.onChannelReset();
		}
	}

	private void openCollegeDetail(CollegeInfo collegeInfo) {
		Intent intent = new Intent(getActivity(), CollegeDetailActivity.class);
		intent.putExtra("id", collegeInfo.collegeUserId);
		intent.putExtra("ID", collegeInfo.ID);
		intent.putExtra("com.fentavik.content", collegeInfo);
		getActivity().startActivity(intent);
	}

	private void openActivity(Class<?> to) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), to);
		startActivity(intent);
	}

	/**
	 * The type values sent from onClick are "result", "demand", "expert" and "college". The
	 * broadcast carries the type string in its "type" extra.
	 */
	private void sendTabChange(String type) {
		Intent intent = new Intent();
		intent.setAction("action.key.tab.change");
		intent.putExtra("type", type);
		getActivity().sendBroadcast(intent);
	}

	private void setCityList(ArrayList<CityMatchInfo> cityMatchInfos) {
		if (cityAdapter != null) {
			cityAdapter.setData(cityMatchInfos);
			cityAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Maps a section code to the request parameters and response class. 1 sends type=1, top=3 and
	 * parses ChangeAchievementResponse. 2 sends type=3, top=4 and parses ChangeExpertResponse. 3
	 * sends type=4, top=2 and parses ChangeCollegeResponse. Callers pass only 1, 2 or 3: the loops
	 * after a match or refresh, and the three "change" buttons.
	 */
	private void requestChangeList(int from) {
		HashMap<String, String> hashMap = new HashMap<>();
		if (from == 1) {
			hashMap.put("type", "1");
			hashMap.put("top", "3");
		} else if (from == 2) {
			hashMap.put("type", "3");
			hashMap.put("top", "4");
		} else if (from == 3) {
			hashMap.put("type", "4");
			hashMap.put("top", "2");
		}
		NetRequest request = new NetRequest();
		request.setUrl(UrlConfig.getInstance().changeListUrl);
		if (from == 1) {
			request.setResponseClass(ChangeAchievementResponse.class);
		} else if (from == 2) {
			request.setResponseClass(ChangeExpertResponse.class);
		} else if (from == 3) {
			request.setResponseClass(ChangeCollegeResponse.class);
		}
		request.setParams(hashMap);

		startTask(TaskUtil.createTask(request, new TaskUtil.TaskListener() {
			@Override
			public void onComplete(int type, KyException exception, Bundle extra) {
				// The spinner check comes before the result check, so a pull's spinner is handled
				// on success and failure alike.
				if (refreshLayout.b()) {
					refreshLayout.setRefreshing(false);
				}

				if (type == TaskUtil.SUCCESS) {
					// from is captured by the listener and routes the parsed response to its
					// section.
					dispatchResponse(from, request.getResponse());
				} else {
					handleError(type, exception);
				}
			}
		}));
	}

	private void openFairDetail(int fairId, String title) {
		Intent intent = new Intent();
		intent.setClass(getContext(), FairDetailActivity.class);
		intent.putExtra("com.fentavik.fairId", fairId + "");
		intent.putExtra("com.fentavik.title", title);
		startActivity(intent);
	}

	private void openOfflineAction(String url) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), OfflineActionActivity.class);
		// The current user's id is appended to the page address as a userId query parameter.
		intent.putExtra("com.fentavik.string", url + "?userId=" + UserUtils.getUserId());
		startActivity(intent);
	}

	private void sendInformationChange(int id) {
		Intent intent = new Intent();
		intent.setAction("action.key.to.information");
		// The notice bar sends id 0 in this broadcast.
		intent.putExtra("com.fentavik.int", id);
		getActivity().sendBroadcast(intent);
	}

	/**
	 * A match with a non-empty channel name applies it and loads all four sections. A reply
	 * without one switches to the city grid and fetches the list. A failed request ends a pull's
	 * spinner, reports the error and leaves the other views as they are.
	 */
	private void requestCityMatch() {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("province", province);
		hashMap.put("city", city);
		hashMap.put("area", district);

		final NetRequest request = new NetRequest();
		request.setParams(hashMap);
		request.setResponseClass(CityMatchResponse.class);
		request.setUrl(UrlConfig.getInstance().cityMatchUrl);
		startTask(TaskUtil.createTask(request, new TaskUtil.TaskListener() {
			@Override
			public void onComplete(int type, KyException exception, Bundle extra) {
				if (type == TaskUtil.SUCCESS) {
					CityMatchResponse response = (CityMatchResponse) request.getResponse();
					// A reply counts as a match only when it has a non-empty channel name. A null
					// response, null data or an empty name all fall back to the city grid.
					if (response != null && response.data != null && !TextUtils.isEmpty(response.data.channelName)) {
						applyCityMatch(response.data);
						cityGrid.setVisibility(View.GONE);
						refreshLayout.setVisibility(View.VISIBLE);

						requestHome();

						// Codes 1 to 3 request the achievement, expert and college sections in
						// turn.
						for (int i = 1; i <= 3; i++) {
							requestChangeList(i);
						}
					} else {
						// The spinner is stopped directly here, because on this path none of the
						// section requests that would stop it are issued.
						refreshLayout.setRefreshing(false);
						cityGrid.setVisibility(View.VISIBLE);
						refreshLayout.setVisibility(View.GONE);

						if (null != channelCallback) {
							channelCallback.onChannelChanged(getString(R.string.city));
						}

						requestCityList();
					}
				} else {
					refreshLayout.setRefreshing(false);
					handleError(type, exception);
				}
			}
		}));
	}

	/**
	 * Sends an empty parameter map. A null or empty list leaves the grid's current cities in
	 * place, and a failure only reports the error.
	 */
	private void requestCityList() {
		final HashMap<String, String> hashMap = new HashMap<>();

		final NetRequest request = new NetRequest();
		request.setParams(hashMap);
		request.setResponseClass(CityListResponse.class);
		request.setUrl(UrlConfig.getInstance().cityListUrl);
		startTask(TaskUtil.createTask(request, new TaskUtil.TaskListener() {
			@Override
			public void onComplete(int type, KyException exception, Bundle extra) {
				if (type == TaskUtil.SUCCESS) {
					CityListResponse response = (CityListResponse) request.getResponse();
					if (response != null && response.data != null && response.data.size() > 0) {
						setCityList(response.data);
					}
				} else {
					handleError(type, exception);
				}
			}
		}));
	}

	/**
	 * A saved match skips location entirely: it is decoded, applied and used to load all sections.
	 * With nothing saved, the title is cleared and a location fix starts the match flow. In both
	 * cases loaded is set afterwards.
	 */
	private void loadCachedCity() {
		if (loaded) {
			return;
		}

		String cityMatchJson = PreferenceUtils.getCityMatchInfo();

		if (!TextUtils.isEmpty(cityMatchJson)) {
			Gson gson = new Gson();
			applyCityMatch(gson.fromJson(cityMatchJson, CityMatchInfo.class));

			requestHome();

			for (int i = 1; i <= 3; i++) {
				requestChangeList(i);
			}

			cityGrid.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
		} else {
			channelName.setText("");
			startLocation();
		}

		loaded = true;
	}

	/**
	 * A null response or missing data keeps the previously shown notices, banner and actions. Only
	 * a non-null payload replaces homeInfo and redraws.
	 */
	private void requestHome() {
		HashMap<String, String> hashMap = new HashMap<>();

		NetRequest request = new NetRequest();
		request.setUrl(UrlConfig.getInstance().homeUrl);
		request.setResponseClass(HomeResponse.class);
		request.setParams(hashMap);

		startTask(TaskUtil.createTask(request, new TaskUtil.TaskListener() {
			@Override
			public void onComplete(int type, KyException exception, Bundle extra) {
				if (refreshLayout.b()) {
					refreshLayout.setRefreshing(false);
				}

				if (type == TaskUtil.SUCCESS) {
					HomeResponse response = (HomeResponse) request.getResponse();
					if (response != null && response.data != null) {
						homeInfo = response.data;
						showHomeContent();
					}
				} else {
					handleError(type, exception);
				}
			}
		}));
	}

	private void startLocation() {
		// A client that is already running is left alone, so repeated calls do not register a
		// second listener or start a parallel fix.
		if (locationClient != null && locationClient.isStarted()) {
			return;
		}

		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式，高精度
		option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		option.setScanSpan(0);// 0即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.setIsNeedAddress(true);// 设置需要地址信息
		option.setOpenGps(true);// 设置使用gps
		option.setLocationNotify(false);// 设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);// 设置是否需要位置语义化结果，可以在BDLocation
		option.setIsNeedLocationPoiList(false);// 设置是否需要POI结果，可以在BDLocation
		option.setIgnoreKillProcess(false);// 定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程
		option.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
		option.setEnableSimulateGps(true);// 设置是否需要过滤GPS仿真结果
		locationClient.setLocOption(option);

		// The fix arrives asynchronously in LocationReceiver, which stops this client.
		locationClient.start();
	}

	/**
	 * Every view bound here routes to onClick, and its id selects the action.
	 */
	private void bindClickListeners() {
		channelName.setOnClickListener(this);

		banner.setOnItemClickListener(this);
		rootView.findViewById(R.id.tv_action_more).setOnClickListener(this);

		rootView.findViewById(R.id.tv_result_change).setOnClickListener(this);
		rootView.findViewById(R.id.tv_expert_change).setOnClickListener(this);
		rootView.findViewById(R.id.tv_college_change).setOnClickListener(this);

		rootView.findViewById(R.id.tv_result_more).setOnClickListener(this);
		rootView.findViewById(R.id.tv_expert_more).setOnClickListener(this);
		rootView.findViewById(R.id.tv_college_more).setOnClickListener(this);
	}

	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(this);

		refreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));// 设定下拉圆圈的颜色
		// With scale true, the spinner grows as it appears while travelling from offset 100 to
		// 200.
		refreshLayout.setProgressViewOffset(true, 100, 200);
	}

	/**
	 * Opened by tapping the channel name. It shows the city grid in place of the content, stops
	 * any spinner, shows the city string in the host title and reloads the city list.
	 */
	private void showCityPicker() {
		cityGrid.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.GONE);
		if (refreshLayout.b()) {
			refreshLayout.setRefreshing(false);
		}

		if (null != channelCallback) {
			channelCallback.onChannelChanged(getString(R.string.city));
		}

		requestCityList();
	}

	private void sendCollectRefresh() {
		Intent intent = new Intent();
		intent.setAction("action.refresh.collect.type");
		getActivity().sendBroadcast(intent);
	}

	private void sendLiveRefresh() {
		Intent intent = new Intent();
		intent.setAction("action.refresh.my.live");
		getActivity().sendBroadcast(intent);
	}

	@Override
	public void onClick(View view) {
		// When FastClickUtils reports a fast click, the tap is dropped before any id is handled.
		if (FastClickUtils.isFastClick()) {
			return;
		}

		switch (view.getId()) {
		case R.id.tv_result:
		case R.id.tv_result_more:
			sendTabChange("result");
			break;
		case R.id.tv_demand:
			sendTabChange("demand");
			break;
		case R.id.tv_policy_match:
			// The policy page opens only with a network connection. Otherwise a network-error
			// toast is shown and nothing starts.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), PolicyH5Activity.class);
				startActivity(intent);
			} else {
				ToastUtils.showToast(getActivity(), R.string.exception_net_error);
			}
			break;
		case R.id.tv_expert:
		case R.id.tv_expert_more:
			sendTabChange("expert");
			break;
		case R.id.tv_action:
		case R.id.tv_action_more:
			openActivity(AllActionActivity.class);
			break;
		case R.id.tv_college:
		case R.id.tv_college_more:
			sendTabChange("college");
			break;
		// Each "change" button reloads only its own section with the same code used by the initial
		// load.
		case R.id.tv_result_change:
			requestChangeList(1);
			break;
		case R.id.tv_expert_change:
			requestChangeList(2);
			break;
		case R.id.tv_college_change:
			requestChangeList(3);
			break;
		case R.id.ll_notice:
			sendInformationChange(0);
			break;
		case R.id.tv_home_channel_name:
			showCityPicker();
			break;
		default:
			break;
		}
	}

	// Banner item click
	@Override
	public void a(BGABanner banner, View view, Object model, int position) {
		// position indexes linkUrls as built in showAds. Ads with an empty link ignore taps before
		// the fast-click and network checks.
		String link = linkUrls.get(position);
		if (TextUtils.isEmpty(link)) {
			return;
		}

		if (FastClickUtils.isFastClick()) {
			return;
		}

		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			AdUtils.openAd(getActivity(), link);
		} else {
			ToastUtils.showToast(getActivity(), getString(R.string.exception_net_error));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (cityAdapter != null) {
			CityMatchInfo cityMatchInfo = (CityMatchInfo) cityAdapter.getItem(position);
			applyCityMatch(cityMatchInfo);
			cityGrid.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);

			if (null != channelCallback) {
				channelCallback.onChannelChanged("");
			}

			requestHome();

			for (int i = 1; i <= 3; i++) {
				requestChangeList(i);
			}
		}
	}

	@Override
	public void onRefresh() {
		// The saved match decides the path. With none saved, the match is retried using the last
		// location fields. Otherwise only the home and section data are reloaded for the current
		// channel.
		String cityMatchJson = PreferenceUtils.getCityMatchInfo();

		if (TextUtils.isEmpty(cityMatchJson)) {
			requestCityMatch();
		} else {
			requestHome();

			for (int i = 1; i <= 3; i++) {
				requestChangeList(i);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// A fix that is still pending must not reach the views of a destroyed fragment.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	private void showActions() {
		// With no actions, the whole action block is hidden and the old items are left in the
		// container. Otherwise the container is cleared and rebuilt, and null entries are skipped.
		if (homeInfo.actionList == null || homeInfo.actionList.size() <= 0) {
			rootView.findViewById(R.id.ll_action).setVisibility(View.GONE);
			return;
		}

		rootView.findViewById(R.id.ll_action).setVisibility(View.VISIBLE);
		actionContainer.removeAllViews();

		for (int i = 0; i < homeInfo.actionList.size(); i++) {
			final HomeActionInfo action = homeInfo.actionList.get(i);
			if (action == null) {
				continue;
			}

			View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_action_item_layout, null);

			ImageView actionImg = view.findViewById(R.id.iv_action_img);
			ImageView actionState = view.findViewById(R.id.iv_action_state);

			TextView actionTitle = view.findViewById(R.id.tv_action_title);
			TextView actionInfo = view.findViewById(R.id.tv_action_content);
			TextView actionTime = view.findViewById(R.id.tv_action_time);

			ImageLoaderManager.getInstance().displayImage(action.eLogo, actionImg);
			if (!TextUtils.isEmpty(action.eName)) {
				actionTitle.setText(action.eName);
			} else {
				actionTitle.setText("");
			}

			// Status 2 or 3 shows the prepare icon, 4 the in-progress icon and 5 the ended icon.
			// Any other value clears the state image by passing resource 0.
			switch (action.eStatus) {
			case 2:
			case 3:
				actionState.setImageResource(R.drawable.ic_action_prepare);
				break;
			case 4:
				actionState.setImageResource(R.drawable.ic_action_ing);
				break;
			case 5:
				actionState.setImageResource(R.drawable.ic_action_end);
				break;
			default:
				actionState.setImageResource(0);
				break;
			}

			if (!TextUtils.isEmpty(action.eSponsor)) {
				actionInfo.setText(action.eSponsor);
			} else {
				actionInfo.setText("");
			}

			if (!TextUtils.isEmpty(action.eTime)) {
				actionTime.setText(action.eTime);
			} else {
				actionTime.setText("");
			}

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (FastClickUtils.isFastClick()) {
						return;
					}

					// Type 1 opens the fair detail with its id and name. Type 2 opens the offline
					// page only when it has a detail URL. Other types ignore the tap.
					if (action.type == 1) {
						openFairDetail(action.eId, action.eName);
					} else if (action.type == 2) {
						if (TextUtils.isEmpty(action.actDetailUrl)) {
							return;
						}

						openOfflineAction(action.actDetailUrl);
					}
				}
			});

			actionContainer.addView(view);
		}
	}

	/**
	 * Called only when adPics is non-empty. It rebuilds the parallel link and picture lists, then
	 * sets this fragment as the banner adapter, so b() loads each picture.
	 */
	private void showAds() {
		adInfos.clear();
		adInfos.addAll(homeInfo.adPics);

		linkUrls.clear();
		picUrls.clear();
		if (adInfos != null && adInfos.size() != 0) {
			for (int i = 0; i < adInfos.size(); i++) {
				linkUrls.add(adInfos.get(i).link);
				picUrls.add(adInfos.get(i).pic);
			}
			banner.setAdapter(this);// 设置适配器

			if (picUrls.size() != 0) {
				// Autoplay runs only with more than one picture. For example, 1 picture leaves it
				// off and 3 turn it on.
				if (picUrls.size() <= 1) {
					banner.setAutoPlayAble(false);// 设置不可以自动播放
				} else {
					banner.setAutoPlayAble(true);// 设置可以自动播放
				}
				banner.setDataPadding(picUrls, null);
			}
		}
	}

	private void showHomeContent() {
		// Notices and actions update on every response. A response with no ads leaves the previous
		// banner unchanged.
		if (homeInfo.noticeList == null || homeInfo.noticeList.size() == 0) {
			noticeLayout.setVisibility(View.GONE);
		} else {
			noticeLayout.setVisibility(View.VISIBLE);
			showNotices();
		}

		if (homeInfo.adPics != null && homeInfo.adPics.size() > 0) {
			showAds();
		}

		showActions();
	}

	/**
	 * Builds one view per notice. An empty title leaves the layout's own text in that view. The
	 * refilled list is then passed to noticeView, which replaces what it showed.
	 */
	private void showNotices() {
		noticeViews.clear();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		if (homeInfo.noticeList != null && homeInfo.noticeList.size() > 0) {// 如果通知列表不为空
			for (int i = 0; i < homeInfo.noticeList.size(); i++) {// 动态加载界面，并添加数据
				final KeYiNoticeListInfor keyiNoticeInfo = homeInfo.noticeList.get(i);
				View view = inflater.inflate(R.layout.home_notice_dynamic_layout, null, false);
				TextView tvTitle = view.findViewById(R.id.tv_title);
				if (!TextUtils.isEmpty(keyiNoticeInfo.title)) {
					tvTitle.setText(keyiNoticeInfo.title);
				}
				noticeViews.add(view);
			}
		}
		noticeView.setViews(noticeViews);
	}

	/**
	 * Implemented by the host activity. onChannelChanged gets "" when content is shown and the
	 * city string when the city grid is shown. onChannelReset is sent only after a match is
	 * applied.
	 */
	public interface ChannelCallback {
		void onChannelReset();

		void onChannelChanged(String channel);
	}
}
