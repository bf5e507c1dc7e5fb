/*
 * Feeds a sectioned chat list with question and answer messages, choosing one of four row layouts
 * per item: text or image, on the left or the right side. getItemView builds or recycles a row,
 * keeps its holder in the view's tag, and the holder's bind reads the item through getChatItem.
 * loadHistory fetches on a worker thread, tags each item's type, and appends a section through the
 * handler, while addMessage and getMessageCount work on the first section only. Each side's head
 * image is kept as a bitmap once its first load completes, so later rows skip the loader.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ImageDataBean;
import com.it.car.qa.activity.QAChatListActivity;
import com.it.car.qa.bean.QAChatItemBean;
import com.it.car.qa.bean.QAChatSectionBean;
import com.it.car.utils.DensityUtil;
import com.it.car.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.plistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class QAChatListAdapter extends SectionedBaseAdapter {



    private Context context;

    /**
     * Head image URLs for each side; they are used on every bind until the matching bitmap below
     * has loaded.
     */
    private String leftHeadUrl;
    private String rightHeadUrl;
    /**
     * Set by the loader callbacks in showLeftHead and showRightHead; while still null, every bind
     * of that side starts another load.
     */
    private Bitmap leftHeadBitmap;
    private Bitmap rightHeadBitmap;

    QAChatListActivity activity;

    /**
     * Built with no looper argument, so it posts to the thread that constructed the adapter;
     * loadHistory depends on this to change sections and notify, so the adapter must be created on
     * the UI thread.
     */
    Handler handler = new Handler();

    private int page = 1;

    /**
     * Each loaded history batch becomes one section; addMessage and getMessageCount use index 0
     * only.
     */
    List<QAChatSectionBean> sections = new ArrayList<QAChatSectionBean>();

    String questionId;


    public QAChatListAdapter(Context context, String leftHeadUrl, String rightHeadUrl, String questionId) {
        this.context = context;
        // The context must be a QAChatListActivity, or this cast throws; image taps later call its
        // openImage.
        activity = (QAChatListActivity) context;
        this.leftHeadUrl = leftHeadUrl;
        this.rightHeadUrl = rightHeadUrl;
        this.questionId = questionId;
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getList().size();
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemViewTypeCount() {
        // Must cover the item types 0 to 3 that loadHistory assigns and getItemView inflates.
        return 4;
    }

    @Override
    public int getItemViewType(int section, int position) {
        // The type stored on the item picks the layout, so every item needs a type from 0 to 3
        // before it is shown; getItemView only builds holders for those values.
        return getChatItem(section, position).getItemType();
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // A blank TextView is made on each call and convertView is ignored, so section boundaries
        // show no header text.
        TextView textView = new TextView(context);

        return textView;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {


        BaseViewHolder baseHolder = null;

        // A row is inflated only when nothing is recycled; the list hands back views of the same
        // type as getItemViewType reports, so the tag cast below finds the matching holder.
        if(convertView == null){
            switch (getItemViewType(section, position)) {
                case 0://左边的文字
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_chat_item_text_left, parent,false);
                    baseHolder = new ViewHolder_item_left_text(convertView);
                    convertView.setTag(baseHolder);
                    break;
                case 1://右边的文字
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_chat_item_text_right, parent,false);
                    baseHolder = new ViewHolder_item_right_text(convertView);
                    convertView.setTag(baseHolder);
                    break;
                case 2://左边的图片
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_chat_item_image_left, parent,false);
                    baseHolder = new ViewHolder_image_left(convertView);
                    convertView.setTag(baseHolder);
                    break;
                case 3://右边的图片
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_chat_item_image_right, parent,false);
                    baseHolder = new ViewHolder_image_right(convertView);
                    convertView.setTag(baseHolder);
                    break;
                default:
                    break;
            }
        }else{
            baseHolder = (BaseViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so every view the holder shows must be set again
        // in bind.
        baseHolder.bind(section,position);

        return convertView;
    }

    @Override
    public long getItemId(int section, int position) {
        // Every row reports the same id, 0.
        return 0L;
    }

    @Override
    public Object getItem(int section, int position) {
        return getChatItem(section, position);
    }

    public QAChatItemBean getChatItem(int section, int position){
        // List.get throws for indexes outside the lists; the list view keeps them within
        // getSectionCount and getCountForSection.
        return sections.get(section).getList().get(position);
    }


    /**
     * Row for a text message on the left side, shown with the left head image.
     */
    class ViewHolder_item_left_text implements BaseViewHolder {

        @InjectView(R.id.headIV)
        ImageView mHeadIV;

        @InjectView(R.id.textTV)
        TextView mTextTV;

        @InjectView(R.id.timeTV)
        TextView mTimeTV;

        public ViewHolder_item_left_text(View view){
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {

            showLeftHead(mHeadIV);

            String textStr = getChatItem(section, position).getContent();
            mTextTV.setText(textStr);

            mTimeTV.setText(getChatItem(section, position).getAtTime());
        }
    }


    /**
     * Row for a text message on the right side, shown with the right head image.
     */
    class ViewHolder_item_right_text implements BaseViewHolder {

        @InjectView(R.id.headIV)
        ImageView mHeadIV;

        @InjectView(R.id.textTV)
        TextView mTextTV;

        @InjectView(R.id.timeTV)
        TextView mTimeTV;


        public ViewHolder_item_right_text(View view){
            ButterKnife.inject(this, view);
        }


        @Override
        public void bind(int section, int position) {

            showRightHead(mHeadIV);

            String textStr = getChatItem(section, position).getContent();
            mTextTV.setText(textStr);

            mTimeTV.setText(getChatItem(section, position).getAtTime());
        }
    }


    /**
     * Row for an image message on the left; tapping the picture area opens the image in the
     * activity's viewer.
     */
    class ViewHolder_image_left  implements BaseViewHolder {

        @InjectView(R.id.picLayout)
        LinearLayout mPicLayout;

        @InjectView(R.id.headIV)
        ImageView mHeadIV;

        @InjectView(R.id.picIV)
        ImageView mPicIV;

        @InjectView(R.id.timeTV)
        TextView mTimeTV;


        public ViewHolder_image_left(View view){
            ButterKnife.inject(this, view);
        }


        @Override
        public void bind(int section, int position) {
            // The item's image path is appended to RES_HOST as is, with no separator added, so a
            // path img/a.jpg becomes RES_HOST followed directly by img/a.jpg.
            final String imageUrl = Constants.RES_HOST + getChatItem(section, position).getAffixImg();
            ImageLoader.getInstance().displayImage(imageUrl, mPicIV, Constants.picOptions);

            showLeftHead(mHeadIV);

            // A fresh listener is set on every bind, so a recycled row opens the image of the item
            // it now shows, held in imageUrl.
            mPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-image list, start index 0, and mPicIV as its only
                    // source view.
                    ArrayList<ImageDataBean> list = new ArrayList<ImageDataBean>();
                    List<View> viewList = new ArrayList<View>();
                    ImageDataBean bean = new ImageDataBean();
                    bean.setPicPath(imageUrl);
                    bean.setUrlType(1);
                    list.add(bean);
                    viewList.add(mPicIV);
                    activity.openImage(mPicIV,list,0,viewList);
                }
            });

            mTimeTV.setText(getChatItem(section, position).getAtTime());
        }

    }

    /**
     * Row for an image message on the right; it matches the left image row except that it uses the
     * right head image.
     */
    class ViewHolder_image_right  implements BaseViewHolder {


        @InjectView(R.id.picLayout)
        LinearLayout mPicLayout;

        @InjectView(R.id.headIV)
        ImageView mHeadIV;

        @InjectView(R.id.picIV)
        ImageView mPicIV;

        @InjectView(R.id.timeTV)
        TextView mTimeTV;


        public ViewHolder_image_right(View view){
            ButterKnife.inject(this, view);
        }


        @Override
        public void bind(int section, int position) {
            final String imageUrl = Constants.RES_HOST + getChatItem(section, position).getAffixImg();
            ImageLoader.getInstance().displayImage(imageUrl, mPicIV, Constants.picOptions);

            showRightHead(mHeadIV);

            mPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ImageDataBean> list = new ArrayList<ImageDataBean>();
                    List<View> viewList = new ArrayList<View>();
                    ImageDataBean bean = new ImageDataBean();
                    bean.setPicPath(imageUrl);
                    bean.setUrlType(1);
                    list.add(bean);
                    viewList.add(mPicIV);
                    activity.openImage(mPicIV,list,0,viewList);
                }
            });

            mTimeTV.setText(getChatItem(section, position).getAtTime());
        }


    }

    /**
     * With a cached bitmap the head is set at once; otherwise the URL is shown through ImageLoader
     * and a second load at 45 dp square fills the cache for later rows.
     */
    public void showLeftHead(ImageView imageView) {

        if (leftHeadBitmap != null) {
            imageView.setImageBitmap(leftHeadBitmap);
        } else {
            ImageLoader.getInstance().displayImage(leftHeadUrl, imageView, Constants.headOptions);
            // 45 dp is turned into pixels by DensityUtil and sets the width and height of the
            // cached bitmap.
            int imageSize = DensityUtil.dip2px(this.context,45.0F);
            ImageLoader.getInstance().loadImage(leftHeadUrl, new ImageSize(imageSize, imageSize), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Later binds of left rows reuse this bitmap instead of loading the URL again.
                    leftHeadBitmap = loadedImage;
                }
            });
        }

    }

    /**
     * Same as showLeftHead, but reads and fills the right head URL and bitmap.
     */
    public void showRightHead(ImageView imageView) {
        if (rightHeadBitmap != null) {
            imageView.setImageBitmap(rightHeadBitmap);
        } else {
            ImageLoader.getInstance().displayImage(rightHeadUrl, imageView, Constants.headOptions);
            int imageSize = DensityUtil.dip2px(this.context,45.0F);
            ImageLoader.getInstance().loadImage(rightHeadUrl, new ImageSize(imageSize, imageSize), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Later binds of right rows reuse this bitmap instead of loading the URL
                    // again.
                    rightHeadBitmap = loadedImage;
                }
            });
        }
    }


    /**
     * Loads the chat history for questionId without blocking the UI: the request runs on a new
     * thread and its result is applied on the handler's thread.
     */
    public void loadHistory(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, which is why it runs off the handler's thread.
                final QAChatSectionBean sectionBean = ApiClient.getInstance().getChatSection(questionId, "1", "10000");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
						// A missing response, a status other than "1", or a null list ends here
						// without touching sections.
						if(sectionBean == null || !sectionBean.getStatus().equals("1") || sectionBean.getList() == null){
							return;
						}
                        List<QAChatItemBean> chatItems = sectionBean.getList();
                        for(int i=0;i<chatItems.size();i++){
                            QAChatItemBean chatItemBean = chatItems.get(i);

                            // repType "1" puts a message on the left and any other value on the
                            // right; a non-blank affixImg makes it an image row. For example,
                            // repType "1" with an image gives type 2, and repType "2" without one
                            // gives type 1.
                            if(chatItemBean.getRepType().equals("1")){//左边
                                if(!StringUtils.isBlank(chatItemBean.getAffixImg())){
                                    chatItemBean.setItemType(2);
                                }else {
                                    chatItemBean.setItemType(0);
                                }
                            }else {//右边
                                if(!StringUtils.isBlank(chatItemBean.getAffixImg())){
                                    chatItemBean.setItemType(3);
                                }else {
                                    chatItemBean.setItemType(1);
                                }
                            }

                        }

                        // Each successful call appends one more section rather than replacing
                        // earlier ones.
                        sections.add(sectionBean);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Appends one message to the first section and refreshes the list, creating an empty section
     * first when none exists. The caller must set the item type itself, since only loadHistory
     * assigns types, and must call this on the UI thread because it notifies directly.
     */
    public void addMessage(QAChatItemBean QAChatItemBean){
        if(sections.size() == 0 || sections.get(0).getList() == null){
            QAChatSectionBean sectionBean = new QAChatSectionBean();
            sectionBean.setList(new ArrayList<QAChatItemBean>());
            sections.add(sectionBean);
        }

        sections.get(0).getList().add(QAChatItemBean);

        notifyDataSetChanged();
    }


    /**
     * Counts only the first section's messages; gives 0 when there is no section or its list is
     * null.
     */
    public int getMessageCount(){

        if(sections.size()>0 && sections.get(0).getList() != null){
            return sections.get(0).getList().size();
        }else {
            return 0;
        }
    }

}
