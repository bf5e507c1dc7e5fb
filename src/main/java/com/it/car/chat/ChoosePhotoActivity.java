/*
 * Shows a grid of photos to pick from; when the top-right button is pressed, it posts the
 * selection on the default EventBus and closes.
 */
package com.it.car.chat;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.ChoosePhotoEvent_chat;
import com.it.car.chat.adapter.ChoosePhotoAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChoosePhotoActivity extends BaseTitleActivity {


    @InjectView(R.id.staggeredGridView)
    GridView mGridView;

    ChoosePhotoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_photo);

        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.choosePhoto));

        initView();

    }


    public void initView() {
        adapter = new ChoosePhotoAdapter(this);
        mGridView.setAdapter(adapter);
        // Pauses image loading while the grid is scrolled or flung, and resumes it when scrolling
        // stops.
        mGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        adapter.loadPhotos();
    }

    /**
     * The send button appears only with at least one selection: with 3 selected it reads the send
     * string followed by "(3)", and with 0 it is hidden.
     */
    public void updateSelectedCount(int size) {
        if (size > 0) {
            setRightTopVisible(true);
            setRightTopText(getResources().getString(R.string.send) + "(" + size + ")");
        } else {
            setRightTopVisible(false);
        }
    }

    @Override
    public void onRightTopClick() {
        List<String> list = adapter.getSelectedPhotos();
        // Subscribers to ChoosePhotoEvent_chat receive the selected list; this screen sets no
        // activity result.
        EventBus.getDefault().post(new ChoosePhotoEvent_chat(list));
        finish();
    }
}
