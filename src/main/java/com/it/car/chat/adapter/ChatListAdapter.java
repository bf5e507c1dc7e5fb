/*
 * Feeds a sectioned chat list with the messages of one conversation from the chat SDK, choosing
 * one of six row layouts by message type and direction and filling each row through an inner
 * holder. All messages live in the first ChatBean section. initMessages creates that section and
 * fetches the conversation, so it must run before any other loader. loadMessagesAsync then fills
 * the section off the main thread, loadOlderMessagesDelayed prepends pages of history, and
 * addMessage appends new messages. Voice playback state is shared by every voice row: click
 * listeners toggle it, and completion listeners clear it through stopVoicePlayback.
 */
package com.it.car.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ChatBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.chat.ChatActivity;
import com.it.car.utils.DensityUtil;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;
import com.fenberix.imsdk.demo.utils.FileDownloadThread;
import com.fenberix.imsdk.demo.utils.FileUtil;
import com.fenberix.imsdk.demo.utils.ImsdkuiConstants;
import com.fenberix.imsdk.demo.utils.OnDownloadListener;
import com.fenberix.imsdk.demo.utils.VoiceUtil;
import com.fenberix.imsdk.face.FaceConversionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends SectionedBaseAdapter{

	PullToRefreshListView listView;
	Context context;
	EMConversation conversation;

	/**
	 * The loaders only read and write index 0, which initMessages adds; before that the list is
	 * empty, getSectionCount returns 0 and any loader fails on get(0).
	 */
	List<ChatBean> chatBeans = new ArrayList<ChatBean>();

	/** 头像url **/
	private String myAvatarUrl;
	private String otherAvatarUrl;
	private String chatUserId;
	/** 头像bitmap **/
	private Bitmap myAvatarBitmap;
	private Bitmap otherAvatarBitmap;
	
	/**
	 * Values 0 to 5 also serve as the row view type given to the list; left means received and
	 * right means sent.
	 */
	public static final int TYPE_IMAGE_LEFT = 0; // 图片-接收
	public static final int TYPE_IMAGE_RIGHT = 1; // 图片-发送
	public static final int TYPE_VOICE_LEFT = 2; // 语音-接收
	public static final int TYPE_VOICE_RIGHT = 3; // 语音-发送
	public static final int TYPE_TEXT_LEFT = 4; // 文字-接收
	public static final int TYPE_TEXT_RIGHT = 5; // 文字-发送

	Handler handler = new Handler();
	ChatActivity chatActivity;

	@Override
	public Object getItem(int section, int position) {
		return getMessage(section, position);
	}

	@Override
	public int getItemViewTypeCount() {
		// getItemViewType only yields 0 to 5, so values 6 and 7 are never used by rows.
		return 8;
	}
	
	public ChatListAdapter(Context context, PullToRefreshListView listView, String myAvatarUrl, String otherAvatarUrl, String chatUserId) {
		this.context = context;
		// The cast requires the context to be a ChatActivity, or construction throws
		// ClassCastException; image rows call its openImage.
		this.chatActivity = (ChatActivity) context;
		this.listView = listView;
		this.myAvatarUrl = myAvatarUrl;
		this.otherAvatarUrl = otherAvatarUrl;
		this.chatUserId = chatUserId;
	}

	@Override
	public int getCountForSection(int section) {
		return chatBeans.get(section).getList().size();
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		// Each header is an empty plain View, so sections add nothing visible.
		return new View(context);
	}

	@Override
	public int getItemViewType(int section, int position) {
		int type = 0;
		EMMessage message = getMessage(section, position);
		EMMessage.Type emMsgType = message.getType();
		boolean isMsgSend = (message.direct == EMMessage.Direct.SEND) ? true : false;
		if (emMsgType == EMMessage.Type.TXT) {
			type = (isMsgSend) ? TYPE_TEXT_RIGHT : TYPE_TEXT_LEFT;
		} else if (emMsgType == EMMessage.Type.IMAGE) {
			type = (isMsgSend) ? TYPE_IMAGE_RIGHT : TYPE_IMAGE_LEFT;
		} else if (emMsgType == EMMessage.Type.VOICE) {
			type = (isMsgSend) ? TYPE_VOICE_RIGHT : TYPE_VOICE_LEFT;
		} else {
			type = TYPE_TEXT_LEFT;
		}
		return type;
	}

	@Override
	public int getSectionCount() {
		return chatBeans.size();
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BaseViewHolder holder = null;

		int type = getItemViewType(section, position);
		// A row is inflated and its holder stored as the tag only when the list offers no recycled
		// view; the list recycles views by view type, so a recycled view's tag is a holder of the
		// matching class.
		if (convertView == null) {
			switch (type) {
			case TYPE_IMAGE_LEFT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_image_left, parent, false);
				holder = new ViewHolder_image_left(view);
				view.setTag(holder);
				break;
			case TYPE_IMAGE_RIGHT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_image_right, parent, false);
				holder = new ViewHolder_image_right(view);
				view.setTag(holder);
				break;
			case TYPE_VOICE_LEFT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_voice_left, parent, false);
				holder = new ViewHolder_voice_left(view);
				view.setTag(holder);
				break;
			case TYPE_VOICE_RIGHT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_voice_right, parent, false);
				holder = new ViewHolder_voice_right(view);
				view.setTag(holder);
				break;
			case TYPE_TEXT_LEFT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_text_left, parent, false);
				holder = new ViewHolder_text_left(view);
				view.setTag(holder);
				break;
			case TYPE_TEXT_RIGHT:
				view = LayoutInflater.from(context).inflate(R.layout.chat_item_text_right, parent, false);
				holder = new ViewHolder_text_right(view);
				view.setTag(holder);
				break;
			}
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// bind runs for new and recycled rows alike, so it must reset every piece of row content
		// and every listener.
		holder.bind(section, position);
		return view;
	}

	public EMMessage getMessage(int section, int position) {
		return chatBeans.get(section).getList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public String getTextMessage(int section, int position) {
		EMMessage message = chatBeans.get(section).getList().get(position);
		// Non-text bodies yield an empty string rather than failing the cast.
		if (!(message.getBody() instanceof TextMessageBody)) {
			return "";
		}
		TextMessageBody textBody = (TextMessageBody) message.getBody();
		return textBody.getMessage();
	}

	public String getImageRemoteUrl(int section, int position) {
		EMMessage message = chatBeans.get(section).getList().get(position);
		// The cast throws unless the body is an ImageMessageBody; only image rows call this.
		ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
		return imageBody.getRemoteUrl();
	}

	/**
	 * 载入我的头像
	 * 
	 * @param headIv
	 */
	public void loadMyAvatar(ImageView headIv) {
		// The first bind shows the avatar with displayImage and also starts a 45dp square
		// loadImage whose result is cached in myAvatarBitmap; after that, binds set the cached
		// bitmap directly. Rows bound before the load completes each start a load of their own.
		if (myAvatarBitmap != null) {
			headIv.setImageBitmap(myAvatarBitmap);
		} else {
			ImageLoader.getInstance().displayImage(myAvatarUrl, headIv, Constants.HEAD_IMAGE_OPTIONS);
			int headImageWidth = DensityUtil.dip2px(context, 45.0F);
			ImageLoader.getInstance().loadImage(myAvatarUrl, new ImageSize(headImageWidth, headImageWidth), new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					myAvatarBitmap = loadedImage;
				}
			});
		}
	}

	/**
	 * 载入对方头像
	 * 
	 * @param headIv
	 */
	public void loadOtherAvatar(ImageView headIv) {
		// Uses the same two-step caching as loadMyAvatar, for the other party's avatar on received
		// rows.
		if (otherAvatarBitmap != null) {
			headIv.setImageBitmap(otherAvatarBitmap);
		} else {
			ImageLoader.getInstance().displayImage(otherAvatarUrl, headIv, Constants.HEAD_IMAGE_OPTIONS);
			int headImageWidth = DensityUtil.dip2px(context, 45.0F);
			ImageLoader.getInstance().loadImage(otherAvatarUrl, new ImageSize(headImageWidth, headImageWidth), new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					otherAvatarBitmap = loadedImage;
				}
			});
		}
	}

	class ViewHolder_text_left implements BaseViewHolder {

		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.textTV)
		TextView mTextTV;

		public ViewHolder_text_left(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			String content = getTextMessage(section, position);
			SpannableString span = FaceConversionUtil.getInstace().getExpressionString(context, content);
			mTextTV.setText(span);

			// Received rows show the other party's avatar, and the right-side holders use
			// loadMyAvatar.
			loadOtherAvatar(mHeadIV);
		}
	}

	class ViewHolder_text_right implements BaseViewHolder {
		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.textTV)
		TextView mTextTV;

		public ViewHolder_text_right(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			String content = getTextMessage(section, position);
			SpannableString span = FaceConversionUtil.getInstace().getExpressionString(context, content);
			mTextTV.setText(span);

			loadMyAvatar(mHeadIV);
		}
	}

	class ViewHolder_image_left implements BaseViewHolder {
		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.picLayout)
		LinearLayout mPicLayout;
		@InjectView(R.id.picIV)
		ImageView mPicIV;
		
		public ViewHolder_image_left(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			// Received images are always shown from the remote url.
			final String picUrl = getImageRemoteUrl(section, position);
			ImageLoader.getInstance().displayImage(picUrl, mPicIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);

			loadOtherAvatar(mHeadIV);
			
			// A new listener replaces the old one on each bind, so a recycled row opens its
			// current picture. The listener passes a one-item list (url type 1) and the thumbnail
			// to openImage, starting at index 0.
			mPicLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ArrayList<ImageDataBean> imageDataBeans = new ArrayList<ImageDataBean>();
					List<View> list = new ArrayList<View>();
					ImageDataBean imageDataBean = new ImageDataBean();
					imageDataBean.setPicPath(picUrl);
					imageDataBean.setUrlType(1);
					imageDataBeans.add(imageDataBean);
					list.add(mPicIV);
					chatActivity.openImage(mPicIV, imageDataBeans, 0, list);
				}
			});
		}

	}

	class ViewHolder_image_right implements BaseViewHolder {
		
		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.picLayout)
		LinearLayout mPicLayout;
		@InjectView(R.id.picIV)
		ImageView mPicIV;
		/**
		 * Set on each bind and read by the click listener. A click therefore uses the source
		 * chosen by the holder's latest bind.
		 */
		boolean useRemoteUrl;

		public ViewHolder_image_right(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			EMMessage message = chatBeans.get(section).getList().get(position);
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			final String localUrl = imageBody.getLocalUrl();
			final String remoteUrl = imageBody.getRemoteUrl();
			// A sent image that still has a local path is decoded from that file at a quarter of
			// the screen width; otherwise it comes from the remote url. Example: with a blank
			// local url the click passes remoteUrl with type 1, and with a local path it passes
			// that path with type 2.
			if (!StringUtils.isBlank(localUrl)) {
				useRemoteUrl = false;
				// The decode is a synchronous call made during bind, on the thread that draws the
				// list.
				mPicIV.setImageBitmap(Utils.decodeSampledBitmap(localUrl, (int) (MyApplication.screenWidth/4f)));
			} else {
				useRemoteUrl = true;
				ImageLoader.getInstance().displayImage(remoteUrl, mPicIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
			}
			loadMyAvatar(mHeadIV);
			
			mPicLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ArrayList<ImageDataBean> imageDataBeans = new ArrayList<ImageDataBean>();
					List<View> list = new ArrayList<View>();
					ImageDataBean imageDataBean = new ImageDataBean();
					// Unlike the received row, this row also records the thumbnail's screen
					// position and size in the bean handed to openImage.
					int[] location = new int[2];
					mPicIV.getLocationOnScreen(location);
					imageDataBean.setLocationX(location[0]);
					imageDataBean.setLocationY(location[1]);
					imageDataBean.setWidth(mPicIV.getWidth());
					imageDataBean.setHeight(mPicIV.getHeight());
					imageDataBean.setPicPath(useRemoteUrl ? remoteUrl : localUrl);
					imageDataBean.setUrlType(useRemoteUrl ? 1 : 2);
					imageDataBeans.add(imageDataBean);
					list.add(mPicIV);
					chatActivity.openImage(mPicIV, imageDataBeans, 0, list);
				}
			});
		}

	}

	/**
	 * Gives all voice rows a common type, so the adapter can keep the playing row in
	 * currentVoiceHolder and stop its animation. The adapter field lets the static listener
	 * classes reach the shared playback state through a holder.
	 */
	class ViewHolder_voice implements BaseViewHolder {
		final ChatListAdapter adapter = ChatListAdapter.this;

		@Override
		public void bind(int section, int position) {
		}

		public void startWaveAnimation() {
		}

		public void stopWaveAnimation() {
		}

	}

	class ViewHolder_voice_left extends ViewHolder_voice {

		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.voiceLengthTV)
		TextView mVoiceLengthTV;
		@InjectView(R.id.voiceWaveStartIV)
		ImageView mVoiceWaveStartIV;
		@InjectView(R.id.voiceWaveStopIV)
		ImageView mVoiceWaveStopIV;
		@InjectView(R.id.spaceTV)
		TextView mSpaceTV;
		@InjectView(R.id.popLayout)
		View mPopLayout;

		public ViewHolder_voice_left(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(final int section, final int position) {
			EMMessage message = chatBeans.get(section).getList().get(position);
			VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
			final String remoteUrl = voiceBody.getRemoteUrl();
			int voiceLength = voiceBody.getLength();
			// Example: a length of 7 shows 7' and puts seven spaces in mSpaceTV, so the space text
			// grows one character per unit of length.
			mVoiceLengthTV.setText(voiceLength + "'");
			String blank = "";
			for (int i = 0; i < voiceLength; i++) {
				blank += " ";
			}
			mSpaceTV.setText(blank);

			loadOtherAvatar(mHeadIV);
			
			// Recycled rows take their animation state from the shared fields: a row animates only
			// if it is at playingPosition while isVoicePlaying is set. Only the position is
			// compared, not the section.
			if (isVoicePlaying && position == playingPosition) {
				startWaveAnimation();
			} else {
				stopWaveAnimation();
			}

			// Each bind creates a new listener that captures this holder, the position and the
			// remote url.
			mPopLayout.setOnClickListener(new OnLeftVoiceClick(this, position, remoteUrl));
		}

		/**
		 * Plays a cached .amr file under voice_path, named from the url. If that file does not
		 * exist, it shows a progress dialog and downloads the clip to the same path, and
		 * VoiceDownloadListener plays it once the download finishes.
		 */
		public void playRemoteVoice(String remoteUrl) {
			playingUrl = remoteUrl;
			final String localPath = ImsdkuiConstants.voice_path + FileUtil.getNewFileNameByUrl(remoteUrl) + ".amr";
			File localVoiceFile = new File(localPath);
			if (localVoiceFile.exists()) {
				startWaveAnimation();
				RecordUtils.getInstance().playAudio(localPath, new LeftVoiceCompletionListener(this));
			} else {
				final ProgressWait pw = ProgressWait.show(context);
				FileDownloadThread thread = new FileDownloadThread("1", remoteUrl, localPath, new VoiceDownloadListener(this, pw), 0);
				thread.start();
			}
		}

		@Override
		public void startWaveAnimation() {
			mVoiceWaveStartIV.setVisibility(View.VISIBLE);
			mVoiceWaveStopIV.setVisibility(View.INVISIBLE);
			// The start image's background must be an AnimationDrawable, or the cast throws;
			// stopWaveAnimation stops this same drawable.
			AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceWaveStartIV.getBackground();
			animationDrawable.start();
		}

		@Override
		public void stopWaveAnimation() {
			mVoiceWaveStartIV.setVisibility(View.INVISIBLE);
			mVoiceWaveStopIV.setVisibility(View.VISIBLE);
			AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceWaveStartIV.getBackground();
			animationDrawable.stop();
		}
	}

	class ViewHolder_voice_right extends ViewHolder_voice {

		@InjectView(R.id.headIV)
		ImageView mHeadIV;
		@InjectView(R.id.voiceLengthTV)
		TextView mVoiceLengthTV;
		@InjectView(R.id.voiceWaveStartIV)
		ImageView mVoiceWaveStartIV;
		@InjectView(R.id.voiceWaveStopIV)
		ImageView mVoiceWaveStopIV;
		@InjectView(R.id.spaceTV)
		TextView mSpaceTV;
		@InjectView(R.id.popLayout)
		View mPopLayout;

		public ViewHolder_voice_right(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(final int section, final int position) {
			EMMessage message = chatBeans.get(section).getList().get(position);
			VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
			// Sent voice rows play only the local file, with no download path.
			final String localUrl = voiceBody.getLocalUrl();
			int voiceLength = voiceBody.getLength();
			mVoiceLengthTV.setText(voiceLength + "'");
			String blank = "";
			for (int i = 0; i < voiceLength; i++) {
				blank += " ";
			}
			mSpaceTV.setText(blank);

			loadMyAvatar(mHeadIV);
			
			if (isVoicePlaying && position == playingPosition) {
				startWaveAnimation();
			} else {
				stopWaveAnimation();
			}
			mPopLayout.setOnClickListener(new OnRightVoiceClick(this, position, localUrl));
		}

		public void playLocalVoice(String localUrl) {
			playingUrl = localUrl;
			startWaveAnimation();
			// Audio focus is taken here and released again in stopVoicePlayback.
			VoiceUtil.muteAudioFocus(context, true);// 获取音频焦点
			RecordUtils.getInstance().playAudio(localUrl, new RightVoiceCompletionListener(this));
		}

		@Override
		public void startWaveAnimation() {
			mVoiceWaveStartIV.setVisibility(View.VISIBLE);
			mVoiceWaveStopIV.setVisibility(View.INVISIBLE);
			AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceWaveStartIV.getBackground();
			animationDrawable.start();
		}

		@Override
		public void stopWaveAnimation() {
			mVoiceWaveStartIV.setVisibility(View.INVISIBLE);
			mVoiceWaveStopIV.setVisibility(View.VISIBLE);
			AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceWaveStartIV.getBackground();
			animationDrawable.stop();
		}

	}

	/**
	 * -1 means no voice row has been started yet. After playback stops, the old position stays,
	 * but isVoicePlaying being false keeps bind from animating that row.
	 */
	int playingPosition = -1; // 正在播放的语音的position
	boolean isVoicePlaying = false; // 语音是否正在播放
	ViewHolder_voice currentVoiceHolder; // 当前正在播放的语音的holder
	private String playingUrl = "";

	/** 停止播放音频 **/
	public void stopVoicePlayback() {
		// Releases audio focus, stops the player, then stops the current row's animation and
		// clears the flag. The flag is left as it is when no row was ever clicked. Any exception
		// is printed and swallowed, so the steps after it in the try are skipped.
		try {
			VoiceUtil.muteAudioFocus(context, false);
			RecordUtils.getInstance().stopPlaying();
			// 播放的条目更新
			if (currentVoiceHolder != null) {
				currentVoiceHolder.stopWaveAnimation();
				isVoicePlaying = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 首次载入消息页面 **/
	public void initMessages() {
		// Call once before the other loaders: this creates section 0 and sets the conversation
		// they all use.
		ChatBean chatBean = new ChatBean();
		chatBean.setList(new ArrayList<EMMessage>());
		chatBeans.add(chatBean);

		// 获取此会话
		conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.Chat);

		// 将所有消息设置为已读
		conversation.markAllMessagesAsRead();
		int count = 0;
		List<EMMessage> messages = conversation.getAllMessages();
		if (messages != null) {
			count = messages.size();
		}
		// If memory holds fewer messages than the total and fewer than PAGE_SIZE, up to 20 older
		// ones are read from the database, starting before the oldest message in memory (null id
		// when there is none). Example: 3 in memory out of 50 requests 20 more. The returned list
		// is not used here, and loadMessagesAsync reads getAllMessages afterwards.
		if (count < conversation.getAllMsgCount() && count < PAGE_SIZE) {
			String msgId = null;
			if (messages != null && messages.size() > 0) {
				msgId = messages.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, 20);
		}

		loadMessagesAsync();
	}

	/** 异步加载消息列表 **/
	public void loadMessagesAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Reads on a worker thread, then posts the append, the notify and the scroll to
				// the main thread through handler, so adapter data and list changes happen there.
				final List<EMMessage> messages = conversation.getAllMessages();
				// 逐条访问会话中的消息
				for (int i=0; i<messages.size(); i++) {
					conversation.getMessage(i);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (messages != null) {
							chatBeans.get(0).getList().addAll(messages);
						}
						notifyDataSetChanged();
						((ListView) listView.getRefreshableView()).setSelection(messages.size());
					}
				});
			}
		}).start();
	}

	public static final int PAGE_SIZE = 20;

	/** 延迟加载更多历史消息 **/
	public void loadOlderMessagesDelayed() {
		// Runs on the main thread after 1000 ms. It ends the refresh spinner, loads up to
		// PAGE_SIZE messages older than the first one shown and prepends them. Example: if 12
		// messages come back, they go in at index 0, the list selects index 11 at the top, and
		// pulling is disabled because 12 is not 20. An empty result or an empty list also disables
		// pulling.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				listView.onRefreshComplete();

				if (chatBeans.get(0).getList().size() > 0) {
					String msgId = chatBeans.get(0).getList().get(0).getMsgId();
					final List<EMMessage> msgs = conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE);
					if (msgs != null && msgs.size() > 0) {
						chatBeans.get(0).getList().addAll(0, msgs);
						notifyDataSetChanged();

						// The selection is posted so that it runs on a later main-thread pass,
						// after notifyDataSetChanged has been issued.
						handler.post(new Runnable() {
							@Override
							public void run() {
								((ListView) listView.getRefreshableView()).setSelectionFromTop(msgs.size() - 1, 0);
							}
						});
						if (msgs.size() != PAGE_SIZE) {
							// 没有更多了
							listView.setMode(PullToRefreshBase.Mode.DISABLED);
						}
					} else {
						listView.setMode(PullToRefreshBase.Mode.DISABLED);
					}
				} else {
					listView.setMode(PullToRefreshBase.Mode.DISABLED);
				}
			}
		}, 1000);
	}
	
	/** 添加消息实体到List中 **/
	public void addMessage(final EMMessage msg) {
		// Safe to call from any thread, because the append and scroll run on the main thread
		// through handler; section 0 must already exist. Example: with 30 messages, the new one
		// becomes index 30 and is selected.
		handler.post(new Runnable() {
			@Override
			public void run() {
				chatBeans.get(0).getList().add(msg);

				notifyDataSetChanged();
				((ListView) listView.getRefreshableView()).setSelection(chatBeans.get(0).getList().size() - 1);
			}
		});
	}

	public void clearUnreadCount() {
		// Requires initMessages to have set conversation; otherwise it throws
		// NullPointerException.
		conversation.resetUnreadMsgCount();
	}

  /**
   * Toggles playback for a received voice row. It stops the previous row's animation and makes
   * this holder current. Then, if anything is playing, it only stops the player; otherwise it
   * records the position and starts this clip. Last, it flips isVoicePlaying. Example: tapping row
   * 4 while row 2 plays only stops the sound, and a second tap starts row 4.
   */
  static class OnLeftVoiceClick
    implements View.OnClickListener
  {
    final ChatListAdapter.ViewHolder_voice_left holder;
    final int position;
    final String path;
  
    OnLeftVoiceClick(ChatListAdapter.ViewHolder_voice_left holder, int position, String path)
    {
      this.holder = holder;
      this.position = position;
      this.path = path;
    }
  
    @Override
    public void onClick(View view)
    {
      // The previously active voice item loses its animation
      if (this.holder.adapter.currentVoiceHolder != null) {
        this.holder.adapter.currentVoiceHolder.stopWaveAnimation();
      }
      this.holder.adapter.currentVoiceHolder = this.holder;
      if (this.holder.adapter.isVoicePlaying)
      {
        RecordUtils.getInstance().stopPlaying();
      }
      else
      {
        this.holder.adapter.playingPosition = this.position;
        this.holder.playRemoteVoice(this.path);
      }
      this.holder.adapter.isVoicePlaying = (!this.holder.adapter.isVoicePlaying);
    }
  }

  /**
   * Fires when playback ends and clears the shared state through stopVoicePlayback.
   */
  static class LeftVoiceCompletionListener
    implements MediaPlayer.OnCompletionListener
  {
    final ChatListAdapter.ViewHolder_voice_left holder;
  
    LeftVoiceCompletionListener(ChatListAdapter.ViewHolder_voice_left holder)
    {
      this.holder = holder;
    }
  
    @Override
    public void onCompletion(MediaPlayer player)
    {
      this.holder.adapter.stopVoicePlayback();
    }
  }

  /**
   * Handles the result of a voice-clip download, dismissing the progress dialog first in every
   * case. Result 1 plays the file with the wave animation. Any other result deletes the file at
   * filePath and posts a toast through the adapter's handler, because the callback can come from
   * the download thread.
   */
  static class VoiceDownloadListener
    implements OnDownloadListener
  {
    final ChatListAdapter.ViewHolder_voice_left holder;
    final ProgressWait progress;
  
    VoiceDownloadListener(ChatListAdapter.ViewHolder_voice_left holder, ProgressWait progress)
    {
      this.holder = holder;
      this.progress = progress;
    }
  
    @Override
    public void onDownloadProgress(String fileUrl, int percent, int downloaded, int total) {}
  
    @Override
    public void onDownloadFinished(int result, String fileUrl, String filePath, int extra)
    {
      this.progress.dismiss();
      switch (result)
      {
      case 1: 
        Utils.logDebug("语音留言下载成功：" + filePath);
        this.holder.startWaveAnimation();
        RecordUtils.getInstance().playAudio(filePath, new MediaPlayer.OnCompletionListener()
        {
          @Override
          public void onCompletion(MediaPlayer player)
          {
            holder.adapter.stopVoicePlayback();
          }
        });
        break;
      default: 
        Utils.logDebug("语音留言下载失败：" + filePath);
        this.holder.adapter.handler.post(new Runnable()
        {
          @Override
          public void run()
          {
            ToastMaster.showShort(holder.adapter.context, "语音留言下载失败");
          }
        });
        FileUtil.deleteDownloadFile(filePath);
        break;
      }
    }
  }

  /**
   * Uses the same toggle as OnLeftVoiceClick for sent rows, but plays the local file directly,
   * with no download.
   */
  static class OnRightVoiceClick
    implements View.OnClickListener
  {
    final ChatListAdapter.ViewHolder_voice_right holder;
    final int position;
    final String path;
  
    OnRightVoiceClick(ChatListAdapter.ViewHolder_voice_right holder, int position, String path)
    {
      this.holder = holder;
      this.position = position;
      this.path = path;
    }
  
    @Override
    public void onClick(View view)
    {
      // The previously active voice item loses its animation
      if (this.holder.adapter.currentVoiceHolder != null) {
        this.holder.adapter.currentVoiceHolder.stopWaveAnimation();
      }
      this.holder.adapter.currentVoiceHolder = this.holder;
      if (this.holder.adapter.isVoicePlaying)
      {
        RecordUtils.getInstance().stopPlaying();
      }
      else
      {
        this.holder.adapter.playingPosition = this.position;
        this.holder.playLocalVoice(this.path);
      }
      this.holder.adapter.isVoicePlaying = (!this.holder.adapter.isVoicePlaying);
    }
  }

  /**
   * Handles completion the same way as the left listener, through stopVoicePlayback.
   */
  static class RightVoiceCompletionListener
    implements MediaPlayer.OnCompletionListener
  {
    final ChatListAdapter.ViewHolder_voice_right holder;
  
    RightVoiceCompletionListener(ChatListAdapter.ViewHolder_voice_right holder)
    {
      this.holder = holder;
    }
  
    @Override
    public void onCompletion(MediaPlayer player)
    {
      this.holder.adapter.stopVoicePlayback();
    }
  }
}
