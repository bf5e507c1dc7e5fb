package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseScanActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

public class AddReplenishActivity extends BaseScanActivity {

    @InjectView(R.id.textET)
    EditText mTextET;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    @InjectView(R.id.delete4)
    ImageView delete4;

    ImageView deleteViews[];
    ProgressWait progressWait;
    int selectedIndex;
    String repType;
    String questionId;
    String answerId;
    String fromImages;
    String fromContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_replenish);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.addReplenish));
        loadExtras();
    }

    private void loadExtras() {
        setupShareHandlers();
        Intent intent = getIntent();
        repType = intent.getStringExtra("repType");
        questionId = intent.getStringExtra("questionId");
        answerId = intent.getStringExtra("answerId");
        fromContent = intent.getStringExtra("fromContent");
        fromImages = intent.getStringExtra("fromImages");
        if (!StringUtils.isBlank(fromContent)){
            mTextET.setText(fromContent);
        }

        if (!StringUtils.isBlank(fromImages)){
            String imagePaths[] = fromImages.split(",");
            for (int i = 0;i < imagePaths.length;i++ ){
                if (!StringUtils.isBlank(imagePaths[i])) {
                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                    imageView.setTag(Constants.RES_HOST + imagePaths[i]);
                    AppUtils.getInstance().displayImage(imagePaths[i], imageView, (int) (MyApplication.screenWidth / 4.0f));
                    deleteViews[i].setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void setupShareHandlers() {
        deleteViews = new ImageView[]{delete1,delete2,delete3,delete4};
        for (int i=0;i<mImagesLayout.getChildCount();i++) {
            SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            view.setOnClickListener(new AddReplenishActivity$1(this, view, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String content = "";
            switch (requestCode) {
                case 273:
                    content = Constants.CAMERA_PHOTO_PATH;
                    break;
                case 546:
                    content = Utils.getRealPathFromUri(data.getData(), AddReplenishActivity.this);
                    break;
            }
            try {
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    mImagesLayout.getChildAt(i).setClickable(false);
                }
                new Thread(new AddReplenishActivity$2(this, content)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.delete1)
    public void setupSinaSso() {
        clearImageAt(0);
    }

    @OnClick(R.id.delete2)
    public void setupQqSso() {
        clearImageAt(1);
    }

    @OnClick(R.id.delete3)
    public void setupWeixinSso() {
        clearImageAt(2);
    }

    @OnClick(R.id.delete4)
    public void onDelete4Click() {
        clearImageAt(3);
    }

    public void clearImageAt(int index){
        SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        view.setImageResource(R.drawable.ic_add);
        view.setTag(null);
        deleteViews[index].setVisibility(View.GONE);
    }

    @OnClick(R.id.sendBtn)
    public void onSendClick() {
        final String content = mTextET.getText().toString();
        if (StringUtils.isBlank(content)) {
            ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputQuestion));
        } else {
            progressWait = ProgressWait.show(this);
            new Thread(new AddReplenishActivity$3(this, content)).start();

        }
    }
}
