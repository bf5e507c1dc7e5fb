/*
 * Main screen with four bottom tabs, each backed by a fragment from FragmentFactory that is
 * swapped in one container by hiding the old one and showing the new one. setUp wires the tab bar,
 * app utilities, the Umeng update prompt and the navigation voice listener, and onDestroy tears
 * the navigation and voice down again. Tab clicks and several EventBus handlers end in selectTab,
 * which restyles the bar and then shows the matching fragment. Chat SDK events are listened for
 * only between onResume and onStop and are re-posted as NewChatMessageEvent. Back asks for
 * confirmation before finishing.
 */
package com.it.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.navi.AMapNavi;
import com.amap.navi.demo.TTSController;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.car.base.BaseActivity;
import com.it.car.base.BaseFragment;
import com.it.car.bean.RegisterBean;
import com.it.car.chat.ChatUserListActivity;
import com.it.car.event.NewChatMessageEvent;
import com.it.car.event.SetMainFragmentChooseEvent;
import com.it.car.event.ShowBottomBtnEvent;
import com.it.car.event.Turn2ShopFragmentEvent;
import com.it.car.facial.FRGridActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.fragment.FragmentFactory;
import com.it.car.login.LoginActivity;
import com.it.car.login.UserActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.CustomDialog;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity implements EMEventListener {
	/**
	 * Filled by ButterKnife.inject in onCreate. Child 1 of this layout holds the tab buttons read
	 * by initBottomBar.
	 */
	@InjectView(R.id.btnLayout)
	LinearLayout mBtnLayout;

	private FragmentFactory fragmentFactory;

	private BaseFragment currentFragment;

	/**
	 * Filled by initBottomBar in child order, so index i lines up with index i of selectedIcons,
	 * unselectedIcons, titleResIds and layoutResIds. The tab container therefore needs exactly
	 * four children: more overrun these arrays, and fewer leave nulls that updateTabStyles
	 * dereferences.
	 */
	private ImageView[] iconViews = new ImageView[4];
	private TextView[] titleViews = new TextView[4];
	private int[] selectedIcons = { R.drawable.ic_main_page_on,
			R.drawable.ic_shop_on, R.drawable.ic_find_on,
			R.drawable.ic_act_on };
	private int[] unselectedIcons = { R.drawable.ic_main_page_off,
			R.drawable.ic_shop_off, R.drawable.ic_find_off,
			R.drawable.ic_act_off };
	private int[] titleResIds = { R.string.mainPage, R.string.shop,
			R.string.find, R.string.act };
	/**
	 * Maps a tab index to a layout id, which FragmentFactory also uses to build the fragment and
	 * its tag.
	 */
	private int[] layoutResIds = { R.layout.fragment_main, R.layout.fragment_en,
			R.layout.fragment_find, R.layout.fragment_act };

	/** 未读消息textview */
	private TextView unreadTextView;

	/**
	 * Index of the selected tab, written only by updateTabStyles; a click on this tab is ignored.
	 */
	int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Injection must come before setUp, because initBottomBar reads mBtnLayout.
		ButterKnife.inject(this);
		setUp();
	}

	public void setUp() {
		initBottomBar();
		AppUtils.getInstance().init(MainActivity.this);
		UmengUpdateAgent.update(this);
		// 自动更新功能,会弹出更新对话框,视用户操作，安装更新或关闭应用
		UmengUpdateAgent
				.setDialogListener(new UmengDialogButtonListener() {

					@Override
					public void onClick(
							int updateStatus) {
						// Update status 6 closes this activity; any other status leaves it open.
						switch (updateStatus) {
						case 6:
							MainActivity.this.finish();
							break;
						default:
							break;
						}
					}
				});
		// 设置语音导航
		TTSController ttsManager = TTSController.getInstance(MainActivity.this);
		// The initialised speech controller becomes the AMapNavi listener so navigation callbacks
		// reach it; onDestroy undoes both steps.
		ttsManager.init();// 初始化
		AMapNavi.getInstance(MainActivity.this).setAMapNaviListener(
				ttsManager);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys navigation, stops any speech in progress, then destroys the speech controller.
		AMapNavi.getInstance(MainActivity.this).destroy();
		TTSController.getInstance(MainActivity.this).stopSpeaking();
		TTSController.getInstance(MainActivity.this).destroy();
	}

	public void initBottomBar() {
		// Each child of this row is a RelativeLayout holding an icon and a title.
		LinearLayout includedContainer = (LinearLayout) mBtnLayout
				.getChildAt(1);
		for (int i = 0; i < includedContainer.getChildCount(); i++) {
			RelativeLayout child = (RelativeLayout) includedContainer
					.getChildAt(i);
			// Only the second tab's view is searched for the unread-count TextView.
			if (i == 1) {
				unreadTextView = (TextView) child.findViewById(R.id.unreadTV);
			}

			ImageView iconIv = (ImageView) child
					.findViewById(R.id.main_bottom_btn_iv);
			TextView titleIv = (TextView) child
					.findViewById(R.id.main_bottom_btn_tv);
			titleIv.setText(getResources().getString(this.titleResIds[i]));

			iconViews[i] = iconIv;
			titleViews[i] = titleIv;

			final int position = i;
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Logged-out users tapping tabs 1–3 are sent to LoginActivity with type
					// position + 8 and the tab does not change. For example, tab 2 sends type 10.
					// onEventMainThread(RegisterBean) maps 9, 10 and 11 back to tabs 1, 2 and 3.
					if (currentIndex != position) {
						if (!AppUtils.isLoggedIn()
								&& (position == 1 || position == 2 || position == 3)) {
							Intent intent = new Intent(MainActivity.this,
									LoginActivity.class);
							switch (position) {
							case 1:
								intent.putExtra("type", 9);
								break;
							case 2:
								intent.putExtra("type", 10);
								break;
							case 3:
								intent.putExtra("type", 11);
								break;
							default:
								break;
							}
							startActivity(intent);
						} else {
							selectTab(position);
						}
					}
				}
			});
		}
		// Opens on tab 0, which needs no login.
		selectTab(0);
	}

	/**
	 * index must be 0–3; styles are updated before the fragment is shown.
	 */
	public void selectTab(int index) {
		updateTabStyles(index);
		showFragment(layoutResIds[index]);

	}

	public void updateTabStyles(int index) {
		currentIndex = index;
		for (int i = 0; i < selectedIcons.length; i++) {
			if (i == index) {
				iconViews[i].setImageResource(selectedIcons[i]);
				// The selected tab gets its "on" icon and a red title; every other tab gets its
				// "off" icon and a grey title.
				titleViews[i].setTextColor(Color.parseColor("#de3f40"));
			} else {
				iconViews[i].setImageResource(unselectedIcons[i]);
				titleViews[i].setTextColor(Color.parseColor("#999999"));
			}
		}
	}

	/**
	 * Keeps every visited fragment added and hides the rest, so each tab's state survives
	 * switching. For example, going from tab 0 to 1 to 0: first main is added; then main is hidden
	 * and shop is added; then shop is hidden and main, already added, is shown.
	 */
	public void showFragment(int layoutResId) {

		if (fragmentFactory == null) {
			fragmentFactory = new FragmentFactory();
		}

		String tag = FragmentFactory.getFragmentName(layoutResId);
		BaseFragment fragment = null;
		// Looking the tag up first reuses a fragment the manager already holds instead of adding a
		// second copy.
		Fragment foundFragment = getSupportFragmentManager().findFragmentByTag(tag);

		if (foundFragment != null) {
			fragment = (BaseFragment) foundFragment;
		} else {
			fragment = fragmentFactory
					.getFragment(layoutResId);
		}

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// currentFragment is null only before the first call.
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		if (!fragment.isAdded()) {
			transaction.add(R.id.fragmentLayout,
					fragment, tag);
		} else {
			transaction.show(fragment);
		}
		transaction.commit();
		currentFragment = fragment;
	}

	/**
	 * Maps a RegisterBean type to a screen. Types 1, 2, 7 and 8 open only when the current area is
	 * usable and otherwise show a toast. Types 1, 7 and 8 pass orderType "0", "2" or "3". Types
	 * 9–11 select tabs 1–3, and any other type does nothing.
	 */
	public void onEventMainThread(RegisterBean registerBean) {
		switch (registerBean.getType()) {
		case 1:
			if (AppUtils.getInstance().isCurrentAreaUsable()) {
				Intent intent = new Intent(MainActivity.this,
						MaintenanceDetailActivity.class);
				intent.putExtra("orderType", "0");
				startActivity(intent);
			}else{
				ToastMaster.showToast(MainActivity.this, getResources().getString(R.string.currentAreaIsNotUsable));
			}
			break;
		case 2:
			if (AppUtils.getInstance().isCurrentAreaUsable()) {
				startActivity(new Intent(MainActivity.this,
						FixDetailActivity.class));
			}else{
				ToastMaster.showToast(MainActivity.this, getResources().getString(R.string.currentAreaIsNotUsable));
			}
			break;
		case 3:
			startActivity(new Intent(MainActivity.this,
					ChatUserListActivity.class));
			break;
		case 4:
			startActivity(new Intent(MainActivity.this, OrderMainActivity.class));

			break;
		case 6:
			startActivity(new Intent(MainActivity.this, UserActivity.class));

			break;
		case 7:
			if (AppUtils.getInstance().isCurrentAreaUsable()) {
				Intent intent = new Intent(MainActivity.this,
						FRGridActivity.class);
				intent.putExtra("orderType", "2");
				startActivity(intent);
			}else{
				ToastMaster.showToast(MainActivity.this, getResources().getString(R.string.currentAreaIsNotUsable));
			}
			break;
		case 8:
			if (AppUtils.getInstance().isCurrentAreaUsable()) {
				Intent intent = new Intent(MainActivity.this,
						FRGridActivity.class);
				intent.putExtra("orderType", "3");
				startActivity(intent);
			}else{
				ToastMaster.showToast(MainActivity.this, getResources().getString(R.string.currentAreaIsNotUsable));
			}
			break;
		case 9:
			selectTab(1);
			break;
		case 10:
			selectTab(2);
			break;
		case 11:
			selectTab(3);
			break;
		}

	}

	public void onEventMainThread(SetMainFragmentChooseEvent setMainFragmentChooseEvent) {
		// Returns to the first tab.
		selectTab(0);
	}
	
	public void onEventMainThread(ShowBottomBtnEvent showBottomBtnEvent) {
		// Makes the bottom button bar visible again through ShowHideHelper.
		new ShowHideHelper(mBtnLayout).show();
	}
	
	public void onEventMainThread(Turn2ShopFragmentEvent turn2ShopFragmentEvent) {
		// Switches to the shop tab.
		selectTab(1);
	}
	
	/**
	 * Pushes this activity onto the chat helper and listens for new, offline, delivery-ack and
	 * read-ack events while in the foreground.
	 */
	protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper)HXSDKHelper.getInstance()).pushActivity(this);
        // register the event listener when enter the foreground
        EMChatManager.getInstance().registerEventListener(
                this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reverses onResume: drops the chat listener and pops this activity from the helper.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper)HXSDKHelper.getInstance()).popActivity(this);
    }

	@Override
	public void onEvent(EMNotifierEvent event) {
		// A new message is first passed to the SDK notifier. All three handled cases then post
		// NewChatMessageEvent, and other event types do nothing here.
		switch (event.getEvent()) {
		case EventNewMessage: {
			EMMessage message = (EMMessage) event.getData();
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			postNewChatMessage();
			break;
		}
		case EventOfflineMessage: {
			postNewChatMessage();
			break;
		}
		case EventConversationListChanged: {
			postNewChatMessage();
			break;
		}
		}

	}
	/**
	 * Posts an empty event on the default EventBus so subscribers elsewhere can react to chat
	 * activity.
	 */
	private void postNewChatMessage() {
        NewChatMessageEvent newChatMessageEvent = new NewChatMessageEvent();
        EventBus.getDefault().post(newChatMessageEvent);
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press opens an exit confirmation and returns true, so super never sees it;
		// repeated presses and other keys go to super. In the dialog, which == 1 finishes the
		// activity, while any other choice only dismisses it.
		if(event.getAction() == KeyEvent.ACTION_DOWN 
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			CustomDialog exitDialog=new CustomDialog(this);
			exitDialog.setDialogContent("退出程序？", "", new CustomDialog.ButtonClickListener() {
				
				@Override
				public void onButtonClick(CustomDialog dialog, int which) {
					dialog.dismiss();
					if (which==1) {
						MainActivity.this.finish();
					}
				}
			},"取消","确定").show();
			return true;
			
		}
		return super.onKeyDown(keyCode, event);
	}
}
